/*
 * Flattens a Pager into an Android Parcel and rebuilds it. The four strings and three nullable
 * Long fields are written in a fixed order, and read repeats that order field by field. An
 * IdentityCollection passed through both directions gives each Pager an int key, so a Pager met
 * again in the same pass is written only as that key and read back as the same instance. Pager
 * holds no nested objects, so write and read call into no other Parcelable classes.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for class Pager
 */
public class Pager$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Pager> {

    public static final Parcelable.Creator<Pager$$Parcelable> CREATOR = new Parcelable.Creator<Pager$$Parcelable>() {

        @Override
        public Pager$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh IdentityCollection, so keys only resolve within this
            // one parcel.
            return new Pager$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Pager$$Parcelable[] newArray(int size) {
            return new Pager$$Parcelable[size];
        }

    };

    private com.zentetix.qure.data.model.patient.Pager pager$$0;

    public Pager$$Parcelable(com.zentetix.qure.data.model.patient.Pager pager$$2) {
        this.pager$$0 = pager$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Opens a new identity scope for this top-level write, matching the fresh scope used in
        // createFromParcel.
        write(pager$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zentetix.qure.data.model.patient.Pager pager$$2, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(pager$$2);
        // This Pager was already written in the same pass, so only its key is emitted and read
        // returns the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(pager$$2));
            // Strings go out directly because Parcel.writeString accepts null and readString gives
            // it back as null.
            parcel.writeString(pager$$2.getNext());
            parcel.writeString(pager$$2.getSortDirection());
            parcel.writeString(pager$$2.getPrevious());
            // A null Long is marked with -1 alone; otherwise 1 is followed by the value, so a
            // start of 20 writes 1 and then 20L.
            if (pager$$2.getStart() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pager$$2.getStart());
            }
            if (pager$$2.getCount() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pager$$2.getCount());
            }
            parcel.writeString(pager$$2.getSortBy());
            if (pager$$2.getTotalCount() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pager$$2.getTotalCount());
            }
        }
    }

    @Override
    public com.zentetix.qure.data.model.patient.Pager getParcel() {
        return pager$$0;
    }

    /**
     * Reads one Pager produced by write; the first int is either a key already seen in this pass
     * or a new key followed by the field data.
     */
    public static com.zentetix.qure.data.model.patient.Pager read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved but unfilled key means the instance is still being built, so reading
            // stops with an exception instead of returning it.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zentetix.qure.data.model.patient.Pager) identityCollection.get(identity);
        }
        // The instance is placed under a reserved key before its fields are read, following the
        // same pattern as the other readers that share this collection.
        int key = identityCollection.reserve();
        com.zentetix.qure.data.model.patient.Pager realManaged = new com.zentetix.qure.data.model.patient.Pager();
        identityCollection.put(key, realManaged);
        realManaged.setNext(parcel.readString());
        realManaged.setSortDirection(parcel.readString());
        realManaged.setPrevious(parcel.readString());
        // The marker is read before the value; a negative marker leaves the field null and skips
        // the long, keeping later reads aligned with write.
        realManaged.setStart(parcel.readInt() < 0 ? null : parcel.readLong());
        realManaged.setCount(parcel.readInt() < 0 ? null : parcel.readLong());
        realManaged.setSortBy(parcel.readString());
        realManaged.setTotalCount(parcel.readInt() < 0 ? null : parcel.readLong());
        // Maps the key from the parcel to this instance so a later occurrence of that key returns
        // it.
        identityCollection.put(identity, realManaged);
        return realManaged;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
