/*
 * Holds one proforma record as a Realm model that Gson reads from and writes to JSON and Parceler
 * carries across Parcels. Every field is private and boxed or a reference, so null stands for a
 * value that was never set, and the constructor starts the twelve RealmString lists at null.
 * Proforma$$Parcelable reaches the properties only through the getters and setters, in the order
 * they are declared below rather than the order of the fields. The list setters carry the
 * converter that moves those lists through the Parcel. The Appointment is held as a link to
 * another object rather than copied into flat fields.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_ProformaRealmProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler work through the accessor pairs instead of the fields. Naming
 * the Realm proxy class under implementations lets an instance managed by Realm, which is that
 * proxy subclass, be wrapped by the same Proforma$$Parcelable. analyze limits the property scan to
 * Proforma itself, so members inherited from RealmObject are left out.
 */
@Parcel(implementations = com_zentetix_qure_data_model_patient_ProformaRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Proforma.class })
public class Proforma extends RealmObject {

    // Each field carries @Expose, so a Gson configured to skip unexposed fields still keeps it,
    // and @SerializedName fixes its JSON key. The key, not the field name, is what appears in
    // JSON. Renaming a field alone leaves the key unchanged, though the Realm schema still follows
    // the field name. id is a Long so a record without an id stays null in JSON and in the Parcel,
    // where write marks it with -1.
    @Expose
    @SerializedName("id")
    private Long id;

    // Held as a Double rather than a Long, so it is parcelled with writeDouble and any fractional
    // part survives both Gson and the Parcel.
    @Expose
    @SerializedName("created")
    private Double created;

    // A three-state flag: true, false, or null when no value was given. The Parcel keeps all three
    // apart with its -1 or 1 presence flag and its 0 or 1 value.
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName("patientPresent")
    private Boolean patientPresent;

    // A RealmList of RealmString rather than a list of String. Its setter carries
    // @ParcelPropertyConverter, so Parceler moves it through RealmListParcelConverter instead of
    // its default handling.
    @Expose
    @SerializedName("othersPresent")
    private RealmList<RealmString> othersPresent;

    @Expose
    @SerializedName("complaints")
    private RealmList<RealmString> complaints;

    @Expose
    @SerializedName("complaintHistories")
    private RealmList<RealmString> complaintHistories;

    @Expose
    @SerializedName("examinationConsent")
    private Boolean examinationConsent;

    // appearance, heartSounds and pedalPulses are declared here but parcelled after the vital
    // signs. Field order does not decide Parcel order; accessor order does.
    @Expose
    @SerializedName("appearance")
    private String appearance;

    @Expose
    @SerializedName("peripheralOedema")
    private Boolean peripheralOedema;

    @Expose
    @SerializedName("heartSounds")
    private String heartSounds;

    @Expose
    @SerializedName("pedalPulses")
    private String pedalPulses;

    // A Double like crt further down. The two are separate properties, and both are parcelled as
    // flagged doubles: crt among the vitals and this one after pedalPulses.
    @Expose
    @SerializedName("peripheralCapillaryRefillTime")
    private Double peripheralCapillaryRefillTime;

    // Each joint has separate left and right strings whose keys end in L and R, and they are
    // parcelled left first, then right.
    @Expose
    @SerializedName("sholderL")
    private String sholderL;

    @Expose
    @SerializedName("sholderR")
    private String sholderR;

    @Expose
    @SerializedName("elbowL")
    private String elbowL;

    @Expose
    @SerializedName("elbowR")
    private String elbowR;

    @Expose
    @SerializedName("handL")
    private String handL;

    @Expose
    @SerializedName("handR")
    private String handR;

    @Expose
    @SerializedName("kneeL")
    private String kneeL;

    @Expose
    @SerializedName("kneeR")
    private String kneeR;

    @Expose
    @SerializedName("ankleL")
    private String ankleL;

    @Expose
    @SerializedName("ankleR")
    private String ankleR;

