/*
 * Lists the user's subscriptions as cards showing type, patients, price, status and, when present,
 * the payment card. A tap opens the subscription details; a long press cancels the subscription.
 * cancelSubscription sends a JSON request holding only the stored session id and the subscription
 * id. On a "success" status it removes the card from the list and from Realm, then redraws.
 * Cancelling needs the adapter's Realm to be open and a Session to be stored.
 */
package com.zentetix.qure.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.SubscriptionDetailsActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.SubscriptionCard;
import com.zentetix.qure.data.model.UserDrawerTextView;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.data.model.request.CancelSubscriptionRequest;
import com.zentetix.qure.data.model.response.CancelSubscriptionResponse;
import com.zentetix.qure.helper.SubscriptionTypesHelper;
import com.zentetix.qure.util.ServiceGenerator;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, with no copy. setData stores the caller's list as is, and a cancel
     * removes from that same list, so it must be mutable.
     */
    public List<SubscriptionCard> data = new ArrayList<>();
    public Session session;
    public Realm realm;
    private QureApi qureApi;

    /**
     * The Realm instance is opened here, closed when the adapter is detached from its RecyclerView
     * and opened again when it is attached. Its queries run on the thread that uses the adapter.
     */
    public SubscriptionsAdapter(Context context) {
        this.context = context;
        this.realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @NonNull
    @Override
    public SubscriptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_subscription, parent, false);
        return new SubscriptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionsAdapter.ViewHolder holder, int position) {
        SubscriptionCard subscriptionCard = data.get(position);

        // The raw subscription type is shown under its friendly name from SubscriptionTypesHelper.
        holder.type.setText(SubscriptionTypesHelper.getSubscriptionFriendlyName(subscriptionCard.getSubscription().getType()));
        holder.patients.setText(subscriptionCard.getPatientListAsStrings());
        holder.price.setText(subscriptionCard.getPrice());
        holder.status.setText(subscriptionCard.getSubscription().getStatus());

        // The card number decides the payment row. Null hides both the icon and the text;
        // otherwise the icon is chosen from the card network.
        if (subscriptionCard.getCardNumber() != null) {
            holder.setUpCardIcon(subscriptionCard.getCardNetwork());

            String cardNumberToDisplay = subscriptionCard.getCardNumber();
            holder.card_details.setText(cardNumberToDisplay);
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.card_details.setVisibility(View.VISIBLE);
        } else {
            holder.card_details.setVisibility(View.GONE);
            holder.cardIcon.setVisibility(View.GONE);
        }

        // Tapping a card opens the details screen, passing the patient text and the subscription
        // wrapped by Parceler.
        holder.cardView.setOnClickListener(view -> {
            Intent intent = SubscriptionDetailsActivity.newIntent(context);
            intent.putExtra("patients", subscriptionCard.getPatientListAsStrings());
            intent.putExtra("subscription", Parcels.wrap(subscriptionCard.getSubscription()));
            this.context.startActivity(intent);
        });
        holder.cardView.setOnLongClickListener(view -> {
            // The position is read when the long press happens, not at bind time, so it reflects
            // any moves since the card was bound.
            cancelSubscription(subscriptionCard, holder.getAdapterPosition());
            return true;
        });
    }

    private void cancelSubscription(SubscriptionCard subscriptionCard, int position) {
        CancelSubscriptionRequest cancelSubscriptionRequest = new CancelSubscriptionRequest();
        // Reads the first stored Session and takes a detached copy, so its id can be used outside
        // Realm.
        Session session = realm.copyFromRealm(realm.where(Session.class).findFirst());

        // A new Session holding only the id is sent, so the request carries the id set here and no
        // other values from the stored session.
        Session subscriptionSession = new Session();
        subscriptionSession.setId(session.getId());

        Subscription subscription = new Subscription();
        subscription.setId(subscriptionCard.getSubscription().getId());

        cancelSubscriptionRequest.setSession(subscriptionSession);
        cancelSubscriptionRequest.setSubscription(subscription);

        Gson gson = new Gson();
        String json = gson.toJson(cancelSubscriptionRequest);

        // The request goes out as a JSON string together with the "CancelSubscription" action
        // name; the callback runs later.
        qureApi.cancelSubscription("CancelSubscription", json).enqueue(new Callback<CancelSubscriptionResponse>() {
            @Override
            public void onResponse(Call<CancelSubscriptionResponse> call, Response<CancelSubscriptionResponse> response) {
                // The response body must be non-null. Any status other than "success" leaves the
                // list and the store unchanged and shows no message.
                if (response.body().getStatus().equals("success")) {
                    // Removes by the position captured at long press, so the list must not have
                    // changed in between.
                    data.remove(position);

                    // A separate Realm instance is opened for the delete and closed by
                    // try-with-resources. It removes every SubscriptionCard whose "id" equals the
                    // subscription id as a string.
                    try (Realm callbackRealm = Realm.getDefaultInstance()) {
                    callbackRealm.beginTransaction();
                    callbackRealm.where(SubscriptionCard.class).equalTo("id", String.valueOf(subscriptionCard.getSubscription().getId())).findAll().deleteAllFromRealm();
                    callbackRealm.commitTransaction();
                    }

                    // The whole list is redrawn, so the positions of the later cards are updated
                    // as well.
                    notifyDataSetChanged();
                    Toast.makeText(context, "Deleted!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CancelSubscriptionResponse> call, Throwable t) {
                // Only a transport failure reaches this method; the card stays in place.
                Toast.makeText(context, "Bad!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public void setData(final List<SubscriptionCard> data) {
        this.data = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subscription)
        ConstraintLayout subscription_cl;

        @BindView(R.id.subscription_cardview)
        CardView cardView;

        @BindView(R.id.subscription_patients)
        TextView patients;

        @BindView(R.id.subscription_price)
        TextView price;

        @BindView(R.id.subscription_status)
        TextView status;

        @BindView(R.id.subscription_title)
        UserDrawerTextView type;

        @BindView(R.id.subscription_card_details)
        TextView card_details;

        @BindView(R.id.card_icon)
        ImageView cardIcon;

        /**
         * Shows the generic card icon, tinted with the accent colour. The drawable is wrapped so
         * DrawableCompat can apply the tint, then set back on the view.
         */
        private void drawUnknownCreditCard() {
            cardIcon.setImageResource(R.drawable.ic_unknown);
            Drawable mDrawable = cardIcon.getDrawable();
            mDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(mDrawable, ContextCompat.getColor(context, R.color.colorAccent));
            cardIcon.setImageDrawable(mDrawable);
        }

        /**
         * Matches exact, case-sensitive network names to their icons; a null or unlisted name
         * falls back to the tinted generic icon.
         */
        void setUpCardIcon(String cardType) {
            if (cardType == null) {
                drawUnknownCreditCard();
                return;
            }

            if (cardType.equals("Visa")) {
                cardIcon.setImageResource(R.drawable.ic_visa);
            } else if (cardType.equals("MasterCard")) {
                cardIcon.setImageResource(R.drawable.ic_mastercard);
            } else if (cardType.equals("American Express")) {
                cardIcon.setImageResource(R.drawable.ic_amex);
            } else if (cardType.equals("JCB")) {
                cardIcon.setImageResource(R.drawable.ic_jcb);
            } else if (cardType.equals("Discover")) {
                cardIcon.setImageResource(R.drawable.ic_discover);
            } else if (cardType.equals("Diners Club")) {
                cardIcon.setImageResource(R.drawable.ic_diners);
            } else {
                drawUnknownCreditCard();
            }
        }

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
