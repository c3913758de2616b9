/*
 * Parcels a Company with Parceler by writing its Address through Address$$Parcelable and then its
 * name, logo, type and email as strings; read builds a new Company by consuming the same items in
 * the same order. Both methods take an IdentityCollection that is shared with the nested Address
 * call, so one instance reached twice in a graph is written once and later only by identity.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Company$$Parcelable
    implements Parcelable, ParcelWrapper<com.zentetix.qure.data.model.patient.Company>
{

  private com.zentetix.qure.data.model.patient.Company company$$2;

  public static final Creator<Company$$Parcelable> CREATOR = new Creator<Company$$Parcelable>() {


    public Company$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Company$$Parcelable(Company$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public Company$$Parcelable[] newArray(int size) {
      return new Company$$Parcelable[size];
    }
  }
  ;

  public Company$$Parcelable(com.zentetix.qure.data.model.patient.Company company$$2) {
    this.company$$2 = company$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(company$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zentetix.qure.data.model.patient.Company company$$0, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // A result of -1 means this Company has not been written in this pass yet.
    int identity$$0 = identityMap$$0 .getKey(company$$0);
    if (identity$$0 != (- 1)) {
      parcel$$0 .writeInt(identity$$0);
    } else {
      parcel$$0 .writeInt(identityMap$$0 .put(company$$0));
      // Address comes first, so read must call Address$$Parcelable.read before it reads any
      // string.
      com.zentetix.qure.data.model.patient.Address$$Parcelable.write(company$$0 .getAddress(), parcel$$0, flags, identityMap$$0);
      parcel$$0 .writeString(company$$0 .getName());
      parcel$$0 .writeString(company$$0 .getLogo());
      parcel$$0 .writeString(company$$0 .getType());
      parcel$$0 .writeString(company$$0 .getEmail());
    }
  }

  public com.zentetix.qure.data.model.patient.Company getParcel() {
    return company$$2;
  }

  public static com.zentetix.qure.data.model.patient.Company read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1 .readInt();
    // A known identity returns the instance already built; if that identity is still marked
    // reserved, reading stops with ParcelerRuntimeException.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.zentetix.qure.data.model.patient.Company) identityMap$$1 .get(identity$$1));
      }
    }
    int key$$1 = identityMap$$1 .reserve();
    com.zentetix.qure.data.model.patient.Company company$$1;
    com.zentetix.qure.data.model.patient.Company company$$0 = new com.zentetix.qure.data.model.patient.Company();
    // Registering under a reserved key before the Address is read lets the nested read share this
    // map while the Company is still being filled.
    identityMap$$1 .put(key$$1, company$$0);
    company$$0 .setAddress(com.zentetix.qure.data.model.patient.Address$$Parcelable.read(parcel$$1, identityMap$$1));
    company$$0 .setName(parcel$$1 .readString());
    company$$0 .setLogo(parcel$$1 .readString());
    company$$0 .setType(parcel$$1 .readString());
    company$$0 .setEmail(parcel$$1 .readString());
    identityMap$$1 .put(identity$$1, company$$0);
    company$$1 = company$$0;
    return company$$1;
  }

}