    // A link to another Realm object that Gson fills from the value under "appointment".
    // Proforma$$Parcelable writes it through Appointment$$Parcelable with the shared identity map,
    // so an Appointment reached twice in one Parcel comes back as one instance.
    @Expose
    @SerializedName("appointment")
    private Appointment appointment;

    //RealmStrings
    @Expose
    @SerializedName("familyHistory")
    private RealmList<RealmString> familyHistory;

    //RealmStrings
    @Expose
    @SerializedName("general")
    private RealmList<RealmString> general;

    //RealmStrings
    @Expose
    @SerializedName("respiratory")
    private RealmList<RealmString> respiratory;

    //RealmStrings
    @Expose
    @SerializedName("cardiovascular")
    private RealmList<RealmString> cardiovascular;

    //RealmStrings
    @Expose
    @SerializedName("gastrointestinal")
    private RealmList<RealmString> gastrointestinal;

    //RealmStrings
    @Expose
    @SerializedName("neurological")
    private RealmList<RealmString> neurological;

    //RealmStrings
    @Expose
    @SerializedName("urological")
    private RealmList<RealmString> urological;

    //RealmStrings
    @Expose
    @SerializedName("gynaecology")
    private RealmList<RealmString> gynaecology;

    //RealmStrings
    @Expose
    @SerializedName("musculoskeletal")
    private RealmList<RealmString> musculoskeletal;

    // smokerYears and acoholUnits are Doubles that sit beside the smoker string and the alcohol
    // Boolean. Nothing here ties each number to its companion, so either side can be null on its
    // own.
    @Expose
    @SerializedName("smokerYears")
    private Double smokerYears;

    @Expose
    @SerializedName("gpDetails")
    private String gpDetails;

    @Expose
    @SerializedName("medicalHistory")
    private String medicalHistory;

    @Expose
    @SerializedName("surgicalHistory")
    private String surgicalHistory;

    @Expose
    @SerializedName("medication")
    private String medication;

    @Expose
    @SerializedName("allergies")
    private String allergies;

    @Expose
    @SerializedName("smoker")
    private String smoker;

    @Expose
    @SerializedName("alcohol")
    private Boolean alcohol;

    // Gson matches JSON keys by exact string, so this key must stay as written. Editing it in
    // SerializedName alone would leave the field null whenever the incoming JSON still uses the
    // current key.
    @Expose
    @SerializedName("acoholUnits")
    private Double acoholUnits;

    @Expose
    @SerializedName("drugs")
    private String drugs;

    // The vital signs from gcs to crt are all Doubles except rythmn, which is a String. In the
    // Parcel each Double takes a flag and a double, while rythmn takes a single writeString
    // between heartRate and sats.
    @Expose
    @SerializedName("gcs")
    private Double gcs;

    @Expose
    @SerializedName("heartRate")
    private Double heartRate;

    @Expose
    @SerializedName("rythmn")
    private String rythmn;

    @Expose
    @SerializedName("sats")
    private Double sats;

    @Expose
    @SerializedName("respiratoryRate")
    private Double respiratoryRate;

    @Expose
    @SerializedName("systolic")
    private Double systolic;

    @Expose
    @SerializedName("diastolic")
    private Double diastolic;

    @Expose
    @SerializedName("temperature")
    private Double temperature;

    @Expose
    @SerializedName("crt")
    private Double crt;

    @Expose
    @SerializedName("breathSounds")
    private String breathSounds;

    @Expose
    @SerializedName("addedSounds")
    private String addedSounds;

    @Expose
    @SerializedName("abdominalTenderness")
    private String abdominalTenderness;

    @Expose
    @SerializedName("rebound")
    private Boolean rebound;

    // The key "gaurding" is matched letter for letter by Gson. The getter and setter keep the same
    // spelling, and Proforma$$Parcelable calls them by those names.
    @Expose
    @SerializedName("gaurding")
    private Boolean gaurding;

    @Expose
    @SerializedName("abdominalDistension")
    private Boolean abdominalDistension;

