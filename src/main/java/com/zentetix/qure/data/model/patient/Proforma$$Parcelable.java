/*
 * Moves a Proforma and the objects it links to across an Android Parcel and back. write lays the
 * properties out one after another: boxed numbers and Booleans go behind an int presence flag,
 * strings go through writeString, the Appointment goes through Appointment$$Parcelable, and each
 * RealmString list goes through RealmListParcelConverter. read takes them back in the same
 * sequence. Both methods share an IdentityCollection that maps instances to int keys, so an object
 * met twice in one graph is written once and rebuilt as one shared instance. writeToParcel and the
 * Creator each start a fresh collection for their top-level call.
 */
package com.zentetix.qure.data.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single Proforma so it can go wherever Android expects a Parcelable, and hands it back
 * through getParcel. The property order in write and read follows the order of the accessor pairs
 * in Proforma. A new property has to be added to both methods at the same position, or every value
 * after it shifts.
 */
public class Proforma$$Parcelable implements Parcelable, ParcelWrapper<Proforma> {

  /**
   * The wrapped instance: either the one passed to the constructor or the one createFromParcel
   * rebuilt.
   */
  private Proforma proforma;

  public Proforma$$Parcelable(Proforma proforma) {
    this.proforma = proforma;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call makes keys start afresh for each parcel. flags passes
    // unchanged into the nested Appointment write.
    write(proforma, parcel, flags, new IdentityCollection());
  }

