/*
 * Wraps a Patient so Android can flatten it into a Parcel and later rebuild it. writeToParcel
 * starts an empty IdentityCollection and hands off to the static write. write emits an identity
 * number and then every property in a fixed order, sharing the same collection with the nested
 * Payment, Bundle, User, Account and Address writers so an object met twice is sent once in full
 * and afterwards only as its number. CREATOR calls the static read, which must consume values in
 * exactly the same order and types. Nullable boxed values travel as a -1 or 1 flag, followed by
 * the value only when the flag is 1.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Patient$$Parcelable
    implements Parcelable, ParcelWrapper<Patient>
{

  /**
   * Holds either the Patient handed in for writing or the one produced by read while unparcelling;
   * getParcel returns it.
   */
  private Patient patient$$14;

  public Patient$$Parcelable(Patient patient$$15) {
    patient$$14 = patient$$15;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh collection per top-level write means identity numbers are only meaningful within
    // this one parcel, matching the empty collection CREATOR gives to read.
    write(patient$$14, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Also called by other writers with their shared collection; each call writes at least one int,
   * the identity number, whatever the input.
   */
  public static void write(Patient patient$$10, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$3 = identityMap$$0 .getKey(patient$$10);
    // Already written earlier in this parcel, so only its number goes out, and read hands back the
    // instance it built when it first met that number.
    if (identity$$3 != -1) {
      parcel$$1 .writeInt(identity$$3);
    } else {
      // put assigns the number that read will later use to find this same instance.
      identity$$3 = identityMap$$0 .put(patient$$10);
      parcel$$1 .writeInt(identity$$3);
      // Primitive booleans go out as a bare 1 or 0 with no null flag; read treats only 1 as true.
      parcel$$1 .writeInt(((patient$$10 .isHasActiveAppointment()) ? 1 : 0));
      // Lists go through RealmListParcelConverter, whose fromParcel at the matching spot in read
      // must consume exactly what toParcel writes here.
      new RealmListParcelConverter() .toParcel(patient$$10 .getAddresses(), parcel$$1);
      parcel$$1 .writeString(patient$$10 .getGender());
      new RealmListParcelConverter() .toParcel(patient$$10 .getPayments(), parcel$$1);
      // A null count writes only -1; a count of 3 writes 1 and then the long 3, so the reader
      // knows whether a long follows.
      if (patient$$10 .getCancellationCount() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(patient$$10 .getCancellationCount());
      }
      parcel$$1 .writeString(patient$$10 .getForename());
      // Nested writes share identityMap$$0, so a Payment reachable from several places in the
      // graph is written in full only once.
      Payment$$Parcelable.write(patient$$10 .getDefaultPayment(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(patient$$10 .getSurname());
      // A nullable Boolean has three states: null writes -1, false writes 1 then 0, and true
      // writes 1 then 1.
      if (patient$$10 .getAuthorised() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((patient$$10 .getAuthorised()) ? 1 : 0));
      }
      parcel$$1 .writeString(patient$$10 .getPlanId());
      if (patient$$10 .getId() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(patient$$10 .getId());
      }
      parcel$$1 .writeString(patient$$10 .getRelationship());
      Bundle$$Parcelable.write(patient$$10 .getBundle(), parcel$$1, flags$$0, identityMap$$0);
      if (patient$$10 .getLastAppointment() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(patient$$10 .getLastAppointment());
      }
      parcel$$1 .writeString(patient$$10 .getEmail());
      parcel$$1 .writeString(patient$$10 .getMemberId());
      parcel$$1 .writeInt(((patient$$10 .isHasMembership()) ? 1 : 0));
      parcel$$1 .writeInt(((patient$$10 .isNotified()) ? 1 : 0));
      if (patient$$10 .getCreated() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeDouble(patient$$10 .getCreated());
      }
      if (patient$$10 .getUnderage() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((patient$$10 .getUnderage()) ? 1 : 0));
      }
      parcel$$1 .writeString(patient$$10 .getDateOfBirth());
      if (patient$$10 .getAppointmentCount() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(patient$$10 .getAppointmentCount());
      }
      if (patient$$10 .getDeleted() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((patient$$10 .getDeleted()) ? 1 : 0));
      }
      parcel$$1 .writeString(patient$$10 .getPhone());
      if (patient$$10 .getPhoneAppointmentCount() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(patient$$10 .getPhoneAppointmentCount());
      }
      User$$Parcelable.write(patient$$10 .getUser(), parcel$$1, flags$$0, identityMap$$0);
      Account$$Parcelable.write(patient$$10 .getAccount(), parcel$$1, flags$$0, identityMap$$0);
      Address$$Parcelable.write(patient$$10 .getDefaultAddress(), parcel$$1, flags$$0, identityMap$$0);
      if (patient$$10 .getPrimary() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((patient$$10 .getPrimary()) ? 1 : 0));
      }
    }
  }

  /**
   * Returning 0 flags no special contents, such as file descriptors, in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Patient getParcel() {
    return patient$$14;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<Patient$$Parcelable> CREATOR = new Parcelable.Creator<Patient$$Parcelable>() {
    @Override
    public Patient$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Patient$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Patient$$Parcelable[] newArray(int size) {
      return new Patient$$Parcelable[size] ;
    }
  }
  ;

  /**
   * Mirrors write: returns an already built instance when the number was seen before, otherwise
   * builds a new Patient by reading every property in write's order.
   */
  public static Patient read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$4 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$4)) {
      // A reserved number belongs to an instance whose reading has not finished, so the parcel
      // points back into an object that cannot be returned yet and reading stops with the
      // exception.
      if (identityMap$$1 .isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Patient) identityMap$$1 .get(identity$$4));
    } else {
      // The new Patient is registered in the collection before any field is read, because the
      // nested reads below use the same collection.
      int reservation$$0 = identityMap$$1 .reserve();
      Patient patient$$11 = new Patient();
      identityMap$$1 .put(reservation$$0, patient$$11);
      // Every read from here on must follow write line for line; adding, removing or reordering a
      // property on one side alone shifts every later value.
      patient$$11 .setHasActiveAppointment((parcel$$3 .readInt() == 1));
      patient$$11 .setAddresses(new RealmListParcelConverter() .fromParcel(parcel$$3));
      patient$$11 .setGender(parcel$$3 .readString());
      patient$$11 .setPayments(new RealmListParcelConverter() .fromParcel(parcel$$3));
      // The flag is read first: -1 gives null and skips readLong, so the next readString lines up
      // with forename; a flag of 1 is followed by the long.
      patient$$11 .setCancellationCount((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readLong());
      patient$$11 .setForename(parcel$$3 .readString());
      patient$$11 .setDefaultPayment(Payment$$Parcelable.read(parcel$$3, identityMap$$1));
      patient$$11 .setSurname(parcel$$3 .readString());
      // When present, a Boolean costs two ints, the flag and then the 1 or 0 value.
      patient$$11 .setAuthorised((parcel$$3 .readInt() < 0) ?
          null : (parcel$$3 .readInt() == 1));
      patient$$11 .setPlanId(parcel$$3 .readString());
      patient$$11 .setId((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readLong());
      patient$$11 .setRelationship(parcel$$3 .readString());
      patient$$11 .setBundle(Bundle$$Parcelable.read(parcel$$3, identityMap$$1));
      patient$$11 .setLastAppointment((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readDouble());
      patient$$11 .setEmail(parcel$$3 .readString());
      patient$$11 .setMemberId(parcel$$3 .readString());
      patient$$11 .setHasMembership((parcel$$3 .readInt() == 1));
      patient$$11 .setNotified((parcel$$3 .readInt() == 1));
      patient$$11 .setCreated((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readDouble());
      patient$$11 .setUnderage((parcel$$3 .readInt() < 0) ?
          null : (parcel$$3 .readInt() == 1));
      patient$$11 .setDateOfBirth(parcel$$3 .readString());
      patient$$11 .setAppointmentCount((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readLong());
      patient$$11 .setDeleted((parcel$$3 .readInt() < 0) ?
          null : (parcel$$3 .readInt() == 1));
      patient$$11 .setPhone(parcel$$3 .readString());
      patient$$11 .setPhoneAppointmentCount((parcel$$3 .readInt() < 0) ?
          null : parcel$$3 .readLong());
      patient$$11 .setUser(User$$Parcelable.read(parcel$$3, identityMap$$1));
      patient$$11 .setAccount(Account$$Parcelable.read(parcel$$3, identityMap$$1));
      patient$$11 .setDefaultAddress(Address$$Parcelable.read(parcel$$3, identityMap$$1));
      patient$$11 .setPrimary((parcel$$3 .readInt() < 0) ?
          null : (parcel$$3 .readInt() == 1));
      // Stored under the number taken from the parcel, so a later occurrence of that number
      // returns this instance instead of reading the fields again.
      identityMap$$1 .put(identity$$4, patient$$11);
      return patient$$11;
    }
  }

}