    @Expose
    @SerializedName("bowelSounds")
    private String bowelSounds;

    @Expose
    @SerializedName("organomegaly")
    private String organomegaly;

    @Expose
    @SerializedName("herniae")
    private String herniae;

    @Expose
    @SerializedName("genitalia")
    private String genitalia;

    @Expose
    @SerializedName("rectalExam")
    private String rectalExam;

    // cn1 through cn12 are twelve String fields whose keys match their names. They are written and
    // read in numeric order, right after rectalExam.
    @Expose
    @SerializedName("cn1")
    private String cn1;

    @Expose
    @SerializedName("cn2")
    private String cn2;

    @Expose
    @SerializedName("cn3")
    private String cn3;

    @Expose
    @SerializedName("cn4")
    private String cn4;

    @Expose
    @SerializedName("cn5")
    private String cn5;

    @Expose
    @SerializedName("cn6")
    private String cn6;

    @Expose
    @SerializedName("cn7")
    private String cn7;

    @Expose
    @SerializedName("cn8")
    private String cn8;

    @Expose
    @SerializedName("cn9")
    private String cn9;

    @Expose
    @SerializedName("cn10")
    private String cn10;

    @Expose
    @SerializedName("cn11")
    private String cn11;

    @Expose
    @SerializedName("cn12")
    private String cn12;

    // periferal is used as written in the key, the field, the accessors and Proforma$$Parcelable,
    // so a rename has to touch all four together.
    @Expose
    @SerializedName("periferal")
    private String periferal;

    @Expose
    @SerializedName("lowerLimbs")
    private String lowerLimbs;

    @Expose
    @SerializedName("reflexes")
    private String reflexes;

    @Expose
    @SerializedName("gait")
    private String gait;

    @Expose
    @SerializedName("coordination")
    private String coordination;

    @Expose
    @SerializedName("neck")
    private String neck;

    @Expose
    @SerializedName("spine")
    private String spine;

    @Expose
    @SerializedName("other")
    private String other;

    @Expose
    @SerializedName("findings")
    private String findings;

    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;

    @Expose
    @SerializedName("plan")
    private String plan;

    @Expose
    @SerializedName("prescription")
    private String prescription;

    @Expose
    @SerializedName("advice")
    private String advice;

    // The last property declared, and also the last one written to and read from the Parcel.
    @Expose
    @SerializedName("followUp")
    private String followUp;

    // Realm, and Proforma$$Parcelable.read through new Proforma(), both build instances with this
    // public no-argument constructor. It leaves all twelve RealmString lists null, like every
    // other reference field. Callers must check a list for null before iterating it, and write
    // hands null to the converter for any list never set.
    public Proforma() {
        othersPresent = null;

        complaints = null;

        complaintHistories = null;

        familyHistory = null;

        general = null;

        respiratory = null;

        cardiovascular = null;

        gastrointestinal = null;

        neurological = null;

        urological = null;

        gynaecology = null;

        musculoskeletal = null;
    }

    // Plain accessors with no checks and no copies. On an instance managed by Realm they are
    // reached through the proxy subclass, so other code should read and write these properties
    // through them rather than the fields.
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getCreated() {
        return created;
    }

    public void setCreated(Double created) {
        this.created = created;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    // Returns the linked Appointment itself, not a copy, so changes made through it land on the
    // same object.
    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public Boolean getPatientPresent() {
        return patientPresent;
    }

    public void setPatientPresent(Boolean patientPresent) {
        this.patientPresent = patientPresent;
    }

    public String getGpDetails() {
        return gpDetails;
    }

    public void setGpDetails(String gpDetails) {
        this.gpDetails = gpDetails;
    }

    // Returns the list object itself, so a caller that adds to it changes this Proforma's list. A
    // null result means the list was never set.
    public RealmList<RealmString> getOthersPresent() {
        return othersPresent;
    }

    // This annotation is what routes the list through RealmListParcelConverter. The nine
    // body-system lists, familyHistory to musculoskeletal, carry it on their setters in the same
    // way.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setOthersPresent(RealmList<RealmString> othersPresent) {
        this.othersPresent = othersPresent;
    }

