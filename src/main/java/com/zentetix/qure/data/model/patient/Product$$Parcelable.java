/*
 * Converts a Product to and from an Android Parcel using the same scheme as the Practitioner
 * converter, but with no nested objects. write emits an identity int, then each field in a fixed
 * order that differs from the class's declaration order, and read must pull values in exactly that
 * order. Nullable numbers and Booleans carry an int marker, while Strings are written directly.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<Product>
{

    private Product product$$0;
    /**
     * Each recreation decodes with a fresh identity map, so back references resolve only within
     * one parcel.
     */
    public final static Parcelable.Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {


        public Product$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Product$$Parcelable(Product$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size] ;
        }

    }
    ;

    public Product$$Parcelable(Product product$$2) {
        product$$0 = product$$2 ;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(product$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product product$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A product already written in this parcel is emitted as its identity alone; -1 from
        // getKey means it is new.
        int identity$$0 = identityMap$$0 .getKey(product$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
            return ;
        }
        // Registers the product before its fields so a repeat within the same write is caught by
        // the check above.
        identity$$0 = identityMap$$0 .put(product$$1);
        parcel$$1 .writeInt(identity$$0);
        // For Booleans the marker is followed by 1 or 0, so addon = false writes 1, 0 and addon =
        // null writes just -1.
        if ((product$$1 .getDeleted() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((product$$1 .getDeleted())?1:0));
        }
        parcel$$1 .writeString(product$$1 .getCode());
        if ((product$$1 .getAddon() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((product$$1 .getAddon())?1:0));
        }
        if ((product$$1 .getCreated() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(product$$1 .getCreated());
        }
        if ((product$$1 .getFixedCost() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            // fixedCost is a Long and goes out as a long, while percentage and priority are Floats
            // and go out as floats; read must use the same types.
            parcel$$1 .writeLong(product$$1 .getFixedCost());
        }
        if ((product$$1 .getPercentage() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(product$$1 .getPercentage());
        }
        parcel$$1 .writeString(product$$1 .getName());
        if ((product$$1 .getAvailability() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(((product$$1 .getAvailability())?1:0));
        }
        parcel$$1 .writeString(product$$1 .getDeliveryGroup());
        if ((product$$1 .getId() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(product$$1 .getId());
        }
        if ((product$$1 .getPriority() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(product$$1 .getPriority());
        }
        // group is the last value written, and read stops after it.
        parcel$$1 .writeString(product$$1 .getGroup());
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Product getParcel() {
        return product$$0;
    }

    public static Product read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still reserved has no finished product, so reading stops with
            // ParcelerRuntimeException.
            if ((identityMap$$1 .isReserved(identity$$1) == true)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Product) identityMap$$1 .get(identity$$1));
        }
        // Storing the empty product under a reserved key before reading fields lets a nested back
        // reference receive this same instance.
        int id$$1 = identityMap$$1 .reserve();
        Product product$$3 = new Product();
        identityMap$$1 .put(id$$1, product$$3);
        // A negative marker gives null without consuming a value; otherwise the next int is
        // compared to 1, so only 1 yields true.
        product$$3 .setDeleted(((parcel$$3 .readInt() < 0)?null:(parcel$$3 .readInt()==1)));
        product$$3 .setCode(parcel$$3 .readString());
        product$$3 .setAddon(((parcel$$3 .readInt() < 0)?null:(parcel$$3 .readInt()==1)));
        product$$3 .setCreated(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        product$$3 .setFixedCost(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        product$$3 .setPercentage(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        product$$3 .setName(parcel$$3 .readString());
        product$$3 .setAvailability(((parcel$$3 .readInt() < 0)?null:(parcel$$3 .readInt()==1)));
        product$$3 .setDeliveryGroup(parcel$$3 .readString());
        product$$3 .setId(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        product$$3 .setPriority(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        product$$3 .setGroup(parcel$$3 .readString());
        // Files the product under the identity read from the parcel so later back references
        // return this instance.
        identityMap$$1 .put(identity$$1, product$$3);
        return product$$3;
    }

}
