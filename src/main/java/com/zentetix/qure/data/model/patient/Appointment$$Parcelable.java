/*
 * Serializes an Appointment and its object graph into an Android Parcel and rebuilds it. Each
 * property is written in a fixed order that read consumes in the same order, so adding or
 * reordering a property means changing both methods together. Nested model objects go through
 * their own wrappers' write and read with the same IdentityCollection, so one instance held by
 * several fields is written in full once and then referenced by key. Lists go through
 * RealmListParcelConverter instead, and writeToParcel and CREATOR each open a fresh collection for
 * every parcel.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Appointment$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Appointment>
{

    /**
     * This is the instance the wrapper carries: writeToParcel writes it, and getParcel returns it
     * after CREATOR has rebuilt it.
     */
    private com.zentetix.qure.data.model.patient.Appointment appointment$$2;

    public Appointment$$Parcelable(com.zentetix.qure.data.model.patient.Appointment appointment$$2) {
        this.appointment$$2 = appointment$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        com.zentetix.qure.data.model.patient.Appointment$$Parcelable.write(appointment$$2, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance not yet seen in this parcel is written as a fresh key followed by every property
     * except the derived urgency; a repeat is written as its existing key only.
     */
    public static void write(com.zentetix.qure.data.model.patient.Appointment appointment$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an instance this parcel has not met yet, which selects the full
        // branch.
        int identity$$0 = identityCollection$$0 .getKey(appointment$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(appointment$$1));
            // The converter writes the list with its own framing; read calls fromParcel at the
            // same position, so the two calls must stay paired.
            new RealmListParcelConverter() .toParcel(appointment$$1 .getTestResults(), parcel$$1);
            // Each boxed value is framed as -1 for null, or as 1 followed by the value;
            // travelCertificate == false, for example, writes 1 and then 0.
            if (appointment$$1 .getTravelCertificate() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(appointment$$1 .getTravelCertificate() ? 1 : 0);
            }
            parcel$$1 .writeString(appointment$$1 .getDeliveryType());
            // isUseAccountBalance and getFollowupAppointmentId unbox their stored values and throw on
            // null, so these two are read boxed from their fields through InjectionUtil, as
            // Parceler's generated code reads private fields.
            Boolean useAccountBalance$$0 = InjectionUtil.getField(Boolean.class, com.zentetix.qure.data.model.patient.Appointment.class, appointment$$1, "useAccountBalance");
            if (useAccountBalance$$0 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(useAccountBalance$$0 ? 1 : 0);
            }
            if (appointment$$1 .getId() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(appointment$$1 .getId());
            }
            if (appointment$$1 .getCreated() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // created is a Float here, so it is written with writeFloat and read back with
                // readFloat.
                parcel$$1 .writeFloat(appointment$$1 .getCreated());
            }
            if (appointment$$1 .getDeleted() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(appointment$$1 .getDeleted() ? 1 : 0);
            }
            // Nested writes share the collection: if the patient already appeared elsewhere in
            // this parcel, only its key is written.
            Patient$$Parcelable.write(appointment$$1 .getPatient(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeString(appointment$$1 .getPhone());
            Address$$Parcelable.write(appointment$$1 .getAddress(), parcel$$1, flags$$0, identityCollection$$0);
            Proforma$$Parcelable.write(appointment$$1 .getProforma(), parcel$$1, flags$$0, identityCollection$$0);
            Practitioner$$Parcelable.write(appointment$$1 .getPractitioner(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeString(appointment$$1 .getType());
            if (appointment$$1 .getDate() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(appointment$$1 .getDate());
            }
            parcel$$1 .writeString(appointment$$1 .getStatus());
            new RealmListParcelConverter() .toParcel(appointment$$1 .getProducts(), parcel$$1);
            if (appointment$$1 .getTotalCost() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(appointment$$1 .getTotalCost());
            }
            new RealmListParcelConverter() .toParcel(appointment$$1 .getLog(), parcel$$1);
            Invoice$$Parcelable.write(appointment$$1 .getInvoice(), parcel$$1, flags$$0, identityCollection$$0);
            Rating$$Parcelable.write(appointment$$1 .getRating(), parcel$$1, flags$$0, identityCollection$$0);
            // If practitionerRating is the same object as rating, this line writes only the key
            // that the line above assigned.
            Rating$$Parcelable.write(appointment$$1 .getPractitionerRating(), parcel$$1, flags$$0, identityCollection$$0);
            parcel$$1 .writeString(appointment$$1 .getPractitionerType());
            parcel$$1 .writeString(appointment$$1 .getPatientSymptoms());
            Long followupAppointmentId$$0 = InjectionUtil.getField(Long.class, com.zentetix.qure.data.model.patient.Appointment.class, appointment$$1, "followupAppointmentId");
            if (followupAppointmentId$$0 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeLong(followupAppointmentId$$0);
            }
            parcel$$1 .writeString(appointment$$1 .getDuration());
            parcel$$1 .writeString(appointment$$1 .getUrgencyRaw());
            parcel$$1 .writeString(appointment$$1 .getTestType());
        }
    }

    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return  0;
    }

    public com.zentetix.qure.data.model.patient.Appointment getParcel() {
        return appointment$$2;
    }

    public static com.zentetix.qure.data.model.patient.Appointment read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // The first int is either a key already met in this read or the key of a new entry whose
        // properties follow.
        int identity$$1 = parcel$$2 .readInt();
        // A known key returns the instance already built; a key that is merely reserved has no
        // instance behind it yet, so read stops with ParcelerRuntimeException.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.patient.Appointment) identityCollection$$1 .get(identity$$1));
        }
        int key$$0 = identityCollection$$1 .reserve();
        // Unlike the Address reader, which files its parcel key only at the end, this reader
        // stores the instance under both the reserved key and the parcel key before reading any
        // property. A nested object that refers back to this appointment by key therefore gets
        // this same instance.
        com.zentetix.qure.data.model.patient.Appointment appointment$$0 = new com.zentetix.qure.data.model.patient.Appointment();
        identityCollection$$1 .put(key$$0, appointment$$0);
        identityCollection$$1 .put(identity$$1, appointment$$0);
        // The properties follow in the order write put them. urgency is not among them: it is
        // derived from urgencyRaw.
        appointment$$0 .setTestResults(new RealmListParcelConverter() .fromParcel(parcel$$2));
        // When the flag is -1 the ternary skips the second readInt, which keeps the stream aligned
        // with write, since write emitted a single int for null.
        appointment$$0 .setTravelCertificate((parcel$$2 .readInt() < 0) ? null : (parcel$$2 .readInt() == 1));
        appointment$$0 .setDeliveryType(parcel$$2 .readString());
        // setUseAccountBalance takes a primitive, so a null written above leaves the field null.
        if (parcel$$2 .readInt() >= 0) {
            appointment$$0 .setUseAccountBalance(parcel$$2 .readInt() == 1);
        }
        appointment$$0 .setId((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readLong());
        appointment$$0 .setCreated((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readFloat());
        appointment$$0 .setDeleted((parcel$$2 .readInt() < 0) ? null : (parcel$$2 .readInt() == 1));
        // Nested readers receive the same collection, so keys emitted by nested writes resolve
        // here.
        appointment$$0 .setPatient(Patient$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setPhone(parcel$$2 .readString());
        appointment$$0 .setAddress(Address$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setProforma(Proforma$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setPractitioner(Practitioner$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setType(parcel$$2 .readString());
        appointment$$0 .setDate((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readLong());
        appointment$$0 .setStatus(parcel$$2 .readString());
        appointment$$0 .setProducts(new RealmListParcelConverter() .fromParcel(parcel$$2));
        appointment$$0 .setTotalCost((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readLong());
        // Each list is whatever RealmListParcelConverter.fromParcel builds, with a new converter
        // created for every list property.
        appointment$$0 .setLog(new RealmListParcelConverter() .fromParcel(parcel$$2));
        appointment$$0 .setInvoice(Invoice$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setRating(Rating$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setPractitionerRating(Rating$$Parcelable.read(parcel$$2, identityCollection$$1));
        appointment$$0 .setPractitionerType(parcel$$2 .readString());
        appointment$$0 .setPatientSymptoms(parcel$$2 .readString());
        // setFollowupAppointmentId takes a Long, so unlike useAccountBalance a null here is
        // restored directly as null.
        appointment$$0 .setFollowupAppointmentId((parcel$$2 .readInt() < 0) ? null : parcel$$2 .readLong());
        appointment$$0 .setDuration(parcel$$2 .readString());
        appointment$$0 .setUrgencyRaw(parcel$$2 .readString());
        appointment$$0 .setTestType(parcel$$2 .readString());
        return appointment$$0;
    }

    public final static Parcelable.Creator<com.zentetix.qure.data.model.patient.Appointment$$Parcelable> CREATOR = new Creator<Appointment$$Parcelable>() {


        public com.zentetix.qure.data.model.patient.Appointment$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh collection for every parcel means keys from one parcel never resolve against
            // another.
            return new com.zentetix.qure.data.model.patient.Appointment$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public com.zentetix.qure.data.model.patient.Appointment$$Parcelable[] newArray(int size) {
            return new com.zentetix.qure.data.model.patient.Appointment$$Parcelable[size];
        }

    }
    ;

}
