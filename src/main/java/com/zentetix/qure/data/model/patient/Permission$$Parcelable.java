/*
 * Wraps a Permission so it can travel in an Android Parcel, with the static write and read methods
 * handling its seven fields in one fixed order. The order is deleted, code, created, name,
 * description, id, type, and read must follow it exactly because the parcel holds no field names.
 * An IdentityCollection shared between calls lets an object already written in the same operation
 * be stored as just its key and read back as the same instance. writeToParcel and CREATOR each
 * begin with a fresh collection, so that sharing never spans separate parcel operations.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Permission$$Parcelable
        implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Permission>
{

    /**
     * The wrapped permission that writeToParcel writes and getParcel returns.
     */
    private com.zentetix.qure.data.model.patient.Permission permission$$0;

    public Permission$$Parcelable(com.zentetix.qure.data.model.patient.Permission permission$$2) {
        permission$$0 = permission$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(permission$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zentetix.qure.data.model.patient.Permission permission$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A result other than -1 means this permission was written earlier in the same operation,
        // so only its key goes out.
        int identity$$0 = identityMap$$0 .getKey(permission$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns and returns the new key, which comes before the fields so read can file
            // the instance under it.
            parcel$$1 .writeInt(identityMap$$0 .put(permission$$1));
            // Null Boolean becomes the marker -1; a present one becomes 1 followed by 1 or 0, so
            // three states fit in two ints.
            if (permission$$1 .getDeleted() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt((permission$$1 .getDeleted())?1 :0);
            }
            parcel$$1 .writeString(permission$$1 .getCode());
            // created and id use the same scheme: -1 alone for null, or 1 then the value.
            if (permission$$1 .getCreated() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeDouble(permission$$1 .getCreated());
            }
            parcel$$1 .writeString(permission$$1 .getName());
            parcel$$1 .writeString(permission$$1 .getDescription());
            if (permission$$1 .getId() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(permission$$1 .getId());
            }
            parcel$$1 .writeString(permission$$1 .getType());
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android the contents hold no file descriptors.
        return 0;
    }

    @Override
    public com.zentetix.qure.data.model.patient.Permission getParcel() {
        return permission$$0;
    }

    public static com.zentetix.qure.data.model.patient.Permission read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // Reads the identity key that write placed ahead of the fields.
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key with no instance yet means a reference to an object still under
            // construction, and reading aborts with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen earlier in this read returns the instance already built.
            return ((com.zentetix.qure.data.model.patient.Permission)identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered before its fields are filled, matching how write
            // assigned keys in order.
            int key$$0 = identityMap$$1 .reserve();
            com.zentetix.qure.data.model.patient.Permission permission$$3 = new com.zentetix.qure.data.model.patient.Permission();
            identityMap$$1 .put(key$$0, permission$$3);
            // Marker below zero means null; otherwise a second int equal to 1 means true, anything
            // else false.
            permission$$3 .setDeleted((parcel$$2 .readInt() < 0)?(null):((parcel$$2 .readInt()==1)));
            permission$$3 .setCode(parcel$$2 .readString());
            permission$$3 .setCreated((parcel$$2 .readInt() < 0)?(null):(parcel$$2 .readDouble()));
            permission$$3 .setName(parcel$$2 .readString());
            permission$$3 .setDescription(parcel$$2 .readString());
            // Example: marker 1 followed by the long 42 sets id to 42; marker -1 leaves id null
            // and reads nothing more for it.
            permission$$3 .setId((parcel$$2 .readInt() < 0)?(null):(parcel$$2 .readLong()));
            permission$$3 .setType(parcel$$2 .readString());
            // The key taken from the parcel is also mapped to the instance, so later references to
            // it resolve here.
            identityMap$$1 .put(identity$$1, permission$$3);
            return permission$$3;
        }
    }

    /**
     * CREATOR rebuilds the wrapper from a parcel, each call starting a new, empty identity
     * collection.
     */
    public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.Permission$$Parcelable> CREATOR = new Parcelable.Creator<com.zentetix.qure.data.model.patient.Permission$$Parcelable>() {


        @Override
        public com.zentetix.qure.data.model.patient.Permission$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.zentetix.qure.data.model.patient.Permission$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }


        @Override
        public com.zentetix.qure.data.model.patient.Permission$$Parcelable[] newArray(int size) {
            return new com.zentetix.qure.data.model.patient.Permission$$Parcelable[size];
        }

    };
}
