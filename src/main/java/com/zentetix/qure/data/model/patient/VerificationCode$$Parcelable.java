/*
 * Parcels a VerificationCode as its identity key, then the phone string and the verified flag, and
 * reads them back in that order. The shared IdentityCollection makes a second reference to the
 * same instance write only its key, and makes read return the instance built the first time.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VerificationCode$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.VerificationCode>
{

  private com.zentetix.qure.data.model.patient.VerificationCode verificationCode;

  /**
   * Each top-level read starts with a new IdentityCollection.
   */
  public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable> CREATOR = new Creator<com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable>() {


    @Override
    public com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable[] newArray(int size) {
      return new com.zentetix.qure.data.model.patient.VerificationCode$$Parcelable[size];
    }
  };

  public VerificationCode$$Parcelable(com.zentetix.qure.data.model.patient.VerificationCode verificationCode) {
    this.verificationCode = verificationCode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(verificationCode, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.VerificationCode verificationCode, Parcel parcel, int flags, IdentityCollection identity) {
    int key = identity.getKey(verificationCode);
    // A key other than -1 means this instance was already written into this parcel, so only that
    // key goes out.
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identity.put(verificationCode));

    parcel.writeString(verificationCode.getPhone());
    // verified is a primitive boolean, so there is no presence flag: true goes as 1 and false as
    // 0.
    parcel.writeInt(verificationCode.isVerified() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.patient.VerificationCode getParcel() {
    return verificationCode;
  }

  public static com.zentetix.qure.data.model.patient.VerificationCode read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A key that is still reserved means a reference back into a VerificationCode that is being
      // rebuilt; reading stops with an exception.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.patient.VerificationCode) identity.get(id);
    }

    int reservedId = identity.reserve();
    com.zentetix.qure.data.model.patient.VerificationCode verificationCode = new com.zentetix.qure.data.model.patient.VerificationCode();
    identity.put(reservedId, verificationCode);
    verificationCode.setPhone(parcel.readString());
    // Only 1 is read as true; any other int, including 0, gives false.
    verificationCode.setVerified(parcel.readInt() == 1);
    // Stored under the parcel key only once both properties are set.
    identity.put(id, verificationCode);
    return verificationCode;
  }
}
