/*
 * Carries a TestResult through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods, which must handle the
 * properties in the same order. Nullable Long timestamps are sent as an int flag followed by the
 * value only when one is present. The identity map lets an instance that is seen again be written
 * as a key alone and read back as the same object.
 */
package com.zentetix.qure.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TestResult$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.TestResult> {

	/**
	 * The wrapped instance: writeToParcel serializes it, and getParcel returns it (the read result
	 * when the wrapper came from CREATOR).
	 */
	private com.zentetix.qure.data.model.TestResult testResult;

	public TestResult$$Parcelable(com.zentetix.qure.data.model.TestResult testResult) {
		this.testResult = testResult;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(testResult, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes an identity key. getKey returns -1 for an unseen instance, and put then registers it
	 * and returns its new key, followed by every property; read takes them back in the same order.
	 * A repeat writes only its existing key.
	 */
	public static void write(com.zentetix.qure.data.model.TestResult testResult, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(testResult);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(testResult));
			parcel.writeString(testResult.getOutboundTrackingId());
			parcel.writeString(testResult.getInboundTrackingId());
			parcel.writeString(testResult.getStatus());
			// A null Long writes only the flag -1, with no long after it, and read skips readLong
			// when the flag is below 0. For example, lastUpdated null writes int -1, and
			// lastUpdated 1234 writes int 1 then long 1234.
			if (testResult.getLastUpdated() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(testResult.getLastUpdated());
			}
			if (testResult.getDataReceived() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(testResult.getDataReceived());
			}
			if (testResult.getDateSwabTaken() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(testResult.getDateSwabTaken());
			}
			parcel.writeString(testResult.getBarcode());
			parcel.writeString(testResult.getResult());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public com.zentetix.qure.data.model.TestResult getParcel() {
		return testResult;
	}

	public static final Parcelable.Creator<TestResult$$Parcelable> CREATOR = new Parcelable.Creator<TestResult$$Parcelable>() {
		public TestResult$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel gets its own identity map, so keys only resolve within this
			// one parcel.
			return new TestResult$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public TestResult$$Parcelable[] newArray(int size) {
			return new TestResult$$Parcelable[size];
		}
	};
	
	public static com.zentetix.qure.data.model.TestResult read(Parcel parcel, IdentityCollection identityMap) {
		com.zentetix.qure.data.model.TestResult testResult;

		final int parcelKey = parcel.readInt();
		// A key already seen returns the instance built for it earlier. A key that is only
		// reserved means construction looped back on itself, so reading stops with an exception.
		if (identityMap.containsKey(parcelKey)) {
			if (identityMap.isReserved(parcelKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
				"  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zentetix.qure.data.model.TestResult) identityMap.get(parcelKey);
		}

		// The new object is registered under both the reserved key and the parcel key before any
		// property is read. Any later read in the same parcel that carries this key then resolves
		// to this instance.
		final int pointerKey = identityMap.reserve();
		testResult = new com.zentetix.qure.data.model.TestResult();
		identityMap.put(pointerKey, testResult);
		identityMap.put(parcelKey, testResult);
		// The properties follow in the order write put them.
		testResult.setOutboundTrackingId(parcel.readString());
		testResult.setInboundTrackingId(parcel.readString());
		testResult.setStatus(parcel.readString());
		testResult.setLastUpdated((parcel.readInt() < 0) ? null : parcel.readLong());
		testResult.setDataReceived((parcel.readInt() < 0) ? null : parcel.readLong());
		testResult.setDateSwabTaken((parcel.readInt() < 0) ? null : parcel.readLong());
		testResult.setBarcode(parcel.readString());
		testResult.setResult(parcel.readString());
		return testResult;
	}
}
