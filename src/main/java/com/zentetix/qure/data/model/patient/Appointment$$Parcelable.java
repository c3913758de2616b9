package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Appointment$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Appointment>
{

    private com.zentetix.qure.data.model.patient.Appointment appointment$$2;

    public Appointment$$Parcelable(com.zentetix.qure.data.model.patient.Appointment appointment$$2) {
        this.appointment$$2 = appointment$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        com.zentetix.qure.data.model.patient.Appointment$$Parcelable.write(appointment$$2, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Only the identity key is written: a fresh key for an instance not yet seen in this parcel,
     * or its existing key for a repeat.
     */
    public static void write(com.zentetix.qure.data.model.patient.Appointment appointment$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(appointment$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(appointment$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zentetix.qure.data.model.patient.Appointment getParcel() {
        return appointment$$2;
    }

    /**
     * A key already mapped returns the same instance. A key that is still reserved means
     * construction looped back on itself, and this throws.
     */
    public static com.zentetix.qure.data.model.patient.Appointment read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.patient.Appointment) identityCollection$$1 .get(identity$$1));
        }
        // Reserving before construction marks the key as in progress, which is what the loop check
        // above detects.
        int key$$0 = identityCollection$$1 .reserve();
        com.zentetix.qure.data.model.patient.Appointment appointment$$0 = new com.zentetix.qure.data.model.patient.Appointment();
        identityCollection$$1 .put(key$$0, appointment$$0);
        identityCollection$$1 .put(identity$$1, appointment$$0);
        return appointment$$0;
    }

    public final static Parcelable.Creator<com.zentetix.qure.data.model.patient.Appointment$$Parcelable> CREATOR = new Creator<Appointment$$Parcelable>() {


        // Each top-level unparcel gets a fresh IdentityCollection, so keys are meaningful only
        // within one parcel.
        public com.zentetix.qure.data.model.patient.Appointment$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new com.zentetix.qure.data.model.patient.Appointment$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public com.zentetix.qure.data.model.patient.Appointment$$Parcelable[] newArray(int size) {
            return new com.zentetix.qure.data.model.patient.Appointment$$Parcelable[size];
        }

    }
    ;

}
