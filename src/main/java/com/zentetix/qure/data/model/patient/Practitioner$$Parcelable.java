/*
 * Flattens a Practitioner into an Android Parcel and rebuilds it, wrapped as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read. The nested User and Account converters share that map, so an object reached twice is
 * stored once and restored as one instance. Fields go out in a fixed order, and read must consume
 * exactly that sequence or every later value shifts.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Practitioner$$Parcelable
    implements Parcelable, ParcelWrapper<Practitioner>
{

    private Practitioner practitioner$$0;
    /**
     * Android uses this to recreate the wrapper from a parcel; each call decodes with its own
     * empty identity map, so back references resolve only within that one parcel.
     */
    public final static Parcelable.Creator<Practitioner$$Parcelable> CREATOR = new Creator<Practitioner$$Parcelable>() {


        public Practitioner$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Practitioner$$Parcelable(Practitioner$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Practitioner$$Parcelable[] newArray(int size) {
            return new Practitioner$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the given model reference; writeToParcel reads its values only when it is called.
     */
    public Practitioner$$Parcelable(Practitioner practitioner$$2) {
        practitioner$$0 = practitioner$$2 ;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new identity map for each call limits duplicate detection to this one write.
        write(practitioner$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Practitioner practitioner$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written; any other value means it was written
        // earlier in this parcel, so only its identity is emitted as a back reference.
        int identity$$0 = identityMap$$0 .getKey(practitioner$$1);
        if ((identity$$0 != (-1))) {
            parcel$$1 .writeInt(identity$$0);
            return ;
        }
        // Registering before writing fields means a nested writer that meets this practitioner
        // again finds its identity already in the map.
        identity$$0 = identityMap$$0 .put(practitioner$$1);
        parcel$$1 .writeInt(identity$$0);
        // Nullable values use a marker: -1 for null, or 1 followed by the value; a null created
        // writes just -1, while 2.5 writes 1 then 2.5f.
        if ((practitioner$$1 .getCreated() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(practitioner$$1 .getCreated());
        }
        // Parcel.writeString accepts null itself, so strings need no marker.
        parcel$$1 .writeString(practitioner$$1 .getGmcNumber());
        parcel$$1 .writeString(practitioner$$1 .getAvailability());
        if ((practitioner$$1 .getRatingCount() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getRatingCount());
        }
        if ((practitioner$$1 .getCancellationCount() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getCancellationCount());
        }
        if ((practitioner$$1 .getLateArrivalCount() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getLateArrivalCount());
        }
        if ((practitioner$$1 .getAppointmentCount() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getAppointmentCount());
        }
        if ((practitioner$$1 .getDeleted() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            // The Boolean follows its marker as 1 or 0, so true becomes the pair 1, 1 and false
            // the pair 1, 0.
            parcel$$1 .writeInt(((practitioner$$1 .getDeleted())?1:0));
        }
        parcel$$1 .writeString(practitioner$$1 .getPhone());
        if ((practitioner$$1 .getAverageRating() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(practitioner$$1 .getAverageRating());
        }
        if ((practitioner$$1 .getId() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getId());
        }
        parcel$$1 .writeString(practitioner$$1 .getPosition());
        if ((practitioner$$1 .getPhoneAppointmentCount() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeLong(practitioner$$1 .getPhoneAppointmentCount());
        }
        // User and Account go through their own writers with the same identity map, so their data
        // sits inline at this point of the sequence.
        User$$Parcelable.write(practitioner$$1 .getUser(), parcel$$1, flags$$0, identityMap$$0);
        if ((practitioner$$1 .getLastAppointment() == null)) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeFloat(practitioner$$1 .getLastAppointment());
        }
        Account$$Parcelable.write(practitioner$$1 .getAccount(), parcel$$1, flags$$0, identityMap$$0);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Practitioner getParcel() {
        return practitioner$$0;
    }

    public static Practitioner read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        // The first int is the identity that write emitted; a value already in the map is a back
        // reference.
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key still marked reserved has no finished instance to return, so reading stops
            // with ParcelerRuntimeException.
            if ((identityMap$$1 .isReserved(identity$$1) == true)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Practitioner) identityMap$$1 .get(identity$$1));
        }
        // Storing the empty instance under a reserved key before reading any field lets a nested
        // read that refers back to this practitioner receive this same object.
        int id$$1 = identityMap$$1 .reserve();
        Practitioner practitioner$$3 = new Practitioner();
        identityMap$$1 .put(id$$1, practitioner$$3);
        // Each marker is read first; a negative one yields null and skips the value, matching
        // write's -1 case.
        practitioner$$3 .setCreated(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        practitioner$$3 .setGmcNumber(parcel$$3 .readString());
        practitioner$$3 .setAvailability(parcel$$3 .readString());
        practitioner$$3 .setRatingCount(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setCancellationCount(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setLateArrivalCount(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setAppointmentCount(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setDeleted(((parcel$$3 .readInt() < 0)?null:(parcel$$3 .readInt()==1)));
        practitioner$$3 .setPhone(parcel$$3 .readString());
        practitioner$$3 .setAverageRating(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        practitioner$$3 .setId(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setPosition(parcel$$3 .readString());
        practitioner$$3 .setPhoneAppointmentCount(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
        practitioner$$3 .setUser(User$$Parcelable.read(parcel$$3, identityMap$$1));
        practitioner$$3 .setLastAppointment(((parcel$$3 .readInt() < 0)?null:parcel$$3 .readFloat()));
        practitioner$$3 .setAccount(Account$$Parcelable.read(parcel$$3, identityMap$$1));
        // Files the finished instance under the identity read from the parcel so later back
        // references to it resolve.
        identityMap$$1 .put(identity$$1, practitioner$$3);
        return practitioner$$3;
    }

}
