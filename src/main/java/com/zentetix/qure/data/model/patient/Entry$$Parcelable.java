/*
 * Flattens an Entry and the objects it points to into an Android Parcel, then rebuilds them, using
 * Parceler's IdentityCollection so that an object met twice is written once and later referenced
 * only by its integer key. writeToParcel and CREATOR each start a fresh collection and call the
 * static write or read. Those two walk the Entry's properties in one fixed order and hand nested
 * objects to the matching wrapper classes, passing the same collection along. read must consume
 * values in exactly the order write produced them, so any change to one side must be mirrored on
 * the other.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Entry$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Entry>
{

  /**
   * The wrapped Entry; when this wrapper came from CREATOR it is the instance rebuilt by read.
   */
  private com.zentetix.qure.data.model.patient.Entry entry;

  public Entry$$Parcelable(com.zentetix.qure.data.model.patient.Entry entry) {
    this.entry = entry;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Entry$$Parcelable.write(entry, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Entry entry, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an Entry not yet written in this pass; any other value means it was
    // written earlier, so only its key goes out and read resolves it to the same instance.
    int identity = identityMap.getKey(entry);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(entry));
      Practitioner$$Parcelable.write(entry.getPractitioner(), parcel, flags, identityMap);
      // A nullable boxed value is written as a marker int, followed by the value only when
      // present. With created null, only -1 is written; with created 12.5, 1 is written and then
      // 12.5. read tests the marker for below zero before reading the double.
      if ((entry.getCreated()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(entry .getCreated());
      }
      Rating$$Parcelable.write(entry.getRating(), parcel, flags, identityMap);
      if ((entry.getRequestPractitionerCallback()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Booleans travel as an int, 1 for true and 0 for false; read restores true only for 1.
        parcel.writeInt(entry.getRequestPractitionerCallback() ? 1 : 0);
      }
      new RealmListParcelConverter().toParcel(entry.getResources(), parcel);
      Appointment$$Parcelable.write(entry.getAppointment(), parcel, flags, identityMap);
      parcel.writeString(entry.getMessage());
      new RealmListParcelConverter().toParcel(entry.getProducts(), parcel);
      if ((entry.getDeleted()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(entry.getDeleted() ? 1 : 0);
      }
      if ((entry.getEta()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(entry .getEta());
      }
      Proforma$$Parcelable.write(entry.getProforma(), parcel, flags, identityMap);
      Patient$$Parcelable.write(entry.getPatient(), parcel, flags, identityMap);
      if ((entry.getId()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(entry .getId());
      }
      parcel.writeString(entry.getStatus());
    }
  }

  @Override
  public Entry getParcel() {
    return entry;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.zentetix.qure.data.model.patient.Entry read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A key that reserve has claimed but that holds no object yet ends the read with an
      // exception, rather than returning an unfinished instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zentetix.qure.data.model.patient.Entry)identityMap .get(identity));
    }
    // The empty Entry is registered before its nested objects are read, so a later back-reference
    // to it resolves to this instance.
    int reservedKey = identityMap.reserve();
    com.zentetix.qure.data.model.patient.Entry entry = new com.zentetix.qure.data.model.patient.Entry();
    identityMap.put(reservedKey, entry);
    entry.setPractitioner(Practitioner$$Parcelable.read(parcel, identityMap));
    entry .setCreated(((parcel .readInt())<0)?null:parcel.readDouble());
    entry.setRating(Rating$$Parcelable.read(parcel, identityMap));
    entry .setRequestPractitionerCallback(((parcel .readInt())<0)?null:(parcel .readInt())==1);
    entry.setResources((new RealmListParcelConverter().fromParcel(parcel)));
    entry.setAppointment(Appointment$$Parcelable.read(parcel, identityMap));
    entry.setMessage(parcel .readString());
    entry.setProducts((new RealmListParcelConverter().fromParcel(parcel)));
    entry .setDeleted(((parcel .readInt())<0)?null:(parcel .readInt())==1);
    entry .setEta(((parcel .readInt())<0)?null:parcel.readDouble());
    entry.setProforma(Proforma$$Parcelable.read(parcel, identityMap));
    entry.setPatient(Patient$$Parcelable.read(parcel, identityMap));
    entry .setId(((parcel .readInt())<0)?null:parcel .readInt());
    entry.setStatus(parcel .readString());
    // Stores the finished Entry under the key read from the parcel, which is the key write emitted
    // for it.
    identityMap.put(identity, entry);
    return entry;
  }

  public static final Creator<Entry$$Parcelable> CREATOR = new Creator<Entry$$Parcelable>() {


    @Override
    public Entry$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own IdentityCollection, so keys never carry over between
      // parcels.
      return new Entry$$Parcelable(Entry$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Entry$$Parcelable[] newArray(int size) {
      return new Entry$$Parcelable[size];
    }
  }
  ;
}
