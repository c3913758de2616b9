/*
 * Parcels a Data record with Parceler as three nullable values in a fixed order: deleted, created
 * and id. write puts a marker int before each, and read reverses this into a new Data, while the
 * IdentityCollection makes a Data seen again in the same pass come out as a reference to the first
 * copy.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Data>
{

  private com.zentetix.qure.data.model.patient.Data data$$2;

  public static final Creator<Data$$Parcelable> CREATOR = new Creator<Data$$Parcelable>() {


    // A fresh identity map for each top-level read mirrors the fresh map that writeToParcel uses,
    // so identities from one parcel are not carried into another.
    public Data$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Data$$Parcelable(Data$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public Data$$Parcelable[] newArray(int size) {
      return new Data$$Parcelable[size];
    }
  }
  ;

  public Data$$Parcelable(com.zentetix.qure.data.model.patient.Data data$$2) {
    this.data$$2 = data$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Data data$$0, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(data$$0);
    if (identity$$0 != (- 1)) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      parcel$$0 .writeInt(identityMap$$0 .put(data$$0));
      // For example deleted = false, created = 2.5f and id = null are written as 1, 0, 1, 2.5f,
      // -1.
      if (data$$0 .getDeleted() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt((data$$0 .getDeleted()?1 :0));
      }
      if (data$$0 .getCreated() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        // The float goes in with writeFloat and must come out with readFloat; reading it with any
        // other width would shift every field after it.
        parcel$$0 .writeFloat(data$$0 .getCreated());
      }
      if (data$$0 .getId() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(data$$0 .getId());
      }
    }
  }

  public com.zentetix.qure.data.model.patient.Data getParcel() {
    return data$$2;
  }

  public static com.zentetix.qure.data.model.patient.Data read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.zentetix.qure.data.model.patient.Data) identityMap$$1 .get(identity$$1));
      }
    }
    // The parcel's identity is mapped to the new instance only after all three fields are set.
    int key$$1 = identityMap$$1 .reserve();
    com.zentetix.qure.data.model.patient.Data data$$1;
    com.zentetix.qure.data.model.patient.Data data$$0 = new com.zentetix.qure.data.model.patient.Data();
    identityMap$$1 .put(key$$1, data$$0);
    // A negative marker gives null without consuming a value; otherwise the next int is the flag,
    // with 1 meaning true.
    data$$0 .setDeleted(((parcel$$1 .readInt() < 0)?null :Boolean.valueOf((parcel$$1 .readInt() == 1))));
    data$$0 .setCreated(((parcel$$1 .readInt() < 0)?null :Float.valueOf(parcel$$1 .readFloat())));
    data$$0 .setId(((parcel$$1 .readInt() < 0)?null :Long.valueOf(parcel$$1 .readLong())));
    identityMap$$1 .put(identity$$1, data$$0);
    data$$1 = data$$0;
    return data$$1;
  }

}
