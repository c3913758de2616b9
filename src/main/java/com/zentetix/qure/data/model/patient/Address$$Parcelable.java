/*
 * Converts an Address to and from an Android Parcel: write lays its properties out in a fixed
 * order, and read builds a new Address by consuming them in exactly that order, so the two
 * sequences must always change together. Both methods share an IdentityCollection with the nested
 * User wrapper, so an instance reached twice is written in full once and afterwards referenced
 * only by its key. writeToParcel and CREATOR each start a fresh collection, which makes each
 * parcel its own identity scope.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Address>
{

    private com.zentetix.qure.data.model.patient.Address address$$2;

    public Address$$Parcelable(com.zentetix.qure.data.model.patient.Address address$$2) {
        this.address$$2 = address$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        com.zentetix.qure.data.model.patient.Address$$Parcelable.write(address$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zentetix.qure.data.model.patient.Address address$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey yields -1 for an instance not yet in the collection; any other value means it was
        // already written earlier in this parcel, so only that key goes out and read hands back
        // the cached object.
        int identity$$0 = identityCollection$$0 .getKey(address$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written first so that
            // read can look it up before the property values follow.
            parcel$$1 .writeInt(identityCollection$$0 .put(address$$1));
            parcel$$1 .writeString(address$$1 .getInstructions());
            // Nullable boxed values are framed by a flag: -1 alone stands for null, otherwise 1
            // comes first and then the value, so deleted == true writes 1, 1 and a null deleted
            // writes just -1.
            if (address$$1 .getDeleted() == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt((address$$1 .getDeleted()?1:0));
            }
            parcel$$1 .writeString(address$$1 .getNameOrNumber());
            if (address$$1 .getCreated() == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(address$$1 .getCreated());
            }
            parcel$$1 .writeString(address$$1 .getPostCode());
            if (address$$1 .getId() == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(address$$1 .getId());
            }
            parcel$$1 .writeString(address$$1 .getLabel());
            // Passing the same collection on means a User shared with another object in the graph
            // is emitted only once.
            com.zentetix.qure.data.model.patient.User$$Parcelable.write(address$$1 .getUser(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeString(address$$1 .getLine1());
            // isDefaultAddress is a primitive, so it gets no null flag, only 1 or 0.
            parcel$$1 .writeInt((address$$1 .isDefaultAddress()?1:0));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zentetix.qure.data.model.patient.Address getParcel() {
        return address$$2;
    }

    public static com.zentetix.qure.data.model.patient.Address read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key returns the instance read earlier; a key that is only reserved has no
        // instance yet, so read stops with ParcelerRuntimeException.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.patient.Address) identityCollection$$1 .get(identity$$1));
        }
        int key$$0 = identityCollection$$1 .reserve();
        com.zentetix.qure.data.model.patient.Address address$$0 = new com.zentetix.qure.data.model.patient.Address();
        // Storing the new object under the reserved key before any property is read replaces the
        // reservation with a real instance.
        identityCollection$$1 .put(key$$0, address$$0);
        address$$0 .setInstructions(parcel$$2 .readString());
        // The second readInt runs only when the flag is non-negative, mirroring write, so a null
        // consumes one int and a present value two.
        address$$0 .setDeleted(((parcel$$2 .readInt() < 0)?null:parcel$$2 .readInt() == 1));
        address$$0 .setNameOrNumber(parcel$$2 .readString());
        address$$0 .setCreated(((parcel$$2 .readInt() < 0)?null:parcel$$2 .readDouble()));
        // postCode is set while line1 is still null, so it is the later setLine1 call that strips
        // the post code out of the first line.
        address$$0 .setPostCode(parcel$$2 .readString());
        address$$0 .setId(((parcel$$2 .readInt() < 0)?null:parcel$$2 .readLong()));
        address$$0 .setLabel(parcel$$2 .readString());
        address$$0 .setUser(com.zentetix.qure.data.model.patient.User$$Parcelable.read(parcel$$2, identityCollection$$1));
        address$$0 .setLine1(parcel$$2 .readString());
        address$$0 .setDefaultAddress((parcel$$2 .readInt() == 1));
        // The instance is also filed under the key read from the parcel, so later references to
        // that key resolve to it.
        identityCollection$$1 .put(identity$$1, address$$0);
        return address$$0;
    }

    public final static Parcelable.Creator<com.zentetix.qure.data.model.patient.Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {


        public com.zentetix.qure.data.model.patient.Address$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.zentetix.qure.data.model.patient.Address$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public com.zentetix.qure.data.model.patient.Address$$Parcelable[] newArray(int size) {
            return new com.zentetix.qure.data.model.patient.Address$$Parcelable[size] ;
        }

    }
    ;

}
