/*
 * Lets an AddUserRequest travel in an Android Parcel by writing and reading its patient and then
 * its access code in a fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read methods. Other wrappers can call
 * those methods to nest this object inside their own parcels. The collection lets an instance
 * referenced twice in one parcel be written once and restored as one shared object.
 */
package com.zentetix.qure.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddUserRequest$$Parcelable implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.request.AddUserRequest> {

  private com.zentetix.qure.data.model.request.AddUserRequest addUserRequest$$0;

  public AddUserRequest$$Parcelable(com.zentetix.qure.data.model.request.AddUserRequest addUserRequest$$2) {
    addUserRequest$$0 = addUserRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(addUserRequest$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Always writes an int first. For an instance already in the collection, that int is its
   * existing key and nothing follows; otherwise a new key is stored, then the patient, then the
   * access code. Example: the same request written twice with one collection gives key, patient,
   * code on the first call and only that key on the second.
   */
  public static void write(com.zentetix.qure.data.model.request.AddUserRequest addUserRequest$$1, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(addUserRequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put((com.zentetix.qure.data.model.request.AddUserRequest) addUserRequest$$1));
      com.zentetix.qure.data.model.patient.Patient$$Parcelable.write(addUserRequest$$1.patient, parcel$$0, flags, identityMap$$0);
      parcel$$0.writeString(addUserRequest$$1.accessCode);
    }
  }

  @Override
  public com.zentetix.qure.data.model.request.AddUserRequest getParcel() {
    return addUserRequest$$0;
  }

  /**
   * Must read values in the order write produced them, patient before access code, or every later
   * read in the parcel is shifted.
   */
  public static com.zentetix.qure.data.model.request.AddUserRequest read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      // A key that is still only reserved means building this object looped back to itself, so
      // reading cannot continue.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.request.AddUserRequest) identityMap$$2.get(identity$$1);
    } else {
      // The new object is stored under a reserved key before its patient is read, so nested reads
      // that point back to it can find it.
      int key$$3 = identityMap$$2.reserve();
      com.zentetix.qure.data.model.request.AddUserRequest addUserRequest$$3 = new com.zentetix.qure.data.model.request.AddUserRequest();
      identityMap$$2.put(key$$3, addUserRequest$$3);
      addUserRequest$$3.patient = com.zentetix.qure.data.model.patient.Patient$$Parcelable.read(parcel$$2, identityMap$$2);
      addUserRequest$$3.accessCode = parcel$$2.readString();
      // Registers the object under the key read from the parcel, so later occurrences of that key
      // resolve to this same instance.
      identityMap$$2.put(identity$$1, addUserRequest$$3);
      return addUserRequest$$3;
    }
  }

  public static final Parcelable.Creator<com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable>() {
    @Override
    public com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable[] newArray(int size) {
      return new com.zentetix.qure.data.model.request.AddUserRequest$$Parcelable[size];
    }
  };
}
