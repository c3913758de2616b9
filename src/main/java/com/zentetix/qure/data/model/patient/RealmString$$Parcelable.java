/*
 * Turns a RealmString into parcel data and back, storing only its val string. Repeated instances
 * go through Parceler's IdentityCollection: an object written twice in one parcel is sent the
 * second time as just its key. Reading that key returns the object already built. writeToParcel
 * and CREATOR each start with a new IdentityCollection, so keys hold only within one write or
 * read.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * RealmListParcelConverter wraps each element of Proforma's RealmString lists with Parcels.wrap,
 * which finds this class by its name (the model's name plus "$$Parcelable"), so RealmString needs
 * no @Parcel of its own.
 */
public class RealmString$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.RealmString>
{

  private com.zentetix.qure.data.model.patient.RealmString realmString;

  public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.RealmString$$Parcelable> CREATOR = new Creator<com.zentetix.qure.data.model.patient.RealmString$$Parcelable>() {


    @Override
    public com.zentetix.qure.data.model.patient.RealmString$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zentetix.qure.data.model.patient.RealmString$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.zentetix.qure.data.model.patient.RealmString$$Parcelable[] newArray(int size) {
      return new com.zentetix.qure.data.model.patient.RealmString$$Parcelable[size];
    }
  };

  public RealmString$$Parcelable(com.zentetix.qure.data.model.patient.RealmString realmString) {
    this.realmString = realmString;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(realmString, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout: an int identity key, then val. read consumes them in this order.
   */
  public static void write(com.zentetix.qure.data.model.patient.RealmString realmString, Parcel parcel, int flags, IdentityCollection identity) {
    // A key other than -1 means this instance was already written in this parcel, so only the key
    // goes out and read turns it back into the same object.
    int key = identity.getKey(realmString);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // On first sighting, put assigns the key that read meets before val, keeping both sides in the
    // same order.
    parcel.writeInt(identity.put(realmString));
    parcel.writeString(realmString.getVal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.patient.RealmString getParcel() {
    return realmString;
  }

  public static com.zentetix.qure.data.model.patient.RealmString read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    // A known key returns the earlier instance; a key that is still reserved means that instance
    // is still being built, so reading stops with an error.
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.patient.RealmString) identity.get(id);
    }

    // The slot is reserved before val is read, so a reference back to this instance while it is
    // being built can be detected.
    int reservedId = identity.reserve();
    com.zentetix.qure.data.model.patient.RealmString realmString = new com.zentetix.qure.data.model.patient.RealmString();
    identity.put(reservedId, realmString);
    realmString.setVal(parcel.readString());
    // Registered under the key from the parcel, so any later reference to it in the same parcel
    // returns this object.
    identity.put(id, realmString);
    return realmString;
  }
}
