package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Account> {

	private com.zentetix.qure.data.model.patient.Account account;

	public Account$$Parcelable(com.zentetix.qure.data.model.patient.Account account) {
		this.account = account;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(account, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes an identity key. An unseen instance (getKey gives -1) is registered by put, which
	 * returns its new key. A repeat writes the existing key.
	 */
	public static void write(com.zentetix.qure.data.model.patient.Account account, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(account);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(account));

		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public com.zentetix.qure.data.model.patient.Account getParcel() {
		return account;
	}

	public static final Parcelable.Creator<Account$$Parcelable> CREATOR = new Parcelable.Creator<Account$$Parcelable>() {
		public Account$$Parcelable createFromParcel(Parcel parcel) {
			return new Account$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public Account$$Parcelable[] newArray(int size) {
			return new Account$$Parcelable[size];
		}
	};
	
	/**
	 * A known key yields the shared instance. A key still reserved belongs to an object under
	 * construction, so meeting it again means a cycle and reading stops.
	 */
	public static com.zentetix.qure.data.model.patient.Account read(Parcel parcel, IdentityCollection identityMap) {
		com.zentetix.qure.data.model.patient.Account account;

		final int parcelKey = parcel.readInt();
		if (identityMap.containsKey(parcelKey)) {
			if (identityMap.isReserved(parcelKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
				"  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zentetix.qure.data.model.patient.Account) identityMap.get(parcelKey);
		}

		// The reservation comes before construction so nested reads see the object as in progress;
		// both keys then point to it.
		final int pointerKey = identityMap.reserve();
		account = new com.zentetix.qure.data.model.patient.Account();
		identityMap.put(pointerKey, account);
		identityMap.put(parcelKey, account);
		return account;
	}
}
