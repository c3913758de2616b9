/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for a clinical proforma linked to one
 * appointment. Checklist sections such as general, cardiovascular or neurological are lists of
 * RealmString, single findings are Strings, measurements are Doubles, and yes/no answers are
 * Booleans. Only the accessor names and types matter, so a field's getter and setter need not sit
 * together, as with created.
 */
package io.realm;

import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.RealmString;

public interface com_zentetix_qure_data_model_patient_ProformaRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Double realmGet$created();
    /**
     * Each section is a RealmList of RealmString items, one list per body system, so a section can
     * hold any number of entries, including none.
     */
    public RealmList<RealmString> realmGet$general();
    public void realmSet$general(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$cardiovascular();
    public void realmSet$cardiovascular(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$urological();
    public void realmSet$urological(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$gastrointestinal();
    public void realmSet$gastrointestinal(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$gynaecology();
    public void realmSet$gynaecology(RealmList<RealmString> value);
    /**
     * created's setter sits apart from its getter; in an interface only the signatures count, so
     * this placement has no effect.
     */
    public void realmSet$created(Double value);
    public RealmList<RealmString> realmGet$respiratory();
    public void realmSet$respiratory(RealmList<RealmString> value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
    /**
     * allergies, medication and the two history fields are single free-text Strings, unlike the
     * list-based sections above.
     */
    public String realmGet$allergies();
    public void realmSet$allergies(String value);
    public String realmGet$medication();
    public void realmSet$medication(String value);
    public String realmGet$medicalHistory();
    public void realmSet$medicalHistory(String value);
    public String realmGet$surgicalHistory();
    public void realmSet$surgicalHistory(String value);
    public RealmList<RealmString> realmGet$musculoskeletal();
    public void realmSet$musculoskeletal(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$neurological();
    public void realmSet$neurological(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$othersPresent();
    public void realmSet$othersPresent(RealmList<RealmString> value);
    /**
     * smoker is a String while alcohol is a Boolean; smokerYears and acoholUnits hold the amounts
     * as Doubles.
     */
    public String realmGet$smoker();
    public void realmSet$smoker(String value);
    /**
     * patientPresent and examinationConsent are boxed Booleans, so each can be true, false or null
     * when unset.
     */
    public Boolean realmGet$patientPresent();
    public void realmSet$patientPresent(Boolean value);
    public Boolean realmGet$examinationConsent();
    public void realmSet$examinationConsent(Boolean value);
    /**
     * gcs is stored as a Double, like the other numeric readings in this contract.
     */
    public Double realmGet$gcs();
    public void realmSet$gcs(Double value);
    public String realmGet$appearance();
    public void realmSet$appearance(String value);
    /**
     * cn1 through cn12 are twelve parallel String fields, each with its own getter and setter.
     */
    public String realmGet$cn1();
    public void realmSet$cn1(String value);
    public String realmGet$cn2();
    public void realmSet$cn2(String value);
    public String realmGet$cn3();
    public void realmSet$cn3(String value);
    public String realmGet$cn4();
    public void realmSet$cn4(String value);
    public String realmGet$cn5();
    public void realmSet$cn5(String value);
    public String realmGet$cn6();
    public void realmSet$cn6(String value);
    public String realmGet$cn7();
    public void realmSet$cn7(String value);
    public String realmGet$cn8();
    public void realmSet$cn8(String value);
    public String realmGet$cn9();
    public void realmSet$cn9(String value);
    public String realmGet$cn10();
    public void realmSet$cn10(String value);
    public String realmGet$cn11();
    public void realmSet$cn11(String value);
    public String realmGet$cn12();
    public void realmSet$cn12(String value);
    /**
     * Text fields for pulses, reflexes, coordination and gait; this contract imposes no format on
     * their content.
     */
    public String realmGet$pedalPulses();
    public void realmSet$pedalPulses(String value);
    public String realmGet$periferal();
    public void realmSet$periferal(String value);
    public String realmGet$reflexes();
    public void realmSet$reflexes(String value);
    public String realmGet$coordination();
    public void realmSet$coordination(String value);
    public String realmGet$gait();
    public void realmSet$gait(String value);
    /**
     * heartRate is numeric, while rythmn and the sound fields that follow are text.
     */
    public Double realmGet$heartRate();
    public void realmSet$heartRate(Double value);
    public String realmGet$rythmn();
    public void realmSet$rythmn(String value);
    public String realmGet$heartSounds();
    public void realmSet$heartSounds(String value);
    public String realmGet$addedSounds();
    public void realmSet$addedSounds(String value);
    public String realmGet$breathSounds();
    public void realmSet$breathSounds(String value);
    /**
     * peripheralCapillaryRefillTime and crt are separate Double fields, each with its own accessor
     * pair.
     */
    public Double realmGet$peripheralCapillaryRefillTime();
    public void realmSet$peripheralCapillaryRefillTime(Double value);
    /**
     * rebound, gaurding, peripheralOedema and abdominalDistension are boxed Booleans, and each may
     * be null.
     */
    public Boolean realmGet$rebound();
    public void realmSet$rebound(Boolean value);
    public Boolean realmGet$gaurding();
    public void realmSet$gaurding(Boolean value);
    public Boolean realmGet$peripheralOedema();
    public void realmSet$peripheralOedema(Boolean value);
    public String realmGet$abdominalTenderness();
    public void realmSet$abdominalTenderness(String value);
    public String realmGet$herniae();
    public void realmSet$herniae(String value);
    public String realmGet$bowelSounds();
    public void realmSet$bowelSounds(String value);
    public String realmGet$rectalExam();
    public void realmSet$rectalExam(String value);
    public String realmGet$organomegaly();
    public void realmSet$organomegaly(String value);
    public String realmGet$genitalia();
    public void realmSet$genitalia(String value);
    public Boolean realmGet$abdominalDistension();
    public void realmSet$abdominalDistension(Boolean value);
    /**
     * Joint fields come in right and left pairs suffixed R and L, covering hand, elbow, sholder,
     * knee and ankle; each side is a separate String.
     */
    public String realmGet$handR();
    public void realmSet$handR(String value);
    public String realmGet$elbowR();
    public void realmSet$elbowR(String value);
    public String realmGet$sholderR();
    public void realmSet$sholderR(String value);
    public String realmGet$handL();
    public void realmSet$handL(String value);
    public String realmGet$elbowL();
    public void realmSet$elbowL(String value);
    public String realmGet$sholderL();
    public void realmSet$sholderL(String value);
    public String realmGet$kneeR();
    public void realmSet$kneeR(String value);
    public String realmGet$ankleR();
    public void realmSet$ankleR(String value);
    public String realmGet$kneeL();
    public void realmSet$kneeL(String value);
    public String realmGet$ankleL();
    public void realmSet$ankleL(String value);
    public String realmGet$neck();
    public void realmSet$neck(String value);
    public String realmGet$spine();
    public void realmSet$spine(String value);
    public String realmGet$lowerLimbs();
    public void realmSet$lowerLimbs(String value);
    /**
     * gpDetails is one String rather than a link to a model object.
     */
    public String realmGet$gpDetails();
    public void realmSet$gpDetails(String value);
    /**
     * temperature, like the readings further down, is a boxed Double that may be null.
     */
    public Double realmGet$temperature();
    public void realmSet$temperature(Double value);
    public Boolean realmGet$alcohol();
    public void realmSet$alcohol(Boolean value);
    public Double realmGet$smokerYears();
    public void realmSet$smokerYears(Double value);
    /**
     * familyHistory is a RealmString list like the body-system sections, as are othersPresent,
     * complaints and complaintHistories.
     */
    public RealmList<RealmString> realmGet$familyHistory();
    public void realmSet$familyHistory(RealmList<RealmString> value);
    /**
     * findings through other are free text, each a single String.
     */
    public String realmGet$findings();
    public void realmSet$findings(String value);
    public String realmGet$diagnosis();
    public void realmSet$diagnosis(String value);
    public String realmGet$followUp();
    public void realmSet$followUp(String value);
    public String realmGet$prescription();
    public void realmSet$prescription(String value);
    public String realmGet$other();
    public void realmSet$other(String value);
    /**
     * appointment is the only single-object link in this contract; every other link is a
     * RealmString list.
     */
    public Appointment realmGet$appointment();
    public void realmSet$appointment(Appointment value);
    /**
     * systolic and diastolic are separate Doubles, so nothing here ties one to the other;
     * respiratoryRate and sats are likewise Doubles.
     */
    public Double realmGet$systolic();
    public void realmSet$systolic(Double value);
    public Double realmGet$diastolic();
    public void realmSet$diastolic(Double value);
    public Double realmGet$respiratoryRate();
    public void realmSet$respiratoryRate(Double value);
    public Double realmGet$sats();
    public void realmSet$sats(Double value);
    /**
     * drugs is text, while acoholUnits beside it is a Double quantity.
     */
    public String realmGet$drugs();
    public void realmSet$drugs(String value);
    public Double realmGet$acoholUnits();
    public void realmSet$acoholUnits(Double value);
    public String realmGet$plan();
    public void realmSet$plan(String value);
    public String realmGet$advice();
    public void realmSet$advice(String value);
    public Double realmGet$crt();
    public void realmSet$crt(Double value);
    public RealmList<RealmString> realmGet$complaints();
    public void realmSet$complaints(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$complaintHistories();
    public void realmSet$complaintHistories(RealmList<RealmString> value);
}
