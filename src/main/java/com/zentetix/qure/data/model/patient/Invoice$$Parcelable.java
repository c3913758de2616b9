/*
 * Writes an Invoice and the objects it points to into an Android Parcel and reads them back, using
 * the same back-reference scheme as the Entry wrapper. The first visit to an object emits a new
 * integer key followed by its fields, while a repeat visit emits only the key. Nested Transaction,
 * Appointment and Account objects go through their own wrappers with the shared
 * IdentityCollection, and the items list goes through RealmListParcelConverter. The order in
 * write, from total through account, must match read step for step.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Invoice$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Invoice>
{

  private com.zentetix.qure.data.model.patient.Invoice invoice;

  public Invoice$$Parcelable(com.zentetix.qure.data.model.patient.Invoice invoice) {
    this.invoice = invoice;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Invoice$$Parcelable.write(invoice, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Invoice invoice, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(invoice);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(invoice));
      // total and id are Longs, written as marker 1 followed by a long, or as -1 alone when null.
      // For example, total 2500 writes 1 then 2500, and read rebuilds Long 2500.
      if ((invoice.getTotal()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(invoice .getTotal());
      }
      if ((invoice.getDeleted()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(invoice.getDeleted() ? 1 : 0);
      }
      if ((invoice.getCreated()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(invoice .getCreated());
      }
      Transaction$$Parcelable.write(invoice.getSettled(), parcel, flags, identityMap);
      Appointment$$Parcelable.write(invoice.getAppointment(), parcel, flags, identityMap);
      if ((invoice.getId()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(invoice .getId());
      }
      if ((invoice.getPracititionerRate()) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // The rate is a Float, so it travels as a float and read uses readFloat to stay aligned
        // with the following values.
        parcel.writeFloat(invoice .getPracititionerRate());
      }
      new RealmListParcelConverter().toParcel(invoice.getItems(), parcel);
      Account$$Parcelable.write(invoice.getAccount(), parcel, flags, identityMap);
    }
  }

  @Override
  public Invoice getParcel() {
    return invoice;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.zentetix.qure.data.model.patient.Invoice read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key seen again means the Invoice under it has not finished reading, so an
      // exception ends the read instead of handing back a partial object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zentetix.qure.data.model.patient.Invoice)identityMap .get(identity));
    }
    int reservedKey = identityMap.reserve();
    com.zentetix.qure.data.model.patient.Invoice invoice = new com.zentetix.qure.data.model.patient.Invoice();
    // The bare Invoice is registered before the nested reads, so a back-reference reached through
    // them resolves to this instance.
    identityMap.put(reservedKey, invoice);
    invoice .setTotal(((parcel .readInt())<0)?null:parcel .readLong());
    invoice .setDeleted(((parcel .readInt())<0)?null:(parcel .readInt())==1);
    invoice .setCreated(((parcel .readInt())<0)?null:parcel.readDouble());
    invoice.setSettled(Transaction$$Parcelable.read(parcel, identityMap));
    invoice.setAppointment(Appointment$$Parcelable.read(parcel, identityMap));
    invoice .setId(((parcel .readInt())<0)?null:parcel .readLong());
    invoice .setPracititionerRate(((parcel .readInt())<0)?null:parcel.readFloat());
    invoice.setItems((new RealmListParcelConverter().fromParcel(parcel)));
    invoice.setAccount(Account$$Parcelable.read(parcel, identityMap));
    // Records the finished Invoice under the key taken from the parcel.
    identityMap.put(identity, invoice);
    return invoice;
  }

  public static final Creator<Invoice$$Parcelable> CREATOR = new Creator<Invoice$$Parcelable>() {


    @Override
    public Invoice$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection for each createFromParcel keeps keys local to one parcel.
      return new Invoice$$Parcelable(Invoice$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Invoice$$Parcelable[] newArray(int size) {
      return new Invoice$$Parcelable[size];
    }
  }
  ;
}
