/*
 * Moves a Code through an Android Parcel with Parceler: write lays out its fields in a fixed
 * order, and read builds a new Code by consuming them in exactly that order. Nullable boxed fields
 * get a marker int before their value, the linked User is handed to User$$Parcelable, and the
 * shared IdentityCollection lets an instance that appears more than once in the same graph be
 * written once and referenced by identity afterwards.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Code$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Code>
{

  private com.zentetix.qure.data.model.patient.Code code$$2;

  public static final Creator<Code$$Parcelable> CREATOR = new Creator<Code$$Parcelable>() {


    public Code$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Code$$Parcelable(Code$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public Code$$Parcelable[] newArray(int size) {
      return new Code$$Parcelable[size];
    }
  }
  ;

  public Code$$Parcelable(com.zentetix.qure.data.model.patient.Code code$$2) {
    this.code$$2 = code$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(code$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Code code$$0, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // A result of -1 means this Code is new to the pass, so its identity and all fields follow;
    // otherwise only the earlier identity is written.
    int identity$$0 = identityMap$$0 .getKey(code$$0);
    if (identity$$0 != (- 1)) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      parcel$$0 .writeInt(identityMap$$0 .put(code$$0));
      // Each nullable field is written as -1 for null, or as 1 followed by the value; for example
      // deleted = true gives 1, 1, deleted = false gives 1, 0, and null gives just -1.
      if (code$$0 .getDeleted() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt((code$$0 .getDeleted()?1 :0));
      }
      if (code$$0 .getRedeamed() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt((code$$0 .getRedeamed()?1 :0));
      }
      if (code$$0 .getCreated() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeDouble(code$$0 .getCreated());
      }
      if (code$$0 .getId() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(code$$0 .getId());
      }
      if (code$$0 .getValue() == null) {
        parcel$$0 .writeInt(- 1);
      } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeLong(code$$0 .getValue());
      }
      // The same identity map is passed on, so a User already written elsewhere in this graph
      // costs only its identity int here.
      com.zentetix.qure.data.model.patient.User$$Parcelable.write(code$$0 .getUser(), parcel$$0, flags, identityMap$$0);
      parcel$$0 .writeString(code$$0 .getShortCode());
    }
  }

  public com.zentetix.qure.data.model.patient.Code getParcel() {
    return code$$2;
  }

  public static com.zentetix.qure.data.model.patient.Code read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.zentetix.qure.data.model.patient.Code) identityMap$$1 .get(identity$$1));
      }
    }
    // The new Code is registered under a reserved key before its fields, including the nested
    // User, are read, and is stored under the parcel's identity only at the end.
    int key$$1 = identityMap$$1 .reserve();
    com.zentetix.qure.data.model.patient.Code code$$1;
    com.zentetix.qure.data.model.patient.Code code$$0 = new com.zentetix.qure.data.model.patient.Code();
    identityMap$$1 .put(key$$1, code$$0);
    // A negative marker yields null without reading a value; otherwise the value is read next, and
    // a boolean is true only when it equals 1.
    code$$0 .setDeleted(((parcel$$1 .readInt() < 0)?null :Boolean.valueOf((parcel$$1 .readInt() == 1))));
    code$$0 .setRedeamed(((parcel$$1 .readInt() < 0)?null :Boolean.valueOf((parcel$$1 .readInt() == 1))));
    code$$0 .setCreated(((parcel$$1 .readInt() < 0)?null :Double.valueOf(parcel$$1 .readDouble())));
    code$$0 .setId(((parcel$$1 .readInt() < 0)?null :Long.valueOf(parcel$$1 .readLong())));
    code$$0 .setValue(((parcel$$1 .readInt() < 0)?null :Long.valueOf(parcel$$1 .readLong())));
    code$$0 .setUser(com.zentetix.qure.data.model.patient.User$$Parcelable.read(parcel$$1, identityMap$$1));
    code$$0 .setShortCode(parcel$$1 .readString());
    identityMap$$1 .put(identity$$1, code$$0);
    code$$1 = code$$0;
    return code$$1;
  }

}
