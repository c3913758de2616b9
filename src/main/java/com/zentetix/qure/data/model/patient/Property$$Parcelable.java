/*
 * Lets a Property travel in an Android Parcel by wrapping it and copying its eight properties to
 * and from the parcel in one fixed order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. That collection gives each instance
 * an int key, so an instance met again in the same pass is sent only as its key and is read back
 * as the same object. read must take values in exactly the order write puts them, because the
 * parcel holds no names.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Property$$Parcelable
    implements Parcelable, ParcelWrapper<Property>
{

  private Property property;

  public static final Property$$Parcelable.Creator<Property$$Parcelable> CREATOR = new Property$$Parcelable.Creator<Property$$Parcelable>() {


    public Property$$Parcelable createFromParcel(Parcel parcel) {
      // A new collection per parcel means keys only match within the stream that one write pass
      // produced.
      return new Property$$Parcelable(Property$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Property$$Parcelable[] newArray(int size) {
      return new Property$$Parcelable[size] ;
    }

  }
  ;

  public Property$$Parcelable(Property property) {
    this.property = property;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Property$$Parcelable.write(property, parcel, flags, new IdentityCollection());
  }

  public static void write(Property property, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key of -1 means this instance has not yet been written in this pass.
    int identity = identityMap .getKey(property);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(property));
      // Each nullable boxed value goes as a marker int, -1 for null or 1 followed by the value, so
      // a true deleted flag writes 1, 1 and a false one writes 1, 0.
      if (property .getDeleted() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeInt(((boolean) property .getDeleted()? 1 : 0));
      }
      if (property .getCreated() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeFloat(((float) property .getCreated()));
      }
      parcel .writeString(property .getName());
      parcel .writeString(property .getDescription());
      if (property .getId() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeLong(property .getId());
      }
      parcel .writeString(property .getType());
      parcel .writeString(property .getValue());
      parcel .writeString(property .getGroup());
    }
  }

  public int describeContents() {
    return 0;
  }

  public Property getParcel() {
    return property;
  }

  public static Property read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Property) identityMap .get(id));
    } else {
      Property property;
      // The new instance is held under a reserved key while its fields are read, and it is bound
      // to the key read from the parcel only once every field is set.
      int reservation = identityMap .reserve();
      identityMap .put(reservation, (property = new Property()));
      property .setDeleted(((parcel .readInt() < 0)? null : ((parcel .readInt() == 1)? true : false)));
      property .setCreated(((parcel .readInt() < 0)? null : parcel .readFloat()));
      property .setName(parcel .readString());
      property .setDescription(parcel .readString());
      property .setId(((parcel .readInt()< 0)? null : parcel .readLong()));
      property .setType(parcel .readString());
      property .setValue(parcel .readString());
      property .setGroup(parcel .readString());
      identityMap .put(id, property);
      return property;
    }
  }

}
