/*
 * Wraps a Payment so it can travel in an Android Parcel, with the static write and read methods
 * putting its fields into the parcel and taking them out in one fixed order. Both methods share an
 * IdentityCollection, so an object already handled in the same operation is stored as just an
 * integer key and reads back as the same instance. The nested User goes through User$$Parcelable
 * with that same collection. writeToParcel and CREATOR each start a fresh collection, so sharing
 * holds only within one top-level write or read, and the parcel carries no field names.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Payment$$Parcelable
        implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Payment>
{

    /**
     * The wrapped payment that writeToParcel writes out and getParcel hands back.
     */
    private com.zentetix.qure.data.model.patient.Payment payment$$0;

    public Payment$$Parcelable(com.zentetix.qure.data.model.patient.Payment payment$$2) {
        payment$$0 = payment$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(payment$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zentetix.qure.data.model.patient.Payment payment$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for a payment not yet in the collection; a payment already written costs
        // only its key, which read maps back to the earlier instance.
        int identity$$0 = identityMap$$0 .getKey(payment$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the payment and returns its new key, written first so read can file
            // the object under the same key.
            parcel$$1 .writeInt(identityMap$$0 .put(payment$$1));
            parcel$$1 .writeString(payment$$1 .getCvv());
            // Nullable boxed values get a marker int: -1 for null, or 1 followed by the value,
            // which read tests with marker < 0.
            if (payment$$1 .getCreated() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(payment$$1 .getCreated());
            }
            parcel$$1 .writeString(payment$$1 .getLabel());
            parcel$$1 .writeString(payment$$1 .getType());
            parcel$$1 .writeString(payment$$1 .getAccountNumber());
            parcel$$1 .writeString(payment$$1 .getSortCode());
            parcel$$1 .writeString(payment$$1 .getExpiryDate());
            if (payment$$1 .getDeleted() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // After the presence marker the Boolean becomes 1 or 0, so a present false is
                // written as 1 then 0.
                parcel$$1 .writeInt((payment$$1 .getDeleted())?1 :0);
            }
            parcel$$1 .writeString(payment$$1 .getCardNetwork());
            if (payment$$1 .getId() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(payment$$1 .getId());
            }
            // The user goes in mid-sequence with the shared collection, so a user already written
            // elsewhere in this parcel is stored by key only.
            User$$Parcelable.write(payment$$1 .getUser(), parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(payment$$1 .getCardNumber());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zentetix.qure.data.model.patient.Payment getParcel() {
        return payment$$0;
    }

    public static com.zentetix.qure.data.model.patient.Payment read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // The first int is the identity key that write put before the fields.
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved with no instance attached points at an object still being
            // built, so reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key already read in this parcel returns that same instance, which keeps shared
            // references shared.
            return ((com.zentetix.qure.data.model.patient.Payment)identityMap$$1 .get(identity$$1));
        } else {
            // The new payment is registered under a reserved key before its fields are read, so a
            // nested object that refers back to it resolves to this instance.
            int key$$0 = identityMap$$1 .reserve();
            com.zentetix.qure.data.model.patient.Payment payment$$3 = new com.zentetix.qure.data.model.patient.Payment();
            identityMap$$1 .put(key$$0, payment$$3);
            payment$$3 .setCvv(parcel$$2 .readString());
            // Example: marker -1 gives a null created; marker 1 then 3.5 gives 3.5.
            payment$$3 .setCreated((parcel$$2 .readInt() < 0)?(null):(parcel$$2 .readDouble()));
            payment$$3 .setLabel(parcel$$2 .readString());
            payment$$3 .setType(parcel$$2 .readString());
            payment$$3 .setAccountNumber(parcel$$2 .readString());
            payment$$3 .setSortCode(parcel$$2 .readString());
            payment$$3 .setExpiryDate(parcel$$2 .readString());
            // Two ints are read: the marker, then 1 for true and any other value for false.
            payment$$3 .setDeleted((parcel$$2 .readInt() < 0)?(null):((parcel$$2 .readInt()==1)));
            payment$$3 .setCardNetwork(parcel$$2 .readString());
            payment$$3 .setId((parcel$$2 .readInt() < 0)?(null):(parcel$$2 .readLong()));
            // The user is read at the same position write placed it, using the same collection.
            payment$$3 .setUser(User$$Parcelable.read(parcel$$2, identityMap$$1));
            payment$$3 .setCardNumber(parcel$$2 .readString());
            // The parcel's own key is also mapped to the finished instance, so later references to
            // it resolve here.
            identityMap$$1 .put(identity$$1, payment$$3);
            return payment$$3;
        }
    }

    /**
     * Android uses CREATOR to rebuild the wrapper, and every createFromParcel call reads with a
     * new, empty collection.
     */
    public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.Payment$$Parcelable> CREATOR = new Parcelable.Creator<com.zentetix.qure.data.model.patient.Payment$$Parcelable>() {


        @Override
        public com.zentetix.qure.data.model.patient.Payment$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.zentetix.qure.data.model.patient.Payment$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }


        @Override
        public com.zentetix.qure.data.model.patient.Payment$$Parcelable[] newArray(int size) {
            return new com.zentetix.qure.data.model.patient.Payment$$Parcelable[size];
        }

    };
}
