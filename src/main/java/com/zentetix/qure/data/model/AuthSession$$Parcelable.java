/*
 * Wraps an AuthSession so Android can carry it in a Parcel, writing and reading its five fields in
 * one fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection and then call
 * the static write or read. Other wrappers can call those statics with a shared collection, so an
 * instance reached twice in one parcel is stored once and later referred to by its identity
 * number. read must consume values in exactly the order write produced them, or every later field
 * is misread.
 */
package com.zentetix.qure.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthSession$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.AuthSession> {

    private com.zentetix.qure.data.model.AuthSession authSession;

    public AuthSession$$Parcelable(com.zentetix.qure.data.model.AuthSession authSession) {
        this.authSession = authSession;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(authSession, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. If this identityMap has already seen the session, only that
     * key is written. Otherwise put assigns a new key, followed by expires, longTerm, created,
     * loggedIn and id, with each boolean stored as int 1 or 0.
     */
    public static void write(com.zentetix.qure.data.model.AuthSession session, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(session);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(session));
            parcel.writeLong(session.getExpires());
            parcel.writeInt(session.isLongTerm() ? 1 : 0);
            parcel.writeLong(session.getCreated());
            parcel.writeInt(session.isLoggedIn() ? 1 : 0);
            parcel.writeLong(session.getId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zentetix.qure.data.model.AuthSession getParcel() {
        return authSession;
    }

    /**
     * Reads the identity key. A key already in identityMap returns the stored instance, but a key
     * that is only reserved means that object is still being built, so decoding stops with an
     * exception. An unseen key builds a new session from the following values, in write's order.
     */
    public static com.zentetix.qure.data.model.AuthSession read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zentetix.qure.data.model.AuthSession) identityMap.get(identity));
        } else {
            // Reserving a slot before reading fields marks the instance as under construction
            // until it is registered under the parcel's key at the end.
            int realIdentity = identityMap.reserve();
            com.zentetix.qure.data.model.AuthSession session = new com.zentetix.qure.data.model.AuthSession();
            identityMap.put(realIdentity, session);
            session.setExpires(parcel.readLong());
            // Only 1 reads as true, and any other int reads as false.
            session.setLongTerm(parcel.readInt() == 1);
            session.setCreated(parcel.readLong());
            session.setLoggedIn(parcel.readInt() == 1);
            session.setId(parcel.readLong());
            identityMap.put(identity, session);
            return session;
        }
    }

    /**
     * Android finds this static field by name to rebuild the wrapper. Each call decodes with a new
     * IdentityCollection, so keys from a different parcel never match.
     */
    public static final android.os.Parcelable.Creator<AuthSession$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AuthSession$$Parcelable>() {
        @Override
        public AuthSession$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AuthSession$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public AuthSession$$Parcelable[] newArray(int size) {
            return new AuthSession$$Parcelable[size];
        }
    };

}
