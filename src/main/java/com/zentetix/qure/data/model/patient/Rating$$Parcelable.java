/*
 * Lets a Rating travel in an Android Parcel by wrapping it and writing or reading its properties
 * in one fixed order. The Data and the User it holds are handed to their own parcelable helpers
 * with the same IdentityCollection. As a result, keys stay unique across the whole object graph,
 * and a Data or User shared by several objects is written once and rebuilt as one instance.
 * writeToParcel and CREATOR each start a fresh collection, so keys are local to one parcel.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Rating$$Parcelable
    implements Parcelable, ParcelWrapper<Rating>
{

  private Rating rating;

  public static final Rating$$Parcelable.Creator<Rating$$Parcelable> CREATOR = new Rating$$Parcelable.Creator<Rating$$Parcelable>() {


    public Rating$$Parcelable createFromParcel(Parcel parcel) {
      // Reading starts a new collection because the keys in the stream count only from the write
      // pass that made it.
      return new Rating$$Parcelable(Rating$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Rating$$Parcelable[] newArray(int size) {
      return new Rating$$Parcelable[size] ;
    }

  }
  ;

  public Rating$$Parcelable(Rating rating) {
    this.rating = rating;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Rating$$Parcelable.write(rating, parcel, flags, new IdentityCollection());
  }

  public static void write(Rating rating, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An instance seen before in this pass is written as its existing key. A new one is written
    // as its new key followed by every property, in the order read takes them back.
    int identity = identityMap .getKey(rating);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(rating));
      if (rating .getId() == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeLong(rating .getId());
      }
      if (rating .getCreated() == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeFloat(rating .getCreated());
      }
      if (rating .getDeleted() == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(rating .getDeleted() ? 1 : 0);
      }
      // The nested write appends to the same parcel, so its bytes sit between deleted and
      // dataTypeName, and read must call Data$$Parcelable.read at that same point.
      Data$$Parcelable.write(rating .getData(), parcel, flags, identityMap);
      parcel .writeString(rating .getDataTypeName());
      User$$Parcelable.write(rating .getBy(), parcel, flags, identityMap);
      if (rating .getValue() == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeLong(rating .getValue());
      }
      parcel .writeString(rating .getNote());
    }
  }

  public int describeContents() {
    return 0;
  }

  public Rating getParcel() {
    return rating;
  }

  public static Rating read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Rating) identityMap .get(id));
    } else {
      Rating rating;
      int reservation = identityMap .reserve();
      identityMap .put(reservation, (rating = new Rating()));
      // Binding the parcel's key before the nested Data and User are read means that a later
      // occurrence of that key finds this same instance in the map.
      identityMap .put(id, rating);
      // The properties follow in the order write put them.
      rating .setId((parcel .readInt() < 0) ? null : parcel .readLong());
      rating .setCreated((parcel .readInt() < 0) ? null : parcel .readFloat());
      // The marker int comes first, and only a non-negative marker is followed by the flag int,
      // where 1 gives true and any other value gives false.
      rating .setDeleted((parcel .readInt() < 0) ? null : (parcel .readInt() == 1));
      rating .setData(Data$$Parcelable.read(parcel, identityMap));
      rating .setDataTypeName(parcel .readString());
      rating .setBy(User$$Parcelable.read(parcel, identityMap));
      rating .setValue((parcel .readInt() < 0) ? null : parcel .readLong());
      rating .setNote(parcel .readString());
      return rating;
    }
  }

}
