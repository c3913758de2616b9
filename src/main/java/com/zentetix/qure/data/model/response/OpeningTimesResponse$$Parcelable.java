/*
 * Lets Android carry an OpeningTimesResponse in a Parcel. Every property is written through its
 * getter and read back through its setter in exactly the same order. Nullable Long lists are
 * flattened by hand as a count plus per-element flags, the OpeningTime lists go through Java
 * serialization, and booleans become ints. The nested Error goes to Error$$Parcelable with the
 * same IdentityCollection. writeToParcel and CREATOR each start that collection anew, so an object
 * seen twice in one parcel travels as just its key the second time.
 */
package com.zentetix.qure.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.Error$$Parcelable;
import com.zentetix.qure.data.model.OpeningTime;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpeningTimesResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.response.OpeningTimesResponse>
{

    private com.zentetix.qure.data.model.response.OpeningTimesResponse openingTimesResponse$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<OpeningTimesResponse$$Parcelable> CREATOR = new Creator<OpeningTimesResponse$$Parcelable>() {


        @Override
        public OpeningTimesResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new OpeningTimesResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OpeningTimesResponse$$Parcelable[] newArray(int size) {
            return new OpeningTimesResponse$$Parcelable[size] ;
        }

    }
    ;

    public OpeningTimesResponse$$Parcelable(com.zentetix.qure.data.model.response.OpeningTimesResponse openingTimesResponse$$1) {
        openingTimesResponse$$0 = openingTimesResponse$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$9, int flags) {
        write(openingTimesResponse$$0, parcel$$9, flags, new IdentityCollection());
    }

    /**
     * An int key always comes first. When getKey already knows the object (not -1), that key is
     * the whole record. Otherwise put registers the object and returns the new key, which is
     * written before the fields.
     */
    public static void write(com.zentetix.qure.data.model.response.OpeningTimesResponse openingTimesResponse$$2, Parcel parcel$$10, int flags, IdentityCollection identityMap$$5) {
        int identity$$6 = identityMap$$5 .getKey(openingTimesResponse$$2);
        if (identity$$6 != -1 ) {
            parcel$$10 .writeInt(identity$$6);
        } else {
            parcel$$10 .writeInt(identityMap$$5 .put(openingTimesResponse$$2));
            // A null list is written as count -1. Otherwise the size comes first, then each
            // element as -1 for null or as 1 followed by the long, so [5, null] becomes 2, 1, 5,
            // -1.
            if (openingTimesResponse$$2 .getClosingDatesDoctor() == null) {
                parcel$$10 .writeInt(-1);
            } else {
                parcel$$10 .writeInt(openingTimesResponse$$2 .getClosingDatesDoctor().size());
                for (Long long1$$3 : openingTimesResponse$$2 .getClosingDatesDoctor()) {
                    if (long1$$3 == null) {
                        parcel$$10 .writeInt(-1);
                    } else {
                        parcel$$10 .writeInt(1);
                        parcel$$10 .writeLong(long1$$3);
                    }
                }
            }
            parcel$$10 .writeString(openingTimesResponse$$2 .getPriorityMessage());
            parcel$$10 .writeString(openingTimesResponse$$2 .getTimeIndex());
            // The OpeningTime lists go through writeSerializable, and read casts what comes back
            // to ArrayList<OpeningTime>.
            parcel$$10 .writeSerializable(openingTimesResponse$$2 .getTomorrowOpeningTimes());
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$10 .writeInt(openingTimesResponse$$2 .isAsapAvailable()?1 :0);
            parcel$$10 .writeInt(openingTimesResponse$$2 .isPriorityAvailable()?1 :0);
            if (openingTimesResponse$$2 .getClosingDates() == null) {
                parcel$$10 .writeInt(-1);
            } else {
                parcel$$10 .writeInt(openingTimesResponse$$2 .getClosingDates().size());
                for (Long long2$$4 : openingTimesResponse$$2 .getClosingDates()) {
                    if (long2$$4 == null) {
                        parcel$$10 .writeInt(-1);
                    } else {
                        parcel$$10 .writeInt(1);
                        parcel$$10 .writeLong(long2$$4);
                    }
                }
            }
            parcel$$10 .writeSerializable(openingTimesResponse$$2 .getTodayOpeningTimes());
            // Error shares this identityMap, so an Error already written in this parcel is written
            // again only as its key.
            Error$$Parcelable.write(openingTimesResponse$$2 .getError(), parcel$$10, flags, identityMap$$5);
            parcel$$10 .writeString(openingTimesResponse$$2 .getAsapMessage());
            parcel$$10 .writeSerializable(openingTimesResponse$$2 .getOpeningTimes());
            // Status is the last value, and read ends with setStatus; any change to this order
            // must be mirrored in read.
            parcel$$10 .writeString(openingTimesResponse$$2 .getStatus());
        }
    }

    @Override
    public com.zentetix.qure.data.model.response.OpeningTimesResponse getParcel() {
        return openingTimesResponse$$0;
    }

    /**
     * Reads the leading key. A key already built returns that instance. A key that is known but
     * still reserved means this object refers back to itself mid-build, which throws
     * ParcelerRuntimeException.
     */
    public static com.zentetix.qure.data.model.response.OpeningTimesResponse read(Parcel parcel$$11, IdentityCollection identityMap$$7) {
        int identity$$8 = parcel$$11 .readInt();
        if (identityMap$$7 .containsKey(identity$$8)) {
            if (identityMap$$7 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.response.OpeningTimesResponse) identityMap$$7 .get(identity$$8));
        }
        // The empty response is stored under a reserved key before any field is read. It is stored
        // under the parcel's key once all fields are set.
        int key$$14 = identityMap$$7 .reserve();
        com.zentetix.qure.data.model.response.OpeningTimesResponse openingTimesResponse$$12 = new com.zentetix.qure.data.model.response.OpeningTimesResponse();
        identityMap$$7 .put(key$$14, openingTimesResponse$$12);
        List<Long> list$$10;
        // A negative count restores a null list. Otherwise one flag is read per element: a
        // negative flag gives null, and any other flag is followed by a long, so 2, 1, 5, -1 gives
        // [5, null].
        int count$$19 = parcel$$11 .readInt();
        if (count$$19 < 0) {
            list$$10 = null;
        } else {
            list$$10 = new ArrayList<Long>(count$$19);
            for (int i$$26 = 0; i$$26<count$$19; i$$26 ++) {
                Long long$$15;
                Long long$$16 = null;
                if (parcel$$11 .readInt() < 0) {
                    long$$15 = null;
                } else {
                    long$$15 = parcel$$11 .readLong();
                }
                long$$16 = long$$15;
                list$$10 .add(long$$16);
            }
        }
        openingTimesResponse$$12 .setClosingDatesDoctor(list$$10);
        openingTimesResponse$$12 .setPriorityMessage(parcel$$11 .readString());
        openingTimesResponse$$12 .setTimeIndex(parcel$$11 .readString());
        ArrayList<OpeningTime> opentingTime$$3;
        opentingTime$$3 = ((ArrayList<OpeningTime>) parcel$$11 .readSerializable());
        openingTimesResponse$$12 .setTomorrowOpeningTimes(opentingTime$$3);
        // Only exactly 1 reads as true; any other int becomes false.
        openingTimesResponse$$12 .setAsapAvailable(parcel$$11 .readInt() == 1);
        openingTimesResponse$$12 .setPriorityAvailable(parcel$$11 .readInt() == 1);
        List<Long> list$$11;
        int count$$20 = parcel$$11 .readInt();
        if (count$$20 < 0) {
            list$$11 = null;
        } else {
            list$$11 = new ArrayList<Long>(count$$20);
            for (int i$$27 = 0; i$$27<count$$20; i$$27 ++) {
                Long long1$$5;
                Long long2$$7 = null;
                if (parcel$$11 .readInt() < 0) {
                    long1$$5 = null;
                } else {
                    long1$$5 = parcel$$11 .readLong();
                }
                long2$$7 = long1$$5;
                list$$11 .add(long2$$7);
            }
        }
        openingTimesResponse$$12 .setClosingDates(list$$11);
        ArrayList<OpeningTime> opentingTime$$4;
        opentingTime$$4 = ((ArrayList<OpeningTime>) parcel$$11 .readSerializable());
        openingTimesResponse$$12 .setTodayOpeningTimes(opentingTime$$4);
        // Reads the nested Error with the same identityMap, so a key seen earlier returns the
        // existing Error.
        openingTimesResponse$$12 .setError(Error$$Parcelable.read(parcel$$11, identityMap$$7));
        openingTimesResponse$$12 .setAsapMessage(parcel$$11 .readString());
        ArrayList<OpeningTime> opentingTime$$5;
        opentingTime$$5 = ((ArrayList<OpeningTime>) parcel$$11 .readSerializable());
        openingTimesResponse$$12 .setOpeningTimes(opentingTime$$5);
        openingTimesResponse$$12 .setStatus(parcel$$11 .readString());
        identityMap$$7 .put(identity$$8, openingTimesResponse$$12);
        return openingTimesResponse$$12;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return  0;
    }

}
