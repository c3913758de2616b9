/*
 * Writes a SubscriptionCard into an Android Parcel and rebuilds it. The patient list goes through
 * RealmListParcelConverter and the subscription is nested through Subscription$$Parcelable with
 * the shared IdentityCollection. The strings are written in one fixed order that read must follow
 * exactly. writeToParcel and CREATOR start fresh identity collections, and the static write and
 * read can join an outer one.
 */
package com.zentetix.qure.data.model;

import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.Subscription$$Parcelable;
import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubscriptionCard$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.SubscriptionCard> {

    private com.zentetix.qure.data.model.SubscriptionCard subscriptionCard;

    public SubscriptionCard$$Parcelable(com.zentetix.qure.data.model.SubscriptionCard subscriptionCard) {
        this.subscriptionCard = subscriptionCard;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(subscriptionCard, parcel, flags, new IdentityCollection());
    }

    /**
     * After the identity key, writes in this order: patient list, card network, price,
     * subscription, id and card number. A card already seen by identityMap writes only its key.
     */
    public static void write(com.zentetix.qure.data.model.SubscriptionCard card, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(card);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(card));
            (new RealmListParcelConverter()).toParcel(card.getPatientList()
                    , parcel);
            parcel.writeString(card.getCardNetwork());
            parcel.writeString(card.getPrice());
            Subscription$$Parcelable.write(card.getSubscription(), parcel, flags, identityMap);
            parcel.writeString(card.getId());
            parcel.writeString(card.getCardNumber());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zentetix.qure.data.model.SubscriptionCard getParcel() {
        return subscriptionCard;
    }

    /**
     * A known key returns the cached card, and a key that is still reserved throws because that
     * card is mid-construction. Otherwise a new card is registered, filled in write's order and
     * stored under the parcel's key.
     */
    public static com.zentetix.qure.data.model.SubscriptionCard read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.SubscriptionCard) identityMap.get(identity));
        } else {
            int realIdentity = identityMap.reserve();
            // The constructor gives the new card an empty patient list, which the decoded list
            // replaces on the next step.
            com.zentetix.qure.data.model.SubscriptionCard card = new com.zentetix.qure.data.model.SubscriptionCard();
            identityMap.put(realIdentity, card);
            // The converter returns a general collection type, so the cast to RealmList is needed
            // for setPatientList.
            card.setPatientList(((RealmList<com.zentetix.qure.data.model.patient.Patient> )(new RealmListParcelConverter()).fromParcel(parcel)));
            card.setCardNetwork(parcel.readString());
            card.setPrice(parcel.readString());
            // setSubscription also overwrites the id with the subscription's id. The id is read
            // only after this call, so the parcel's id value is what the card keeps.
            card.setSubscription((com.zentetix.qure.data.model.patient.Subscription) Subscription$$Parcelable.read(parcel, identityMap));
            card.setId(parcel.readString());
            card.setCardNumber(parcel.readString());
            identityMap.put(identity, card);
            return card;
        }
    }

    /**
     * Each rebuild decodes with a new IdentityCollection, so keys never carry over between
     * parcels.
     */
    public static final android.os.Parcelable.Creator<SubscriptionCard$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SubscriptionCard$$Parcelable>() {
        @Override
        public SubscriptionCard$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SubscriptionCard$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public SubscriptionCard$$Parcelable[] newArray(int size) {
            return new SubscriptionCard$$Parcelable[size];
        }
    };

}
