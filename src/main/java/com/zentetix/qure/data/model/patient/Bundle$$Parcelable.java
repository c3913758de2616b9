/*
 * Wraps a Bundle so it can travel through an Android Parcel, writing and reading its name and id
 * with the Parceler library. The static write and read methods share an IdentityCollection with
 * other wrappers, so a Bundle reached twice in one object graph is written in full once and
 * afterwards only as its integer identity. The write and read orders must match field for field.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Bundle$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Bundle>
{

  private com.zentetix.qure.data.model.patient.Bundle bundle$$2;

  public static final Creator<Bundle$$Parcelable> CREATOR = new Creator<Bundle$$Parcelable>() {


    public Bundle$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level unparcel starts with a fresh identity map, matching the fresh map that
      // writeToParcel uses.
      return new Bundle$$Parcelable(Bundle$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public Bundle$$Parcelable[] newArray(int size) {
      return new Bundle$$Parcelable[size];
    }
  }
  ;

  public Bundle$$Parcelable(com.zentetix.qure.data.model.patient.Bundle bundle$$2) {
    this.bundle$$2 = bundle$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(bundle$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Bundle bundle$$0, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this pass; any other value means only
    // that key is written, and read resolves it back to the same instance.
    int identity$$0 = identityMap$$0 .getKey(bundle$$0);
    if (identity$$0 != (- 1)) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      parcel$$0 .writeInt(identityMap$$0 .put(bundle$$0));
      // Name goes first and then id; read consumes the two strings in this same order.
      parcel$$0 .writeString(bundle$$0 .getName());
      parcel$$0 .writeString(bundle$$0 .getId());
    }
  }

  public com.zentetix.qure.data.model.patient.Bundle getParcel() {
    return bundle$$2;
  }

  public static com.zentetix.qure.data.model.patient.Bundle read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1 .readInt();
    // An identity already seen returns the instance built earlier; if that identity is still
    // marked reserved, reading stops with ParcelerRuntimeException.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.zentetix.qure.data.model.patient.Bundle) identityMap$$1 .get(identity$$1));
      }
    }
    // The new instance is registered under a reserved key before its fields are read, and stored
    // under the parcel's identity only once both are set.
    int key$$1 = identityMap$$1 .reserve();
    com.zentetix.qure.data.model.patient.Bundle bundle$$1;
    com.zentetix.qure.data.model.patient.Bundle bundle$$0 = new com.zentetix.qure.data.model.patient.Bundle();
    identityMap$$1 .put(key$$1, bundle$$0);
    bundle$$0 .setName(parcel$$1 .readString());
    bundle$$0 .setId(parcel$$1 .readString());
    identityMap$$1 .put(identity$$1, bundle$$0);
    bundle$$1 = bundle$$0;
    return bundle$$1;
  }

}
