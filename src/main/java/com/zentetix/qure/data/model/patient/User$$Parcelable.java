/*
 * Lets a User travel in an Android Parcel by writing its properties in a fixed order and reading
 * them back in that order. CREATOR and writeToParcel each begin a fresh IdentityCollection that
 * the static write and read share, so one User written twice into a parcel comes back as one
 * instance. Each nullable number and boolean carries an int flag before its value. The permissions
 * and roles lists go through RealmListParcelConverter, so their layout in the parcel is whatever
 * that converter writes and reads.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds a User for the Parcelable contract; getParcel returns the same reference the constructor
 * was given.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.User>
{

  private com.zentetix.qure.data.model.patient.User user;

  public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.User$$Parcelable> CREATOR = new Creator<com.zentetix.qure.data.model.patient.User$$Parcelable>() {


    @Override
    public com.zentetix.qure.data.model.patient.User$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection for each top-level read keeps keys from other parcels out of this
      // one.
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
   * Writes the identity key. For a User not yet seen in this parcel every property follows it;
   * read takes them back in the same order. A repeat writes only its key.
   */
  public static void write(com.zentetix.qure.data.model.patient.User user, Parcel parcel, int flags, IdentityCollection identity) {
    // -1 means this User has not yet been written under this identity; any other key goes out
    // alone.
    int key = identity.getKey(user);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identity.put(user));
    // Presence flag: an id of 7 writes 1 then 7L, while a null id writes just -1.
    if (user.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(user.getId());
    }
    if (user.getCreated() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(user.getCreated());
    }
    if (user.getDeleted() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // After the flag, true is written as 1 and false as 0; read treats only 1 as true.
      parcel.writeInt(user.getDeleted() ? 1 : 0);
    }
    parcel.writeString(user.getUsername());
    parcel.writeString(user.getEmail());
    // Each list goes to a new converter, and the matching fromParcel call in read must sit at this
    // same position.
    new RealmListParcelConverter().toParcel(user.getPermissions(), parcel);
    new RealmListParcelConverter().toParcel(user.getRoles(), parcel);
    parcel.writeString(user.getForename());
    parcel.writeString(user.getSurname());
    parcel.writeString(user.getAvatar());
    parcel.writeString(user.getGroup());
    parcel.writeString(user.getPassword());
    if (user.getLastLoggedIn() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(user.getLastLoggedIn());
    }
    parcel.writeString(user.getSummary());
    if (user.getVerified() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(user.getVerified() ? 1 : 0);
    }
    if (user.getAdded() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(user.getAdded());
    }
    if (user.getExpires() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(user.getExpires());
    }
    parcel.writeString(user.getActionCode());
    if (user.getSuspended() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // suspended is written as a double, and read takes it back with readDouble at the matching
      // point.
      parcel.writeDouble(user.getSuspended());
    }
  }

  @Override
  public int describeContents() {
    // Nothing written here is a file descriptor, so the contents mask is 0.
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.patient.User getParcel() {
    return user;
  }

  /**
   * After the key, a User not seen before in this parcel is rebuilt from the properties write
   * put there. A key already read returns that same instance.
   */
  public static com.zentetix.qure.data.model.patient.User read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved key means this User is still being rebuilt and the parcel refers back into it;
      // reading stops rather than return a half-filled object.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.patient.User) identity.get(id);
    }

    // The empty User is stored under both the reserved slot and the key from the parcel before any
    // property is read.
    int reservedId = identity.reserve();
    com.zentetix.qure.data.model.patient.User user = new com.zentetix.qure.data.model.patient.User();
    identity.put(reservedId, user);
    identity.put(id, user);
    // The properties follow in the order write put them.
    user.setId((parcel.readInt() < 0) ? null : parcel.readLong());
    // In each ternary the flag readInt runs first because Java evaluates the condition first, so a
    // null costs one int and a present value costs an int plus its data; dropping a flag read
    // would shift every later field.
    user.setCreated((parcel.readInt() < 0) ? null : parcel.readDouble());
    user.setDeleted((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
    user.setUsername(parcel.readString());
    user.setEmail(parcel.readString());
    // The lists come back in the order write placed them: permissions, then roles.
    user.setPermissions(new RealmListParcelConverter().fromParcel(parcel));
    user.setRoles(new RealmListParcelConverter().fromParcel(parcel));
    user.setForename(parcel.readString());
    user.setSurname(parcel.readString());
    user.setAvatar(parcel.readString());
    user.setGroup(parcel.readString());
    user.setPassword(parcel.readString());
    user.setLastLoggedIn((parcel.readInt() < 0) ? null : parcel.readDouble());
    user.setSummary(parcel.readString());
    user.setVerified((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
    user.setAdded((parcel.readInt() < 0) ? null : parcel.readDouble());
    user.setExpires((parcel.readInt() < 0) ? null : parcel.readDouble());
    user.setActionCode(parcel.readString());
    // suspended is the last field write emits, so after this read the parcel position sits just
    // past this User.
    user.setSuspended((parcel.readInt() < 0) ? null : parcel.readDouble());
    return user;
  }
}
