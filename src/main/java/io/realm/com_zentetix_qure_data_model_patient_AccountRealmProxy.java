/*
 * Binds the Account model to one row of the "Account" table in a Realm database. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in the proxy state,
 * using column positions that AccountColumnInfo resolves from the schema. Static helpers move
 * Account data into the database from a JSONObject, from a streaming JsonReader, from an unmanaged
 * object graph (copy/copyOrUpdate), or by bulk insert/insertOrUpdate straight into the native
 * table; createDetachedCopy reads it back out as unmanaged objects. Linked User, Transaction and
 * Invoice objects go through the matching helpers of their own proxy classes, and an identity
 * cache shared across that recursion keeps each source object mapped to a single row. Equality and
 * hashing depend only on realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Invoice;
import com.zentetix.qure.data.model.patient.Transaction;
import com.zentetix.qure.data.model.patient.User;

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
 * Within this file, instances come from newProxyInstance, which primes the thread-local object
 * context just before construction; that context supplies the row and column info every accessor
 * below relies on.
 */
public class com_zentetix_qure_data_model_patient_AccountRealmProxy extends Account
    implements RealmObjectProxy, com_zentetix_qure_data_model_patient_AccountRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve persisted Account properties, resolved by name
     * against the live schema, so accessors and bulk writers address cells by index instead of by
     * name.
     */
    static final class AccountColumnInfo extends ColumnInfo {
        long idIndex;
        long createdIndex;
        long deletedIndex;
        long spendIndex;
        long userIndex;
        long transactionsIndex;
        long invoicesIndex;
        long totalCreditIndex;
        long totalDebitIndex;
        long inviteCodeIndex;
        long balanceIndex;
        long invitedByIndex;
        /**
         * Highest column index in the Account object schema; copy passes it to OsObjectBuilder so
         * the builder can size itself for every column of the table.
         */
        long maxColumnIndexValue;

        AccountColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the twelve addColumnDetails calls below and the property count given
            // to the schema builder in createExpectedObjectSchemaInfo; adding a property means
            // changing all three places.
            super(12);
            // Each addColumnDetails call maps the Java field name to the internal column name (the
            // same string here) and returns that column's index in the "Account" table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Account");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.spendIndex = addColumnDetails("spend", "spend", objectSchemaInfo);
            this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
            this.transactionsIndex = addColumnDetails("transactions", "transactions", objectSchemaInfo);
            this.invoicesIndex = addColumnDetails("invoices", "invoices", objectSchemaInfo);
            this.totalCreditIndex = addColumnDetails("totalCredit", "totalCredit", objectSchemaInfo);
            this.totalDebitIndex = addColumnDetails("totalDebit", "totalDebit", objectSchemaInfo);
            this.inviteCodeIndex = addColumnDetails("inviteCode", "inviteCode", objectSchemaInfo);
            this.balanceIndex = addColumnDetails("balance", "balance", objectSchemaInfo);
            this.invitedByIndex = addColumnDetails("invitedBy", "invitedBy", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean): the base constructor handles what
         * ColumnInfo itself knows, and copy(src, this) then carries over the Account-specific
         * index fields, which would otherwise stay 0.
         */
        AccountColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccountColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccountColumnInfo src = (AccountColumnInfo) rawSrc;
            final AccountColumnInfo dst = (AccountColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.createdIndex = src.createdIndex;
            dst.deletedIndex = src.deletedIndex;
            dst.spendIndex = src.spendIndex;
            dst.userIndex = src.userIndex;
            dst.transactionsIndex = src.transactionsIndex;
            dst.invoicesIndex = src.invoicesIndex;
            dst.totalCreditIndex = src.totalCreditIndex;
            dst.totalDebitIndex = src.totalDebitIndex;
            dst.inviteCodeIndex = src.inviteCodeIndex;
            dst.balanceIndex = src.balanceIndex;
            dst.invitedByIndex = src.invitedByIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared through getExpectedObjectSchemaInfo; it describes
     * the table layout this proxy reads and writes.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor reads its indices from here, so it
     * must be set before any realmGet$ or realmSet$ call.
     */
    private AccountColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * default-value flag and the excluded field names for this object.
     */
    private ProxyState<Account> proxyState;
    /**
     * Lazily built list wrappers, one per list column, cached so repeated realmGet$ calls on the
     * same proxy return the same RealmList instance bound to this row.
     */
    private RealmList<Transaction> transactionsRealmList;
    private RealmList<Invoice> invoicesRealmList;

    com_zentetix_qure_data_model_patient_AccountRealmProxy() {
        // Ends the under-construction phase; from here on every setter skips the default-value
        // path and writes through the Row after a validity check. proxyState must already be
        // non-null when this runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the row and column info bound the first time are never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this must run on the thread that called objectContext.set
        // in newProxyInstance and before that method clears it; the row, column info, default flag
        // and excluded fields are all copied from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Account>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public Long realmGet$id() {
        // checkIfValid runs before any cell access. The column is nullable, so isNull is tested
        // first and null is returned in place of reading a long from an empty cell.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(Long value) {
        // Under construction, a write happens only when defaults are accepted, and it goes through
        // the Table with a trailing true that marks it as a default value; with defaults refused
        // the call does nothing. After construction the value is written through the Row, and null
        // clears the nullable cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    @Override
    public Float realmGet$created() {
        // Stored as a FLOAT column; the primitive from getFloat is boxed back to Float, and an
        // empty cell yields null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdIndex)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(Float value) {
        // Same two-phase pattern as realmSet$id. Float values that came from JSON were already
        // narrowed from double before reaching here, so any precision loss happens in the caller.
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

    @Override
    public Boolean realmGet$deleted() {
        // Nullable BOOLEAN column, so a Boolean object comes back: true, false or null for an
        // empty cell.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedIndex);
    }

    @Override
    public void realmSet$deleted(Boolean value) {
        // Same default-versus-direct write split as the other scalar setters; null is stored as an
        // empty cell, not as false.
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

    @Override
    public Long realmGet$spend() {
        // Nullable INTEGER column read as long; an empty cell yields null instead of a number.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.spendIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.spendIndex);
    }

    @Override
    public void realmSet$spend(Long value) {
        // Follows the same pattern as realmSet$id, writing into the spend column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.spendIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.spendIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spendIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.spendIndex, value);
        }
    }

    @Override
    public User realmGet$user() {
        // An empty link gives null. Otherwise the linked User is fetched by the row index stored
        // in the link column, with default values refused and no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$user(User value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction, the write is skipped when defaults are refused or when "user" is
            // among the excluded fields; createOrUpdateUsingJsonObject adds that name when its
            // JSON carries a user, so the JSON value is the only one written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            // An unmanaged User is first copied into the realm so the link has a row to point at;
            // the cast assumes the owning realm is a Realm.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userIndex);
            } else {
                proxyState.checkValidObject(value);
                // The value stored in the link column is the User's own row index, taken from its
                // proxy state; the cast to RealmObjectProxy relies on value being managed by this
                // point.
                row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null empties the link, and a non-null User must already be
        // managed, since its proxy state supplies the row index.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public RealmList<Transaction> realmGet$transactions() {
        // checkIfValid runs even when the cached list is returned. The RealmList wraps the row's
        // native OsList, so reads and writes through it act on the stored list directly.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (transactionsRealmList != null) {
            return transactionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transactionsIndex);
            transactionsRealmList = new RealmList<Transaction>(Transaction.class, osList, proxyState.getRealm$realm());
            return transactionsRealmList;
        }
    }

    @Override
    public void realmSet$transactions(RealmList<Transaction> value) {
        // Under construction an unmanaged list is rebuilt as a new RealmList in which each
        // unmanaged item is replaced by its copy in the realm, while null and already-managed
        // items are kept as they are. This branch does not return, so the rebuilt list then goes
        // through the normal write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("transactions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Transaction> original = value;
                value = new RealmList<Transaction>();
                for (Transaction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the stored list is made to match value. With equal sizes each position is
        // overwritten in place, e.g. 3 stored links and 3 given items give three setRow calls;
        // with 3 stored and 2 given the list is emptied and refilled with 2.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.transactionsIndex);
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                // Each item must be a managed proxy, because its row index is what the list
                // stores.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null test, so passing null leaves the list empty instead
            // of unchanged.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Invoice> realmGet$invoices() {
        // Same caching as realmGet$transactions, for the invoices list column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (invoicesRealmList != null) {
            return invoicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.invoicesIndex);
            invoicesRealmList = new RealmList<Invoice>(Invoice.class, osList, proxyState.getRealm$realm());
            return invoicesRealmList;
        }
    }

    @Override
    public void realmSet$invoices(RealmList<Invoice> value) {
        // Mirrors realmSet$transactions for Invoice items: under construction, "invoices" can be
        // excluded, and unmanaged items are copied into the realm before the list is written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("invoices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Invoice> original = value;
                value = new RealmList<Invoice>();
                for (Invoice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.invoicesIndex);
        // Equal sizes overwrite positions one by one; any other size, or null, empties the list
        // first, then appends every given item in order.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Invoice linkedObject = value.get(i);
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
                Invoice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public Long realmGet$totalCredit() {
        // Nullable INTEGER column; an empty cell gives null rather than a number.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalCreditIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalCreditIndex);
    }

    @Override
    public void realmSet$totalCredit(Long value) {
        // Same two-phase write as the other nullable Long setters, on the totalCredit column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalCreditIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.totalCreditIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalCreditIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalCreditIndex, value);
        }
    }

    @Override
    public Long realmGet$totalDebit() {
        // Nullable INTEGER column; an empty cell gives null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalDebitIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalDebitIndex);
    }

    @Override
    public void realmSet$totalDebit(Long value) {
        // Same two-phase write as realmSet$totalCredit, on the totalDebit column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalDebitIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.totalDebitIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalDebitIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalDebitIndex, value);
        }
    }

    @Override
    public String realmGet$inviteCode() {
        // Unlike the boxed getters there is no isNull test here; the result of getString is
        // returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.inviteCodeIndex);
    }

    @Override
    public void realmSet$inviteCode(String value) {
        // Null is written as an empty cell in both phases; any other string is stored unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inviteCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.inviteCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inviteCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.inviteCodeIndex, value);
        }
    }

    @Override
    public int realmGet$balance() {
        // The column is required and stored as a long; the cast to int round-trips because
        // realmSet$balance only ever writes int values, e.g. -250 is stored as -250L and read back
        // as -250.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.balanceIndex);
    }

    @Override
    public void realmSet$balance(int value) {
        // The only setter with no null branch, since the parameter is a primitive int and the
        // column is required; under construction it still honours the default-value flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.balanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.balanceIndex, value);
    }

    @Override
    public User realmGet$invitedBy() {
        // Same lookup as realmGet$user, on the invitedBy link column; user and invitedBy may point
        // at the same User row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.invitedByIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.invitedByIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$invitedBy(User value) {
        // Mirrors realmSet$user, with "invitedBy" as the name checked in the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("invitedBy")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.invitedByIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.invitedByIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.invitedByIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.invitedByIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the class name, the 12 persisted properties and 0 computed properties.
        // Each addPersistedProperty call passes primary-key, indexed and required flags; only
        // balance is required, which matches its primitive int accessors and the null checks in
        // the JSON readers. Link and list properties name their target class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Account", 12, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("created", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("deleted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("spend", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "User");
        builder.addPersistedLinkProperty("transactions", RealmFieldType.LIST, "Transaction");
        builder.addPersistedLinkProperty("invoices", RealmFieldType.LIST, "Invoice");
        builder.addPersistedProperty("totalCredit", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("totalDebit", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("inviteCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("balance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("invitedBy", RealmFieldType.OBJECT, "User");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column index map for this schema, resolving each column by name at that moment.
     */
    public static AccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Table and class name used by the schema for Account; ClassNameHelper exposes the same
        // string as a constant.
        return "Account";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Account";
    }

    /**
     * The object is created first and each key then present in the JSON is applied; absent keys
     * leave whatever value the row got at creation. A JSON null sets the field to null, except for
     * balance, which throws. Nested objects are built through the other proxy classes with the
     * same update flag.
     */
    public static Account createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 covers the four link and list keys that may be excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("user")) {
            excludeFields.add("user");
        }
        if (json.has("transactions")) {
            excludeFields.add("transactions");
        }
        if (json.has("invoices")) {
            excludeFields.add("invoices");
        }
        if (json.has("invitedBy")) {
            excludeFields.add("invitedBy");
        }
        // The true lets default values be written at creation, except for the names in
        // excludeFields; so a link or list present in the JSON is never first filled from a
        // default and then overwritten.
        Account obj = realm.createObjectInternal(Account.class, true, excludeFields);
        final com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getLong also accepts numeric strings and doubles, coercing them to long.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // JSON numbers come as double and are narrowed to float; for example 1500000123.0
                // becomes 1500000128.0, because floats near that size are spaced 128 apart.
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
        if (json.has("spend")) {
            if (json.isNull("spend")) {
                objProxy.realmSet$spend(null);
            } else {
                objProxy.realmSet$spend((long) json.getLong("spend"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // The nested User is created or updated through the User proxy's JSON helper and
                // then linked; by now the Account is constructed, so the setter writes straight to
                // the row.
                User userObj = com_zentetix_qure_data_model_patient_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("transactions")) {
            if (json.isNull("transactions")) {
                objProxy.realmSet$transactions(null);
            } else {
                // The stored list is cleared and then refilled from the array, so it ends up
                // holding exactly the array's objects in array order; for example 2 stored items
                // and a 3-element array leave 3. Each element must be a JSON object, or
                // getJSONObject throws JSONException.
                objProxy.realmGet$transactions().clear();
                JSONArray array = json.getJSONArray("transactions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Transaction transactionsObj = com_zentetix_qure_data_model_patient_TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$transactions().add(transactionsObj);
                }
            }
        }
        if (json.has("invoices")) {
            if (json.isNull("invoices")) {
                objProxy.realmSet$invoices(null);
            } else {
                // Same clear-and-refill as transactions, with each element built by the Invoice
                // proxy's JSON helper.
                objProxy.realmGet$invoices().clear();
                JSONArray array = json.getJSONArray("invoices");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Invoice invoicesObj = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$invoices().add(invoicesObj);
                }
            }
        }
        if (json.has("totalCredit")) {
            if (json.isNull("totalCredit")) {
                objProxy.realmSet$totalCredit(null);
            } else {
                // A JSON null leaves totalCredit empty; any numeric value is stored as a long.
                objProxy.realmSet$totalCredit((long) json.getLong("totalCredit"));
            }
        }
        if (json.has("totalDebit")) {
            if (json.isNull("totalDebit")) {
                objProxy.realmSet$totalDebit(null);
            } else {
                objProxy.realmSet$totalDebit((long) json.getLong("totalDebit"));
            }
        }
        if (json.has("inviteCode")) {
            if (json.isNull("inviteCode")) {
                objProxy.realmSet$inviteCode(null);
            } else {
                // getString converts any non-null JSON value to text, so a number such as 42 is
                // stored as "42".
                objProxy.realmSet$inviteCode((String) json.getString("inviteCode"));
            }
        }
        if (json.has("balance")) {
            if (json.isNull("balance")) {
                // balance is the required column, so a JSON null aborts the call with
                // IllegalArgumentException and the keys after it are not applied.
                throw new IllegalArgumentException("Trying to set non-nullable field 'balance' to null.");
            } else {
                // getInt truncates fractional values, e.g. 12.7 becomes 12.
                objProxy.realmSet$balance((int) json.getInt("balance"));
            }
        }
        if (json.has("invitedBy")) {
            if (json.isNull("invitedBy")) {
                objProxy.realmSet$invitedBy(null);
            } else {
                // invitedBy goes through the same User helper as user; a JSON object for each key
                // is created or updated separately.
                User invitedByObj = com_zentetix_qure_data_model_patient_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("invitedBy"), update);
                objProxy.realmSet$invitedBy(invitedByObj);
            }
        }
        return obj;
    }

    public static Account createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain unmanaged Account used through the accessor interface; nothing reaches
        // the database until copyToRealm at the end, which copies the whole graph built here.
        final Account obj = new Account();
        final com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked before reading so that a JSON null is consumed with skipValue
                // and turned into a null field, instead of making nextLong throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("created")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The double read from the stream is narrowed to float, with the same
                    // precision loss as in the JSONObject path.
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
            } else if (name.equals("spend")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$spend((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$spend(null);
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    // The nested reader call consumes the whole User object, leaving the reader at
                    // the next Account key.
                    User userObj = com_zentetix_qure_data_model_patient_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("transactions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactions(null);
                } else {
                    // A fresh list is attached first so realmGet$transactions returns something to
                    // add to; the array is read item by item until hasNext is false, then closed
                    // with endArray.
                    objProxy.realmSet$transactions(new RealmList<Transaction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Transaction item = com_zentetix_qure_data_model_patient_TransactionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$transactions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("invoices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoices(null);
                } else {
                    objProxy.realmSet$invoices(new RealmList<Invoice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed completely by the Invoice proxy's stream
                        // helper before the next one starts.
                        Invoice item = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$invoices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("totalCredit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalCredit((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalCredit(null);
                }
            } else if (name.equals("totalDebit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalDebit((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalDebit(null);
                }
            } else if (name.equals("inviteCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$inviteCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inviteCode(null);
                }
            } else if (name.equals("balance")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing; the exception ends the whole
                    // parse, so nothing is copied into the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'balance' to null.");
                } else {
                    // nextInt throws if the number cannot be read as an int, e.g. 12.7.
                    objProxy.realmSet$balance((int) reader.nextInt());
                }
            } else if (name.equals("invitedBy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invitedBy(null);
                } else {
                    User invitedByObj = com_zentetix_qure_data_model_patient_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$invitedBy(invitedByObj);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not obj; further changes to obj do not reach
        // the database.
        return realm.copyToRealm(obj);
    }

    private static com_zentetix_qure_data_model_patient_AccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means every realmSet$ call made while this proxy is
        // under construction returns without writing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Account.class), false, Collections.<String> emptyList());
        com_zentetix_qure_data_model_patient_AccountRealmProxy obj = new com_zentetix_qure_data_model_patient_AccountRealmProxy();
        // Clearing right after construction keeps this row and column info from being picked up by
        // the next object built on this thread.
        objectContext.clear();
        return obj;
    }

    public static Account copyOrUpdate(Realm realm, AccountColumnInfo columnInfo, Account object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm with the same path is returned unchanged; one from
        // another thread's realm throws; one managed by a realm with a different path is copied
        // like an unmanaged object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this operation returns its earlier copy, so the
        // same object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Account copy(Realm realm, AccountColumnInfo columnInfo, Account newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Account itself is always written to a new row here; the update flag and flags are only
        // passed on to the helpers for linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        }

        final com_zentetix_qure_data_model_patient_AccountRealmProxyInterface realmObjectSource = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) newObject;

        Table table = realm.getTable(Account.class);
        // maxColumnIndexValue sizes the builder; flags are forwarded unchanged to the native
        // object creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addFloat(columnInfo.createdIndex, realmObjectSource.realmGet$created());
        builder.addBoolean(columnInfo.deletedIndex, realmObjectSource.realmGet$deleted());
        builder.addInteger(columnInfo.spendIndex, realmObjectSource.realmGet$spend());
        builder.addInteger(columnInfo.totalCreditIndex, realmObjectSource.realmGet$totalCredit());
        builder.addInteger(columnInfo.totalDebitIndex, realmObjectSource.realmGet$totalDebit());
        builder.addString(columnInfo.inviteCodeIndex, realmObjectSource.realmGet$inviteCode());
        // balance is a primitive int, boxed to fill the integer column; it is never null here.
        builder.addInteger(columnInfo.balanceIndex, realmObjectSource.realmGet$balance());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is made with default values refused, so its setters below write directly
        // through the row.
        com_zentetix_qure_data_model_patient_AccountRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        User userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            // Reusing cached copies means that if user and invitedBy are the same unmanaged User,
            // one User row is created and both links point at it.
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$user(cacheuser);
            } else {
                realmObjectCopy.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
            }
        }

        RealmList<Transaction> transactionsList = realmObjectSource.realmGet$transactions();
        // A null source list leaves the new row's list alone; otherwise it is cleared and filled
        // in source order, each item taken from the cache or copied through the Transaction
        // proxy's copyOrUpdate.
        if (transactionsList != null) {
            RealmList<Transaction> transactionsRealmList = realmObjectCopy.realmGet$transactions();
            transactionsRealmList.clear();
            for (int i = 0; i < transactionsList.size(); i++) {
                Transaction transactionsItem = transactionsList.get(i);
                Transaction cachetransactions = (Transaction) cache.get(transactionsItem);
                if (cachetransactions != null) {
                    transactionsRealmList.add(cachetransactions);
                } else {
                    transactionsRealmList.add(com_zentetix_qure_data_model_patient_TransactionRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_TransactionRealmProxy.TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class), transactionsItem, update, cache, flags));
                }
            }
        }

        RealmList<Invoice> invoicesList = realmObjectSource.realmGet$invoices();
        // Same cache-or-copy filling as transactions, using the Invoice proxy's copyOrUpdate for
        // items not yet copied.
        if (invoicesList != null) {
            RealmList<Invoice> invoicesRealmList = realmObjectCopy.realmGet$invoices();
            invoicesRealmList.clear();
            for (int i = 0; i < invoicesList.size(); i++) {
                Invoice invoicesItem = invoicesList.get(i);
                Invoice cacheinvoices = (Invoice) cache.get(invoicesItem);
                if (cacheinvoices != null) {
                    invoicesRealmList.add(cacheinvoices);
                } else {
                    invoicesRealmList.add(com_zentetix_qure_data_model_patient_InvoiceRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_InvoiceRealmProxy.InvoiceColumnInfo) realm.getSchema().getColumnInfo(Invoice.class), invoicesItem, update, cache, flags));
                }
            }
        }

        User invitedByObj = realmObjectSource.realmGet$invitedBy();
        if (invitedByObj == null) {
            realmObjectCopy.realmSet$invitedBy(null);
        } else {
            // Checked against the cache first, so a User already copied through user or an earlier
            // list item is linked rather than copied again.
            User cacheinvitedBy = (User) cache.get(invitedByObj);
            if (cacheinvitedBy != null) {
                realmObjectCopy.realmSet$invitedBy(cacheinvitedBy);
            } else {
                realmObjectCopy.realmSet$invitedBy(com_zentetix_qure_data_model_patient_UserRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), invitedByObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Account object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path only reports its row index;
        // nothing is written for it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        // Writes go straight to the native table through its pointer, with no proxy object made;
        // each trailing false marks a value as explicit rather than default.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, so a linked object that refers back
        // to this Account finds the index instead of inserting it again.
        cache.put(object, rowIndex);
        com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) object;
        Long idValue = objProxy.realmGet$id();
        // Null scalar values are skipped, so those cells keep whatever the new row started with;
        // insertOrUpdate writes the nulls explicitly instead.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        }
        Float createdValue = objProxy.realmGet$created();
        if (createdValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
        }
        Boolean deletedValue = objProxy.realmGet$deleted();
        if (deletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
        }
        Long spendValue = objProxy.realmGet$spend();
        if (spendValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.spendIndex, rowIndex, spendValue, false);
        }

        User userObj = objProxy.realmGet$user();
        if (userObj != null) {
            // A User already inserted in this call is linked by its cached index; otherwise the
            // User proxy inserts it and returns the new index.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }

        RealmList<Transaction> transactionsList = objProxy.realmGet$transactions();
        if (transactionsList != null) {
            // Items are appended in source order; if the source list holds the same Transaction
            // twice, the second hit comes from the cache and the same row index is added twice.
            OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
            for (Transaction transactionsItem : transactionsList) {
                Long cacheItemIndextransactions = cache.get(transactionsItem);
                if (cacheItemIndextransactions == null) {
                    cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insert(realm, transactionsItem, cache);
                }
                transactionsOsList.addRow(cacheItemIndextransactions);
            }
        }

        RealmList<Invoice> invoicesList = objProxy.realmGet$invoices();
        if (invoicesList != null) {
            // Same append-in-order handling as transactions, with uncached items inserted through
            // the Invoice proxy.
            OsList invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesIndex);
            for (Invoice invoicesItem : invoicesList) {
                Long cacheItemIndexinvoices = cache.get(invoicesItem);
                if (cacheItemIndexinvoices == null) {
                    cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, invoicesItem, cache);
                }
                invoicesOsList.addRow(cacheItemIndexinvoices);
            }
        }

        Long totalCreditValue = objProxy.realmGet$totalCredit();
        if (totalCreditValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, totalCreditValue, false);
        }
        Long totalDebitValue = objProxy.realmGet$totalDebit();
        if (totalDebitValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, totalDebitValue, false);
        }
        String inviteCodeValue = objProxy.realmGet$inviteCode();
        if (inviteCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, inviteCodeValue, false);
        }
        // Always written, since balance is a primitive and required.
        Table.nativeSetLong(tableNativePtr, columnInfo.balanceIndex, rowIndex, objProxy.realmGet$balance(), false);

        User invitedByObj = objProxy.realmGet$invitedBy();
        if (invitedByObj != null) {
            // invitedBy shares the cache with user, so one User object reached through both fields
            // is inserted once.
            Long cacheinvitedBy = cache.get(invitedByObj);
            if (cacheinvitedBy == null) {
                cacheinvitedBy = com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, invitedByObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.invitedByIndex, rowIndex, cacheinvitedBy, false);
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table pointer and column info are fetched once for the whole batch and reused for
        // every object.
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        Account object;
        while (objects.hasNext()) {
            // The iterator must yield Account instances, or this cast throws ClassCastException.
            object = (Account) objects.next();
            // Objects already in the cache are skipped, so an Account listed twice, or already
            // inserted as a linked object, is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm is only recorded in the cache with its existing
                // row index, so later links to it resolve without writing.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            // Cached before its links are written, for the same cycle-breaking reason as in the
            // single-object insert.
            cache.put(object, rowIndex);
            com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) object;
            Long idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
            }
            Float createdValue = objProxy.realmGet$created();
            if (createdValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
            }
            Boolean deletedValue = objProxy.realmGet$deleted();
            if (deletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
            }
            Long spendValue = objProxy.realmGet$spend();
            if (spendValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.spendIndex, rowIndex, spendValue, false);
            }

            User userObj = objProxy.realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, userObj, cache);
                }
                // The batch path writes links through table.setLink rather than the static native
                // call; the stored value is still the User's row index.
                table.setLink(columnInfo.userIndex, rowIndex, cacheuser, false);
            }

            RealmList<Transaction> transactionsList = objProxy.realmGet$transactions();
            if (transactionsList != null) {
                OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
                for (Transaction transactionsItem : transactionsList) {
                    Long cacheItemIndextransactions = cache.get(transactionsItem);
                    if (cacheItemIndextransactions == null) {
                        cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insert(realm, transactionsItem, cache);
                    }
                    transactionsOsList.addRow(cacheItemIndextransactions);
                }
            }

            RealmList<Invoice> invoicesList = objProxy.realmGet$invoices();
            if (invoicesList != null) {
                OsList invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesIndex);
                for (Invoice invoicesItem : invoicesList) {
                    Long cacheItemIndexinvoices = cache.get(invoicesItem);
                    if (cacheItemIndexinvoices == null) {
                        cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insert(realm, invoicesItem, cache);
                    }
                    invoicesOsList.addRow(cacheItemIndexinvoices);
                }
            }

            Long totalCreditValue = objProxy.realmGet$totalCredit();
            if (totalCreditValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, totalCreditValue, false);
            }
            Long totalDebitValue = objProxy.realmGet$totalDebit();
            if (totalDebitValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, totalDebitValue, false);
            }
            String inviteCodeValue = objProxy.realmGet$inviteCode();
            if (inviteCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, inviteCodeValue, false);
            }
            // balance is written for every inserted row, even when it is 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.balanceIndex, rowIndex, objProxy.realmGet$balance(), false);

            User invitedByObj = objProxy.realmGet$invitedBy();
            if (invitedByObj != null) {
                Long cacheinvitedBy = cache.get(invitedByObj);
                if (cacheinvitedBy == null) {
                    cacheinvitedBy = com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, invitedByObj, cache);
                }
                // Links to invitedBy use the same cache as user, so shared User objects resolve to
                // one row across the batch.
                table.setLink(columnInfo.invitedByIndex, rowIndex, cacheinvitedBy, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Account object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        // A new Account row is created on every call that gets this far; existing rows are not
        // searched.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) object;
        Long idValue = objProxy.realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        } else {
            // Unlike insert, null values are written explicitly, so every nullable column ends up
            // set either to the value or to null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        Float createdValue = objProxy.realmGet$created();
        if (createdValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
        }
        Boolean deletedValue = objProxy.realmGet$deleted();
        if (deletedValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
        }
        Long spendValue = objProxy.realmGet$spend();
        if (spendValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.spendIndex, rowIndex, spendValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spendIndex, rowIndex, false);
        }

        User userObj = objProxy.realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // Linked Users go through insertOrUpdate as well, and a null user explicitly
                // empties the link.
                cacheuser = com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }

        // The source list is reconciled with the stored one: equal sizes overwrite by position,
        // otherwise the list is emptied and refilled; e.g. 2 stored and 3 in the source gives
        // removeAll and three appends. A null source list leaves the stored list empty.
        OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
        RealmList<Transaction> transactionsList = objProxy.realmGet$transactions();
        if (transactionsList != null && transactionsList.size() == transactionsOsList.size()) {
            int objects = transactionsList.size();
            for (int i = 0; i < objects; i++) {
                Transaction transactionsItem = transactionsList.get(i);
                Long cacheItemIndextransactions = cache.get(transactionsItem);
                if (cacheItemIndextransactions == null) {
                    cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                }
                transactionsOsList.setRow(i, cacheItemIndextransactions);
            }
        } else {
            transactionsOsList.removeAll();
            if (transactionsList != null) {
                for (Transaction transactionsItem : transactionsList) {
                    Long cacheItemIndextransactions = cache.get(transactionsItem);
                    if (cacheItemIndextransactions == null) {
                        cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                    }
                    transactionsOsList.addRow(cacheItemIndextransactions);
                }
            }
        }

        // Same reconcile-by-size handling as transactions, with items resolved through the Invoice
        // proxy's insertOrUpdate.
        OsList invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesIndex);
        RealmList<Invoice> invoicesList = objProxy.realmGet$invoices();
        if (invoicesList != null && invoicesList.size() == invoicesOsList.size()) {
            int objects = invoicesList.size();
            for (int i = 0; i < objects; i++) {
                Invoice invoicesItem = invoicesList.get(i);
                Long cacheItemIndexinvoices = cache.get(invoicesItem);
                if (cacheItemIndexinvoices == null) {
                    cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoicesItem, cache);
                }
                invoicesOsList.setRow(i, cacheItemIndexinvoices);
            }
        } else {
            invoicesOsList.removeAll();
            if (invoicesList != null) {
                for (Invoice invoicesItem : invoicesList) {
                    Long cacheItemIndexinvoices = cache.get(invoicesItem);
                    if (cacheItemIndexinvoices == null) {
                        cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoicesItem, cache);
                    }
                    invoicesOsList.addRow(cacheItemIndexinvoices);
                }
            }
        }

        Long totalCreditValue = objProxy.realmGet$totalCredit();
        if (totalCreditValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, totalCreditValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, false);
        }
        Long totalDebitValue = objProxy.realmGet$totalDebit();
        if (totalDebitValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, totalDebitValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, false);
        }
        String inviteCodeValue = objProxy.realmGet$inviteCode();
        if (inviteCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, inviteCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, false);
        }
        // The required balance column is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.balanceIndex, rowIndex, objProxy.realmGet$balance(), false);

        User invitedByObj = objProxy.realmGet$invitedBy();
        if (invitedByObj != null) {
            Long cacheinvitedBy = cache.get(invitedByObj);
            if (cacheinvitedBy == null) {
                cacheinvitedBy = com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, invitedByObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.invitedByIndex, rowIndex, cacheinvitedBy, false);
        } else {
            // A null invitedBy clears the link explicitly rather than leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.invitedByIndex, rowIndex);
        }

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate: objects already cached are skipped, managed objects from
        // this realm are only cached, and each remaining Account gets a new row with nulls written
        // explicitly.
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        Account object;
        while (objects.hasNext()) {
            object = (Account) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_zentetix_qure_data_model_patient_AccountRealmProxyInterface objProxy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) object;
            Long idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            Float createdValue = objProxy.realmGet$created();
            if (createdValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.createdIndex, rowIndex, createdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
            }
            Boolean deletedValue = objProxy.realmGet$deleted();
            if (deletedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deletedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
            }
            Long spendValue = objProxy.realmGet$spend();
            if (spendValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.spendIndex, rowIndex, spendValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.spendIndex, rowIndex, false);
            }

            User userObj = objProxy.realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }

            OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
            RealmList<Transaction> transactionsList = objProxy.realmGet$transactions();
            if (transactionsList != null && transactionsList.size() == transactionsOsList.size()) {
                // Named objectsSize because objects is already the iterator parameter.
                int objectsSize = transactionsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Transaction transactionsItem = transactionsList.get(i);
                    Long cacheItemIndextransactions = cache.get(transactionsItem);
                    if (cacheItemIndextransactions == null) {
                        cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                    }
                    transactionsOsList.setRow(i, cacheItemIndextransactions);
                }
            } else {
                transactionsOsList.removeAll();
                if (transactionsList != null) {
                    for (Transaction transactionsItem : transactionsList) {
                        Long cacheItemIndextransactions = cache.get(transactionsItem);
                        if (cacheItemIndextransactions == null) {
                            cacheItemIndextransactions = com_zentetix_qure_data_model_patient_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                        }
                        transactionsOsList.addRow(cacheItemIndextransactions);
                    }
                }
            }

            OsList invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesIndex);
            RealmList<Invoice> invoicesList = objProxy.realmGet$invoices();
            if (invoicesList != null && invoicesList.size() == invoicesOsList.size()) {
                // Position-by-position overwrite when sizes match, otherwise clear and append, as
                // in the single-object version.
                int objectsSize = invoicesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Invoice invoicesItem = invoicesList.get(i);
                    Long cacheItemIndexinvoices = cache.get(invoicesItem);
                    if (cacheItemIndexinvoices == null) {
                        cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoicesItem, cache);
                    }
                    invoicesOsList.setRow(i, cacheItemIndexinvoices);
                }
            } else {
                invoicesOsList.removeAll();
                if (invoicesList != null) {
                    for (Invoice invoicesItem : invoicesList) {
                        Long cacheItemIndexinvoices = cache.get(invoicesItem);
                        if (cacheItemIndexinvoices == null) {
                            cacheItemIndexinvoices = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.insertOrUpdate(realm, invoicesItem, cache);
                        }
                        invoicesOsList.addRow(cacheItemIndexinvoices);
                    }
                }
            }

            Long totalCreditValue = objProxy.realmGet$totalCredit();
            if (totalCreditValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, totalCreditValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalCreditIndex, rowIndex, false);
            }
            Long totalDebitValue = objProxy.realmGet$totalDebit();
            if (totalDebitValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, totalDebitValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalDebitIndex, rowIndex, false);
            }
            String inviteCodeValue = objProxy.realmGet$inviteCode();
            if (inviteCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, inviteCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inviteCodeIndex, rowIndex, false);
            }
            // Written for every new row regardless of value.
            Table.nativeSetLong(tableNativePtr, columnInfo.balanceIndex, rowIndex, objProxy.realmGet$balance(), false);

            User invitedByObj = objProxy.realmGet$invitedBy();
            if (invitedByObj != null) {
                Long cacheinvitedBy = cache.get(invitedByObj);
                if (cacheinvitedBy == null) {
                    cacheinvitedBy = com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, invitedByObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.invitedByIndex, rowIndex, cacheinvitedBy, false);
            } else {
                // Clears the link when the source has no invitedBy.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.invitedByIndex, rowIndex);
            }
        }
    }

    public static Account createDetachedCopy(Account realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Copying stops by returning null once the depth passes maxDepth, so links followed too
        // deep come back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each object was copied. Reaching it
        // again at the same or a greater depth reuses the copy; reaching it shallower refills the
        // same object. E.g. with maxDepth 2, an Account first met at depth 2 gets null lists; met
        // again at depth 1, it is refilled and its lists copied with items at depth 2.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Account unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Account();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Account)cachedObject.object;
            }
            unmanagedObject = (Account)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zentetix_qure_data_model_patient_AccountRealmProxyInterface unmanagedCopy = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) unmanagedObject;
        com_zentetix_qure_data_model_patient_AccountRealmProxyInterface realmSource = (com_zentetix_qure_data_model_patient_AccountRealmProxyInterface) realmObject;
        // Scalar values are copied through the accessors, so each read checks the managed object's
        // validity.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$spend(realmSource.realmGet$spend());

        // Deep copy of user
        unmanagedCopy.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of transactions
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null, not to empty lists, so a null list here means
            // the depth limit and says nothing about the stored data.
            unmanagedCopy.realmSet$transactions(null);
        } else {
            RealmList<Transaction> managedtransactionsList = realmSource.realmGet$transactions();
            RealmList<Transaction> unmanagedtransactionsList = new RealmList<Transaction>();
            // The empty list is attached before it is filled, so the copy holds it even while
            // nested calls revisit this object through the cache.
            unmanagedCopy.realmSet$transactions(unmanagedtransactionsList);
            int nextDepth = currentDepth + 1;
            int size = managedtransactionsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied at currentDepth + 1, which is at most maxDepth here, so a
                // non-null source item is never cut off.
                Transaction item = com_zentetix_qure_data_model_patient_TransactionRealmProxy.createDetachedCopy(managedtransactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtransactionsList.add(item);
            }
        }

        // Deep copy of invoices
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$invoices(null);
        } else {
            RealmList<Invoice> managedinvoicesList = realmSource.realmGet$invoices();
            RealmList<Invoice> unmanagedinvoicesList = new RealmList<Invoice>();
            unmanagedCopy.realmSet$invoices(unmanagedinvoicesList);
            int nextDepth = currentDepth + 1;
            int size = managedinvoicesList.size();
            for (int i = 0; i < size; i++) {
                Invoice item = com_zentetix_qure_data_model_patient_InvoiceRealmProxy.createDetachedCopy(managedinvoicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedinvoicesList.add(item);
            }
        }
        unmanagedCopy.realmSet$totalCredit(realmSource.realmGet$totalCredit());
        unmanagedCopy.realmSet$totalDebit(realmSource.realmGet$totalDebit());
        unmanagedCopy.realmSet$inviteCode(realmSource.realmGet$inviteCode());
        // balance is a primitive and always copied.
        unmanagedCopy.realmSet$balance(realmSource.realmGet$balance());

        // Deep copy of invitedBy
        unmanagedCopy.realmSet$invitedBy(com_zentetix_qure_data_model_patient_UserRealmProxy.createDetachedCopy(realmSource.realmGet$invitedBy(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints "Invalid object" instead of throwing. Otherwise links print
        // only their type and lists their size, e.g. "Account =
        // proxy[{id:7},{created:null},...,{transactions:RealmList<Transaction>[3]},...]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Account = proxy[");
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
        stringBuilder.append("{spend:");
        stringBuilder.append(realmGet$spend() != null ? realmGet$spend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactions:");
        stringBuilder.append("RealmList<Transaction>[").append(realmGet$transactions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoices:");
        stringBuilder.append("RealmList<Invoice>[").append(realmGet$invoices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCredit:");
        stringBuilder.append(realmGet$totalCredit() != null ? realmGet$totalCredit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDebit:");
        stringBuilder.append(realmGet$totalDebit() != null ? realmGet$totalDebit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteCode:");
        stringBuilder.append(realmGet$inviteCode() != null ? realmGet$inviteCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(realmGet$balance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitedBy:");
        stringBuilder.append(realmGet$invitedBy() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets realm code reach this object's realm and row; it is null until
        // realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on realm path, table name and row index, matching equals; the
        // index is folded into 32 bits by XOR of its halves, e.g. row 5 contributes 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals a plain unmanaged Account, even one
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zentetix_qure_data_model_patient_AccountRealmProxy otherAccount = (com_zentetix_qure_data_model_patient_AccountRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherAccount.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two proxies from realms with different paths are never
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances for the same row of the same table and realm path compare
        // equal.
        return proxyState.getRow$realm().getIndex() == otherAccount.proxyState.getRow$realm().getIndex();
    }
}
