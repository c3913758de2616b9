package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Proforma so it can be put into an Intent or Bundle.
 */
public class Proforma$$Parcelable implements Parcelable, ParcelWrapper<Proforma> {

  private Proforma proforma;

  public Proforma$$Parcelable(Proforma proforma) {
    this.proforma = proforma;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(proforma, parcel, flags, new IdentityCollection());
  }

  public static void write(Proforma proforma, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written. Either way only the int key goes into the
    // parcel, so an instance written twice shares one key.
    int identity = identityMap.getKey(proforma);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(proforma);
      parcel.writeInt(identity);
    }
  }

  @Override
  public Proforma getParcel() {
    return proforma;
  }

  public static final Parcelable.Creator<Proforma$$Parcelable> CREATOR = new Creator<Proforma$$Parcelable>() {

    @Override
    public Proforma$$Parcelable createFromParcel(Parcel parcel) {
      return new Proforma$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Proforma$$Parcelable[] newArray(int size) {
      return new Proforma$$Parcelable[size];
    }

  };

  public static Proforma read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means that instance is still being built. Returning it would hand back a
      // half-built object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Proforma) identityMap.get(identity);
    } else {
      // Reserving first and registering under both keys lets later references to this identity
      // return the same instance.
      int reservation = identityMap.reserve();
      Proforma proforma = new Proforma();
      identityMap.put(reservation, proforma);
      identityMap.put(identity, proforma);
      return proforma;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
