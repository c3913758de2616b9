/*
 * Wraps an Error so it can travel through an Android Parcel. writeToParcel and CREATOR each start
 * with a fresh IdentityCollection, then hand off to the static write and read. Those two methods
 * share one field order, so they must change together. The identity map lets an instance that
 * appears more than once in a single parcel be written as its key only.
 */
package com.zentetix.qure.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Error$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.Error>
{

  private com.zentetix.qure.data.model.Error error$$0;

  public static final Creator<Error$$Parcelable> CREATOR = new Creator<Error$$Parcelable>() {


    @Override
    public Error$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Identities are shared only within one unparcel, because each call starts an empty
      // collection.
      return new Error$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Error$$Parcelable[] newArray(int size) {
      return new Error$$Parcelable[size];
    }
  }
  ;

  public Error$$Parcelable(com.zentetix.qure.data.model.Error error$$1) {
    error$$0 = error$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(error$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Layout: identity key, then code (-1 for null, otherwise 1 and the int), then message. read
   * consumes them in this order.
   */
  public static void write(com.zentetix.qure.data.model.Error error$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written in this parcel, so only the first occurrence
    // writes its fields.
    int identity$$0 = identityMap$$0 .getKey(error$$2);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The new key goes out before the fields, so a later reference to the same Error reads back
      // as this instance.
      parcel$$1 .writeInt(identityMap$$0 .put(error$$2));
      if (error$$2 .getCode() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(error$$2 .getCode());
      }
      parcel$$1 .writeString(error$$2 .getMessage());
    }
  }

  @Override
  public int describeContents() {
    // The wrapper writes only ints and a string, and no file descriptors, so it reports 0.
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.Error getParcel() {
    // Returns the wrapped Error held by this wrapper.
    return error$$0;
  }

  public static com.zentetix.qure.data.model.Error read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key belongs to an object still being filled in, so reaching it again means a
      // cycle and reading stops.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zentetix.qure.data.model.Error) identityMap$$1 .get(identity$$1));
    }
    // Registered before the fields are read, then stored under the sender's key.
    int reservation$$0 = identityMap$$1 .reserve();
    com.zentetix.qure.data.model.Error error$$3 = new com.zentetix.qure.data.model.Error();
    identityMap$$1 .put(reservation$$0, error$$3);
    // The marker int is read first, and the value only when the marker is not negative. For
    // example, code 404 is written as 1 then 404 and reads back as 404, while -1 reads back as
    // null and consumes no second int.
    error$$3 .setCode(((parcel$$3 .readInt() < 0)?null :Integer.valueOf(parcel$$3 .readInt())));
    error$$3 .setMessage(parcel$$3 .readString());
    identityMap$$1 .put(identity$$1, error$$3);
    return error$$3;
  }
}