  /**
   * Static, so a wrapper that holds a Proforma can write it into its own stream with its own
   * identityMap. Sharing that map is what lets a Proforma reached twice be written once. The same
   * map is handed on to Appointment$$Parcelable.write.
   */
  public static void write(Proforma proforma, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written: its new key goes into the parcel followed
    // by every property, in the order read takes them back. A repeat writes only its key, so an
    // instance written twice shares one key. Each RealmString list goes through the converter,
    // one RealmString$$Parcelable per element.
    int identity = identityMap.getKey(proforma);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(proforma);
      parcel.writeInt(identity);
      // A null boxed value writes only -1, and a present one writes 1 followed by the value. For
      // id 42 the parcel gets int 1 and then long 42; for a null id it gets -1 and nothing else.
      // That is why read tests the flag before reading any value.
      if (proforma.getId() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(proforma.getId());
      }
      if (proforma.getCreated() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getCreated());
      }
      if (proforma.getDeleted() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // A Boolean becomes an int after its flag: true writes 1 then 1, false writes 1 then 0,
        // and null writes -1 only.
        parcel.writeInt(proforma.getDeleted() ? 1 : 0);
      }
      // The Appointment wrapper writes inline here, between deleted and patientPresent, with the
      // same identityMap and flags. read must call Appointment$$Parcelable.read at exactly this
      // point.
      Appointment$$Parcelable.write(proforma.getAppointment(), parcel, flags, identityMap);
      if (proforma.getPatientPresent() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getPatientPresent() ? 1 : 0);
      }
      // Parcel.writeString accepts null by itself, so string properties carry no presence flag of
      // their own.
      parcel.writeString(proforma.getGpDetails());
      // The twelve RealmString lists sit at three places in the sequence: these three, nine more
      // after drugs, and none elsewhere. Each list gets its own converter call, and fromParcel in
      // read must meet them at the same positions.
      new RealmListParcelConverter().toParcel(proforma.getOthersPresent(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getComplaints(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getComplaintHistories(), parcel);
      parcel.writeString(proforma.getMedicalHistory());
      parcel.writeString(proforma.getSurgicalHistory());
      parcel.writeString(proforma.getMedication());
      parcel.writeString(proforma.getAllergies());
      parcel.writeString(proforma.getSmoker());
      if (proforma.getSmokerYears() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getSmokerYears());
      }
      if (proforma.getAlcohol() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getAlcohol() ? 1 : 0);
      }
      if (proforma.getAcoholUnits() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getAcoholUnits());
      }
      parcel.writeString(proforma.getDrugs());
      new RealmListParcelConverter().toParcel(proforma.getFamilyHistory(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getGeneral(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getRespiratory(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getCardiovascular(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getGastrointestinal(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getNeurological(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getUrological(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getGynaecology(), parcel);
      new RealmListParcelConverter().toParcel(proforma.getMusculoskeletal(), parcel);
      if (proforma.getExaminationConsent() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getExaminationConsent() ? 1 : 0);
      }
      if (proforma.getGcs() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getGcs());
      }
      if (proforma.getHeartRate() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getHeartRate());
      }
      // Strings and flagged numbers interleave from here on. A missed or extra flag on any one
      // value shifts every later read, so each value's form must match its reader exactly.
      parcel.writeString(proforma.getRythmn());
      if (proforma.getSats() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getSats());
      }
      if (proforma.getRespiratoryRate() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getRespiratoryRate());
      }
      if (proforma.getSystolic() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getSystolic());
      }
      if (proforma.getDiastolic() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getDiastolic());
      }
      if (proforma.getTemperature() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getTemperature());
      }
      if (proforma.getCrt() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getCrt());
      }
      parcel.writeString(proforma.getAppearance());
      if (proforma.getPeripheralOedema() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getPeripheralOedema() ? 1 : 0);
      }
      parcel.writeString(proforma.getHeartSounds());
      parcel.writeString(proforma.getPedalPulses());
      if (proforma.getPeripheralCapillaryRefillTime() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(proforma.getPeripheralCapillaryRefillTime());
      }
      parcel.writeString(proforma.getBreathSounds());
      parcel.writeString(proforma.getAddedSounds());
      parcel.writeString(proforma.getAbdominalTenderness());
      if (proforma.getRebound() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getRebound() ? 1 : 0);
      }
      if (proforma.getGaurding() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getGaurding() ? 1 : 0);
      }
      if (proforma.getAbdominalDistension() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(proforma.getAbdominalDistension() ? 1 : 0);
      }
      parcel.writeString(proforma.getBowelSounds());
      parcel.writeString(proforma.getOrganomegaly());
      parcel.writeString(proforma.getHerniae());
      parcel.writeString(proforma.getGenitalia());
      parcel.writeString(proforma.getRectalExam());
      // The cn1 to cn12 run is positional like everything else. Because all twelve are strings,
      // swapping two lines here without swapping the matching setters in read would silently
      // exchange their values rather than fail.
      parcel.writeString(proforma.getCn1());
      parcel.writeString(proforma.getCn2());
      parcel.writeString(proforma.getCn3());
      parcel.writeString(proforma.getCn4());
      parcel.writeString(proforma.getCn5());
      parcel.writeString(proforma.getCn6());
      parcel.writeString(proforma.getCn7());
      parcel.writeString(proforma.getCn8());
      parcel.writeString(proforma.getCn9());
      parcel.writeString(proforma.getCn10());
      parcel.writeString(proforma.getCn11());
      parcel.writeString(proforma.getCn12());
      parcel.writeString(proforma.getPeriferal());
      parcel.writeString(proforma.getLowerLimbs());
      parcel.writeString(proforma.getReflexes());
      parcel.writeString(proforma.getGait());
      parcel.writeString(proforma.getCoordination());
      parcel.writeString(proforma.getNeck());
      parcel.writeString(proforma.getSholderL());
      parcel.writeString(proforma.getSholderR());
      parcel.writeString(proforma.getElbowL());
      parcel.writeString(proforma.getElbowR());
      parcel.writeString(proforma.getHandL());
      parcel.writeString(proforma.getHandR());
      parcel.writeString(proforma.getKneeL());
      parcel.writeString(proforma.getKneeR());
      parcel.writeString(proforma.getAnkleL());
      parcel.writeString(proforma.getAnkleR());
      parcel.writeString(proforma.getSpine());
      parcel.writeString(proforma.getOther());
      parcel.writeString(proforma.getFindings());
      parcel.writeString(proforma.getDiagnosis());
      parcel.writeString(proforma.getPlan());
      parcel.writeString(proforma.getPrescription());
      parcel.writeString(proforma.getAdvice());
      // This is the last property, and read stops after setFollowUp. Anything written after this
      // line would be left in the parcel for whatever reads next.
      parcel.writeString(proforma.getFollowUp());
    }
  }

  /**
   * Returns the wrapped instance itself: the one given to the constructor or the one built by
   * read.
   */
  @Override
  public Proforma getParcel() {
    return proforma;
  }

  /**
   * Android looks this field up by the name CREATOR when it unparcels the wrapper.
   */
  public static final Parcelable.Creator<Proforma$$Parcelable> CREATOR = new Creator<Proforma$$Parcelable>() {

    @Override
    public Proforma$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per top-level read, matching the one writeToParcel starts, so
      // keys found in the parcel line up with keys in the map.
      return new Proforma$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Proforma$$Parcelable[] newArray(int size) {
      // Only allocates the array; every slot stays null.
      return new Proforma$$Parcelable[size];
    }

  };

  /**
   * Mirror of write, and it reads the key first. If the key is already in the map, it returns the
   * instance built earlier, so a Proforma shared inside one graph comes back as one object rather
   * than two copies.
   */
  public static Proforma read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved has a slot but no finished object, and returning it
      // would hand back a placeholder, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Proforma) identityMap.get(identity);
    } else {
      // A slot is reserved and the empty Proforma is put under both that slot and the parcel's key
      // before any property is read. Without this, a reference back to this key during the nested
      // Appointment or list reads would not find the instance.
      int reservation = identityMap.reserve();
      Proforma proforma = new Proforma();
      identityMap.put(reservation, proforma);
      identityMap.put(identity, proforma);
      // The properties follow in the order write put them.
      proforma.setId((parcel.readInt() < 0) ? null : parcel.readLong());
      // Each flagged number reads the int first and reads the value only when the flag is not
      // negative. A flag of -1 gives null and consumes nothing more; a flag of 1 also consumes the
      // double.
      proforma.setCreated((parcel.readInt() < 0) ? null : parcel.readDouble());
      // A present Boolean takes two ints: the flag, then 1 for true, with any other value read as
      // false. A lone -1 yields null.
      proforma.setDeleted((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      // The nested read shares identityMap, so an Appointment already built earlier in this same
      // parcel is returned as that same object.
      proforma.setAppointment(Appointment$$Parcelable.read(parcel, identityMap));
      proforma.setPatientPresent((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setGpDetails(parcel.readString());
      // The setter stores whatever list fromParcel returns, as it is, with no copy made here.
      proforma.setOthersPresent(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setComplaints(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setComplaintHistories(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setMedicalHistory(parcel.readString());
      proforma.setSurgicalHistory(parcel.readString());
      proforma.setMedication(parcel.readString());
      proforma.setAllergies(parcel.readString());
      proforma.setSmoker(parcel.readString());
      // This uses the same flag-then-double shape as created. Changing the reader to a long or an
      // int would break unless writeDouble in write changes with it.
      proforma.setSmokerYears((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setAlcohol((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setAcoholUnits((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setDrugs(parcel.readString());
      proforma.setFamilyHistory(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setGeneral(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setRespiratory(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setCardiovascular(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setGastrointestinal(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setNeurological(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setUrological(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setGynaecology(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setMusculoskeletal(new RealmListParcelConverter().fromParcel(parcel));
      proforma.setExaminationConsent((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setGcs((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setHeartRate((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setRythmn(parcel.readString());
      proforma.setSats((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setRespiratoryRate((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setSystolic((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setDiastolic((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setTemperature((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setCrt((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setAppearance(parcel.readString());
      proforma.setPeripheralOedema((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setHeartSounds(parcel.readString());
      proforma.setPedalPulses(parcel.readString());
      proforma.setPeripheralCapillaryRefillTime((parcel.readInt() < 0) ? null : parcel.readDouble());
      proforma.setBreathSounds(parcel.readString());
      proforma.setAddedSounds(parcel.readString());
      proforma.setAbdominalTenderness(parcel.readString());
      proforma.setRebound((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setGaurding((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setAbdominalDistension((parcel.readInt() < 0) ? null : (parcel.readInt() == 1));
      proforma.setBowelSounds(parcel.readString());
      proforma.setOrganomegaly(parcel.readString());
      proforma.setHerniae(parcel.readString());
      proforma.setGenitalia(parcel.readString());
      proforma.setRectalExam(parcel.readString());
      proforma.setCn1(parcel.readString());
      proforma.setCn2(parcel.readString());
      proforma.setCn3(parcel.readString());
      proforma.setCn4(parcel.readString());
      proforma.setCn5(parcel.readString());
      proforma.setCn6(parcel.readString());
      proforma.setCn7(parcel.readString());
      proforma.setCn8(parcel.readString());
      proforma.setCn9(parcel.readString());
      proforma.setCn10(parcel.readString());
      proforma.setCn11(parcel.readString());
      proforma.setCn12(parcel.readString());
      proforma.setPeriferal(parcel.readString());
      proforma.setLowerLimbs(parcel.readString());
      proforma.setReflexes(parcel.readString());
      proforma.setGait(parcel.readString());
      proforma.setCoordination(parcel.readString());
      proforma.setNeck(parcel.readString());
      proforma.setSholderL(parcel.readString());
      proforma.setSholderR(parcel.readString());
      proforma.setElbowL(parcel.readString());
      proforma.setElbowR(parcel.readString());
      proforma.setHandL(parcel.readString());
      proforma.setHandR(parcel.readString());
      proforma.setKneeL(parcel.readString());
      proforma.setKneeR(parcel.readString());
      proforma.setAnkleL(parcel.readString());
      proforma.setAnkleR(parcel.readString());
      proforma.setSpine(parcel.readString());
      proforma.setOther(parcel.readString());
      proforma.setFindings(parcel.readString());
      proforma.setDiagnosis(parcel.readString());
      proforma.setPlan(parcel.readString());
      proforma.setPrescription(parcel.readString());
      proforma.setAdvice(parcel.readString());
      proforma.setFollowUp(parcel.readString());
      // Returned with every property set. The same instance stays in identityMap under its key for
      // the rest of this read.
      return proforma;
    }
  }

  /**
   * 0 declares that the parcel carries no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
