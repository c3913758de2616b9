/*
 * Lists saved payment cards with network, masked number and icon, and sends taps either back to
 * the booking flow or to the activity's default-payment dialog. When the screen was opened from
 * booking and delete mode is off, a tap returns the card's label to the caller and closes the
 * screen. Otherwise a tap opens updateDefaultPaymentDialog, unless the card is the default or a
 * stored appointment id other than 0 or -1 exists, in which case a toast is shown. The view holder
 * exposes a foreground and left and right background views through UniversalViewHolder, and
 * removeItem and restoreItem take a row out and put it back with matching change notifications.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    private List<Payment> data;

    /**
     * Host activity, used as the Context for inflation, preferences and toasts, and as the target
     * of setResult and finish.
     */
    private PaymentActivity context;
    /**
     * True when the screen was opened to pick a card while booking; decides whether a tap returns
     * a result.
     */
    private final boolean fromBookAppointment;

    /**
     * Read only while binding, so a change takes effect on rows as they are next bound.
     */
    private boolean showDeleteButtons;

    public PaymentAdapter(PaymentActivity context, boolean fromBookAppointment) {
        data = new ArrayList<>();
        this.context = context;
        this.fromBookAppointment = fromBookAppointment;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                int viewType) {
        View paymentView = LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false);
        return new PaymentViewHolder(paymentView);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder,
                                 int position) {
        Payment payment = data.get(position);
        // Tints the spinner's indeterminate drawable white by multiplying its colours.
        holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        holder.cardType.setText(payment.getCardNetwork());
        // Example: last four digits "1234" display as "**** **** **** 1234".
        holder.lastFourDigits.setText(String.format("**** **** **** %s", payment.getLastFourDigits()));
        holder.cardIcon.setImageResource(payment.getCardIcon());
        holder.foreground.setOnClickListener(view -> {
            if (!showDeleteButtons && fromBookAppointment) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("card_number", payment.getLabel());
                // The row position is passed as the result code, and the card label travels in the
                // "card_number" extra.
                context.setResult(position, returnIntent);
                context.finish();
            } else {
                // A stored appointment id other than 0 or -1 also blocks changes and shows the
                // same toast as the default card.
                if (payment.isDefaultPayment() || (QueryPreferences.getAppointmentId(context) != 0
                        && QueryPreferences.getAppointmentId(context) != -1)) {
                    Toast.makeText(context, "This is your default payment method: you can't delete or modify it.", Toast.LENGTH_SHORT).show();
                } else {
                    context.updateDefaultPaymentDialog(payment);
                }
            }
        });
        // Stored on the holder so the default flag can be read from it through
        // isDefaultPaymentMethod.
        holder.isDefaultPaymentMethod = payment.isDefaultPayment();
        if (!holder.isDefaultPaymentMethod) {
            holder.defaultIcon.setVisibility(View.GONE);
            // The first non-default card bound while the tutorial flag is set slides once as a
            // hint; clearing the flag keeps it from happening again.
            if (QueryPreferences.showFirstTutorialForSliding(context)) {
                UiUtil.slideItem(holder, true);
                QueryPreferences.setFirstTutorialForSliding(context, false);
            }
        } else {
            holder.defaultIcon.setVisibility(View.VISIBLE);
        }
        /* animations */
        int id = showDeleteButtons
                ? R.anim.anim_delete_icon_in
                : R.anim.anim_delete_icon_out;
        // Every row gets an in or out animation on each bind, chosen by delete mode.
        Animation animation = AnimationUtils.loadAnimation(context, id);
        holder.delete.setAnimation(animation);
        // Example: with two cards in delete mode only the non-default one shows its icon; with a
        // single card none does.
        if (showDeleteButtons && data.size() > 1 && !payment.isDefaultPayment()) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setShowDeleteButtons(boolean b) {
        this.showDeleteButtons = b;
    }

    /**
     * Keeps the caller's list itself, so removeItem and restoreItem change that same list, which
     * getData also returns.
     */
    public void setData(List<Payment> payments) {
        this.data = payments;
        notifyDataSetChanged();
    }

    /**
     * Later rows shift down one position; notifyItemRemoved lets the list animate the removal
     * instead of redrawing everything.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The position must lie between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void restoreItem(Payment item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public List<Payment> getData() {
        return data;
    }

    public static class PaymentViewHolder extends UniversalViewHolder {

        View view;
        View foreground;

        TextView cardType;
        TextView lastFourDigits;
        TextView defaultIcon;
        ImageView delete;
        ImageView cardIcon;
        ProgressBar progressBar;

        boolean isDefaultPaymentMethod;

        /**
         * Background views on the right and left, with actionR and actionL found inside the same
         * item layout.
         */
        View backgroundR;
        View backgroundL;

        View actionR;
        View actionL;

        PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            cardType = itemView.findViewById(R.id.payment_item_card_type);
            lastFourDigits = itemView.findViewById(R.id.payment_item_card_number_ending);
            delete = itemView.findViewById(R.id.payment_item_delete);
            cardIcon = itemView.findViewById(R.id.payment_item_card_icon);
            defaultIcon = itemView.findViewById(R.id.payment_item_default);
            foreground = itemView.findViewById(R.id.item_foreground);
            backgroundR = itemView.findViewById(R.id.view_background_right);
            backgroundL = itemView.findViewById(R.id.view_background_left);
            progressBar = itemView.findViewById(R.id.pb_default_action);
            actionR = itemView.findViewById(R.id.delete_icon);
            actionL = itemView.findViewById(R.id.save_icon);
        }

        public boolean isDefaultPaymentMethod() {
            return isDefaultPaymentMethod;
        }

        public void setDefaultPaymentMethod(boolean defaultPaymentMethod) {
            isDefaultPaymentMethod = defaultPaymentMethod;
        }

        /**
         * These overrides hand the foreground and background views to code that works with
         * UniversalViewHolder.
         */
        @Override
        public View getForeground() {
            return foreground;
        }

        @Override
        public View getBackgroundRightAction() {
            return backgroundR;
        }

        @Nullable
        @Override
        public View getBackgroundLeftAction() {
            return backgroundL;
        }

    }
}
