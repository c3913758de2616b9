package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.User>
{

  private com.zentetix.qure.data.model.patient.User user;

  public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.User$$Parcelable> CREATOR = new Creator<com.zentetix.qure.data.model.patient.User$$Parcelable>() {


    @Override
    public com.zentetix.qure.data.model.patient.User$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zentetix.qure.data.model.patient.User$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.zentetix.qure.data.model.patient.User$$Parcelable[] newArray(int size) {
      return new com.zentetix.qure.data.model.patient.User$$Parcelable[size];
    }
  };

  public User$$Parcelable(com.zentetix.qure.data.model.patient.User user) {
    this.user = user;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(user, parcel, flags, new IdentityCollection());
  }

  /**
   * Only the identity key goes into the parcel; no field of the User is written.
   */
  public static void write(com.zentetix.qure.data.model.patient.User user, Parcel parcel, int flags, IdentityCollection identity) {
    int key = identity.getKey(user);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // The key is recorded so that a later reference to the same User within this parcel writes
    // just this key.
    parcel.writeInt(identity.put(user));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.patient.User getParcel() {
    return user;
  }

  /**
   * No field data is read after the key. A User read from a parcel is a new instance with every
   * field null.
   */
  public static com.zentetix.qure.data.model.patient.User read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.patient.User) identity.get(id);
    }

    // The instance is registered under a reserved key and then under the key read from the parcel,
    // matching the identity bookkeeping of the other wrappers.
    int reservedId = identity.reserve();
    com.zentetix.qure.data.model.patient.User user = new com.zentetix.qure.data.model.patient.User();
    identity.put(reservedId, user);
    identity.put(id, user);
    return user;
  }
}
