/*
 * Shows saved addresses for an AddressesActivity and builds each row's title, subtitle and icon
 * from the address label, first line and post code. Tapping a row opens NameAddressActivity for
 * that address unless delete mode is on. Long-pressing a non-default row hands the address and its
 * position back to the activity. The list is shared with callers through getData, and removeItem
 * and restoreItem edit it in place with matching notifications. The most recently created holder
 * is remembered so that simulateSwipe can swipe it.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AddressesActivity;
import com.zentetix.qure.activity.NameAddressActivity;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private List<Address> data = new ArrayList<>();
    private AddressesActivity context;
    private boolean showDeleteButtons;
    private Animation deleteSlideAnimation;
    /**
     * Holder from the latest onCreateViewHolder call. It is null until the first row is created
     * and is not tied to any particular position.
     */
    private AddressViewHolder currentViewHolder;

    public AddressAdapter(AddressesActivity context) {
        this.context = context;
    }

    public List<Address> getData() {
        return data;
    }

    /**
     * Call only after at least one row has been created, because before that the holder passed
     * here is null.
     */
    public void simulateSwipe(ItemTouchHelper itemTouchHelper) {
        itemTouchHelper.startSwipe(currentViewHolder);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_home_address_search,
                parent, false);
        currentViewHolder = new AddressViewHolder(view);
        return currentViewHolder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Address address = data.get(position);

        holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // When only one address exists its row is marked not deletable. This adapter sets the
        // flag on every bind.
        holder.isNotDeletable = data.size() == 1;
        holder.isDefaultAddress = address.isDefaultAddress();
        if (address.isDefaultAddress()) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            holder.defaultIcon.setVisibility(View.GONE);
            // The sliding hint runs once. The first non-default row bound while the preference is
            // set gets slid, and the preference is cleared right away.
            if (QueryPreferences.showFirstTutorialForSliding(context)) {
                UiUtil.slideItem(holder, true);
                QueryPreferences.setFirstTutorialForSliding(context, false);
            }
        }

        // Home and Work rows that lack a first line or post code get placeholder text written into
        // the Address object itself. That placeholder then also goes into the intent built on tap.
        if (address.getLabel() != null && (address.getLine1() == null || address.getPostCode() == null)) {
            switch (address.getLabel()) {
                case "Home":
                    address.setLine1("Add home address");
                    address.setPostCode("");
                    break;
                case "Work":
                    address.setLine1("Add work address");
                    address.setPostCode("");
                    break;
            }
        }

        // A label equal to "line1, postCode" adds nothing, so line1 and the post code are shown
        // instead. Example: label "Home" with no first line gives title "Home" and subtitle "Add
        // home address", because the post code became "".
        if (address.getLabel() == null || address.getLabel().equals(address.getLine1() + ", " + address.getPostCode())) {
            holder.title.setText(address.getLine1());
            holder.subtitle.setText(address.getPostCode());
        } else {
            holder.title.setText(address.getLabel());
            if (address.getPostCode() == null || address.getPostCode().equals("")) {
                holder.subtitle.setText(address.getLine1());
            } else {
                holder.subtitle.setText(String.format("%s, %s", address.getLine1(), address.getPostCode()));
            }
        }
        // Only the first two positions can get the home icon, and only when the shown title is
        // exactly Home or Work.
        if (position < 2 && (holder.title.getText().equals("Home") || holder.title.getText().equals("Work"))) {
            holder.icon.setImageResource(R.drawable.icon__home);
        } else {
            holder.icon.setImageResource(R.drawable.locationgreen);
        }

        holder.view.setOnClickListener(v -> {
            // The flag is read at tap time, so switching delete mode also changes taps on rows
            // already on screen.
            if(!showDeleteButtons){
                //Start the name activity so the user can add a friendly name
                Intent intent = new Intent(context, NameAddressActivity.class);
                intent.putExtra("Address", Parcels.wrap(address));
                context.startActivity(intent);
            }
        });

        if (!address.isDefaultAddress()) {
            holder.itemView.setOnLongClickListener(v -> {
                // The position is captured at bind time. After unbound inserts or removals, the
                // value passed can differ from the row's current place.
                context.updateDefaultAddressDialog(address, position);
                return true;
            });
        } else {
            // Holders are recycled, so a row that was once non-default would otherwise keep its
            // long-press action.
            holder.itemView.setOnLongClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setShowDeleteButtons(boolean showDeleteButtons) {
        this.showDeleteButtons = showDeleteButtons;

        int animId = this.showDeleteButtons ? R.anim.anim_delete_icon_in : R.anim.anim_delete_icon_out;
        deleteSlideAnimation = AnimationUtils.loadAnimation(this.context, animId);

        notifyDataSetChanged();
    }

    /**
     * Clears the old list before switching, so a list obtained earlier from getData or passed to
     * setData is emptied. The new list is kept by reference.
     */
    public void setData(List<Address> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeItem(int adapterPosition) {
        data.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    public void restoreItem(Address item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Exposes the swipe foreground and the left and right background views through the
     * UniversalViewHolder overrides.
     */
    public static class AddressViewHolder extends UniversalViewHolder {
        private TextView title;
        private TextView subtitle;
        private ImageView delete;
        private ProgressBar progressBar;
        private ImageView icon;
        private View view;
        private TextView defaultIcon;
        private View foreground;
        private View rightbackground;
        private View leftBackground;
        private boolean isDefaultAddress;
        public boolean isNotDeletable = false;

        AddressViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.home_address_search_item_title_tv);
            this.subtitle = view.findViewById(R.id.home_address_search_item_subtitle_tv);
            this.icon = view.findViewById(R.id.home_address_search_item_icon_iv);
            this.delete = view.findViewById(R.id.home_address_search_item_delete);
            this.defaultIcon = view.findViewById(R.id.home_address_default_icon);
            this.foreground = view.findViewById(R.id.claim_item);
            this.rightbackground = view.findViewById(R.id.view_background_right);
            this.leftBackground = view.findViewById(R.id.view_background_left);
            this.progressBar = view.findViewById(R.id.pb_default_action);
            this.isDefaultAddress = false;
            this.view = view;
        }

        @Override
        public View getForeground() {
            return foreground;
        }

        @Override
        public View getBackgroundRightAction() {
            return rightbackground;
        }

        @Override
        public View getBackgroundLeftAction() {
            return leftBackground;
        }

        public boolean isDefaultAddress() {
            return isDefaultAddress;
        }

        public void setForeground(View foreground) {
            this.foreground = foreground;
        }

    }
}
