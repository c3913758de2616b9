/*
 * Writes a Session into an Android Parcel and rebuilds it, field by field in a fixed order. The
 * boxed expires, deleted, created and id values each get a presence marker. The user is nested
 * through User$$Parcelable with the same IdentityCollection, so a user shared between objects in
 * one parcel comes back as one instance. writeToParcel and CREATOR start fresh identity
 * collections, and the static write and read can join an outer one.
 */
package com.zentetix.qure.data.model;

import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Session$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.Session> {

    private com.zentetix.qure.data.model.Session session;

    public Session$$Parcelable(com.zentetix.qure.data.model.Session session) {
        this.session = session;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(session, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first, or only the key when the session was already written through
     * this identityMap. New sessions then write expires, deleted, created and id (each with a
     * marker), then the user and the platform string.
     */
    public static void write(com.zentetix.qure.data.model.Session session, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(session);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(session));
            // Nullable values are preceded by a marker: -1 for null, 1 for present
            if (session.realmGet$expires() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(session.realmGet$expires());
            }
            if (session.realmGet$deleted() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(session.realmGet$deleted() ? 1 : 0);
            }
            if (session.realmGet$created() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(session.realmGet$created());
            }
            if (session.realmGet$id() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(session.realmGet$id());
            }
            // Passing the same identityMap lets a user that is already written be stored as its
            // key alone.
            User$$Parcelable.write(session.realmGet$user(), parcel, flags, identityMap);
            // writeString accepts null, and readString returns it as null.
            parcel.writeString(session.realmGet$platform());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zentetix.qure.data.model.Session getParcel() {
        return session;
    }

    /**
     * Mirrors write. A known key returns the cached instance, and a reserved key means a reference
     * loop during construction and throws. Otherwise a new Session is registered under a reserved
     * slot, filled in write's order, and stored under the parcel's key.
     */
    public static com.zentetix.qure.data.model.Session read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.Session) identityMap.get(identity));
        } else {
            int realIdentity = identityMap.reserve();
            com.zentetix.qure.data.model.Session session = new com.zentetix.qure.data.model.Session();
            identityMap.put(realIdentity, session);
            // The marker is read before the value. A negative marker sets null and reads nothing
            // more. For example, expires 2.5 occupies int 1 and then double 2.5, while null
            // occupies only int -1.
            session.realmSet$expires((parcel.readInt() < 0)
                    ? null : parcel.readDouble());
            // After a positive marker, the stored int 1 means true and anything else means false.
            session.realmSet$deleted((parcel.readInt() < 0)
                    ? null : parcel.readInt() == 1);
            session.realmSet$created((parcel.readInt() < 0)
                    ? null : parcel.readDouble());
            session.realmSet$id((parcel.readInt() < 0)
                    ? null : parcel.readLong());
            // Shares identityMap, so a user decoded earlier in this parcel is returned as the same
            // object.
            session.realmSet$user((com.zentetix.qure.data.model.patient.User) User$$Parcelable.read(parcel, identityMap));
            // Replaces the "Android" default that the no-argument constructor set with whatever
            // string was written, which may be null.
            session.realmSet$platform(parcel.readString());
            identityMap.put(identity, session);
            return session;
        }
    }

    /**
     * Each rebuild uses a new IdentityCollection, so identities never carry over between parcels.
     */
    public static final android.os.Parcelable.Creator<Session$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Session$$Parcelable>() {
        @Override
        public Session$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Session$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Session$$Parcelable[] newArray(int size) {
            return new Session$$Parcelable[size];
        }
    };

}
