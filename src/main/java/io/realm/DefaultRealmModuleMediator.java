/*
 * Routes persistence operations for 34 model classes to the static methods of each class's proxy.
 * Each dispatch method first works out one model Class, either from its argument or from the
 * object it is given. It then compares that class with the 34 classes in one fixed order and calls
 * the same-named method on the matching proxy; a class that matches none ends in the exception
 * built by getMissingProxyClassException. The immutable MODEL_CLASSES set is the only shared
 * field. newInstance also fills and clears the library's object context around each proxy
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this mediator as a Realm module. The class is package-private and extends
 * RealmProxyMediator, and each public method below overrides that base, so the library reaches
 * this code through the base type. Every dispatching method repeats the same 34 classes in the
 * same order. A model class added to the module therefore needs an entry in the set, the schema
 * map and each if-else chain, or calls for it reach the missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 34 supported model classes. The static block below builds it once, when the class
     * is initialised, and getModelClasses hands out this exact instance on every call. It is
     * therefore the one piece of state shared by all callers, and it never changes after
     * initialisation.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 34 makes the backing HashMap round its table up to 64 buckets. With the default
        // load factor of 0.75 the resize threshold is 48, so the 34 adds below fit without a
        // rehash. A HashSet keeps no insertion order, so iterating the finished set does not
        // follow the order written here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(34);
        // The order of these adds matches the order of the schema map and of each if-else chain
        // further down, position by position. Comparing the lists by position is how a missing
        // branch for a newly added class can be spotted.
        modelClasses.add(com.zentetix.qure.activity.faq.FAQItem.class);
        // SubscriptionCard lives directly in the data.model package. Subscription, added further
        // down, is a separate class in data.model.patient with its own proxy and its own branch in
        // each chain.
        modelClasses.add(com.zentetix.qure.data.model.SubscriptionCard.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Property.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Pager.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Product.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Appointment.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Invoice.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Payment.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Resource.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.User.class);
        // RealmString is registered like any other model, so it gets its own proxy, column info
        // and schema entry. It is eleventh in every chain, so it is matched after ten failed
        // comparisons.
        modelClasses.add(com.zentetix.qure.data.model.patient.RealmString.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Address.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Account.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Data.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Bundle.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.VerificationCode.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Permission.class);
        // The fully qualified name keeps this model Log apart from the platform class
        // android.util.Log wherever both could be meant. It sits at position 18 in every chain.
        modelClasses.add(com.zentetix.qure.data.model.patient.Log.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Download.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Rating.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Company.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Code.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Role.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Proforma.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Deal.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Subscription.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Entry.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Practitioner.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Patient.class);
        modelClasses.add(com.zentetix.qure.data.model.patient.Transaction.class);
        // UpdatePatientRequest is the only class taken from the data.model.request package. It
        // still gets the same full set of branches as the other 33 classes.
        modelClasses.add(com.zentetix.qure.data.model.request.UpdatePatientRequest.class);
        modelClasses.add(com.zentetix.qure.data.model.Session.class);
        modelClasses.add(com.zentetix.qure.data.model.TestResult.class);
        // AuthSession is the 34th and last entry. It is also the last comparison in each chain, so
        // dispatch for it costs the most equals calls.
        modelClasses.add(com.zentetix.qure.data.model.AuthSession.class);
        // The unmodifiable wrapper makes add or remove calls from any holder of the set throw
        // UnsupportedOperationException. The HashSet behind it is referenced only inside this
        // static block, so the contents stay fixed at these 34 classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy reports. No field holds the map, so each caller gets its own instance and changes to
     * it affect no one else. A class listed in MODEL_CLASSES but missing from this map would have
     * no expected schema to compare against.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The sizing follows MODEL_CLASSES: capacity 34 rounds up to 64 buckets with threshold 48,
        // so the 34 puts below never force a rehash of the map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(34);
        // Each value comes from the static getExpectedObjectSchemaInfo of the proxy whose name
        // mirrors the model. The proxy name is the model's package and class name joined with
        // underscores, followed by RealmProxy, so activity.faq.FAQItem pairs with
        // ..._activity_faq_FAQItemRealmProxy.
        infoMap.put(com.zentetix.qure.activity.faq.FAQItem.class, com_zentetix_qure_activity_faq_FAQItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.SubscriptionCard.class, com_zentetix_qure_data_model_SubscriptionCardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Property.class, com_zentetix_qure_data_model_patient_PropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Pager.class, com_zentetix_qure_data_model_patient_PagerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Product.class, com_zentetix_qure_data_model_patient_ProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Appointment.class, com_zentetix_qure_data_model_patient_AppointmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Invoice.class, com_zentetix_qure_data_model_patient_InvoiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Payment.class, com_zentetix_qure_data_model_patient_PaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Resource.class, com_zentetix_qure_data_model_patient_ResourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.User.class, com_zentetix_qure_data_model_patient_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.RealmString.class, com_zentetix_qure_data_model_patient_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Address.class, com_zentetix_qure_data_model_patient_AddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Account.class, com_zentetix_qure_data_model_patient_AccountRealmProxy.getExpectedObjectSchemaInfo());
        // Data keeps its plain name inside data.model.patient. Its proxy's name carries the
        // package path, so only the fully qualified class is used as the key.
        infoMap.put(com.zentetix.qure.data.model.patient.Data.class, com_zentetix_qure_data_model_patient_DataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Bundle.class, com_zentetix_qure_data_model_patient_BundleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.VerificationCode.class, com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Permission.class, com_zentetix_qure_data_model_patient_PermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Log.class, com_zentetix_qure_data_model_patient_LogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Download.class, com_zentetix_qure_data_model_patient_DownloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Rating.class, com_zentetix_qure_data_model_patient_RatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Company.class, com_zentetix_qure_data_model_patient_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Code.class, com_zentetix_qure_data_model_patient_CodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Role.class, com_zentetix_qure_data_model_patient_RoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Proforma.class, com_zentetix_qure_data_model_patient_ProformaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Deal.class, com_zentetix_qure_data_model_patient_DealRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Subscription.class, com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Entry.class, com_zentetix_qure_data_model_patient_EntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Practitioner.class, com_zentetix_qure_data_model_patient_PractitionerRealmProxy.getExpectedObjectSchemaInfo());
        // Patient is placed at position 29 here, as in every chain below. The key is the Class
        // object itself, so lookups in this map are by class identity, not by name.
        infoMap.put(com.zentetix.qure.data.model.patient.Patient.class, com_zentetix_qure_data_model_patient_PatientRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.patient.Transaction.class, com_zentetix_qure_data_model_patient_TransactionRealmProxy.getExpectedObjectSchemaInfo());
        // This key comes from the request package. The proxy name shows that package as _request_
        // instead of _patient_, so the key and the proxy stay paired only if both are edited
        // together.
        infoMap.put(com.zentetix.qure.data.model.request.UpdatePatientRequest.class, com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.Session.class, com_zentetix_qure_data_model_SessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.TestResult.class, com_zentetix_qure_data_model_TestResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zentetix.qure.data.model.AuthSession.class, com_zentetix_qure_data_model_AuthSessionRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds exactly 34 entries, because the 34 keys are distinct Class objects and no
        // put overwrites another.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class by handing the OsSchemaInfo to that class's
     * proxy; all column lookups happen inside the proxy. copyOrUpdate below casts the schema's
     * column info for each class to the proxy's own ColumnInfo subtype, such as FAQItemColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison. Anything it rejects therefore fails before the
        // chain is reached and before any proxy code runs.
        checkClass(clazz);

        // Class.equals on Class objects compares identity, so a subclass or an unrelated class
        // never matches. Because the 34 classes are distinct, at most one branch can be taken. The
        // order only sets the cost: FAQItem is found after 1 comparison, AuthSession after 34.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The schemaInfo argument is passed on unchanged. The proxy decides how to read it and
            // which ColumnInfo subtype to return.
            return com_zentetix_qure_activity_faq_FAQItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            return com_zentetix_qure_data_model_SubscriptionCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            return com_zentetix_qure_data_model_patient_PropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return com_zentetix_qure_data_model_patient_PagerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return com_zentetix_qure_data_model_patient_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return com_zentetix_qure_data_model_patient_AppointmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return com_zentetix_qure_data_model_patient_PaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return com_zentetix_qure_data_model_patient_ResourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // User is the tenth comparison, so a User lookup evaluates ten equals calls before the
            // proxy call. The same count holds in every other chain of this class.
            return com_zentetix_qure_data_model_patient_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return com_zentetix_qure_data_model_patient_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return com_zentetix_qure_data_model_patient_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return com_zentetix_qure_data_model_patient_AccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            return com_zentetix_qure_data_model_patient_DataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return com_zentetix_qure_data_model_patient_BundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            // VerificationCode matches at position 16. Code, a separate class, is tested later at
            // position 22, so neither branch can catch the other's class.
            return com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return com_zentetix_qure_data_model_patient_PermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            return com_zentetix_qure_data_model_patient_LogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return com_zentetix_qure_data_model_patient_DownloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return com_zentetix_qure_data_model_patient_RatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return com_zentetix_qure_data_model_patient_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            return com_zentetix_qure_data_model_patient_CodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return com_zentetix_qure_data_model_patient_RoleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return com_zentetix_qure_data_model_patient_ProformaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return com_zentetix_qure_data_model_patient_DealRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return com_zentetix_qure_data_model_patient_EntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient is the 29th comparison. A Patient lookup therefore fails 28 tests before it
            // reaches this branch, in this method and in every other chain.
            return com_zentetix_qure_data_model_patient_PatientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return com_zentetix_qure_data_model_patient_TransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The only request-package branch. Its proxy name includes _request_, which is how it
            // differs from the patient-package proxies around it.
            return com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            return com_zentetix_qure_data_model_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return com_zentetix_qure_data_model_TestResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            // The last of the 34 branches. A class that fails this test has failed all 34
            // comparisons and continues to the else below.
            return com_zentetix_qure_data_model_AuthSessionRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException returns an exception object, and this line throws it.
            // Because the throw ends the method, no return value is needed after the chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a name string written literally in each branch. The 34 strings are the
     * classes' simple names and are pairwise distinct, even though the classes come from four
     * packages: activity.faq, data.model, data.model.patient and data.model.request.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validates the argument before any string is chosen. A rejected class fails before the
        // chain, in the same way as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The name is a constant written here, not read from clazz. The returned string
            // therefore stays exactly as written even if the class itself is later renamed.
            return "FAQItem";
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            return "SubscriptionCard";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            // Property comes from data.model.patient, but only the simple name Property is
            // returned. The package never appears in any string from this method.
            return "Property";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return "Pager";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return "Product";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return "Appointment";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return "Invoice";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return "Payment";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return "Resource";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // The tenth branch. A User class reaches it after nine failed comparisons and gets
            // back the four-letter string.
            return "User";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return "Address";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return "Account";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            return "Data";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return "Bundle";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            return "VerificationCode";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return "Permission";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            // Returns Log, the same simple name as the platform logging class. Only the Class
            // object comparison, not the string, tells them apart.
            return "Log";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return "Download";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return "Rating";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return "Company";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            // Code and VerificationCode are different strings and different classes. A
            // VerificationCode class is matched at position 16 and never reaches this branch at
            // position 22.
            return "Code";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return "Role";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return "Proforma";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return "Deal";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return "Subscription";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return "Entry";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return "Practitioner";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient is the 29th branch, reached after 28 failed comparisons.
            return "Patient";
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return "Transaction";
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // Only the simple name is returned, so the request package of UpdatePatientRequest
            // leaves no trace in the result.
            return "UpdatePatientRequest";
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            // Session and AuthSession are distinct classes. An AuthSession class fails this test
            // and continues to the final branch at position 34.
            return "Session";
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return "TestResult";
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            return "AuthSession";
        } else {
            // Reached only by a class that passed checkClass but equals none of the 34. The
            // exception is thrown instead of returning a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy for a model class. The realm, row, column info, default-value flag and
     * excluded-field list are stored in the library's object context first, because the proxy
     * constructors called below take no arguments. Every call constructs a fresh proxy; nothing
     * here caches or reuses instances.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is read before the try so that it is still in scope in the finally block. A
        // variable declared inside the try could not be used there.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens inside the try. A ClassCastException from
            // a wrong realm type therefore still passes through the finally block, which clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled but still inside the try. If it throws,
            // the finally clears the values that were just stored.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // class and returns it typed as E. The superclass lookups elsewhere in this class rely
            // on the proxy being a subclass of its model, so the cast succeeds for the matching
            // branch.
            if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
                return clazz.cast(new com_zentetix_qure_activity_faq_FAQItemRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_SubscriptionCardRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_PropertyRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_PagerRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_ProductRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_AppointmentRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_InvoiceRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_PaymentRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_ResourceRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
                // The User branch, tenth in the chain. The new proxy is built while the context
                // holds this call's row and realm.
                return clazz.cast(new com_zentetix_qure_data_model_patient_UserRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_RealmStringRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_AddressRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_AccountRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_DataRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_BundleRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_PermissionRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_LogRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_DownloadRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_RatingRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_CompanyRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_CodeRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_RoleRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_ProformaRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_DealRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_SubscriptionRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_EntryRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_PractitionerRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
                // The Patient branch, 29th. It is reached only after the 28 earlier classes fail
                // the equals test.
                return clazz.cast(new com_zentetix_qure_data_model_patient_PatientRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_patient_TransactionRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
                // The only proxy from the request package. Apart from its package it is
                // constructed the same way as the others.
                return clazz.cast(new com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_SessionRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
                return clazz.cast(new com_zentetix_qure_data_model_TestResultRealmProxy());
            } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
                // The last constructible class. Any class still unmatched at this point falls to
                // the missing-proxy exception.
                return clazz.cast(new com_zentetix_qure_data_model_AuthSessionRealmProxy());
            } else {
                // This exception is thrown inside the try, so the finally block still clears the
                // context on this path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The finally runs on every exit: a normal return, a checkClass failure, a failed cast
            // or the missing-proxy throw. Without it the values stored above would stay in the
            // context for whatever next reads it.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static block. The same instance comes back on
     * every call, so callers get a shared read-only view, not a copy they can change.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a model object into the realm, or updates the stored one, by passing it to its proxy
     * along with that class's column info from the realm's schema. The update flag, the cache and
     * the ImportFlag set pass through unchanged; what each one does is decided inside the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // No checkClass is called here; the class comes from the object itself. A managed Patient
        // is a proxy, so its superclass, Patient, is used; an unmanaged Patient made with new is
        // already Patient. Both reach branch 29. A null obj fails with NullPointerException,
        // because instanceof is false for null and getClass is then called on it.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // realm.getSchema().getColumnInfo finds the column info for the model class, and the
            // cast narrows it to the proxy's FAQItemColumnInfo. The cast throws ClassCastException
            // if the schema returns any other ColumnInfo subtype for this class.
            return clazz.cast(com_zentetix_qure_activity_faq_FAQItemRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_activity_faq_FAQItemRealmProxy.FAQItemColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.activity.faq.FAQItem.class), (com.zentetix.qure.activity.faq.FAQItem) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            // The object is cast to the model type, not to the proxy type. Both managed proxies
            // and plain unmanaged instances are therefore accepted before the proxy call.
            return clazz.cast(com_zentetix_qure_data_model_SubscriptionCardRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_SubscriptionCardRealmProxy.SubscriptionCardColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.SubscriptionCard.class), (com.zentetix.qure.data.model.SubscriptionCard) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PropertyRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PropertyRealmProxy.PropertyColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Property.class), (com.zentetix.qure.data.model.patient.Property) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PagerRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PagerRealmProxy.PagerColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Pager.class), (com.zentetix.qure.data.model.patient.Pager) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProductRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Product.class), (com.zentetix.qure.data.model.patient.Product) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AppointmentRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_AppointmentRealmProxy.AppointmentColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Appointment.class), (com.zentetix.qure.data.model.patient.Appointment) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_InvoiceRealmProxy.InvoiceColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Invoice.class), (com.zentetix.qure.data.model.patient.Invoice) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PaymentRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PaymentRealmProxy.PaymentColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Payment.class), (com.zentetix.qure.data.model.patient.Payment) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ResourceRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_ResourceRealmProxy.ResourceColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Resource.class), (com.zentetix.qure.data.model.patient.Resource) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // User is the tenth test. Its column info is fetched by class and narrowed to
            // UserColumnInfo before the proxy copies or updates the object.
            return clazz.cast(com_zentetix_qure_data_model_patient_UserRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.User.class), (com.zentetix.qure.data.model.patient.User) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RealmStringRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.RealmString.class), (com.zentetix.qure.data.model.patient.RealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AddressRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Address.class), (com.zentetix.qure.data.model.patient.Address) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AccountRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Account.class), (com.zentetix.qure.data.model.patient.Account) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // Data is cast to DataColumnInfo, the nested type of its own proxy. Each branch pairs
            // a model with the column info type of that model's proxy only.
            return clazz.cast(com_zentetix_qure_data_model_patient_DataRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_DataRealmProxy.DataColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Data.class), (com.zentetix.qure.data.model.patient.Data) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_BundleRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_BundleRealmProxy.BundleColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Bundle.class), (com.zentetix.qure.data.model.patient.Bundle) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.VerificationCodeColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.VerificationCode.class), (com.zentetix.qure.data.model.patient.VerificationCode) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PermissionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PermissionRealmProxy.PermissionColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Permission.class), (com.zentetix.qure.data.model.patient.Permission) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_LogRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_LogRealmProxy.LogColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Log.class), (com.zentetix.qure.data.model.patient.Log) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DownloadRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_DownloadRealmProxy.DownloadColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Download.class), (com.zentetix.qure.data.model.patient.Download) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RatingRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_RatingRealmProxy.RatingColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Rating.class), (com.zentetix.qure.data.model.patient.Rating) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CompanyRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Company.class), (com.zentetix.qure.data.model.patient.Company) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CodeRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_CodeRealmProxy.CodeColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Code.class), (com.zentetix.qure.data.model.patient.Code) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RoleRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_RoleRealmProxy.RoleColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Role.class), (com.zentetix.qure.data.model.patient.Role) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProformaRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_ProformaRealmProxy.ProformaColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Proforma.class), (com.zentetix.qure.data.model.patient.Proforma) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DealRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_DealRealmProxy.DealColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Deal.class), (com.zentetix.qure.data.model.patient.Deal) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.SubscriptionColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Subscription.class), (com.zentetix.qure.data.model.patient.Subscription) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_EntryRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_EntryRealmProxy.EntryColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Entry.class), (com.zentetix.qure.data.model.patient.Entry) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PractitionerRealmProxy.PractitionerColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Practitioner.class), (com.zentetix.qure.data.model.patient.Practitioner) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient, at position 29, gets PatientColumnInfo from the schema. The same cache map
            // is passed down, so objects already handled in this copy can be found through it by
            // the proxy.
            return clazz.cast(com_zentetix_qure_data_model_patient_PatientRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_PatientRealmProxy.PatientColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Patient.class), (com.zentetix.qure.data.model.patient.Patient) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_TransactionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_TransactionRealmProxy.TransactionColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.patient.Transaction.class), (com.zentetix.qure.data.model.patient.Transaction) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package branch. Its column info type is nested in the request proxy, and
            // the schema lookup uses the request class as its key.
            return clazz.cast(com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.UpdatePatientRequestColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.request.UpdatePatientRequest.class), (com.zentetix.qure.data.model.request.UpdatePatientRequest) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SessionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_SessionRealmProxy.SessionColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.Session.class), (com.zentetix.qure.data.model.Session) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return clazz.cast(com_zentetix_qure_data_model_TestResultRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_TestResultRealmProxy.TestResultColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.TestResult.class), (com.zentetix.qure.data.model.TestResult) obj, update, cache, flags));
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            // The last branch. An object whose resolved class is AuthSession reaches it after 33
            // failed comparisons.
            return clazz.cast(com_zentetix_qure_data_model_AuthSessionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_AuthSessionRealmProxy.AuthSessionColumnInfo) realm.getSchema().getColumnInfo(com.zentetix.qure.data.model.AuthSession.class), (com.zentetix.qure.data.model.AuthSession) obj, update, cache, flags));
        } else {
            // Reached by an object whose class, after the proxy-to-superclass step, is none of the
            // 34. One example is an unmanaged instance of a plain subclass of a model: getClass
            // returns that subclass, which equals no listed class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert. The caller's cache, which maps model
     * objects to Long values, is passed on untouched, so one map can be shared by several calls
     * that the caller makes in a row.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The class is resolved as in copyOrUpdate, with no checkClass call, and a null object
        // fails at getClass. The method uses no result from the proxy insert and returns nothing
        // itself.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The cast to the model type succeeds for both a managed FAQItem proxy and an
            // unmanaged FAQItem, since the proxy is a subclass of the model.
            com_zentetix_qure_activity_faq_FAQItemRealmProxy.insert(realm, (com.zentetix.qure.activity.faq.FAQItem) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insert(realm, (com.zentetix.qure.data.model.SubscriptionCard) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            com_zentetix_qure_data_model_patient_PropertyRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Property) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            com_zentetix_qure_data_model_patient_PagerRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Pager) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            com_zentetix_qure_data_model_patient_ProductRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Product) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Appointment) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Invoice) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            com_zentetix_qure_data_model_patient_PaymentRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Payment) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            com_zentetix_qure_data_model_patient_ResourceRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Resource) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // User is the tenth test here too, so inserting a User costs ten equals calls before
            // the proxy is reached.
            com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.User) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.RealmString) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            com_zentetix_qure_data_model_patient_AddressRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Address) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            com_zentetix_qure_data_model_patient_AccountRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Account) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // The Data branch hands the object and the shared cache straight to its proxy; this
            // method does no other work for it.
            com_zentetix_qure_data_model_patient_DataRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Data) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            com_zentetix_qure_data_model_patient_BundleRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Bundle) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.VerificationCode) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            com_zentetix_qure_data_model_patient_PermissionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Permission) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            com_zentetix_qure_data_model_patient_LogRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Log) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            com_zentetix_qure_data_model_patient_DownloadRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Download) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Rating) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            com_zentetix_qure_data_model_patient_CompanyRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Company) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            com_zentetix_qure_data_model_patient_CodeRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Code) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            com_zentetix_qure_data_model_patient_RoleRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Role) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            com_zentetix_qure_data_model_patient_ProformaRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Proforma) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            com_zentetix_qure_data_model_patient_DealRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Deal) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Subscription) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            com_zentetix_qure_data_model_patient_EntryRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Entry) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Practitioner) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient is matched at position 29, after 28 failed comparisons.
            com_zentetix_qure_data_model_patient_PatientRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Patient) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            com_zentetix_qure_data_model_patient_TransactionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Transaction) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package model is inserted through its own proxy like any other class.
            com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insert(realm, (com.zentetix.qure.data.model.request.UpdatePatientRequest) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            com_zentetix_qure_data_model_SessionRealmProxy.insert(realm, (com.zentetix.qure.data.model.Session) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            com_zentetix_qure_data_model_TestResultRealmProxy.insert(realm, (com.zentetix.qure.data.model.TestResult) object, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            com_zentetix_qure_data_model_AuthSessionRealmProxy.insert(realm, (com.zentetix.qure.data.model.AuthSession) object, cache);
        } else {
            // An object of an unlisted class is rejected here before any proxy sees it, and the
            // exception reaches the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through a single proxy. The first element alone decides the
     * proxy. That element is written with the single-object insert, and the iterator, now past it,
     * goes to the proxy's iterator-based insert for the rest. One cache map serves both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by the first-element step and the bulk step, so
        // the bulk call never sees the first element again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null only when the collection is empty, and in that case the branch below
        // is skipped entirely.
        RealmModel object = null;
        // The map is sized from the element count up front. For 100 objects, capacity 100 rounds
        // up to 128 buckets with resize threshold 96. For an empty collection capacity 0 is
        // allowed, and no proxy ever uses the map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called, no exception is thrown and the
        // method returns with nothing written.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Example: for a list of three Patient objects, the first is written through branch 29
            // here. The iterator then still holds two, and the iterator insert at position 29 of
            // the second chain handles those two.
            if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
                // The first element goes through the same single-object insert that the one-object
                // overload uses, with the shared cache.
                com_zentetix_qure_activity_faq_FAQItemRealmProxy.insert(realm, (com.zentetix.qure.activity.faq.FAQItem) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
                com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insert(realm, (com.zentetix.qure.data.model.SubscriptionCard) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
                com_zentetix_qure_data_model_patient_PropertyRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Property) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
                com_zentetix_qure_data_model_patient_PagerRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Pager) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
                com_zentetix_qure_data_model_patient_ProductRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Product) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
                com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Appointment) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
                com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Invoice) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
                com_zentetix_qure_data_model_patient_PaymentRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Payment) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
                com_zentetix_qure_data_model_patient_ResourceRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Resource) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
                // The tenth branch. A collection starting with a User sends its first element here
                // and the rest to the User proxy's iterator insert.
                com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.User) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
                com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.RealmString) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
                com_zentetix_qure_data_model_patient_AddressRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Address) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
                com_zentetix_qure_data_model_patient_AccountRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Account) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
                com_zentetix_qure_data_model_patient_DataRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Data) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
                com_zentetix_qure_data_model_patient_BundleRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Bundle) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
                com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.VerificationCode) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
                com_zentetix_qure_data_model_patient_PermissionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Permission) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
                com_zentetix_qure_data_model_patient_LogRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Log) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
                com_zentetix_qure_data_model_patient_DownloadRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Download) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
                com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Rating) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
                com_zentetix_qure_data_model_patient_CompanyRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Company) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
                com_zentetix_qure_data_model_patient_CodeRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Code) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
                com_zentetix_qure_data_model_patient_RoleRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Role) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
                com_zentetix_qure_data_model_patient_ProformaRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Proforma) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
                com_zentetix_qure_data_model_patient_DealRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Deal) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
                com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Subscription) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
                com_zentetix_qure_data_model_patient_EntryRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Entry) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
                com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Practitioner) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
                // Patient at position 29 handles the first element of a Patient collection. The
                // same position in the second chain takes the remaining ones.
                com_zentetix_qure_data_model_patient_PatientRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Patient) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
                com_zentetix_qure_data_model_patient_TransactionRealmProxy.insert(realm, (com.zentetix.qure.data.model.patient.Transaction) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
                com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insert(realm, (com.zentetix.qure.data.model.request.UpdatePatientRequest) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
                com_zentetix_qure_data_model_SessionRealmProxy.insert(realm, (com.zentetix.qure.data.model.Session) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
                com_zentetix_qure_data_model_TestResultRealmProxy.insert(realm, (com.zentetix.qure.data.model.TestResult) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
                com_zentetix_qure_data_model_AuthSessionRealmProxy.insert(realm, (com.zentetix.qure.data.model.AuthSession) object, cache);
            } else {
                // If the first element's class is not listed, this throws before any element has
                // reached a proxy, and the iterator is left just past that element.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection stops here. hasNext is false, so only the first-element
            // insert ran and the bulk insert is not called.
            if (iterator.hasNext()) {
                // The second chain reuses clazz from the first element, and later elements are not
                // examined here. A collection that mixes model classes is therefore still routed
                // to the first element's proxy.
                if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
                    // The proxy receives the iterator itself, not a list. It consumes the
                    // remaining elements in the collection's own iteration order, together with
                    // the cache already filled by the first insert.
                    com_zentetix_qure_activity_faq_FAQItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
                    com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
                    com_zentetix_qure_data_model_patient_PropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
                    com_zentetix_qure_data_model_patient_PagerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
                    com_zentetix_qure_data_model_patient_ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
                    com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
                    com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
                    com_zentetix_qure_data_model_patient_PaymentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
                    com_zentetix_qure_data_model_patient_ResourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
                    // The User bulk path uses the same cache map that the first User insert above
                    // used.
                    com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
                    com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
                    com_zentetix_qure_data_model_patient_AddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
                    com_zentetix_qure_data_model_patient_AccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
                    com_zentetix_qure_data_model_patient_DataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
                    com_zentetix_qure_data_model_patient_BundleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
                    com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
                    com_zentetix_qure_data_model_patient_PermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
                    com_zentetix_qure_data_model_patient_LogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
                    com_zentetix_qure_data_model_patient_DownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
                    com_zentetix_qure_data_model_patient_RatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
                    com_zentetix_qure_data_model_patient_CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
                    com_zentetix_qure_data_model_patient_CodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
                    com_zentetix_qure_data_model_patient_RoleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
                    com_zentetix_qure_data_model_patient_ProformaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
                    com_zentetix_qure_data_model_patient_DealRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
                    com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
                    com_zentetix_qure_data_model_patient_EntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
                    com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
                    // Position 29 again. For a Patient collection, the iterator handed over here
                    // starts at the second element.
                    com_zentetix_qure_data_model_patient_PatientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
                    com_zentetix_qure_data_model_patient_TransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
                    // The request-package bulk path. As with the others, the first element of such
                    // a collection was already inserted in the first chain.
                    com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
                    com_zentetix_qure_data_model_SessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
                    com_zentetix_qure_data_model_TestResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
                    // The last bulk branch. An AuthSession collection reaches it after 33 failed
                    // comparisons, once per collection and not once per element.
                    com_zentetix_qure_data_model_AuthSessionRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches one object to its proxy's insertOrUpdate instead of insert. The class lookup, the
     * casts to the model type and the pass-through of the caller's cache otherwise match the
     * single-object insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // clazz is declared final here but not in insert. It is assigned only once in both, so the
        // behaviour is the same; a null obj again fails at getClass.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The proxy's insertOrUpdate receives the caller's cache unchanged. Any entries it
            // adds are visible to the caller after the return.
            com_zentetix_qure_activity_faq_FAQItemRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.activity.faq.FAQItem) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.SubscriptionCard) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            com_zentetix_qure_data_model_patient_PropertyRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Property) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            com_zentetix_qure_data_model_patient_PagerRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Pager) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Product) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Appointment) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Invoice) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            com_zentetix_qure_data_model_patient_PaymentRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Payment) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            com_zentetix_qure_data_model_patient_ResourceRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Resource) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // The tenth branch, for User, after nine failed comparisons.
            com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.User) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.RealmString) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            com_zentetix_qure_data_model_patient_AddressRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Address) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            com_zentetix_qure_data_model_patient_AccountRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Account) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // Data objects go to the Data proxy's insertOrUpdate with the same cache. This method
            // does nothing else for them.
            com_zentetix_qure_data_model_patient_DataRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Data) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            com_zentetix_qure_data_model_patient_BundleRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Bundle) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.VerificationCode) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            com_zentetix_qure_data_model_patient_PermissionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Permission) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Log) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            com_zentetix_qure_data_model_patient_DownloadRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Download) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Rating) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            com_zentetix_qure_data_model_patient_CompanyRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Company) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            com_zentetix_qure_data_model_patient_CodeRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Code) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            com_zentetix_qure_data_model_patient_RoleRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Role) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            com_zentetix_qure_data_model_patient_ProformaRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Proforma) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            com_zentetix_qure_data_model_patient_DealRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Deal) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Subscription) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            com_zentetix_qure_data_model_patient_EntryRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Entry) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Practitioner) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient at position 29. Managed and unmanaged Patient objects both resolve to
            // Patient.class before this test.
            com_zentetix_qure_data_model_patient_PatientRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Patient) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Transaction) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package class uses its own proxy's insertOrUpdate, just as the
            // patient-package classes do.
            com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.request.UpdatePatientRequest) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            com_zentetix_qure_data_model_SessionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.Session) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.TestResult) obj, cache);
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            com_zentetix_qure_data_model_AuthSessionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.AuthSession) obj, cache);
        } else {
            // An unlisted class is rejected before any proxy call, with the same exception as the
            // other dispatchers.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk variant of insertOrUpdate, shaped like the bulk insert. The first element picks the
     * proxy and is written alone, then the same iterator, already past it, goes to that proxy's
     * iterator-based insertOrUpdate. Both steps share one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the first element is consumed here and never passed
        // to the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Remains null only for an empty collection, which never enters the branch below.
        RealmModel object = null;
        // The map is sized from the element count. For 10 objects, capacity 10 rounds up to 16
        // buckets with resize threshold 12.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection the method returns at once: no proxy call, no exception,
        // nothing written.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Example: for a list of two Invoice objects, the first goes through branch 7 here and
            // the second is left on the iterator for the Invoice proxy's bulk call.
            if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
                com_zentetix_qure_activity_faq_FAQItemRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.activity.faq.FAQItem) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
                com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.SubscriptionCard) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
                com_zentetix_qure_data_model_patient_PropertyRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Property) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
                com_zentetix_qure_data_model_patient_PagerRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Pager) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
                com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Product) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
                com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Appointment) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
                com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Invoice) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
                com_zentetix_qure_data_model_patient_PaymentRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Payment) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
                com_zentetix_qure_data_model_patient_ResourceRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Resource) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
                // The User branch handles only the first element of a User collection. The rest
                // follow through the second chain.
                com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.User) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
                com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.RealmString) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
                com_zentetix_qure_data_model_patient_AddressRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Address) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
                com_zentetix_qure_data_model_patient_AccountRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Account) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
                com_zentetix_qure_data_model_patient_DataRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Data) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
                com_zentetix_qure_data_model_patient_BundleRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Bundle) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
                com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.VerificationCode) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
                com_zentetix_qure_data_model_patient_PermissionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Permission) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
                com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Log) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
                com_zentetix_qure_data_model_patient_DownloadRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Download) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
                com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Rating) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
                com_zentetix_qure_data_model_patient_CompanyRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Company) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
                com_zentetix_qure_data_model_patient_CodeRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Code) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
                com_zentetix_qure_data_model_patient_RoleRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Role) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
                com_zentetix_qure_data_model_patient_ProformaRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Proforma) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
                com_zentetix_qure_data_model_patient_DealRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Deal) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
                com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Subscription) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
                com_zentetix_qure_data_model_patient_EntryRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Entry) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
                com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Practitioner) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
                // Position 29 handles the first Patient. The same position in the second chain
                // receives the iterator for the rest.
                com_zentetix_qure_data_model_patient_PatientRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Patient) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
                com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.patient.Transaction) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
                com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.request.UpdatePatientRequest) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
                com_zentetix_qure_data_model_SessionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.Session) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
                com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.TestResult) object, cache);
            } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
                com_zentetix_qure_data_model_AuthSessionRealmProxy.insertOrUpdate(realm, (com.zentetix.qure.data.model.AuthSession) object, cache);
            } else {
                // If the first element's class is unlisted, this throws before any element is
                // written and before the bulk step.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element, hasNext is false and only the first-element call above has
            // run.
            if (iterator.hasNext()) {
                // The routing decided by the first element is reused without re-checking later
                // elements, so every remaining element goes to that first element's proxy.
                if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
                    // The proxy gets the iterator and the cache that already holds whatever the
                    // first-element call added to it.
                    com_zentetix_qure_activity_faq_FAQItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
                    com_zentetix_qure_data_model_SubscriptionCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
                    com_zentetix_qure_data_model_patient_PropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
                    com_zentetix_qure_data_model_patient_PagerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
                    com_zentetix_qure_data_model_patient_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
                    com_zentetix_qure_data_model_patient_AppointmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
                    com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
                    com_zentetix_qure_data_model_patient_PaymentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
                    com_zentetix_qure_data_model_patient_ResourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
                    com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
                    com_zentetix_qure_data_model_patient_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
                    com_zentetix_qure_data_model_patient_AddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
                    com_zentetix_qure_data_model_patient_AccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
                    com_zentetix_qure_data_model_patient_DataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
                    com_zentetix_qure_data_model_patient_BundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
                    com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
                    com_zentetix_qure_data_model_patient_PermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
                    com_zentetix_qure_data_model_patient_LogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
                    com_zentetix_qure_data_model_patient_DownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
                    com_zentetix_qure_data_model_patient_RatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
                    com_zentetix_qure_data_model_patient_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
                    com_zentetix_qure_data_model_patient_CodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
                    com_zentetix_qure_data_model_patient_RoleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
                    com_zentetix_qure_data_model_patient_ProformaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
                    com_zentetix_qure_data_model_patient_DealRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
                    com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
                    com_zentetix_qure_data_model_patient_EntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
                    com_zentetix_qure_data_model_patient_PractitionerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
                    // The bulk Patient path at position 29, reached once per collection.
                    com_zentetix_qure_data_model_patient_PatientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
                    com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
                    com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
                    com_zentetix_qure_data_model_SessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
                    com_zentetix_qure_data_model_TestResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
                    // The last bulk branch. AuthSession collections reach it after 33 failed
                    // comparisons.
                    com_zentetix_qure_data_model_AuthSessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates a managed object of the requested class from a JSONObject by passing
     * realm, json and update to that class's proxy. The Class argument alone, not the JSON
     * content, picks the proxy, so the JSON is always read by the requested class's proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class is validated before any JSON is read, so an unsupported class fails without
        // the proxy touching the json object.
        checkClass(clazz);

        // JSONException from the proxy is not caught here, so a field that cannot be read reaches
        // the caller unchanged.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // clazz.cast checks the proxy's result against the requested class and returns it
            // typed as E.
            return clazz.cast(com_zentetix_qure_activity_faq_FAQItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SubscriptionCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PagerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AppointmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ResourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // The User branch, tenth. The update flag passes straight through to the User proxy.
            return clazz.cast(com_zentetix_qure_data_model_patient_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // Data JSON is handed to the Data proxy with the same realm and flag. This method does
            // not inspect the json.
            return clazz.cast(com_zentetix_qure_data_model_patient_DataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_BundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_LogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProformaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DealRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_EntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient at position 29. It is reached after 28 failed comparisons, whatever the json
            // contains.
            return clazz.cast(com_zentetix_qure_data_model_patient_PatientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package class is built from JSON by its own proxy.
            return clazz.cast(com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return clazz.cast(com_zentetix_qure_data_model_TestResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            return clazz.cast(com_zentetix_qure_data_model_AuthSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class that passed checkClass ends here, and no proxy reads the json.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a managed object of the requested class from an android.util.JsonReader through that
     * class's proxy. Unlike the JSONObject variant it takes no update flag. IOException from the
     * proxy or the reader reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation happens before the reader is passed anywhere, so an unsupported class fails
        // with the reader untouched by this method.
        checkClass(clazz);

        // The Class argument picks the proxy. The reader's position and the tokens it holds play
        // no part in the routing.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The result is checked with clazz.cast against the requested class before it is
            // returned.
            return clazz.cast(com_zentetix_qure_activity_faq_FAQItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SubscriptionCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PagerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AppointmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PaymentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ResourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // The tenth branch hands the same reader to the User proxy.
            return clazz.cast(com_zentetix_qure_data_model_patient_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // Data is read from the stream by its own proxy. This method neither advances nor
            // closes the reader.
            return clazz.cast(com_zentetix_qure_data_model_patient_DataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_BundleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PermissionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_LogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProformaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DealRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_EntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient at position 29, after 28 failed comparisons.
            return clazz.cast(com_zentetix_qure_data_model_patient_PatientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package proxy reads its object from the same reader.
            return clazz.cast(com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return clazz.cast(com_zentetix_qure_data_model_TestResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            return clazz.cast(com_zentetix_qure_data_model_AuthSessionRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unlisted class reaches this throw without anything being read from the stream
            // here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a model object through its proxy. The top object starts at depth
     * 0 and maxDepth is passed as the limit. The cache maps objects already copied to their copy
     * data and is shared across the whole copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is expected to be a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No instanceof test is done here; the superclass is taken directly. An unmanaged model
        // that extends RealmObject would give RealmObject, which equals no listed class and so
        // ends in the final else. A null argument fails at getClass.
        if (clazz.equals(com.zentetix.qure.activity.faq.FAQItem.class)) {
            // The literal 0 is the current depth passed to the proxy beside maxDepth, so the
            // object handed in counts as depth 0.
            return clazz.cast(com_zentetix_qure_activity_faq_FAQItemRealmProxy.createDetachedCopy((com.zentetix.qure.activity.faq.FAQItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.SubscriptionCard.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SubscriptionCardRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.SubscriptionCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Property.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PropertyRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Property) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Pager.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PagerRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Pager) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Product.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProductRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Appointment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AppointmentRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Appointment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Invoice.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Invoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Payment.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PaymentRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Payment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Resource.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ResourceRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Resource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.User.class)) {
            // The User branch, tenth, passes the same cache down to the User proxy.
            return clazz.cast(com_zentetix_qure_data_model_patient_UserRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.RealmString.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RealmStringRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Address.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AddressRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Account.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_AccountRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Account) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Data.class)) {
            // Data is copied by its own proxy. The cast is to the model type, which the managed
            // proxy instance satisfies.
            return clazz.cast(com_zentetix_qure_data_model_patient_DataRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Data) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Bundle.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_BundleRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Bundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.VerificationCode.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_VerificationCodeRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.VerificationCode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Permission.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PermissionRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Permission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Log.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_LogRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Log) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Download.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DownloadRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Download) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Rating.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RatingRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Rating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Company.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CompanyRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Code.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_CodeRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Code) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Role.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_RoleRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Role) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Proforma.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_ProformaRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Proforma) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Deal.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_DealRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Deal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Subscription.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_SubscriptionRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Subscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Entry.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_EntryRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Entry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Practitioner.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_PractitionerRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Practitioner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Patient.class)) {
            // Patient at position 29. It starts at depth 0, like every other branch.
            return clazz.cast(com_zentetix_qure_data_model_patient_PatientRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Patient) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.patient.Transaction.class)) {
            return clazz.cast(com_zentetix_qure_data_model_patient_TransactionRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.patient.Transaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.request.UpdatePatientRequest.class)) {
            // The request-package proxy makes the detached copy for UpdatePatientRequest.
            return clazz.cast(com_zentetix_qure_data_model_request_UpdatePatientRequestRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.request.UpdatePatientRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.Session.class)) {
            return clazz.cast(com_zentetix_qure_data_model_SessionRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.Session) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.TestResult.class)) {
            return clazz.cast(com_zentetix_qure_data_model_TestResultRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.TestResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zentetix.qure.data.model.AuthSession.class)) {
            return clazz.cast(com_zentetix_qure_data_model_AuthSessionRealmProxy.createDetachedCopy((com.zentetix.qure.data.model.AuthSession) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass is none of the 34. The caller gets the missing-proxy
            // exception instead of a copy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. Nothing here computes it, so the answer does not depend on the
     * model classes or on any call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
