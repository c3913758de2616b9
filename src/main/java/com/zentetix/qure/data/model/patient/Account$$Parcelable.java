/*
 * Parcels an Account. write emits an identity key and then each property, and read takes them back
 * in the same order. Both User fields go through User$$Parcelable with the same identity map, so
 * one User referenced as both inviter and owner is written once and read back as one object. The
 * transaction and invoice lists go through RealmListParcelConverter. Nullable boxed values use an
 * int flag of -1 or 1 ahead of the value.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Account> {

	/**
	 * The wrapped account: writeToParcel serializes it and getParcel returns it.
	 */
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
	 * returns its new key, and every property follows it; read takes them back in the same order.
	 * A repeat writes only the existing key.
	 */
	public static void write(com.zentetix.qure.data.model.patient.Account account, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(account);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(account));
			parcel.writeString(account.getInviteCode());
			// balance is a primitive int, so it is written directly with no null flag, and read
			// takes it back with a bare readInt.
			parcel.writeInt(account.getBalance());
			// Passing the shared identityMap means a User already written is sent as its key
			// alone.
			User$$Parcelable.write(account.getInvitedBy(), parcel, flags, identityMap);
			if (account.getId() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(account.getId());
			}
			// created is a Float, so it goes through writeFloat here and readFloat in read.
			if (account.getCreated() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeFloat(account.getCreated());
			}
			if (account.getDeleted() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				// Boolean goes as flag then 1 or 0. For example, deleted false writes ints 1, 0;
				// read sees the flag, then 0 == 1 gives false.
				parcel.writeInt(account.getDeleted() ? 1 : 0);
			}
			if (account.getSpend() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(account.getSpend());
			}
			User$$Parcelable.write(account.getUser(), parcel, flags, identityMap);
			// A new converter is used for each list. Its toParcel output must be exactly what
			// fromParcel consumes in read, with transactions first and invoices second.
			new RealmListParcelConverter().toParcel(account.getTransactions(), parcel);
			new RealmListParcelConverter().toParcel(account.getInvoices(), parcel);
			if (account.getTotalCredit() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(account.getTotalCredit());
			}
			if (account.getTotalDebit() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(account.getTotalDebit());
			}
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
			// A fresh identity map per top-level unparcel keeps keys scoped to this parcel.
			return new Account$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public Account$$Parcelable[] newArray(int size) {
			return new Account$$Parcelable[size];
		}
	};
	
	public static com.zentetix.qure.data.model.patient.Account read(Parcel parcel, IdentityCollection identityMap) {
		com.zentetix.qure.data.model.patient.Account account;

		final int parcelKey = parcel.readInt();
		// A seen key returns the earlier instance, and a key that is only reserved signals a
		// construction loop and throws.
		if (identityMap.containsKey(parcelKey)) {
			if (identityMap.isReserved(parcelKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
				"  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zentetix.qure.data.model.patient.Account) identityMap.get(parcelKey);
		}

		// The account is registered under both keys before its nested Users are read, so any of
		// them carrying this account's key resolves to this same object.
		final int pointerKey = identityMap.reserve();
		account = new com.zentetix.qure.data.model.patient.Account();
		identityMap.put(pointerKey, account);
		identityMap.put(parcelKey, account);
		// The properties follow in the order write put them.
		account.setInviteCode(parcel.readString());
		account.setBalance(parcel.readInt());
		account.setInvitedBy(User$$Parcelable.read(parcel, identityMap));
		account.setId((parcel.readInt() < 0) ? null : parcel.readLong());
		account.setCreated((parcel.readInt() < 0) ? null : parcel.readFloat());
		account.setDeleted((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
		account.setSpend((parcel.readInt() < 0) ? null : parcel.readLong());
		account.setUser(User$$Parcelable.read(parcel, identityMap));
		account.setTransactions(new RealmListParcelConverter().fromParcel(parcel));
		account.setInvoices(new RealmListParcelConverter().fromParcel(parcel));
		account.setTotalCredit((parcel.readInt() < 0) ? null : parcel.readLong());
		account.setTotalDebit((parcel.readInt() < 0) ? null : parcel.readLong());
		return account;
	}
}
