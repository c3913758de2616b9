/*
 * Wraps an UpdatePatientRequest so Android can carry it in a Parcel. The session, patient and
 * access code are written and read back in one fixed order. The static write and read take a
 * shared IdentityCollection, and the nested Session and Patient writers and readers use the same
 * one. An object already handled in that parcel then travels as its integer key alone.
 * writeToParcel and CREATOR each start a new collection, so this sharing spans one parcel only.
 */
package com.zentetix.qure.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.Session$$Parcelable;
import com.zentetix.qure.data.model.patient.Patient$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdatePatientRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.request.UpdatePatientRequest>
{

    private com.zentetix.qure.data.model.request.UpdatePatientRequest updatePatientRequest$$1;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<UpdatePatientRequest$$Parcelable> CREATOR = new Creator<UpdatePatientRequest$$Parcelable>() {


        @Override
        public UpdatePatientRequest$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UpdatePatientRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UpdatePatientRequest$$Parcelable[] newArray(int size) {
            return new UpdatePatientRequest$$Parcelable[size] ;
        }

    }
    ;

    public UpdatePatientRequest$$Parcelable(com.zentetix.qure.data.model.request.UpdatePatientRequest updatePatientRequest$$2) {
        updatePatientRequest$$1 = updatePatientRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$8, int flags) {
        write(updatePatientRequest$$1, parcel$$8, flags, new IdentityCollection());
    }

    /**
     * An int key always comes first. If getKey already knows the request (anything but -1), that
     * key alone is written and no fields follow. Otherwise put registers the request and returns
     * the new key, which is written before the fields.
     */
    public static void write(com.zentetix.qure.data.model.request.UpdatePatientRequest updatePatientRequest$$3, Parcel parcel$$9, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(updatePatientRequest$$3);
        if (identity$$5 != -1 ) {
            parcel$$9 .writeInt(identity$$5);
        } else {
            parcel$$9 .writeInt(identityMap$$4 .put(updatePatientRequest$$3));
            // Session, then patient, then access code; read must consume them in this same order
            // or every later value comes out misaligned.
            Session$$Parcelable.write(updatePatientRequest$$3 .getSession(), parcel$$9, flags, identityMap$$4);
            Patient$$Parcelable.write(updatePatientRequest$$3 .getPatient(), parcel$$9, flags, identityMap$$4);
            parcel$$9 .writeString(updatePatientRequest$$3 .getAccessCode());
        }
    }

    @Override
    public com.zentetix.qure.data.model.request.UpdatePatientRequest getParcel() {
        return updatePatientRequest$$1;
    }

    /**
     * Reads the leading key written by write. A key already built returns that same instance. A
     * key that is known but still reserved means the object refers back to itself while being
     * built, and that ends in ParcelerRuntimeException.
     */
    public static com.zentetix.qure.data.model.request.UpdatePatientRequest read(Parcel parcel$$10, IdentityCollection identityMap$$6) {
        int identity$$7 = parcel$$10 .readInt();
        if (identityMap$$6 .containsKey(identity$$7)) {
            if (identityMap$$6 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.request.UpdatePatientRequest) identityMap$$6 .get(identity$$7));
        }
        // The empty instance is stored under a reserved key before the nested Session and Patient
        // reads. It is stored under the parcel's key only after all fields are set, so later uses
        // of that key in this parcel return this object, not a copy.
        int key$$13 = identityMap$$6 .reserve();
        com.zentetix.qure.data.model.request.UpdatePatientRequest updatePatientRequest$$11 = new com.zentetix.qure.data.model.request.UpdatePatientRequest();
        identityMap$$6 .put(key$$13, updatePatientRequest$$11);
        updatePatientRequest$$11 .setSession(Session$$Parcelable.read(parcel$$10, identityMap$$6));
        updatePatientRequest$$11 .setPatient(Patient$$Parcelable.read(parcel$$10, identityMap$$6));
        updatePatientRequest$$11 .setAccessCode(parcel$$10 .readString());
        identityMap$$6 .put(identity$$7, updatePatientRequest$$11);
        return updatePatientRequest$$11;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return  0;
    }

}
