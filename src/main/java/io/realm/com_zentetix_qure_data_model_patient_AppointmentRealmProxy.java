/*
 * Maps the Appointment model onto a Realm table row. On a managed instance, each field read or
 * write goes straight to the row through a column index held in AppointmentColumnInfo. Static
 * helpers build or fill rows from JSON, from unmanaged objects and through the bulk insert paths,
 * and createDetachedCopy turns a managed object back into a plain one. Every instance keeps its
 * Realm, its Row and its construction flags in proxyState, which must be injected from the
 * thread-local object context before any accessor runs. Links are resolved by the target model's
 * own proxy class, sharing one identity cache so repeated or cyclic references map to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentetix.qure.data.model.TestResult;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Invoice;
import com.zentetix.qure.data.model.patient.Log;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Practitioner;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Proforma;
import com.zentetix.qure.data.model.patient.Rating;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Appointment so a managed object can be used wherever the model type is expected. It
 * also implements the accessor interface, so the static helpers can call realmGet$ and realmSet$
 * through one type on both managed proxies and plain Appointment objects, as the casts in the JSON
 * helpers show.
 */
public class com_zentetix_qure_data_model_patient_AppointmentRealmProxy extends Appointment
        implements RealmObjectProxy, com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface {

    /**
     * Holds the column index of every Appointment property in the table of the Realm now open.
     * Each index is looked up once by property name, so accessors never search by name. The 27
     * passed to super equals the number of properties registered in the constructor. A new
     * property needs a matching long field, an addColumnDetails call here and a line in copy(src,
     * dst), and the count has to agree.
     */
    static final class AppointmentColumnInfo extends ColumnInfo {
        long idIndex;
        long createdIndex;
        long deletedIndex;
        long patientIndex;
        long phoneIndex;
        long addressIndex;
        long proformaIndex;
        long practitionerIndex;
        long practitionerTypeIndex;
        long typeIndex;
        long dateIndex;
        long statusIndex;
        long productsIndex;
        long totalCostIndex;
        long logIndex;
        long invoiceIndex;
        long ratingIndex;
        long practitionerRatingIndex;
        long useAccountBalanceIndex;
        long patientSymptomsIndex;
        long followupAppointmentIdIndex;
        long durationIndex;
        long urgencyRawIndex;
        long deliveryTypeIndex;
        long testTypeIndex;
        long travelCertificateIndex;
        long testResultsIndex;
        /**
         * Highest column index reported by the schema. copy hands it to OsObjectBuilder together
         * with the table so the builder knows how many columns a new row spans.
         */
        long maxColumnIndexValue;

        AppointmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // Indexes are taken from the schema actually stored for the "Appointment" class,
            // looked up by name. They therefore need not follow the order used in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Appointment");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.patientIndex = addColumnDetails("patient", "patient", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.proformaIndex = addColumnDetails("proforma", "proforma", objectSchemaInfo);
            this.practitionerIndex = addColumnDetails("practitioner", "practitioner", objectSchemaInfo);
            this.practitionerTypeIndex = addColumnDetails("practitionerType", "practitionerType", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.productsIndex = addColumnDetails("products", "products", objectSchemaInfo);
            this.totalCostIndex = addColumnDetails("totalCost", "totalCost", objectSchemaInfo);
            this.logIndex = addColumnDetails("log", "log", objectSchemaInfo);
            this.invoiceIndex = addColumnDetails("invoice", "invoice", objectSchemaInfo);
            this.ratingIndex = addColumnDetails("rating", "rating", objectSchemaInfo);
            this.practitionerRatingIndex = addColumnDetails("practitionerRating", "practitionerRating", objectSchemaInfo);
            this.useAccountBalanceIndex = addColumnDetails("useAccountBalance", "useAccountBalance", objectSchemaInfo);
            this.patientSymptomsIndex = addColumnDetails("patientSymptoms", "patientSymptoms", objectSchemaInfo);
            this.followupAppointmentIdIndex = addColumnDetails("followupAppointmentId", "followupAppointmentId", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.urgencyRawIndex = addColumnDetails("urgencyRaw", "urgencyRaw", objectSchemaInfo);
            this.deliveryTypeIndex = addColumnDetails("deliveryType", "deliveryType", objectSchemaInfo);
            this.testTypeIndex = addColumnDetails("testType", "testType", objectSchemaInfo);
            this.travelCertificateIndex = addColumnDetails("travelCertificate", "travelCertificate", objectSchemaInfo);
            this.testResultsIndex = addColumnDetails("testResults", "testResults", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The mutable flag goes to the base class,
         * and copy(src, this) then fills every index field from src.
         */
        AppointmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent snapshot of these indexes, so later changes to one copy do not
         * affect the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppointmentColumnInfo(this, mutable);
        }

        /**
         * Every index field must be copied here. A field left out would stay at its default 0 in
         * the copy and silently point at whatever column has index 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppointmentColumnInfo src = (AppointmentColumnInfo) rawSrc;
            final AppointmentColumnInfo dst = (AppointmentColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.createdIndex = src.createdIndex;
            dst.deletedIndex = src.deletedIndex;
            dst.patientIndex = src.patientIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.addressIndex = src.addressIndex;
            dst.proformaIndex = src.proformaIndex;
            dst.practitionerIndex = src.practitionerIndex;
            dst.practitionerTypeIndex = src.practitionerTypeIndex;
            dst.typeIndex = src.typeIndex;
            dst.dateIndex = src.dateIndex;
            dst.statusIndex = src.statusIndex;
            dst.productsIndex = src.productsIndex;
            dst.totalCostIndex = src.totalCostIndex;
            dst.logIndex = src.logIndex;
            dst.invoiceIndex = src.invoiceIndex;
            dst.ratingIndex = src.ratingIndex;
            dst.practitionerRatingIndex = src.practitionerRatingIndex;
            dst.useAccountBalanceIndex = src.useAccountBalanceIndex;
            dst.patientSymptomsIndex = src.patientSymptomsIndex;
            dst.followupAppointmentIdIndex = src.followupAppointmentIdIndex;
            dst.durationIndex = src.durationIndex;
            dst.urgencyRawIndex = src.urgencyRawIndex;
            dst.deliveryTypeIndex = src.deliveryTypeIndex;
            dst.testTypeIndex = src.testTypeIndex;
            dst.travelCertificateIndex = src.travelCertificateIndex;
            dst.testResultsIndex = src.testResultsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once during class initialisation and shared by all instances. It describes the table
     * shape expected for Appointment: 27 persisted properties and no computed ones.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so no accessor may
     * run before injection.
     */
    private AppointmentColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and Row and carries three flags read by the setters: whether
     * construction is still running, whether default values are accepted, and which fields are
     * excluded.
     */
    private ProxyState<Appointment> proxyState;
    /**
     * Lazily built wrapper around the row's products list. The first realmGet$products creates it,
     * and later calls return the same instance.
     */
    private RealmList<Product> productsRealmList;
    /**
     * Lazily built wrapper around the row's log list, created on the first realmGet$log call and
     * reused afterwards.
     */
    private RealmList<Log> logRealmList;
    /**
     * Lazily built wrapper around the row's testResults list, created on the first
     * realmGet$testResults call and reused afterwards.
     */
    private RealmList<TestResult> testResultsRealmList;

    /**
     * proxyState has to be set before this body runs, or the call fails with a
     * NullPointerException. realm$injectObjectContext sets it from the thread-local context that
     * newProxyInstance prepares. Once construction is marked finished, the setters stop taking
     * their construction-time branch and write through the managed path.
     */
    com_zentetix_qure_data_model_patient_AppointmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, Row, column info, default-value flag and excluded field names out of the
     * thread-local context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. A second call sees proxyState already set and returns,
        // so a wired proxy is never repointed at another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. newProxyInstance fills it immediately before construction
        // and clears it afterwards, so this read only sees valid data while such a construction is
        // in progress on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppointmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Appointment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer id column. isNull is checked first because getLong returns a
     * primitive long and cannot signal an empty cell.
     */
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Two modes. While under construction, the write goes through the Table and is marked as a
     * default value. Afterwards it is a normal managed write on the Row, which needs a valid
     * Realm. The same structure is repeated in every scalar setter of this class.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // A context created without accepting default values, as newProxyInstance creates it,
            // makes construction-time writes return here. The row then keeps whatever it already
            // holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Passing true as the last argument marks the value as a default, which is how
                // construction-time writes are distinguished from ordinary ones.
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // checkIfValid rejects a closed Realm or use from the wrong thread before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads the nullable float created column. It is checked for null first so an empty cell
     * returns null rather than a number.
     */
    public Float realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdIndex)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.createdIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id, applied to the float created column. A null value
     * clears the cell in both modes.
     */
    public void realmSet$created(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.createdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.createdIndex, value);
        }
    }

    /**
     * Reads the nullable boolean deleted column. The value is a stored column here and does not
     * remove the row.
     */
    public Boolean realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id, applied to the boolean deleted column.
     */
    public void realmSet$deleted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.deletedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.deletedIndex, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it returns a Patient for the linked row index,
     * requested with default values refused and no excluded fields.
     */
    public Patient realmGet$patient() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.patientIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Patient.class, proxyState.getRow$realm().getLink(columnInfo.patientIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction an unmanaged Patient is first copied into this Realm and
     * then linked. In a managed write the Patient must already be managed in this Realm, because
     * nothing is copied on that path.
     */
    public void realmSet$patient(Patient value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts every link it will fill from JSON into the
            // excluded set. This skips the construction-time write, so only the value parsed from
            // JSON reaches the link.
            if (proxyState.getExcludeFields$realm().contains("patient")) {
                return;
            }
            if (value != null) {
                // A link can only target an existing row, so an unmanaged Patient is copied into
                // the same Realm first and the returned managed copy is linked instead.
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.patientIndex);
                } else {
                    // Requires value to be a valid managed object of this Realm before its row
                    // index is taken as the link target.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.patientIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.patientIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link and any other value is linked by its row
        // index.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.patientIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.patientIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the phone string as stored. A null cell comes back as null without a separate isNull
     * check.
     */
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id, applied to the nullable phone string column.
     */
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phoneIndex, value);
        }
    }

    /**
     * Returns null for an empty address link, otherwise an Address for the linked row, resolved
     * the same way as realmGet$patient.
     */
    public Address realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.addressIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Address.class, proxyState.getRow$realm().getLink(columnInfo.addressIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient. An unmanaged Address is copied into the Realm only
     * during construction, and the "address" exclusion lets JSON import skip the default write.
     */
    public void realmSet$address(Address value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("address")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.addressIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.addressIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.addressIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.addressIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.addressIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty proforma link, otherwise a Proforma built for the linked row
     * index.
     */
    public Proforma realmGet$proforma() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.proformaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Proforma.class, proxyState.getRow$realm().getLink(columnInfo.proformaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient, keyed on the excluded field name "proforma". In a
     * managed write the Proforma must already belong to this Realm.
     */
    public void realmSet$proforma(Proforma value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("proforma")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.proformaIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.proformaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.proformaIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.proformaIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.proformaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty practitioner link, otherwise a Practitioner for the linked row.
     */
    public Practitioner realmGet$practitioner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.practitionerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Practitioner.class, proxyState.getRow$realm().getLink(columnInfo.practitionerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient for the practitioner link. This link is independent
     * of the practitionerType string, and nothing here keeps the two consistent.
     */
    public void realmSet$practitioner(Practitioner value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("practitioner")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.practitionerIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.practitionerIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.practitionerIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.practitionerIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.practitionerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the practitionerType string as stored. Null means the cell is empty.
     */
    public String realmGet$practitionerType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.practitionerTypeIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the practitionerType string. No value check is
     * made, so any string, including an empty one, is stored as given.
     */
    public void realmSet$practitionerType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.practitionerTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.practitionerTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.practitionerTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.practitionerTypeIndex, value);
        }
    }

    /**
     * Returns the type string as stored, or null.
     */
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the type string column.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Reads date as a nullable long. The table stores it as a plain integer, with no date type
     * attached.
     */
    public Long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the integer date column. Any long value is stored
     * as given.
     */
    public void realmSet$date(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dateIndex, value);
        }
    }

    /**
     * Returns the status string exactly as stored, or null.
     */
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the status string. No set of allowed values is
     * enforced.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    /**
     * The RealmList is a live view over the row's list, not a snapshot. Changes through it write
     * to the row, and reads reflect later changes.
     */
    public RealmList<Product> realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            // getModelList yields the native list bound to this row and column. Wrapping it once
            // and caching the wrapper keeps later calls cheap and consistent.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
            productsRealmList = new RealmList<Product>(Product.class, osList, proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Replaces the contents of the products list. During construction an unmanaged input list is
     * first rebuilt with managed elements. Both modes then reach the common write below, because
     * unlike the scalar and single-link setters the construction branch has no return.
     */
    public void realmSet$products(RealmList<Product> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            // An unmanaged list may hold unmanaged Products. Each one is copied into the Realm so
            // that every element has a row index to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Product> original = value;
                value = new RealmList<Product>();
                for (Product item : original) {
                    // Null entries and already managed entries are carried over unchanged, and
                    // only unmanaged entries are copied. The resulting list keeps the same length
                    // and order as the input.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached in both modes, so a construction-time list assignment is written to the row as
        // well.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
        // When the sizes match, each slot is overwritten in place. For example, a stored list of 3
        // and an input of 3 means three setRow calls and no removals.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // On a size mismatch, such as 2 stored and 5 given, the list is emptied and refilled
            // with 5 addRow calls. A null input just empties it.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads totalCost as a nullable long. Any unit or scale is left to the caller.
     */
    public Long realmGet$totalCost() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalCostIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalCostIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the integer totalCost column.
     */
    public void realmSet$totalCost(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalCostIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.totalCostIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalCostIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalCostIndex, value);
        }
    }

    /**
     * Live, cached view over the row's log list. It behaves like realmGet$products.
     */
    public RealmList<Log> realmGet$log() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (logRealmList != null) {
            return logRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.logIndex);
            logRealmList = new RealmList<Log>(Log.class, osList, proxyState.getRealm$realm());
            return logRealmList;
        }
    }

    /**
     * Replaces the log list using the same rules as realmSet$products. Unmanaged input is rebuilt
     * with managed copies during construction, then equal sizes are overwritten slot by slot and
     * other sizes are cleared and refilled.
     */
    public void realmSet$log(RealmList<Log> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("log")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Log> original = value;
                value = new RealmList<Log>();
                for (Log item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.logIndex);
        // Equal lengths keep the existing slots and reassign each one. A different length or null
        // falls through to the removeAll branch.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Log linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Log linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null for an empty invoice link, otherwise an Invoice for the linked row.
     */
    public Invoice realmGet$invoice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.invoiceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Invoice.class, proxyState.getRow$realm().getLink(columnInfo.invoiceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient for the invoice link. During construction an
     * unmanaged Invoice is copied into the Realm first.
     */
    public void realmSet$invoice(Invoice value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("invoice")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.invoiceIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.invoiceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.invoiceIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.invoiceIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.invoiceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty rating link, otherwise a Rating for the linked row.
     */
    public Rating realmGet$rating() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ratingIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Rating.class, proxyState.getRow$realm().getLink(columnInfo.ratingIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient for the rating link, with "rating" as the excluded
     * field name.
     */
    public void realmSet$rating(Rating value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rating")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.ratingIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.ratingIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.ratingIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ratingIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.ratingIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * A second, separate link into the Rating table. It can point at the same Rating row as rating
     * or a different one, because the two columns are independent.
     */
    public Rating realmGet$practitionerRating() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.practitionerRatingIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Rating.class, proxyState.getRow$realm().getLink(columnInfo.practitionerRatingIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following realmSet$patient. It writes only practitionerRatingIndex and never
     * touches the rating link.
     */
    public void realmSet$practitionerRating(Rating value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("practitionerRating")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.practitionerRatingIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.practitionerRatingIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.practitionerRatingIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.practitionerRatingIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.practitionerRatingIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the nullable useAccountBalance flag. Null, false and true are three distinct stored
     * states.
     */
    public Boolean realmGet$useAccountBalance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.useAccountBalanceIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useAccountBalanceIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the boolean useAccountBalance column.
     */
    public void realmSet$useAccountBalance(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useAccountBalanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.useAccountBalanceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useAccountBalanceIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.useAccountBalanceIndex, value);
        }
    }

    /**
     * Returns the free-text patientSymptoms string as stored, or null.
     */
    public String realmGet$patientSymptoms() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.patientSymptomsIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the patientSymptoms string. Length and content are
     * not checked.
     */
    public void realmSet$patientSymptoms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.patientSymptomsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.patientSymptomsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.patientSymptomsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.patientSymptomsIndex, value);
        }
    }

    /**
     * followupAppointmentId is a plain integer column, not a link. Nothing here checks that an
     * Appointment with that id exists.
     */
    public Long realmGet$followupAppointmentId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.followupAppointmentIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.followupAppointmentIdIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for followupAppointmentId. Deleting the referenced
     * appointment does not clear this value.
     */
    public void realmSet$followupAppointmentId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.followupAppointmentIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.followupAppointmentIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.followupAppointmentIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.followupAppointmentIdIndex, value);
        }
    }

    /**
     * duration is stored as a string, so any parsing into a number happens outside this class.
     */
    public String realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.durationIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the duration string.
     */
    public void realmSet$duration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.durationIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.durationIndex, value);
        }
    }

    /**
     * Returns the urgencyRaw string unchanged, or null.
     */
    public String realmGet$urgencyRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urgencyRawIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the urgencyRaw string. No mapping to any other
     * value happens here.
     */
    public void realmSet$urgencyRaw(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urgencyRawIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urgencyRawIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urgencyRawIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urgencyRawIndex, value);
        }
    }

    /**
     * Returns the deliveryType string as stored, or null.
     */
    public String realmGet$deliveryType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deliveryTypeIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the deliveryType string.
     */
    public void realmSet$deliveryType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deliveryTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deliveryTypeIndex, value);
        }
    }

    /**
     * Returns the testType string as stored, or null.
     */
    public String realmGet$testType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.testTypeIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the testType string.
     */
    public void realmSet$testType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.testTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.testTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.testTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.testTypeIndex, value);
        }
    }

    /**
     * Reads the nullable travelCertificate flag, checking for null first.
     */
    public Boolean realmGet$travelCertificate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.travelCertificateIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.travelCertificateIndex);
    }

    /**
     * Same two-mode pattern as realmSet$id for the boolean travelCertificate column.
     */
    public void realmSet$travelCertificate(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.travelCertificateIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.travelCertificateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.travelCertificateIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.travelCertificateIndex, value);
        }
    }

    /**
     * Live, cached view over the row's testResults list, built on first access like
     * realmGet$products.
     */
    public RealmList<TestResult> realmGet$testResults() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (testResultsRealmList != null) {
            return testResultsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.testResultsIndex);
            testResultsRealmList = new RealmList<TestResult>(TestResult.class, osList, proxyState.getRealm$realm());
            return testResultsRealmList;
        }
    }

    /**
     * Replaces the testResults list using the same rules as realmSet$products: managed copies are
     * made during construction, then slots are overwritten in place on equal length, or the list
     * is cleared and refilled.
     */
    public void realmSet$testResults(RealmList<TestResult> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("testResults")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TestResult> original = value;
                value = new RealmList<TestResult>();
                for (TestResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.testResultsIndex);
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TestResult linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TestResult linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the expected schema: 17 nullable scalar columns, 7 single links and 3 lists, 27
     * properties in all, matching the count given to the builder and to AppointmentColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Appointment", 27, 0);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required. With no primary key, the insertOrUpdate helpers have no key to match existing
        // rows on.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("created", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("deleted", RealmFieldType.BOOLEAN, false, false, false);
        // Single object links are declared by target class name, and an empty link reads as null.
        builder.addPersistedLinkProperty("patient", RealmFieldType.OBJECT, "Patient");
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("address", RealmFieldType.OBJECT, "Address");
        builder.addPersistedLinkProperty("proforma", RealmFieldType.OBJECT, "Proforma");
        builder.addPersistedLinkProperty("practitioner", RealmFieldType.OBJECT, "Practitioner");
        builder.addPersistedProperty("practitionerType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        // List links also name their target class. An empty list is distinct from a list holding
        // objects, and a list column itself never reads as null through realmGet$products.
        builder.addPersistedLinkProperty("products", RealmFieldType.LIST, "Product");
        builder.addPersistedProperty("totalCost", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("log", RealmFieldType.LIST, "Log");
        builder.addPersistedLinkProperty("invoice", RealmFieldType.OBJECT, "Invoice");
        builder.addPersistedLinkProperty("rating", RealmFieldType.OBJECT, "Rating");
        builder.addPersistedLinkProperty("practitionerRating", RealmFieldType.OBJECT, "Rating");
        builder.addPersistedProperty("useAccountBalance", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("patientSymptoms", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("followupAppointmentId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urgencyRaw", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("testType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelCertificate", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("testResults", RealmFieldType.LIST, "TestResult");
        return builder.build();
    }

    /**
     * Returns the shared schema built during class initialisation rather than building a new one
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh AppointmentColumnInfo whose indexes come from the given schema.
     */
    public static AppointmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppointmentColumnInfo(schemaInfo);
    }

    /**
     * Returns "Appointment", the same name used for the table and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Appointment";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Appointment";
    }

    /**
     * Creates one new Appointment row and fills it from a JSON object. Only keys present in the
     * JSON are written, so absent keys keep the values the row was created with. Nested objects
     * and arrays are handed to the matching proxy's own JSON helper. The update flag is passed
     * only to those nested helpers; this method always creates a new Appointment.
     */
    public static Appointment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the 10 link and list fields present in the JSON, which matches the initial
        // capacity. The object is created with these excluded so their construction-time defaults
        // are not written before the JSON values are set.
        final List<String> excludeFields = new ArrayList<String>(10);
        if (json.has("patient")) {
            excludeFields.add("patient");
        }
        if (json.has("address")) {
            excludeFields.add("address");
        }
        if (json.has("proforma")) {
            excludeFields.add("proforma");
        }
        if (json.has("practitioner")) {
            excludeFields.add("practitioner");
        }
        if (json.has("products")) {
            excludeFields.add("products");
        }
        if (json.has("log")) {
            excludeFields.add("log");
        }
        if (json.has("invoice")) {
            excludeFields.add("invoice");
        }
        if (json.has("rating")) {
            excludeFields.add("rating");
        }
        if (json.has("practitionerRating")) {
            excludeFields.add("practitionerRating");
        }
        if (json.has("testResults")) {
            excludeFields.add("testResults");
        }
        // Passing true accepts default values during construction, so fields missing from the JSON
        // can still receive defaults. The excluded link fields are the exception.
        Appointment obj = realm.createObjectInternal(Appointment.class, true, excludeFields);

        final com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) obj;
        // Each scalar follows the same three cases. An absent key writes nothing, an explicit JSON
        // null writes null, and any other value is converted and written.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // getDouble is narrowed to float, so precision can drop. For example, 1600000000.5
                // becomes 1.6E9, because floats near that size are spaced 128 apart.
                objProxy.realmSet$created((float) json.getDouble("created"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        if (json.has("patient")) {
            if (json.isNull("patient")) {
                objProxy.realmSet$patient(null);
            } else {
                // The nested object is created or updated by the Patient proxy with the same
                // update flag, and the resulting managed Patient is linked.
                Patient patientObj = com_zentetix_qure_data_model_patient_PatientRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("patient"), update);
                objProxy.realmSet$patient(patientObj);
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                Address addressObj = com_zentetix_qure_data_model_patient_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address"), update);
                objProxy.realmSet$address(addressObj);
            }
        }
        if (json.has("proforma")) {
            if (json.isNull("proforma")) {
                objProxy.realmSet$proforma(null);
            } else {
                Proforma proformaObj = com_zentetix_qure_data_model_patient_ProformaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("proforma"), update);
                objProxy.realmSet$proforma(proformaObj);
            }
        }
        if (json.has("practitioner")) {
            if (json.isNull("practitioner")) {
                objProxy.realmSet$practitioner(null);
            } else {
                Practitioner practitionerObj = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("practitioner"), update);
                objProxy.realmSet$practitioner(practitionerObj);
            }
        }
        if (json.has("practitionerType")) {
            if (json.isNull("practitionerType")) {
                objProxy.realmSet$practitionerType(null);
            } else {
                objProxy.realmSet$practitionerType((String) json.getString("practitionerType"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                // The list is cleared first, so the JSON array replaces the contents rather than
                // appending. An empty array leaves the list empty.
                objProxy.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are added in array order, each one created by the Product proxy. A
                    // failure partway leaves the items added so far in the list.
                    Product item = com_zentetix_qure_data_model_patient_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);                    objProxy.realmGet$products().add(item);
                }
            }
        }
        if (json.has("totalCost")) {
            if (json.isNull("totalCost")) {
                objProxy.realmSet$totalCost(null);
            } else {
                objProxy.realmSet$totalCost((long) json.getLong("totalCost"));
            }
        }
        if (json.has("log")) {
            if (json.isNull("log")) {
                objProxy.realmSet$log(null);
            } else {
                objProxy.realmGet$log().clear();
                JSONArray array = json.getJSONArray("log");
                for (int i = 0; i < array.length(); i++) {
                    Log item = com_zentetix_qure_data_model_patient_LogRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);                    objProxy.realmGet$log().add(item);
                }
            }
        }
        if (json.has("invoice")) {
            if (json.isNull("invoice")) {
                objProxy.realmSet$invoice(null);
            } else {
                Invoice invoiceObj = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("invoice"), update);
                objProxy.realmSet$invoice(invoiceObj);
            }
        }
        if (json.has("rating")) {
            if (json.isNull("rating")) {
                objProxy.realmSet$rating(null);
            } else {
                Rating ratingObj = com_zentetix_qure_data_model_patient_RatingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rating"), update);
                objProxy.realmSet$rating(ratingObj);
            }
        }
        if (json.has("practitionerRating")) {
            if (json.isNull("practitionerRating")) {
                objProxy.realmSet$practitionerRating(null);
            } else {
                Rating practitionerRatingObj = com_zentetix_qure_data_model_patient_RatingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("practitionerRating"), update);
                objProxy.realmSet$practitionerRating(practitionerRatingObj);
            }
        }
        if (json.has("useAccountBalance")) {
            if (json.isNull("useAccountBalance")) {
                objProxy.realmSet$useAccountBalance(null);
            } else {
                objProxy.realmSet$useAccountBalance((boolean) json.getBoolean("useAccountBalance"));
            }
        }
        if (json.has("patientSymptoms")) {
            if (json.isNull("patientSymptoms")) {
                objProxy.realmSet$patientSymptoms(null);
            } else {
                objProxy.realmSet$patientSymptoms((String) json.getString("patientSymptoms"));
            }
        }
        if (json.has("followupAppointmentId")) {
            if (json.isNull("followupAppointmentId")) {
                objProxy.realmSet$followupAppointmentId(null);
            } else {
                objProxy.realmSet$followupAppointmentId((long) json.getLong("followupAppointmentId"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("urgencyRaw")) {
            if (json.isNull("urgencyRaw")) {
                objProxy.realmSet$urgencyRaw(null);
            } else {
                objProxy.realmSet$urgencyRaw((String) json.getString("urgencyRaw"));
            }
        }
        if (json.has("deliveryType")) {
            if (json.isNull("deliveryType")) {
                objProxy.realmSet$deliveryType(null);
            } else {
                objProxy.realmSet$deliveryType((String) json.getString("deliveryType"));
            }
        }
        if (json.has("testType")) {
            if (json.isNull("testType")) {
                objProxy.realmSet$testType(null);
            } else {
                objProxy.realmSet$testType((String) json.getString("testType"));
            }
        }
        if (json.has("travelCertificate")) {
            if (json.isNull("travelCertificate")) {
                objProxy.realmSet$travelCertificate(null);
            } else {
                objProxy.realmSet$travelCertificate((boolean) json.getBoolean("travelCertificate"));
            }
        }
        if (json.has("testResults")) {
            if (json.isNull("testResults")) {
                objProxy.realmSet$testResults(null);
            } else {
                objProxy.realmGet$testResults().clear();
                JSONArray array = json.getJSONArray("testResults");
                for (int i = 0; i < array.length(); i++) {
                    TestResult item = com_zentetix_qure_data_model_TestResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);                    objProxy.realmGet$testResults().add(item);
                }
            }
        }
        // The managed object is returned with all fields present in the JSON applied.
        return obj;
    }

    /**
     * Parses one Appointment object from a streaming reader into a plain, unmanaged Appointment,
     * then copies it into the Realm in one step. Nested objects and arrays are read by the target
     * proxies' stream helpers as the reader reaches them. Keys may arrive in any order.
     */
    public static Appointment createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object stays unmanaged until the final copyToRealm, so each setter call in the loop
        // only updates the plain object.
        Appointment obj = new Appointment();
        final com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue, or the reader would remain on
                // the null token and the next nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("created")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                }
            } else if (name.equals("patient")) {
                // For objects the test is reversed: null is consumed and the link cleared, and
                // anything else is handed to the Patient proxy, which reads the nested object
                // itself.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$patient(null);
                } else {
                    Patient patientObj = com_zentetix_qure_data_model_patient_PatientRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$patient(patientObj);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    Address addressObj = com_zentetix_qure_data_model_patient_AddressRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$address(addressObj);
                }
            } else if (name.equals("proforma")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$proforma(null);
                } else {
                    Proforma proformaObj = com_zentetix_qure_data_model_patient_ProformaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$proforma(proformaObj);
                }
            } else if (name.equals("practitioner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$practitioner(null);
                } else {
                    Practitioner practitionerObj = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$practitioner(practitionerObj);
                }
            } else if (name.equals("practitionerType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$practitionerType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$practitionerType(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$products(null);
                } else {
                    // A fresh list is set first so elements can be appended in stream order. Each
                    // element is parsed by the Product proxy until the array ends.
                    objProxy.realmSet$products(new RealmList<Product>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Product item = com_zentetix_qure_data_model_patient_ProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$products().add(item);
                    }
                    // endArray closes the array opened by beginArray, and the reader then
                    // continues with the next key of the Appointment object.
                    reader.endArray();
                }
            } else if (name.equals("totalCost")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalCost((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalCost(null);
                }
            } else if (name.equals("log")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$log(null);
                } else {
                    objProxy.realmSet$log(new RealmList<Log>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Log item = com_zentetix_qure_data_model_patient_LogRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$log().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("invoice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoice(null);
                } else {
                    Invoice invoiceObj = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$invoice(invoiceObj);
                }
            } else if (name.equals("rating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rating(null);
                } else {
                    Rating ratingObj = com_zentetix_qure_data_model_patient_RatingRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rating(ratingObj);
                }
            } else if (name.equals("practitionerRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$practitionerRating(null);
                } else {
                    Rating practitionerRatingObj = com_zentetix_qure_data_model_patient_RatingRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$practitionerRating(practitionerRatingObj);
                }
            } else if (name.equals("useAccountBalance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$useAccountBalance((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$useAccountBalance(null);
                }
            } else if (name.equals("patientSymptoms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$patientSymptoms((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$patientSymptoms(null);
                }
            } else if (name.equals("followupAppointmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$followupAppointmentId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$followupAppointmentId(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("urgencyRaw")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$urgencyRaw((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$urgencyRaw(null);
                }
            } else if (name.equals("deliveryType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryType(null);
                }
            } else if (name.equals("testType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$testType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$testType(null);
                }
            } else if (name.equals("travelCertificate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$travelCertificate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$travelCertificate(null);
                }
            } else if (name.equals("testResults")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$testResults(null);
                } else {
                    objProxy.realmSet$testResults(new RealmList<TestResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TestResult item = com_zentetix_qure_data_model_TestResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$testResults().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the plain object with all parsed fields and links, and its managed
        // copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is filled just before
     * construction so realm$injectObjectContext can pick it up.
     */
    private static com_zentetix_qure_data_model_patient_AppointmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false refuses default values, so any construction-time setter calls return
        // without overwriting data already in the row. No fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Appointment.class), false, Collections.<String>emptyList());
        com_zentetix_qure_data_model_patient_AppointmentRealmProxy obj = new com_zentetix_qure_data_model_patient_AppointmentRealmProxy();
        // Clearing afterwards keeps the context from leaking into the next proxy built on this
        // thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this Realm for the given Appointment. An object already managed
     * by the same Realm file is returned as is. One from another thread is rejected. Anything else
     * is copied, unless this call already copied it.
     */
    public static Appointment copyOrUpdate(Realm realm, AppointmentColumnInfo columnInfo, Appointment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their Realm, so one owned by a Realm
                // on another thread cannot be read here. The method throws instead.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is
                // needed. A managed object from a different file on the same thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object. A source already copied during this call
        // returns its earlier copy, so shared references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Appointment) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from a source Appointment. Scalars go in through OsObjectBuilder first,
     * then the new proxy is cached, and only then are links and lists resolved, each through the
     * cache or the target proxy's copyOrUpdate. Every call makes a new row, because Appointment
     * has no primary key to match on.
     */
    public static Appointment copy(Realm realm, AppointmentColumnInfo columnInfo, Appointment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Appointment) cachedRealmObject;
        }

        final com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface realmObjectSource = (com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) newObject;

        Table table = realm.getTable(Appointment.class);
        // The builder collects the scalar values and writes them when createNewObject creates the
        // row, instead of writing them one setter call at a time.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Boxed nullable values are passed straight through, so a null created becomes a null cell
        // in the new row.
        builder.addFloat(columnInfo.createdIndex, realmObjectSource.realmGet$created());
        builder.addBoolean(columnInfo.deletedIndex, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.phoneIndex, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.practitionerTypeIndex, realmObjectSource.realmGet$practitionerType());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.dateIndex, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.totalCostIndex, realmObjectSource.realmGet$totalCost());
        builder.addBoolean(columnInfo.useAccountBalanceIndex, realmObjectSource.realmGet$useAccountBalance());
        builder.addString(columnInfo.patientSymptomsIndex, realmObjectSource.realmGet$patientSymptoms());
        builder.addInteger(columnInfo.followupAppointmentIdIndex, realmObjectSource.realmGet$followupAppointmentId());
        builder.addString(columnInfo.durationIndex, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.urgencyRawIndex, realmObjectSource.realmGet$urgencyRaw());
        builder.addString(columnInfo.deliveryTypeIndex, realmObjectSource.realmGet$deliveryType());
        builder.addString(columnInfo.testTypeIndex, realmObjectSource.realmGet$testType());
        builder.addBoolean(columnInfo.travelCertificateIndex, realmObjectSource.realmGet$travelCertificate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with default values refused, so the scalars just written by the
        // builder are kept.
        com_zentetix_qure_data_model_patient_AppointmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Patient patientObj = realmObjectSource.realmGet$patient();
        if (patientObj == null) {
            realmObjectCopy.realmSet$patient(null);
        } else {
            // A target already copied in this call is linked directly. Only a target not yet seen
            // is copied, and that copy is recorded in the same cache.
            Patient cachepatient = (Patient) cache.get(patientObj);
            if (cachepatient != null) {
                realmObjectCopy.realmSet$patient(cachepatient);
            } else {
                // The Patient proxy looks up its own column info from the schema and may recurse
                // further. It shares this cache, so a Patient that links back to this Appointment
                // finds the proxy cached just above.
                realmObjectCopy.realmSet$patient(com_zentetix_qure_data_model_patient_PatientRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PatientRealmProxy.PatientColumnInfo) realm.getSchema().getColumnInfo(Patient.class), patientObj, update, cache, flags));
            }
        }
        Address addressObj = realmObjectSource.realmGet$address();
        if (addressObj == null) {
            realmObjectCopy.realmSet$address(null);
        } else {
            Address cacheaddress = (Address) cache.get(addressObj);
            if (cacheaddress != null) {
                realmObjectCopy.realmSet$address(cacheaddress);
            } else {
                realmObjectCopy.realmSet$address(com_zentetix_qure_data_model_patient_AddressRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), addressObj, update, cache, flags));
            }
        }
        Proforma proformaObj = realmObjectSource.realmGet$proforma();
        if (proformaObj == null) {
            realmObjectCopy.realmSet$proforma(null);
        } else {
            Proforma cacheproforma = (Proforma) cache.get(proformaObj);
            if (cacheproforma != null) {
                realmObjectCopy.realmSet$proforma(cacheproforma);
            } else {
                realmObjectCopy.realmSet$proforma(com_zentetix_qure_data_model_patient_ProformaRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_ProformaRealmProxy.ProformaColumnInfo) realm.getSchema().getColumnInfo(Proforma.class), proformaObj, update, cache, flags));
            }
        }
        Practitioner practitionerObj = realmObjectSource.realmGet$practitioner();
        if (practitionerObj == null) {
            realmObjectCopy.realmSet$practitioner(null);
        } else {
            Practitioner cachepractitioner = (Practitioner) cache.get(practitionerObj);
            if (cachepractitioner != null) {
                realmObjectCopy.realmSet$practitioner(cachepractitioner);
            } else {
                realmObjectCopy.realmSet$practitioner(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PractitionerRealmProxy.PractitionerColumnInfo) realm.getSchema().getColumnInfo(Practitioner.class), practitionerObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty. Otherwise the target list is cleared
        // and refilled in source order, one element at a time.
        RealmList<Product> productsList = realmObjectSource.realmGet$products();
        if (productsList != null) {
            RealmList<Product> productsRealmList = realmObjectCopy.realmGet$products();
            // The row is brand new, so clearing matters only as a guarantee that the result
            // mirrors the source list exactly.
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                Product productsItem = productsList.get(i);
                Product cacheproducts = (Product) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    // Each unseen element is copied through the Product proxy's copyOrUpdate. A
                    // Product that appears twice in the list is copied once and linked twice.
                    productsRealmList.add(com_zentetix_qure_data_model_patient_ProductRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), productsItem, update, cache, flags));
                }
            }
        }

        // Same handling as the products list. Each log entry is taken from the cache or copied by
        // the Log proxy, and order is preserved.
        RealmList<Log> logList = realmObjectSource.realmGet$log();
        if (logList != null) {
            RealmList<Log> logRealmList = realmObjectCopy.realmGet$log();
            logRealmList.clear();
            for (int i = 0; i < logList.size(); i++) {
                Log logItem = logList.get(i);
                Log cachelog = (Log) cache.get(logItem);
                if (cachelog != null) {
                    logRealmList.add(cachelog);
                } else {
                    logRealmList.add(com_zentetix_qure_data_model_patient_LogRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_LogRealmProxy.LogColumnInfo) realm.getSchema().getColumnInfo(Log.class), logItem, update, cache, flags));
                }
            }
        }

        // The invoice link is resolved like patient: null clears the link, a cached copy is
        // reused, and otherwise the Invoice proxy copies it.
        Invoice invoiceObj = realmObjectSource.realmGet$invoice();
        if (invoiceObj == null) {
            realmObjectCopy.realmSet$invoice(null);
        } else {
            Invoice cacheinvoice = (Invoice) cache.get(invoiceObj);
            if (cacheinvoice != null) {
                realmObjectCopy.realmSet$invoice(cacheinvoice);
            } else {
                realmObjectCopy.realmSet$invoice(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_InvoiceRealmProxy.InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class), invoiceObj, update, cache, flags));
            }
        }
        // rating and practitionerRating are resolved separately but share the cache. If both
        // fields refer to the same Rating object, both links end up on one row.
        Rating ratingObj = realmObjectSource.realmGet$rating();
        if (ratingObj == null) {
            realmObjectCopy.realmSet$rating(null);
        } else {
            Rating cacherating = (Rating) cache.get(ratingObj);
            if (cacherating != null) {
                realmObjectCopy.realmSet$rating(cacherating);
            } else {
                realmObjectCopy.realmSet$rating(com_zentetix_qure_data_model_patient_RatingRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_RatingRealmProxy.RatingColumnInfo) realm.getSchema().getColumnInfo(Rating.class), ratingObj, update, cache, flags));
            }
        }
        Rating practitionerRatingObj = realmObjectSource.realmGet$practitionerRating();
        if (practitionerRatingObj == null) {
            realmObjectCopy.realmSet$practitionerRating(null);
        } else {
            Rating cachepractitionerRating = (Rating) cache.get(practitionerRatingObj);
            if (cachepractitionerRating != null) {
                realmObjectCopy.realmSet$practitionerRating(cachepractitionerRating);
            } else {
                realmObjectCopy.realmSet$practitionerRating(com_zentetix_qure_data_model_patient_RatingRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_RatingRealmProxy.RatingColumnInfo) realm.getSchema().getColumnInfo(Rating.class), practitionerRatingObj, update, cache, flags));
            }
        }

        // testResults is rebuilt like products, with elements copied by the TestResult proxy.
        RealmList<TestResult> testResultsList = realmObjectSource.realmGet$testResults();
        if (testResultsList != null) {
            RealmList<TestResult> testResultsRealmList = realmObjectCopy.realmGet$testResults();
            testResultsRealmList.clear();
            for (int i = 0; i < testResultsList.size(); i++) {
                TestResult testResultsItem = testResultsList.get(i);
                TestResult cachetestResults = (TestResult) cache.get(testResultsItem);
                if (cachetestResults != null) {
                    testResultsRealmList.add(cachetestResults);
                } else {
                    testResultsRealmList.add(com_zentetix_qure_data_model_TestResultRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_TestResultRealmProxy.TestResultColumnInfo) realm.getSchema().getColumnInfo(TestResult.class), testResultsItem, update, cache, flags));
                }
            }
        }

        // All scalars, links and lists are set by now, and the caller receives the managed proxy.
        return realmObjectCopy;
    }

    /**
     * Writes one Appointment into a new row without building proxies and returns the row index.
     * Null scalars and links are skipped, so those cells keep the values the new row was created
     * with. Linked objects are inserted recursively through the shared cache of object to row
     * index.
     */
    public static long insert(Realm realm, Appointment object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not inserted again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Appointment.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentColumnInfo columnInfo = (AppointmentColumnInfo) realm.getSchema().getColumnInfo(Appointment.class);
        // A new row is created on every call. Appointment has no primary key, so nothing is looked
        // up first.
        long rowIndex = OsObject.createRow(table);
        // The row is cached before links are followed, so a linked object that points back to this
        // Appointment resolves to this row instead of inserting another.
        cache.put(object, rowIndex);
        Number idValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written. A null id leaves the cell at its initial value rather
        // than writing null explicitly, unlike insertOrUpdate.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue.longValue(), false);
        }
        Float createdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$created();
        if (createdValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
        }
        Boolean deletedValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deleted();
        if (deletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
        }

        Patient patientObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patient();
        if (patientObj != null) {
            // A linked Patient already inserted in this batch reuses its row index. Otherwise the
            // Patient proxy inserts it and returns the new index.
            Long cachepatient = cache.get(patientObj);
            if (cachepatient == null) {
                cachepatient = com_zentetix_qure_data_model_patient_PatientRealmProxy.insert(realm, patientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.patientIndex, rowIndex, cachepatient, false);
        }
        String phoneValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$phone();
        if (phoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
        }

        Address addressObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$address();
        if (addressObj != null) {
            Long cacheaddress = cache.get(addressObj);
            if (cacheaddress == null) {
                cacheaddress = com_zentetix_qure_data_model_patient_AddressRealmProxy.insert(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressIndex, rowIndex, cacheaddress, false);
        }

        Proforma proformaObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$proforma();
        if (proformaObj != null) {
            Long cacheproforma = cache.get(proformaObj);
            if (cacheproforma == null) {
                cacheproforma = com_zentetix_qure_data_model_patient_ProformaRealmProxy.insert(realm, proformaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.proformaIndex, rowIndex, cacheproforma, false);
        }

        Practitioner practitionerObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitioner();
        if (practitionerObj != null) {
            Long cachepractitioner = cache.get(practitionerObj);
            if (cachepractitioner == null) {
                cachepractitioner = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insert(realm, practitionerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.practitionerIndex, rowIndex, cachepractitioner, false);
        }
        String practitionerTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerType();
        if (practitionerTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, practitionerTypeValue, false);
        }
        String typeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
        }
        Number dateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$date();
        if (dateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.longValue(), false);
        }
        String statusValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$status();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
        }

        RealmList<Product> productsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$products();
        if (productsList != null) {
            // The list is bound to the fresh row and is empty, so elements are appended in order
            // with no need to clear or compare sizes.
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
            for (Product productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insert(realm, productsItem, cache);
                }
                // A Product listed twice in the source is inserted once and its row index appended
                // twice.
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }

        Number totalCostValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$totalCost();
        if (totalCostValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostIndex, rowIndex, totalCostValue.longValue(), false);
        }

        RealmList<Log> logList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$log();
        if (logList != null) {
            OsList logOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logIndex);
            for (Log logItem : logList) {
                Long cacheItemIndexlog = cache.get(logItem);
                if (cacheItemIndexlog == null) {
                    cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insert(realm, logItem, cache);
                }
                logOsList.addRow(cacheItemIndexlog);
            }
        }

        Invoice invoiceObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$invoice();
        if (invoiceObj != null) {
            Long cacheinvoice = cache.get(invoiceObj);
            if (cacheinvoice == null) {
                cacheinvoice = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, invoiceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.invoiceIndex, rowIndex, cacheinvoice, false);
        }

        Rating ratingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$rating();
        if (ratingObj != null) {
            Long cacherating = cache.get(ratingObj);
            if (cacherating == null) {
                cacherating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, ratingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ratingIndex, rowIndex, cacherating, false);
        }

        Rating practitionerRatingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerRating();
        if (practitionerRatingObj != null) {
            Long cachepractitionerRating = cache.get(practitionerRatingObj);
            if (cachepractitionerRating == null) {
                cachepractitionerRating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, practitionerRatingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.practitionerRatingIndex, rowIndex, cachepractitionerRating, false);
        }
        Boolean useAccountBalanceValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$useAccountBalance();
        if (useAccountBalanceValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, useAccountBalanceValue, false);
        }
        String patientSymptomsValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patientSymptoms();
        if (patientSymptomsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, patientSymptomsValue, false);
        }
        Number followupAppointmentIdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$followupAppointmentId();
        if (followupAppointmentIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, followupAppointmentIdValue.longValue(), false);
        }
        String durationValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$duration();
        if (durationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
        }
        String urgencyRawValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$urgencyRaw();
        if (urgencyRawValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, urgencyRawValue, false);
        }
        String deliveryTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deliveryType();
        if (deliveryTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, deliveryTypeValue, false);
        }
        String testTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testType();
        if (testTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTypeIndex, rowIndex, testTypeValue, false);
        }
        Boolean travelCertificateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$travelCertificate();
        if (travelCertificateValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, travelCertificateValue, false);
        }

        RealmList<TestResult> testResultsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testResults();
        if (testResultsList != null) {
            OsList testResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.testResultsIndex);
            for (TestResult testResultsItem : testResultsList) {
                Long cacheItemIndextestResults = cache.get(testResultsItem);
                if (cacheItemIndextestResults == null) {
                    cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insert(realm, testResultsItem, cache);
                }
                testResultsOsList.addRow(cacheItemIndextestResults);
            }
        }

        // This index is the one cached for the object, and callers use it when linking to this
        // Appointment.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column info are fetched once for
     * the whole iterator. Each Appointment is then written the same way as in the single-object
     * version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Appointment.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentColumnInfo columnInfo = (AppointmentColumnInfo) realm.getSchema().getColumnInfo(Appointment.class);
        Appointment object = null;
        while (objects.hasNext()) {
            object = (Appointment) objects.next();
            // Objects already in the cache, whether inserted earlier in this batch or reached
            // through another object's links, are skipped so each one gets a single row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm file are only recorded in the cache with their
            // current row index, so later links to them resolve without a new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Caching right after row creation lets any cyclic link reached below find this row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number idValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue.longValue(), false);
            }
            Float createdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$created();
            if (createdValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
            }
            Boolean deletedValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deleted();
            if (deletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
            }

            Patient patientObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patient();
            if (patientObj != null) {
                Long cachepatient = cache.get(patientObj);
                if (cachepatient == null) {
                    cachepatient = com_zentetix_qure_data_model_patient_PatientRealmProxy.insert(realm, patientObj, cache);
                }
                // Links here are set through the Table object. The single-object insert uses the
                // static native setter with the same column, row and target index.
                table.setLink(columnInfo.patientIndex, rowIndex, cachepatient, false);
            }
            String phoneValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$phone();
            if (phoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
            }

            Address addressObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$address();
            if (addressObj != null) {
                Long cacheaddress = cache.get(addressObj);
                if (cacheaddress == null) {
                    cacheaddress = com_zentetix_qure_data_model_patient_AddressRealmProxy.insert(realm, addressObj, cache);
                }
                table.setLink(columnInfo.addressIndex, rowIndex, cacheaddress, false);
            }

            Proforma proformaObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$proforma();
            if (proformaObj != null) {
                Long cacheproforma = cache.get(proformaObj);
                if (cacheproforma == null) {
                    cacheproforma = com_zentetix_qure_data_model_patient_ProformaRealmProxy.insert(realm, proformaObj, cache);
                }
                table.setLink(columnInfo.proformaIndex, rowIndex, cacheproforma, false);
            }

            Practitioner practitionerObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitioner();
            if (practitionerObj != null) {
                Long cachepractitioner = cache.get(practitionerObj);
                if (cachepractitioner == null) {
                    cachepractitioner = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insert(realm, practitionerObj, cache);
                }
                table.setLink(columnInfo.practitionerIndex, rowIndex, cachepractitioner, false);
            }
            String practitionerTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerType();
            if (practitionerTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, practitionerTypeValue, false);
            }
            String typeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
            }
            Number dateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$date();
            if (dateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.longValue(), false);
            }
            String statusValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
            }

            // A null source list leaves the new row's products empty. Otherwise each element is
            // appended in order, using the cache or inserting it first.
            RealmList<Product> productsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$products();
            if (productsList != null) {
                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
                for (Product productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insert(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }

            Number totalCostValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$totalCost();
            if (totalCostValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCostIndex, rowIndex, totalCostValue.longValue(), false);
            }

            RealmList<Log> logList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$log();
            if (logList != null) {
                OsList logOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logIndex);
                for (Log logItem : logList) {
                    Long cacheItemIndexlog = cache.get(logItem);
                    if (cacheItemIndexlog == null) {
                        cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insert(realm, logItem, cache);
                    }
                    logOsList.addRow(cacheItemIndexlog);
                }
            }

            Invoice invoiceObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$invoice();
            if (invoiceObj != null) {
                Long cacheinvoice = cache.get(invoiceObj);
                if (cacheinvoice == null) {
                    cacheinvoice = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, invoiceObj, cache);
                }
                table.setLink(columnInfo.invoiceIndex, rowIndex, cacheinvoice, false);
            }

            Rating ratingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$rating();
            if (ratingObj != null) {
                Long cacherating = cache.get(ratingObj);
                if (cacherating == null) {
                    cacherating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, ratingObj, cache);
                }
                table.setLink(columnInfo.ratingIndex, rowIndex, cacherating, false);
            }

            Rating practitionerRatingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerRating();
            if (practitionerRatingObj != null) {
                Long cachepractitionerRating = cache.get(practitionerRatingObj);
                if (cachepractitionerRating == null) {
                    cachepractitionerRating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, practitionerRatingObj, cache);
                }
                table.setLink(columnInfo.practitionerRatingIndex, rowIndex, cachepractitionerRating, false);
            }
            Boolean useAccountBalanceValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$useAccountBalance();
            if (useAccountBalanceValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, useAccountBalanceValue, false);
            }
            String patientSymptomsValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patientSymptoms();
            if (patientSymptomsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, patientSymptomsValue, false);
            }
            Number followupAppointmentIdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$followupAppointmentId();
            if (followupAppointmentIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, followupAppointmentIdValue.longValue(), false);
            }
            String durationValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$duration();
            if (durationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
            }
            String urgencyRawValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$urgencyRaw();
            if (urgencyRawValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, urgencyRawValue, false);
            }
            String deliveryTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deliveryType();
            if (deliveryTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, deliveryTypeValue, false);
            }
            String testTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testType();
            if (testTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTypeIndex, rowIndex, testTypeValue, false);
            }
            Boolean travelCertificateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$travelCertificate();
            if (travelCertificateValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, travelCertificateValue, false);
            }

            RealmList<TestResult> testResultsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testResults();
            if (testResultsList != null) {
                OsList testResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.testResultsIndex);
                for (TestResult testResultsItem : testResultsList) {
                    Long cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insert(realm, testResultsItem, cache);
                    }
                    testResultsOsList.addRow(cacheItemIndextestResults);
                }
            }

        }
    }

    /**
     * Like insert, except that every column is written: null scalars become explicit nulls, null
     * links are cleared, and lists are reconciled rather than only appended. Linked objects go
     * through their proxies' insertOrUpdate. A new Appointment row is still created on each call,
     * because there is no primary key to find an existing one by.
     */
    public static long insertOrUpdate(Realm realm, Appointment object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file returns its current row index unchanged,
        // and none of its fields are rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Appointment.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentColumnInfo columnInfo = (AppointmentColumnInfo) realm.getSchema().getColumnInfo(Appointment.class);
        // The row is created and cached before links are followed, so cycles back to this
        // Appointment resolve to this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number idValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue.longValue(), false);
        } else {
            // Null is written explicitly here, so the stored value always matches the source,
            // including when the source field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        Float createdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$created();
        if (createdValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
        }
        Boolean deletedValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deleted();
        if (deletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
        }

        Patient patientObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patient();
        if (patientObj != null) {
            Long cachepatient = cache.get(patientObj);
            if (cachepatient == null) {
                cachepatient = com_zentetix_qure_data_model_patient_PatientRealmProxy.insertOrUpdate(realm, patientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.patientIndex, rowIndex, cachepatient, false);
        } else {
            // A null link clears the column instead of leaving it untouched as insert does.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.patientIndex, rowIndex);
        }
        String phoneValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$phone();
        if (phoneValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }

        Address addressObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$address();
        if (addressObj != null) {
            Long cacheaddress = cache.get(addressObj);
            if (cacheaddress == null) {
                cacheaddress = com_zentetix_qure_data_model_patient_AddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressIndex, rowIndex, cacheaddress, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressIndex, rowIndex);
        }

        Proforma proformaObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$proforma();
        if (proformaObj != null) {
            Long cacheproforma = cache.get(proformaObj);
            if (cacheproforma == null) {
                cacheproforma = com_zentetix_qure_data_model_patient_ProformaRealmProxy.insertOrUpdate(realm, proformaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.proformaIndex, rowIndex, cacheproforma, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.proformaIndex, rowIndex);
        }

        Practitioner practitionerObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitioner();
        if (practitionerObj != null) {
            Long cachepractitioner = cache.get(practitionerObj);
            if (cachepractitioner == null) {
                cachepractitioner = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insertOrUpdate(realm, practitionerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.practitionerIndex, rowIndex, cachepractitioner, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.practitionerIndex, rowIndex);
        }
        String practitionerTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerType();
        if (practitionerTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, practitionerTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, false);
        }
        String typeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Number dateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$date();
        if (dateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String statusValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$status();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        // On a freshly created row this list starts empty. An empty source takes the equal-size
        // branch with zero iterations, while a source of 4 takes the removeAll branch and appends
        // 4 rows.
        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
        RealmList<Product> productsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                Product productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                // In the equal-length branch each slot is overwritten in place. Reconciling with
                // setRow avoids removing and re-adding rows when the lengths already match.
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            // Otherwise, remove existing entries and recreate the list.
            productsOsList.removeAll();
            // A null source list leaves the list emptied by removeAll. Otherwise every element is
            // appended in source order.
            if (productsList != null) {
                for (Product productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        Number totalCostValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$totalCost();
        if (totalCostValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCostIndex, rowIndex, totalCostValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalCostIndex, rowIndex, false);
        }

        // The log list is reconciled the same way as products: overwritten slot by slot on equal
        // length, otherwise cleared and rebuilt.
        OsList logOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logIndex);
        RealmList<Log> logList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$log();
        if (logList != null && logList.size() == logOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = logList.size();
            for (int i = 0; i < objects; i++) {
                Log logItem = logList.get(i);
                Long cacheItemIndexlog = cache.get(logItem);
                if (cacheItemIndexlog == null) {
                    cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, logItem, cache);
                }
                logOsList.setRow(i, cacheItemIndexlog);
            }
        } else {
            // Otherwise, remove existing entries and recreate the list.
            logOsList.removeAll();
            if (logList != null) {
                for (Log logItem : logList) {
                    Long cacheItemIndexlog = cache.get(logItem);
                    if (cacheItemIndexlog == null) {
                        cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, logItem, cache);
                    }
                    logOsList.addRow(cacheItemIndexlog);
                }
            }
        }

        Invoice invoiceObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$invoice();
        if (invoiceObj != null) {
            Long cacheinvoice = cache.get(invoiceObj);
            if (cacheinvoice == null) {
                cacheinvoice = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoiceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.invoiceIndex, rowIndex, cacheinvoice, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.invoiceIndex, rowIndex);
        }

        Rating ratingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$rating();
        if (ratingObj != null) {
            Long cacherating = cache.get(ratingObj);
            if (cacherating == null) {
                cacherating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, ratingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ratingIndex, rowIndex, cacherating, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ratingIndex, rowIndex);
        }

        Rating practitionerRatingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerRating();
        if (practitionerRatingObj != null) {
            Long cachepractitionerRating = cache.get(practitionerRatingObj);
            if (cachepractitionerRating == null) {
                cachepractitionerRating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, practitionerRatingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.practitionerRatingIndex, rowIndex, cachepractitionerRating, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.practitionerRatingIndex, rowIndex);
        }
        Boolean useAccountBalanceValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$useAccountBalance();
        if (useAccountBalanceValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, useAccountBalanceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, false);
        }
        String patientSymptomsValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patientSymptoms();
        if (patientSymptomsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, patientSymptomsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, false);
        }
        Number followupAppointmentIdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$followupAppointmentId();
        if (followupAppointmentIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, followupAppointmentIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, false);
        }
        String durationValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$duration();
        if (durationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        String urgencyRawValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$urgencyRaw();
        if (urgencyRawValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, urgencyRawValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, false);
        }
        String deliveryTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deliveryType();
        if (deliveryTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, deliveryTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, false);
        }
        String testTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testType();
        if (testTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTypeIndex, rowIndex, testTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testTypeIndex, rowIndex, false);
        }
        Boolean travelCertificateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$travelCertificate();
        if (travelCertificateValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, travelCertificateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, false);
        }

        // testResults follows the same reconciliation, with missing elements inserted or updated
        // through the TestResult proxy.
        OsList testResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.testResultsIndex);
        RealmList<TestResult> testResultsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testResults();
        if (testResultsList != null && testResultsList.size() == testResultsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = testResultsList.size();
            for (int i = 0; i < objects; i++) {
                TestResult testResultsItem = testResultsList.get(i);
                Long cacheItemIndextestResults = cache.get(testResultsItem);
                if (cacheItemIndextestResults == null) {
                    cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                }
                testResultsOsList.setRow(i, cacheItemIndextestResults);
            }
        } else {
            // Otherwise, remove existing entries and recreate the list.
            testResultsOsList.removeAll();
            if (testResultsList != null) {
                for (TestResult testResultsItem : testResultsList) {
                    Long cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                    }
                    testResultsOsList.addRow(cacheItemIndextestResults);
                }
            }
        }

        // Returns the new row's index, which is also the value cached for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already cached, records managed objects of
     * this Realm by their row index, and writes a new row for every other Appointment with
     * explicit nulls and reconciled lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Appointment.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentColumnInfo columnInfo = (AppointmentColumnInfo) realm.getSchema().getColumnInfo(Appointment.class);
        Appointment object = null;
        while (objects.hasNext()) {
            object = (Appointment) objects.next();
            // Each object is processed at most once per cache, even if it appears in the iterator
            // several times or was reached earlier through a link.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of the same Realm file are not rewritten. Only their row index is
            // cached, so links from later objects can target them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // A fresh row per unmanaged object. The cache entry is made before any link is
            // followed.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Number idValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            Float createdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$created();
            if (createdValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
            }
            Boolean deletedValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deleted();
            if (deletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
            }

            Patient patientObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patient();
            if (patientObj != null) {
                Long cachepatient = cache.get(patientObj);
                if (cachepatient == null) {
                    cachepatient = com_zentetix_qure_data_model_patient_PatientRealmProxy.insertOrUpdate(realm, patientObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.patientIndex, rowIndex, cachepatient, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.patientIndex, rowIndex);
            }
            String phoneValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$phone();
            if (phoneValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, phoneValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
            }

            Address addressObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$address();
            if (addressObj != null) {
                Long cacheaddress = cache.get(addressObj);
                if (cacheaddress == null) {
                    cacheaddress = com_zentetix_qure_data_model_patient_AddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.addressIndex, rowIndex, cacheaddress, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.addressIndex, rowIndex);
            }

            Proforma proformaObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$proforma();
            if (proformaObj != null) {
                Long cacheproforma = cache.get(proformaObj);
                if (cacheproforma == null) {
                    cacheproforma = com_zentetix_qure_data_model_patient_ProformaRealmProxy.insertOrUpdate(realm, proformaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.proformaIndex, rowIndex, cacheproforma, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.proformaIndex, rowIndex);
            }

            Practitioner practitionerObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitioner();
            if (practitionerObj != null) {
                Long cachepractitioner = cache.get(practitionerObj);
                if (cachepractitioner == null) {
                    cachepractitioner = com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insertOrUpdate(realm, practitionerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.practitionerIndex, rowIndex, cachepractitioner, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.practitionerIndex, rowIndex);
            }
            String practitionerTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerType();
            if (practitionerTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, practitionerTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.practitionerTypeIndex, rowIndex, false);
            }
            String typeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Number dateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$date();
            if (dateValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            String statusValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }

            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
            RealmList<Product> productsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$products();
            // The count is named objectsCount because objects already names the iterator in this
            // method. Otherwise the logic matches the single-object version.
            if (productsList != null && productsList.size() == productsOsList.size()) {
                int objectsCount = productsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Product productsItem = productsList.get(i);
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.setRow(i, cacheItemIndexproducts);
                }
            } else {
                productsOsList.removeAll();
                if (productsList != null) {
                    for (Product productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheItemIndexproducts);
                    }
                }
            }

            Number totalCostValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$totalCost();
            if (totalCostValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCostIndex, rowIndex, totalCostValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalCostIndex, rowIndex, false);
            }

            OsList logOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logIndex);
            RealmList<Log> logList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$log();
            if (logList != null && logList.size() == logOsList.size()) {
                int objectsCount = logList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Log logItem = logList.get(i);
                    Long cacheItemIndexlog = cache.get(logItem);
                    if (cacheItemIndexlog == null) {
                        cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, logItem, cache);
                    }
                    logOsList.setRow(i, cacheItemIndexlog);
                }
            } else {
                logOsList.removeAll();
                if (logList != null) {
                    for (Log logItem : logList) {
                        Long cacheItemIndexlog = cache.get(logItem);
                        if (cacheItemIndexlog == null) {
                            cacheItemIndexlog = com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, logItem, cache);
                        }
                        logOsList.addRow(cacheItemIndexlog);
                    }
                }
            }

            Invoice invoiceObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$invoice();
            if (invoiceObj != null) {
                Long cacheinvoice = cache.get(invoiceObj);
                if (cacheinvoice == null) {
                    cacheinvoice = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoiceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.invoiceIndex, rowIndex, cacheinvoice, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.invoiceIndex, rowIndex);
            }

            Rating ratingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$rating();
            if (ratingObj != null) {
                Long cacherating = cache.get(ratingObj);
                if (cacherating == null) {
                    cacherating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, ratingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ratingIndex, rowIndex, cacherating, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ratingIndex, rowIndex);
            }

            Rating practitionerRatingObj = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$practitionerRating();
            if (practitionerRatingObj != null) {
                Long cachepractitionerRating = cache.get(practitionerRatingObj);
                if (cachepractitionerRating == null) {
                    cachepractitionerRating = com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, practitionerRatingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.practitionerRatingIndex, rowIndex, cachepractitionerRating, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.practitionerRatingIndex, rowIndex);
            }
            Boolean useAccountBalanceValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$useAccountBalance();
            if (useAccountBalanceValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, useAccountBalanceValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useAccountBalanceIndex, rowIndex, false);
            }
            String patientSymptomsValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$patientSymptoms();
            if (patientSymptomsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, patientSymptomsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.patientSymptomsIndex, rowIndex, false);
            }
            Number followupAppointmentIdValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$followupAppointmentId();
            if (followupAppointmentIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, followupAppointmentIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.followupAppointmentIdIndex, rowIndex, false);
            }
            String durationValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$duration();
            if (durationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, durationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
            }
            String urgencyRawValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$urgencyRaw();
            if (urgencyRawValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, urgencyRawValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urgencyRawIndex, rowIndex, false);
            }
            String deliveryTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$deliveryType();
            if (deliveryTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, deliveryTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveryTypeIndex, rowIndex, false);
            }
            String testTypeValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testType();
            if (testTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTypeIndex, rowIndex, testTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testTypeIndex, rowIndex, false);
            }
            Boolean travelCertificateValue = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$travelCertificate();
            if (travelCertificateValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, travelCertificateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.travelCertificateIndex, rowIndex, false);
            }

            // testResults is reconciled last. An empty source on the fresh row takes the
            // equal-size branch and writes nothing.
            OsList testResultsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.testResultsIndex);
            RealmList<TestResult> testResultsList = ((com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) object).realmGet$testResults();
            if (testResultsList != null && testResultsList.size() == testResultsOsList.size()) {
                int objectsCount = testResultsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    TestResult testResultsItem = testResultsList.get(i);
                    Long cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                    }
                    testResultsOsList.setRow(i, cacheItemIndextestResults);
                }
            } else {
                testResultsOsList.removeAll();
                if (testResultsList != null) {
                    for (TestResult testResultsItem : testResultsList) {
                        Long cacheItemIndextestResults = cache.get(testResultsItem);
                        if (cacheItemIndextestResults == null) {
                            cacheItemIndextestResults = com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                        }
                        testResultsOsList.addRow(cacheItemIndextestResults);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed Appointment, following links up to maxDepth
     * levels below the starting object. The cache maps each managed object to its copy and the
     * shallowest depth at which it was filled, so shared and cyclic references map to one copy.
     * Links beyond the depth limit come back null, and lists at the limit are set to null.
     */
    public static Appointment createDetachedCopy(Appointment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned. With maxDepth 1, the root
        // at depth 0 copies its links at depth 1, and their links at depth 2 become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A copy is reused when the object is met again at the same depth or deeper than before.
        // If it is met at a shallower depth, the same copy is refilled so its links can reach
        // further. For example, an object first met at depth 3 and later at depth 1 is refilled
        // with minDepth 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Appointment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Appointment();
            // The new copy is cached before its fields are filled, so a cycle that leads back to
            // this Appointment returns this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Appointment)cachedObject.object;
            }
            unmanagedObject = (Appointment)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface unmanagedCopy = (com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) unmanagedObject;
        final com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface realmSource = (com_zentetix_qure_data_model_patient_AppointmentRealmProxyInterface) realmObject;
        // Every link and list element is copied one level deeper, and the called
        // createDetachedCopy returns null for those past maxDepth.
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());

        // Deep copy of patient
        unmanagedCopy.realmSet$patient(com_zentetix_qure_data_model_patient_PatientRealmProxy.createDetachedCopy(realmSource.realmGet$patient(), nextDepth, maxDepth, cache));
        // Scalars are copied by value at any depth. Only links and lists are affected by the depth
        // limit.
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());

        // Deep copy of address
        unmanagedCopy.realmSet$address(com_zentetix_qure_data_model_patient_AddressRealmProxy.createDetachedCopy(realmSource.realmGet$address(), nextDepth, maxDepth, cache));

        // Deep copy of proforma
        unmanagedCopy.realmSet$proforma(com_zentetix_qure_data_model_patient_ProformaRealmProxy.createDetachedCopy(realmSource.realmGet$proforma(), nextDepth, maxDepth, cache));

        // Deep copy of practitioner
        unmanagedCopy.realmSet$practitioner(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createDetachedCopy(realmSource.realmGet$practitioner(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$practitionerType(realmSource.realmGet$practitionerType());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of products
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$products(null);
        } else {
            final RealmList<Product> managedproductsList = realmSource.realmGet$products();
            final RealmList<Product> unmanagedproductsList = new RealmList<Product>();
            unmanagedCopy.realmSet$products(unmanagedproductsList);
            // Below the limit a new unmanaged list receives one detached copy per element in
            // order. An element at depth nextDepth beyond maxDepth would be added as null.
            int totalproductsCount = managedproductsList.size();
            for (int i = 0; i < totalproductsCount; i++) {
                Product item = com_zentetix_qure_data_model_patient_ProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }
        // totalCost is copied by value between the list copies, at any depth.
        unmanagedCopy.realmSet$totalCost(realmSource.realmGet$totalCost());

        // Deep copy of log
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$log(null);
        } else {
            final RealmList<Log> managedlogList = realmSource.realmGet$log();
            final RealmList<Log> unmanagedlogList = new RealmList<Log>();
            unmanagedCopy.realmSet$log(unmanagedlogList);
            int totallogCount = managedlogList.size();
            for (int i = 0; i < totallogCount; i++) {
                Log item = com_zentetix_qure_data_model_patient_LogRealmProxy.createDetachedCopy(managedlogList.get(i), nextDepth, maxDepth, cache);
                unmanagedlogList.add(item);
            }
        }

        // Deep copy of invoice
        unmanagedCopy.realmSet$invoice(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createDetachedCopy(realmSource.realmGet$invoice(), nextDepth, maxDepth, cache));

        // Deep copy of rating
        unmanagedCopy.realmSet$rating(com_zentetix_qure_data_model_patient_RatingRealmProxy.createDetachedCopy(realmSource.realmGet$rating(), nextDepth, maxDepth, cache));

        // Deep copy of practitionerRating
        unmanagedCopy.realmSet$practitionerRating(com_zentetix_qure_data_model_patient_RatingRealmProxy.createDetachedCopy(realmSource.realmGet$practitionerRating(), nextDepth, maxDepth, cache));
        // The remaining scalars are copied by value. Together with the earlier scalar lines, all
        // 17 scalar fields are carried over.
        unmanagedCopy.realmSet$useAccountBalance(realmSource.realmGet$useAccountBalance());
        unmanagedCopy.realmSet$patientSymptoms(realmSource.realmGet$patientSymptoms());
        unmanagedCopy.realmSet$followupAppointmentId(realmSource.realmGet$followupAppointmentId());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$urgencyRaw(realmSource.realmGet$urgencyRaw());
        unmanagedCopy.realmSet$deliveryType(realmSource.realmGet$deliveryType());
        unmanagedCopy.realmSet$testType(realmSource.realmGet$testType());
        unmanagedCopy.realmSet$travelCertificate(realmSource.realmGet$travelCertificate());

        // Deep copy of testResults
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$testResults(null);
        } else {
            final RealmList<TestResult> managedtestResultsList = realmSource.realmGet$testResults();
            final RealmList<TestResult> unmanagedtestResultsList = new RealmList<TestResult>();
            unmanagedCopy.realmSet$testResults(unmanagedtestResultsList);
            int totaltestResultsCount = managedtestResultsList.size();
            for (int i = 0; i < totaltestResultsCount; i++) {
                TestResult item = com_zentetix_qure_data_model_TestResultRealmProxy.createDetachedCopy(managedtestResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtestResultsList.add(item);
            }
        }

        // The copy has no connection to the Realm, so later changes to either side do not affect
        // the other.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary of every field. Scalars are shown by value, links only by target
     * type name or "null", and lists by type and size, so no linked object is expanded.
     */
    @Override
    public String toString() {
        // An invalid object, for example a deleted row or a closed Realm, yields a fixed text
        // instead of reading fields that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Appointment = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patient:");
        // Links print only the target type name, which keeps the output short and avoids following
        // cycles between linked objects.
        stringBuilder.append(realmGet$patient() != null ? "Patient" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? "Address" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proforma:");
        stringBuilder.append(realmGet$proforma() != null ? "Proforma" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{practitioner:");
        stringBuilder.append(realmGet$practitioner() != null ? "Practitioner" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{practitionerType:");
        stringBuilder.append(realmGet$practitionerType() != null ? realmGet$practitionerType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        // Lists print their size, for example "RealmList<Product>[2]" for two products. An empty
        // list prints [0].
        stringBuilder.append("RealmList<Product>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCost:");
        stringBuilder.append(realmGet$totalCost() != null ? realmGet$totalCost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{log:");
        stringBuilder.append("RealmList<Log>[").append(realmGet$log().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoice:");
        stringBuilder.append(realmGet$invoice() != null ? "Invoice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(realmGet$rating() != null ? "Rating" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{practitionerRating:");
        stringBuilder.append(realmGet$practitionerRating() != null ? "Rating" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useAccountBalance:");
        stringBuilder.append(realmGet$useAccountBalance() != null ? realmGet$useAccountBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patientSymptoms:");
        stringBuilder.append(realmGet$patientSymptoms() != null ? realmGet$patientSymptoms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followupAppointmentId:");
        stringBuilder.append(realmGet$followupAppointmentId() != null ? realmGet$followupAppointmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urgencyRaw:");
        stringBuilder.append(realmGet$urgencyRaw() != null ? realmGet$urgencyRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryType:");
        stringBuilder.append(realmGet$deliveryType() != null ? realmGet$deliveryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{testType:");
        stringBuilder.append(realmGet$testType() != null ? realmGet$testType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelCertificate:");
        stringBuilder.append(realmGet$travelCertificate() != null ? realmGet$travelCertificate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{testResults:");
        stringBuilder.append("RealmList<TestResult>[").append(realmGet$testResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared state holder. The static helpers use it to read another proxy's Realm and
     * Row when deciding whether it is already managed by this Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is derived from Realm path, table name and row index, the same three values equals
     * compares. Two proxies for the same row therefore hash alike even if they are different
     * instances.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 7 contributes 7, while 4294967297 gives 1
        // from the high word XOR 4294967297 from the low, leaving 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain Appointment with
        // identical fields is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zentetix_qure_data_model_patient_AppointmentRealmProxy aAppointment = (com_zentetix_qure_data_model_patient_AppointmentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppointment.proxyState.getRealm$realm().getPath();
        // Paths are compared null-aware: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppointment.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table matching, the row index alone decides whether both proxies refer to
        // the same stored Appointment.
        if (proxyState.getRow$realm().getIndex() != aAppointment.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