    public RealmList<RealmString> getComplaints() {
        return complaints;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setComplaints(RealmList<RealmString> complaints) {
        this.complaints = complaints;
    }

    public RealmList<RealmString> getComplaintHistories() {
        return complaintHistories;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setComplaintHistories(RealmList<RealmString> complaintHistories) {
        this.complaintHistories = complaintHistories;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getSurgicalHistory() {
        return surgicalHistory;
    }

    public void setSurgicalHistory(String surgicalHistory) {
        this.surgicalHistory = surgicalHistory;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    // smoker is a String, not a Boolean like alcohol, so it is parcelled with writeString and
    // needs no presence flag.
    public String getSmoker() {
        return smoker;
    }

    public void setSmoker(String smoker) {
        this.smoker = smoker;
    }

    public Double getSmokerYears() {
        return smokerYears;
    }

    public void setSmokerYears(Double smokerYears) {
        this.smokerYears = smokerYears;
    }

    public Boolean getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(Boolean alcohol) {
        this.alcohol = alcohol;
    }

    // The accessor names follow the field as spelled, so Proforma$$Parcelable calls getAcoholUnits
    // and setAcoholUnits.
    public Double getAcoholUnits() {
        return acoholUnits;
    }

    public void setAcoholUnits(Double acoholUnits) {
        this.acoholUnits = acoholUnits;
    }

    public String getDrugs() {
        return drugs;
    }

    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }

    public RealmList<RealmString> getFamilyHistory() {
        return familyHistory;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setFamilyHistory(RealmList<RealmString> familyHistory) {
        this.familyHistory = familyHistory;
    }

    public RealmList<RealmString> getGeneral() {
        return general;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setGeneral(RealmList<RealmString> general) {
        this.general = general;
    }

    public RealmList<RealmString> getRespiratory() {
        return respiratory;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setRespiratory(RealmList<RealmString> respiratory) {
        this.respiratory = respiratory;
    }

    public RealmList<RealmString> getCardiovascular() {
        return cardiovascular;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setCardiovascular(RealmList<RealmString> cardiovascular) {
        this.cardiovascular = cardiovascular;
    }

    public RealmList<RealmString> getGastrointestinal() {
        return gastrointestinal;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setGastrointestinal(RealmList<RealmString> gastrointestinal) {
        this.gastrointestinal = gastrointestinal;
    }

    public RealmList<RealmString> getNeurological() {
        return neurological;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setNeurological(RealmList<RealmString> neurological) {
        this.neurological = neurological;
    }

    public RealmList<RealmString> getUrological() {
        return urological;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setUrological(RealmList<RealmString> urological) {
        this.urological = urological;
    }

    public RealmList<RealmString> getGynaecology() {
        return gynaecology;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setGynaecology(RealmList<RealmString> gynaecology) {
        this.gynaecology = gynaecology;
    }

    public RealmList<RealmString> getMusculoskeletal() {
        return musculoskeletal;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setMusculoskeletal(RealmList<RealmString> musculoskeletal) {
        this.musculoskeletal = musculoskeletal;
    }

    // examinationConsent comes first among the examination properties in the Parcel: right after
    // musculoskeletal and before gcs.
    public Boolean getExaminationConsent() {
        return examinationConsent;
    }

    public void setExaminationConsent(Boolean examinationConsent) {
        this.examinationConsent = examinationConsent;
    }

    // The Doubles from gcs onward are stored without range checks. Any value, including a negative
    // one or NaN, is kept and parcelled exactly as given.
    public Double getGcs() {
        return gcs;
    }

    public void setGcs(Double gcs) {
        this.gcs = gcs;
    }

    public Double getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Double heartRate) {
        this.heartRate = heartRate;
    }

    public String getRythmn() {
        return rythmn;
    }

    public void setRythmn(String rythmn) {
        this.rythmn = rythmn;
    }

    public Double getSats() {
        return sats;
    }

    public void setSats(Double sats) {
        this.sats = sats;
    }

    public Double getRespiratoryRate() {
        return respiratoryRate;
    }

    public void setRespiratoryRate(Double respiratoryRate) {
        this.respiratoryRate = respiratoryRate;
    }

    public Double getSystolic() {
        return systolic;
    }

    public void setSystolic(Double systolic) {
        this.systolic = systolic;
    }

    public Double getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(Double diastolic) {
        this.diastolic = diastolic;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getCrt() {
        return crt;
    }

    public void setCrt(Double crt) {
        this.crt = crt;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public Boolean getPeripheralOedema() {
        return peripheralOedema;
    }

    public void setPeripheralOedema(Boolean peripheralOedema) {
        this.peripheralOedema = peripheralOedema;
    }

    public String getHeartSounds() {
        return heartSounds;
    }

    public void setHeartSounds(String heartSounds) {
        this.heartSounds = heartSounds;
    }

    public String getPedalPulses() {
        return pedalPulses;
    }

    public void setPedalPulses(String pedalPulses) {
        this.pedalPulses = pedalPulses;
    }

    public Double getPeripheralCapillaryRefillTime() {
        return peripheralCapillaryRefillTime;
    }

    public void setPeripheralCapillaryRefillTime(Double peripheralCapillaryRefillTime) {
        this.peripheralCapillaryRefillTime = peripheralCapillaryRefillTime;
    }

    public String getBreathSounds() {
        return breathSounds;
    }

    public void setBreathSounds(String breathSounds) {
        this.breathSounds = breathSounds;
    }

    public String getAddedSounds() {
        return addedSounds;
    }

    public void setAddedSounds(String addedSounds) {
        this.addedSounds = addedSounds;
    }

    public String getAbdominalTenderness() {
        return abdominalTenderness;
    }

    public void setAbdominalTenderness(String abdominalTenderness) {
        this.abdominalTenderness = abdominalTenderness;
    }

    public Boolean getRebound() {
        return rebound;
    }

    public void setRebound(Boolean rebound) {
        this.rebound = rebound;
    }

    // rebound, gaurding and abdominalDistension are three-state Booleans parcelled one after
    // another in that order, each as a flag followed by 0 or 1.
    public Boolean getGaurding() {
        return gaurding;
    }

    public void setGaurding(Boolean gaurding) {
        this.gaurding = gaurding;
    }

    public Boolean getAbdominalDistension() {
        return abdominalDistension;
    }

    public void setAbdominalDistension(Boolean abdominalDistension) {
        this.abdominalDistension = abdominalDistension;
    }

    public String getBowelSounds() {
        return bowelSounds;
    }

    public void setBowelSounds(String bowelSounds) {
        this.bowelSounds = bowelSounds;
    }

    public String getOrganomegaly() {
        return organomegaly;
    }

    public void setOrganomegaly(String organomegaly) {
        this.organomegaly = organomegaly;
    }

    public String getHerniae() {
        return herniae;
    }

    public void setHerniae(String herniae) {
        this.herniae = herniae;
    }

    public String getGenitalia() {
        return genitalia;
    }

    public void setGenitalia(String genitalia) {
        this.genitalia = genitalia;
    }

    public String getRectalExam() {
        return rectalExam;
    }

    public void setRectalExam(String rectalExam) {
        this.rectalExam = rectalExam;
    }

    // These are twelve separate accessor pairs rather than an indexed list, so code that needs
    // them in sequence has to call each one by name.
    public String getCn1() {
        return cn1;
    }

    public void setCn1(String cn1) {
        this.cn1 = cn1;
    }

    public String getCn2() {
        return cn2;
    }

    public void setCn2(String cn2) {
        this.cn2 = cn2;
    }

    public String getCn3() {
        return cn3;
    }

    public void setCn3(String cn3) {
        this.cn3 = cn3;
    }

    public String getCn4() {
        return cn4;
    }

    public void setCn4(String cn4) {
        this.cn4 = cn4;
    }

    public String getCn5() {
        return cn5;
    }

    public void setCn5(String cn5) {
        this.cn5 = cn5;
    }

    public String getCn6() {
        return cn6;
    }

    public void setCn6(String cn6) {
        this.cn6 = cn6;
    }

    public String getCn7() {
        return cn7;
    }

    public void setCn7(String cn7) {
        this.cn7 = cn7;
    }

    public String getCn8() {
        return cn8;
    }

    public void setCn8(String cn8) {
        this.cn8 = cn8;
    }

    public String getCn9() {
        return cn9;
    }

    public void setCn9(String cn9) {
        this.cn9 = cn9;
    }

    public String getCn10() {
        return cn10;
    }

    public void setCn10(String cn10) {
        this.cn10 = cn10;
    }

    public String getCn11() {
        return cn11;
    }

    public void setCn11(String cn11) {
        this.cn11 = cn11;
    }

    public String getCn12() {
        return cn12;
    }

    public void setCn12(String cn12) {
        this.cn12 = cn12;
    }

    // periferal and lowerLimbs follow cn12 in the Parcel, then reflexes, gait and coordination
    // come next.
    public String getPeriferal() {
        return periferal;
    }

    public void setPeriferal(String periferal) {
        this.periferal = periferal;
    }

    public String getLowerLimbs() {
        return lowerLimbs;
    }

    public void setLowerLimbs(String lowerLimbs) {
        this.lowerLimbs = lowerLimbs;
    }

    public String getReflexes() {
        return reflexes;
    }

    public void setReflexes(String reflexes) {
        this.reflexes = reflexes;
    }

    public String getGait() {
        return gait;
    }

    public void setGait(String gait) {
        this.gait = gait;
    }

    public String getCoordination() {
        return coordination;
    }

    public void setCoordination(String coordination) {
        this.coordination = coordination;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    // The joint accessors run neck, shoulders, elbows, hands, knees, ankles, then spine, and the
    // Parcel keeps that order with left before right.
    public String getSholderL() {
        return sholderL;
    }

    public void setSholderL(String sholderL) {
        this.sholderL = sholderL;
    }

    public String getSholderR() {
        return sholderR;
    }

    public void setSholderR(String sholderR) {
        this.sholderR = sholderR;
    }

    public String getElbowL() {
        return elbowL;
    }

    public void setElbowL(String elbowL) {
        this.elbowL = elbowL;
    }

    public String getElbowR() {
        return elbowR;
    }

    public void setElbowR(String elbowR) {
        this.elbowR = elbowR;
    }

    public String getHandL() {
        return handL;
    }

    public void setHandL(String handL) {
        this.handL = handL;
    }

    public String getHandR() {
        return handR;
    }

    public void setHandR(String handR) {
        this.handR = handR;
    }

    public String getKneeL() {
        return kneeL;
    }

    public void setKneeL(String kneeL) {
        this.kneeL = kneeL;
    }

    public String getKneeR() {
        return kneeR;
    }

    public void setKneeR(String kneeR) {
        this.kneeR = kneeR;
    }

    public String getAnkleL() {
        return ankleL;
    }

    public void setAnkleL(String ankleL) {
        this.ankleL = ankleL;
    }

    public String getAnkleR() {
        return ankleR;
    }

    public void setAnkleR(String ankleR) {
        this.ankleR = ankleR;
    }

    public String getSpine() {
        return spine;
    }

    public void setSpine(String spine) {
        this.spine = spine;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getFindings() {
        return findings;
    }

    public void setFindings(String findings) {
        this.findings = findings;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getPrescription() {
        return prescription;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    // Setters store exactly what they are given, null included. Nothing here trims, validates or
    // copies a value.
    public String getFollowUp() {
        return followUp;
    }

    // The final accessor pair: read in Proforma$$Parcelable ends with this setter and then returns
    // the filled Proforma.
    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

}
