/*
 * Flattens a Log into an Android Parcel and rebuilds it. Nested Rating, Practitioner, Appointment,
 * Proforma and Patient objects are handled by calling their own static write and read methods.
 * Both directions carry one IdentityCollection through the whole pass: write gives each object an
 * int key and writes only that key if the object appears again, and read maps those keys back to
 * the instances it has built. A Parcel has no field names, so read must consume the fields in
 * exactly the order write emits them.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for class Log
 */
public class Log$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Log> {

    /**
     * Android calls this to rebuild the wrapper; each call starts a fresh IdentityCollection, so
     * keys are only resolved within one parcel.
     */
    public static final Parcelable.Creator<Log$$Parcelable> CREATOR = new Parcelable.Creator<Log$$Parcelable>() {

        @Override
        public Log$$Parcelable createFromParcel(Parcel parcel) {
            return new Log$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Log$$Parcelable[] newArray(int size) {
            return new Log$$Parcelable[size];
        }

    };

    private com.zentetix.qure.data.model.patient.Log log$$0;

    public Log$$Parcelable(com.zentetix.qure.data.model.patient.Log log$$2) {
        this.log$$0 = log$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new identity scope for this top-level write, matching the fresh scope that
        // createFromParcel uses on the way back.
        write(log$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zentetix.qure.data.model.patient.Log log$$2, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this Log was already written earlier in the same pass, so only
        // its key goes out and read later returns the existing instance; shared or cyclic
        // references are not written twice.
        int identity = identityCollection.getKey(log$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(log$$2));
            com.zentetix.qure.data.model.patient.Rating$$Parcelable.write(log$$2.getPractitionerRating(), parcel, flags, identityCollection);
            com.zentetix.qure.data.model.patient.Practitioner$$Parcelable.write(log$$2.getPractitioner(), parcel, flags, identityCollection);
            // Nullable boxed fields use a marker int, -1 for null or 1 followed by the value; for
            // example a null created writes just -1, while 2.5f writes 1 and then 2.5f.
            if (log$$2.getCreated() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(log$$2.getCreated());
            }
            com.zentetix.qure.data.model.patient.Rating$$Parcelable.write(log$$2.getRating(), parcel, flags, identityCollection);
            // The getter maps a null flag to false, so a null requestPractitionerCallback comes
            // back as false after a round trip.
            parcel.writeInt(log$$2.getRequestPractitionerCallback() ? 1 : 0);
            // The list goes through RealmListParcelConverter, and read uses the same converter at
            // the same position so the stream stays aligned.
            new RealmListParcelConverter().toParcel(log$$2.getResources(), parcel);
            com.zentetix.qure.data.model.patient.Appointment$$Parcelable.write(log$$2.getAppointment(), parcel, flags, identityCollection);
            parcel.writeString(log$$2.getMessage());
            new RealmListParcelConverter().toParcel(log$$2.getProducts(), parcel);
            if (log$$2.getDeleted() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(log$$2.getDeleted() ? 1 : 0);
            }
            if (log$$2.getEta() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(log$$2.getEta());
            }
            com.zentetix.qure.data.model.patient.Proforma$$Parcelable.write(log$$2.getProforma(), parcel, flags, identityCollection);
			com.zentetix.qure.data.model.patient.Patient$$Parcelable.write(log$$2.getPatient(), parcel, flags, identityCollection);
			if (log$$2.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(log$$2.getId());
            }
            parcel.writeString(log$$2.getStatus());
        }
    }

    @Override
    public com.zentetix.qure.data.model.patient.Log getParcel() {
        return log$$0;
    }

    /**
     * Reads one Log produced by write; the first int is either a key already seen in this pass or
     * a new key that precedes the full field data.
     */
    public static com.zentetix.qure.data.model.patient.Log read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an object still under
            // construction and cannot be handed out, so reading stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zentetix.qure.data.model.patient.Log) identityCollection.get(identity);
        }
        // The new instance is stored under a reserved key before any nested object is read, so a
        // nested object that points back to this Log receives this same instance.
        int key = identityCollection.reserve();
        com.zentetix.qure.data.model.patient.Log realManaged = new com.zentetix.qure.data.model.patient.Log();
        identityCollection.put(key, realManaged);
        realManaged.setPractitionerRating(com.zentetix.qure.data.model.patient.Rating$$Parcelable.read(parcel, identityCollection));
        realManaged.setPractitioner(com.zentetix.qure.data.model.patient.Practitioner$$Parcelable.read(parcel, identityCollection));
        // The marker is read first and the value only when the marker is not negative, mirroring
        // the -1/1 scheme in write.
        realManaged.setCreated(parcel.readInt() < 0 ? null : parcel.readFloat());
        realManaged.setRating(com.zentetix.qure.data.model.patient.Rating$$Parcelable.read(parcel, identityCollection));
        realManaged.setRequestPractitionerCallback(parcel.readInt() == 1);
        realManaged.setResources(new RealmListParcelConverter().fromParcel(parcel));
        realManaged.setAppointment(com.zentetix.qure.data.model.patient.Appointment$$Parcelable.read(parcel, identityCollection));
        realManaged.setMessage(parcel.readString());
        realManaged.setProducts(new RealmListParcelConverter().fromParcel(parcel));
        realManaged.setDeleted(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        realManaged.setEta(parcel.readInt() < 0 ? null : parcel.readLong());
        realManaged.setProforma(com.zentetix.qure.data.model.patient.Proforma$$Parcelable.read(parcel, identityCollection));
        realManaged.setPatient(com.zentetix.qure.data.model.patient.Patient$$Parcelable.read(parcel, identityCollection));
        realManaged.setId(parcel.readInt() < 0 ? null : parcel.readLong());
        realManaged.setStatus(parcel.readString());
        // Records the instance under the key taken from the parcel, so later occurrences of that
        // key return it from the branch above.
        identityCollection.put(identity, realManaged);
        return realManaged;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
