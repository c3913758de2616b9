/*
 * Lets a Resource travel in an Android Parcel by wrapping it and writing or reading its eight
 * properties in one fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and pass it to the static write and read. That collection keys every instance, so a repeated
 * instance is sent only as its int key and is read back as the same object. read must consume
 * values in exactly the order write emits them: deleted, data, created, name, description, id,
 * type, properties.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Resource$$Parcelable
    implements Parcelable, ParcelWrapper<Resource>
{

  private Resource resource;

  public static final Resource$$Parcelable.Creator<Resource$$Parcelable> CREATOR = new Resource$$Parcelable.Creator<Resource$$Parcelable>() {


    public Resource$$Parcelable createFromParcel(Parcel parcel) {
      return new Resource$$Parcelable(Resource$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Resource$$Parcelable[] newArray(int size) {
      return new Resource$$Parcelable[size] ;
    }

  }
  ;

  public Resource$$Parcelable(Resource resource) {
    this.resource = resource;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh collection per call keeps the keys in this parcel independent of any other parcel.
    Resource$$Parcelable.write(resource, parcel, flags, new IdentityCollection());
  }

  public static void write(Resource resource, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key of -1 means this instance has not yet been written in this pass.
    int identity = identityMap .getKey(resource);
    if (identity != (- 1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(resource));
      // Each nullable boxed value is preceded by a marker, -1 for null or 1 before the value, so a
      // null created costs one int and a set one costs an int and a float.
      if (resource .getDeleted() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeInt(((boolean) resource .getDeleted()? 1 : 0));
      }
      parcel .writeString(resource .getData());
      if (resource .getCreated() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeFloat(((float) resource .getCreated()));
      }
      parcel .writeString(resource .getName());
      parcel .writeString(resource .getDescription());
      if (resource .getId() == null) {
        parcel .writeInt((- 1));
      } else {
        parcel .writeInt(1);
        parcel .writeLong(resource .getId());
      }
      parcel .writeString(resource .getType());
      parcel .writeString(resource .getProperties());
    }
  }

  public int describeContents() {
    return 0;
  }

  public Resource getParcel() {
    return resource;
  }

  public static Resource read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Resource) identityMap .get(id));
    } else {
      Resource resource;
      // The instance sits under a reserved key while its fields are read, and the parcel's key is
      // bound to it only after the last field is set.
      int reservation = identityMap .reserve();
      identityMap .put(reservation, (resource = new Resource()));
      resource .setDeleted(((parcel .readInt() < 0)? null : ((parcel .readInt() == 1)? true : false)));
      resource .setData(parcel .readString());
      resource .setCreated(((parcel .readInt() < 0)? null : parcel .readFloat()));
      resource .setName(parcel .readString());
      resource .setDescription(parcel .readString());
      resource .setId(((parcel .readInt()< 0)? null : parcel .readLong()));
      resource .setType(parcel .readString());
      resource .setProperties(parcel .readString());
      identityMap .put(id, resource);
      return resource;
    }
  }

}
