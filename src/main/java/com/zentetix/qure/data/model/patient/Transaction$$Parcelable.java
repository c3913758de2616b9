/*
 * Wraps a Transaction so Android can pass it in a Parcel, writing each property in a fixed order
 * and reading them back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The static write and read pass that collection down to the wrappers of the
 * nested objects, so an instance met twice in one parcel is written once and comes back as one
 * shared object. Each nullable number and boolean is prefixed by an int flag: -1 for null, 1 for
 * present.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Transaction for the Parcelable contract and gives it back unchanged through getParcel.
 */
public class Transaction$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Transaction>
{

  private com.zentetix.qure.data.model.patient.Transaction transaction;

  /**
   * Rebuilds a wrapper from a parcel; each top-level read gets its own empty IdentityCollection,
   * so keys from one parcel never match objects from another.
   */
  public static final Parcelable.Creator<com.zentetix.qure.data.model.patient.Transaction$$Parcelable> CREATOR = new Creator<com.zentetix.qure.data.model.patient.Transaction$$Parcelable>() {


    @Override
    public com.zentetix.qure.data.model.patient.Transaction$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zentetix.qure.data.model.patient.Transaction$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.zentetix.qure.data.model.patient.Transaction$$Parcelable[] newArray(int size) {
      return new com.zentetix.qure.data.model.patient.Transaction$$Parcelable[size];
    }
  };

  public Transaction$$Parcelable(com.zentetix.qure.data.model.patient.Transaction transaction) {
    this.transaction = transaction;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(transaction, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the Transaction's key and, the first time it is seen under this identity, all its
   * properties; nested objects go through their own write with the same identity, so shared
   * references stay shared.
   */
  public static void write(com.zentetix.qure.data.model.patient.Transaction transaction, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an object not yet written; any other value means it was written earlier
    // in this parcel, so only that key goes out and read will return the earlier instance.
    int key = identity.getKey(transaction);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identity.put(transaction));
    // The order of these calls is the wire format: read consumes fields in exactly this sequence,
    // so moving or adding one here needs the same change in read.
    Product$$Parcelable.write(transaction.getProduct(), parcel, flags, identity);
    Code$$Parcelable.write(transaction.getCode(), parcel, flags, identity);

    // A created of 12.5 writes 1 then 12.5, and null writes only -1, so read must check the flag
    // before it reads a double.
    if (transaction.getCreated() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(transaction.getCreated());
    }

    Appointment$$Parcelable.write(transaction.getAppointment(), parcel, flags, identity);

    parcel.writeString(transaction.getType());
    parcel.writeString(transaction.getReference());

    if (transaction.getDeleted() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // After its presence flag the Boolean becomes 1 or 0; read treats only 1 as true.
      parcel.writeInt(transaction.getDeleted() ? 1 : 0);
    }

    parcel.writeString(transaction.getName());

    Payment$$Parcelable.write(transaction.getPayment(), parcel, flags, identity);

    if (transaction.getId() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(transaction.getId());
    }

    Invoice$$Parcelable.write(transaction.getInvoice(), parcel, flags, identity);

    if (transaction.getValue() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(transaction.getValue());
    }

    Account$$Parcelable.write(transaction.getAccount(), parcel, flags, identity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zentetix.qure.data.model.patient.Transaction getParcel() {
    return transaction;
  }

  public static com.zentetix.qure.data.model.patient.Transaction read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    // A known key is either a finished object, returned as is, or one reserved but still being
    // filled; the second case means the graph points back into an object under construction, and
    // reading stops with an exception.
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zentetix.qure.data.model.patient.Transaction) identity.get(id);
    }

    // The new Transaction takes a reserved slot before its nested objects are read, and it is
    // stored under the key from the parcel only after the last property is set.
    int reservedId = identity.reserve();
    com.zentetix.qure.data.model.patient.Transaction transaction = new com.zentetix.qure.data.model.patient.Transaction();
    identity.put(reservedId, transaction);
    transaction.setProduct(Product$$Parcelable.read(parcel, identity));
    transaction.setCode(Code$$Parcelable.read(parcel, identity));
    int createdFlag = parcel.readInt();
    java.lang.Double created = createdFlag < 0
        ? null
        : parcel.readDouble();
    transaction.setCreated(created);
    transaction.setAppointment(Appointment$$Parcelable.read(parcel, identity));
    transaction.setType(parcel.readString());
    transaction.setReference(parcel.readString());
    int deletedFlag = parcel.readInt();
    java.lang.Boolean deleted = deletedFlag < 0
        ? null
        : parcel.readInt() == 1;
    transaction.setDeleted(deleted);
    transaction.setName(parcel.readString());
    transaction.setPayment(Payment$$Parcelable.read(parcel, identity));
    // A flag of -1 yields a null id and reads nothing more; a flag of 1 is followed by the long,
    // so 1 then 42 gives 42L.
    int idFlag = parcel.readInt();
    java.lang.Long transactionId = idFlag < 0
        ? null
        : parcel.readLong();
    transaction.setId(transactionId);
    transaction.setInvoice(Invoice$$Parcelable.read(parcel, identity));
    int valueFlag = parcel.readInt();
    java.lang.Long value = valueFlag < 0
        ? null
        : parcel.readLong();
    transaction.setValue(value);
    transaction.setAccount(Account$$Parcelable.read(parcel, identity));
    identity.put(id, transaction);
    return transaction;
  }
}
