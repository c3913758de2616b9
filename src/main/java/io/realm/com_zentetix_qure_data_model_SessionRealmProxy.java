/*
 * Backs the Session model with a Realm table row: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, at the column position given by
 * SessionColumnInfo. The static helpers move data the other way, turning JSON, unmanaged objects
 * or object iterators into rows, and createDetachedCopy turns a row back into a plain Session. The
 * static copy, insert, JSON and detach helpers handle the user link by calling the User proxy's
 * matching helper and passing along one shared cache per operation, so a User reached twice maps
 * to one row or one copy. A proxy can only be built while the thread-local object context holds
 * its realm and row, which newProxyInstance arranges.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.User;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class com_zentetix_qure_data_model_SessionRealmProxy extends Session
  implements RealmObjectProxy, com_zentetix_qure_data_model_SessionRealmProxyInterface
{
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
   * the six columns this proxy expects the Session table to have.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column positions for the schema in use, taken from the thread-local context in
   * realm$injectObjectContext; every accessor looks up its column here instead of using a fixed
   * number.
   */
  private SessionColumnInfo columnInfo;
  /**
   * Ties this object to its Realm and row; null until realm$injectObjectContext runs, and every
   * accessor, hashCode and equals dereference it without a null check.
   */
  private ProxyState<Session> proxyState;

  /**
   * proxyState must already be non-null here, since it is dereferenced at once; marking
   * construction finished switches every setter from the construction-time path to the validated,
   * direct-write path.
   */
  com_zentetix_qure_data_model_SessionRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  /**
   * Runs at most once per instance, because the null check turns later calls into no-ops. It
   * copies the realm, row, column info, accept-default flag and excluded field names out of the
   * thread-local context, so the caller must fill that context first, as newProxyInstance does.
   */
  @Override
  public void realm$injectObjectContext()
  {
    if (this.proxyState != null)
      return;
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    this.columnInfo = ((SessionColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<Session>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * checkIfValid throws if the Realm is closed or used from the wrong thread. The value is read
   * from the row on every call, so it always reflects the stored data and is never held in the
   * object.
   */
  @Override
  public String realmGet$platform()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.platformIndex);
  }

  /**
   * Two paths. While the object is under construction, a write is dropped unless the context
   * allows default values, and otherwise goes through the Table with the trailing flag set to
   * true. After construction it validates the Realm and writes through the Row. Null clears the
   * column rather than storing a string.
   */
  @Override
  public void realmSet$platform(String value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.platformIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.platformIndex, row.getIndex(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.platformIndex);
      return;
    }
    this.proxyState.getRow$realm().setString(this.columnInfo.platformIndex, value);
  }

  /**
   * A null column maps to a null Long, so callers can tell a missing id from 0; getLong alone
   * could not make that distinction.
   */
  @Override
  public Long realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.idIndex))
      return null;
    return Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex));
  }

  /**
   * Same construction-time rules as realmSet$platform; a null Long stores a column null, not 0.
   */
  @Override
  public void realmSet$id(Long value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.idIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(this.columnInfo.idIndex, row.getIndex(), value.longValue(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.idIndex);
      return;
    }
    this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value.longValue());
  }

  /**
   * Null column gives null; otherwise the stored double is boxed. realmGet$expires follows the
   * same pattern.
   */
  @Override
  public Double realmGet$created()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.createdIndex))
      return null;
    return Double.valueOf(this.proxyState.getRow$realm().getDouble(this.columnInfo.createdIndex));
  }

  /**
   * Same two-path pattern as the other scalar setters, writing a double or a null.
   */
  @Override
  public void realmSet$created(Double value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.createdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(this.columnInfo.createdIndex, row.getIndex(), value.doubleValue(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.createdIndex);
      return;
    }
    this.proxyState.getRow$realm().setDouble(this.columnInfo.createdIndex, value.doubleValue());
  }

  /**
   * Three states are possible: true, false, or null when the column was never set or was cleared.
   */
  @Override
  public Boolean realmGet$deleted()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.deletedIndex))
      return null;
    return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.deletedIndex));
  }

  /**
   * A null Boolean clears the column rather than storing false.
   */
  @Override
  public void realmSet$deleted(Boolean value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.deletedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setBoolean(this.columnInfo.deletedIndex, row.getIndex(), value.booleanValue(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.deletedIndex);
      return;
    }
    this.proxyState.getRow$realm().setBoolean(this.columnInfo.deletedIndex, value.booleanValue());
  }

  @Override
  public Double realmGet$expires()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.expiresIndex))
      return null;
    return Double.valueOf(this.proxyState.getRow$realm().getDouble(this.columnInfo.expiresIndex));
  }

  /**
   * Same rules as realmSet$created, applied to the expires column.
   */
  @Override
  public void realmSet$expires(Double value)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      Row row = this.proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(this.columnInfo.expiresIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(this.columnInfo.expiresIndex, row.getIndex(), value.doubleValue(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      this.proxyState.getRow$realm().setNull(this.columnInfo.expiresIndex);
      return;
    }
    this.proxyState.getRow$realm().setDouble(this.columnInfo.expiresIndex, value.doubleValue());
  }

  /**
   * An empty link yields null. Otherwise the linked row index is turned into a managed User by the
   * Realm's get, with false and an empty exclude list, the same values newProxyInstance puts in
   * the context.
   */
  @Override
  public User realmGet$user()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.userIndex))
      return null;
    return (User)this.proxyState.getRealm$realm().get(User.class, this.proxyState.getRow$realm().getLink(this.columnInfo.userIndex), false, Collections.<String>emptyList());
  }

  /**
   * During construction the write is skipped when defaults are not accepted or when "user" is in
   * the exclude list; createOrUpdateUsingJsonObject adds it there when the JSON has a user key, so
   * only the JSON value is stored. An unmanaged User is then copied in with copyToRealm, which
   * needs the Realm to be a Realm instance for the cast. After construction no copy is made and
   * the User goes straight to checkValidObject. In both paths the User's row index is stored as
   * the link.
   */
  @Override
  public void realmSet$user(User user)
  {
    if (this.proxyState.isUnderConstruction())
    {
      if (!this.proxyState.getAcceptDefaultValue$realm())
        return;
      if (this.proxyState.getExcludeFields$realm().contains("user"))
        return;
      if ((user != null) && (!RealmObject.isManaged(user)))
        user = (User)((Realm)this.proxyState.getRealm$realm()).copyToRealm(user);
      Row row = this.proxyState.getRow$realm();
      if (user == null)
      {
        row.nullifyLink(this.columnInfo.userIndex);
        return;
      }
      this.proxyState.checkValidObject(user);
      row.getTable().setLink(this.columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy)user).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (user == null)
    {
      this.proxyState.getRow$realm().nullifyLink(this.columnInfo.userIndex);
      return;
    }
    this.proxyState.checkValidObject(user);
    this.proxyState.getRow$realm().setLink(this.columnInfo.userIndex, ((RealmObjectProxy)user).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Describes Session as 6 persisted properties and 0 computed ones, matching the six lookups in
   * SessionColumnInfo. The three false flags mark no scalar column as primary key, indexed or
   * required, which is why every setter accepts null. The user column links to the User class.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Session", 6, 0);
    builder.addPersistedProperty("platform", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("created", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("deleted", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("expires", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "User");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves each column's position in the given schema; see SessionColumnInfo.
   */
  public static SessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new SessionColumnInfo(schemaInfo);
  }

  /**
   * Always creates a new Session row. There is no primary key, so nothing is looked up first, and
   * the update flag only reaches the nested User. Only keys present in the JSON are written: an
   * absent key leaves the column as creation set it, while an explicit JSON null clears it. For
   * example, {"id":5,"user":null} stores id 5, clears the link and leaves the other four columns
   * untouched. Values of the wrong type surface as JSONException from the getters.
   */
  public static Session createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    // Excluding "user" when the JSON names it keeps realmSet$user's construction-time path from
    // writing that field; the JSON value is applied further down.
    List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("user"))
      excludeFields.add("user");
    Session session = (Session)realm.createObjectInternal(Session.class, true, excludeFields);
    com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
    if (json.has("platform"))
    {
      if (json.isNull("platform"))
        proxyInterface.realmSet$platform(null);
      else
        proxyInterface.realmSet$platform(json.getString("platform"));
    }
    if (json.has("id"))
    {
      if (json.isNull("id"))
        proxyInterface.realmSet$id(null);
      else
        proxyInterface.realmSet$id(Long.valueOf(json.getLong("id")));
    }
    if (json.has("created"))
    {
      if (json.isNull("created"))
        proxyInterface.realmSet$created(null);
      else
        proxyInterface.realmSet$created(Double.valueOf(json.getDouble("created")));
    }
    if (json.has("deleted"))
    {
      if (json.isNull("deleted"))
        proxyInterface.realmSet$deleted(null);
      else
        proxyInterface.realmSet$deleted(Boolean.valueOf(json.getBoolean("deleted")));
    }
    if (json.has("expires"))
    {
      if (json.isNull("expires"))
        proxyInterface.realmSet$expires(null);
      else
        proxyInterface.realmSet$expires(Double.valueOf(json.getDouble("expires")));
    }
    // The nested object is built or updated by the User proxy first, then linked, and the update
    // flag is passed through.
    if (json.has("user"))
    {
      if (json.isNull("user"))
        proxyInterface.realmSet$user(null);
      else
        proxyInterface.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update));
    }
    return session;
  }

  /**
   * Fills a plain, unmanaged Session while streaming and copies it into the Realm only after the
   * closing brace, so the Session row is written in one step. Keys may come in any order, and a
   * repeated key keeps its last value.
   */
  public static Session createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    Session session = new Session();
    com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("platform"))
      {
        // A JSON null must still be consumed with skipValue before storing null; otherwise the
        // reader stays on the null token and the next nextName fails.
        if (reader.peek() != JsonToken.NULL)
        {
          proxyInterface.realmSet$platform(reader.nextString());
        }
        else
        {
          reader.skipValue();
          proxyInterface.realmSet$platform(null);
        }
      }
      else if (name.equals("id"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          proxyInterface.realmSet$id(Long.valueOf(reader.nextLong()));
        }
        else
        {
          reader.skipValue();
          proxyInterface.realmSet$id(null);
        }
      }
      else if (name.equals("created"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          proxyInterface.realmSet$created(Double.valueOf(reader.nextDouble()));
        }
        else
        {
          reader.skipValue();
          proxyInterface.realmSet$created(null);
        }
      }
      else if (name.equals("deleted"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          proxyInterface.realmSet$deleted(Boolean.valueOf(reader.nextBoolean()));
        }
        else
        {
          reader.skipValue();
          proxyInterface.realmSet$deleted(null);
        }
      }
      else if (name.equals("expires"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          proxyInterface.realmSet$expires(Double.valueOf(reader.nextDouble()));
        }
        else
        {
          reader.skipValue();
          proxyInterface.realmSet$expires(null);
        }
      }
      else if (name.equals("user"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          proxyInterface.realmSet$user(null);
        }
        else
        {
          // The reader is handed to the User proxy at the nested value, and the User it returns is
          // linked.
          proxyInterface.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
      }
      else
      {
        // Unrecognised keys are consumed whole, including nested objects or arrays, so the loop
        // stays aligned on the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Returns the managed copy, not the unmanaged object built above.
    return (Session)realm.copyToRealm(session);
  }

  /**
   * The context must hold this realm and row while the constructor runs, and it is cleared
   * straight after so it cannot leak to the next object built on this thread. Because
   * acceptDefaultValue is false here, any setter call made during construction is dropped.
   */
  private static com_zentetix_qure_data_model_SessionRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    context.set(realm, row, realm.getSchema().getColumnInfo(Session.class), false, Collections.<String>emptyList());
    com_zentetix_qure_data_model_SessionRealmProxy proxy = new com_zentetix_qure_data_model_SessionRealmProxy();
    context.clear();
    return proxy;
  }

  /**
   * An object already managed by a Realm on the same file is returned unchanged, and one from
   * another thread is refused with IllegalArgumentException. Anything else, including a managed
   * object from a different file, is copied. A cache hit returns the proxy made earlier in the
   * same operation, so an object reached twice maps to one new row.
   */
  public static Session copyOrUpdate(Realm realm, SessionColumnInfo columnInfo, Session session, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    if ((session instanceof RealmObjectProxy))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)session).realmGet$proxyState().getRealm$realm();
      // The thread check runs before the path check, so an object on the same file but from
      // another thread is still refused.
      if ((otherRealm != null) && (otherRealm.threadId != realm.threadId))
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if ((otherRealm != null) && (otherRealm.getPath().equals(realm.getPath())))
        return session;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(session);
    if (cachedProxy != null)
      return (Session)cachedProxy;
    return copy(realm, columnInfo, session, update, cache, flags);
  }

  /**
   * Writes the five scalar fields into a new row in one OsObjectBuilder call, wraps the row in a
   * proxy, and only then sets the link. The proxy goes into the cache before the User is followed,
   * so any later lookup of this Session in the same cache, for instance through a cycle of links,
   * gets this proxy instead of another copy.
   */
  public static Session copy(Realm realm, SessionColumnInfo columnInfo, Session session, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(session);
    if (cachedProxy != null)
      return (Session)cachedProxy;
    com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
    Table table = realm.getTable(Session.class);
    // maxColumnIndexValue comes from the schema, so the builder covers every column of the table.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.platformIndex, proxyInterface.realmGet$platform());
    builder.addInteger(columnInfo.idIndex, proxyInterface.realmGet$id());
    builder.addDouble(columnInfo.createdIndex, proxyInterface.realmGet$created());
    builder.addBoolean(columnInfo.deletedIndex, proxyInterface.realmGet$deleted());
    builder.addDouble(columnInfo.expiresIndex, proxyInterface.realmGet$expires());
    com_zentetix_qure_data_model_SessionRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
    cache.put(session, proxy);
    User user = proxyInterface.realmGet$user();
    if (user == null)
    {
      // The proxy has finished construction, so these realmSet$user calls take the validated path
      // and write straight to the row.
      proxy.realmSet$user(null);
      return proxy;
    }
    // The cache maps each source object to its managed proxy, so a hit is already a managed User
    // and can be linked directly.
    User cachedUser = (User)cache.get(user);
    if (cachedUser != null)
    {
      proxy.realmSet$user(cachedUser);
      return proxy;
    }
    proxy.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.copyOrUpdate(realm, (com_zentetix_qure_data_model_patient_UserRealmProxy.UserColumnInfo)realm.getSchema().getColumnInfo(User.class), user, update, cache, flags));
    return proxy;
  }

  /**
   * Writes one Session straight to the table without creating proxies and returns its row index. A
   * Session already managed in this Realm file is not written: its existing row index is returned,
   * and unlike the batch form it is not put in the cache. Null fields are skipped, so those
   * columns keep the new row's initial values.
   */
  public static long insert(Realm realm, Session session, Map<RealmModel, Long> cache)
  {
    if ((session instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)session;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Session.class);
    long tableNativePtr = table.getNativePtr();
    SessionColumnInfo columnInfo = (SessionColumnInfo)realm.getSchema().getColumnInfo(Session.class);
    long rowIndex = OsObject.createRow(table);
    // Cached before the User is followed, so a chain of links that reaches this Session again
    // reuses this row instead of inserting another.
    cache.put(session, Long.valueOf(rowIndex));
    com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
    String platform = proxyInterface.realmGet$platform();
    if (platform != null)
      Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, platform, false);
    Number id = proxyInterface.realmGet$id();
    if (id != null)
      Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, id.longValue(), false);
    Double created = proxyInterface.realmGet$created();
    if (created != null)
      Table.nativeSetDouble(tableNativePtr, columnInfo.createdIndex, rowIndex, created.doubleValue(), false);
    Boolean deleted = proxyInterface.realmGet$deleted();
    if (deleted != null)
      Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deleted.booleanValue(), false);
    Double expires = proxyInterface.realmGet$expires();
    if (expires != null)
      Table.nativeSetDouble(tableNativePtr, columnInfo.expiresIndex, rowIndex, expires.doubleValue(), false);
    User user = proxyInterface.realmGet$user();
    if (user != null)
    {
      // A User already written in this operation reuses its row; otherwise it is inserted now and
      // its new row index is linked.
      Long userRowIndex = (Long)cache.get(user);
      if (userRowIndex == null)
        userRowIndex = Long.valueOf(com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, user, cache));
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, userRowIndex.longValue(), false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert: the table and column info are looked up once for all objects. Objects
   * already in the cache are skipped, so a duplicate in the iterator is written once. An object
   * managed in this file is only recorded in the cache with its existing row index. The loop ends
   * when the iterator runs out.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(Session.class);
    long tableNativePtr = table.getNativePtr();
    SessionColumnInfo columnInfo = (SessionColumnInfo)realm.getSchema().getColumnInfo(Session.class);
    while (true)
    {
      if (!objects.hasNext())
        return;
      Session session = (Session)objects.next();
      if (!cache.containsKey(session))
      {
        if ((session instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)session;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(session, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(session, Long.valueOf(rowIndex));
        com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
        String platform = proxyInterface.realmGet$platform();
        if (platform != null)
          Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, platform, false);
        Number id = proxyInterface.realmGet$id();
        if (id != null)
          Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, id.longValue(), false);
        Double created = proxyInterface.realmGet$created();
        if (created != null)
          Table.nativeSetDouble(tableNativePtr, columnInfo.createdIndex, rowIndex, created.doubleValue(), false);
        Boolean deleted = proxyInterface.realmGet$deleted();
        if (deleted != null)
          Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deleted.booleanValue(), false);
        Double expires = proxyInterface.realmGet$expires();
        if (expires != null)
          Table.nativeSetDouble(tableNativePtr, columnInfo.expiresIndex, rowIndex, expires.doubleValue(), false);
        User user = proxyInterface.realmGet$user();
        // With no user there is nothing left to write for this object, so the loop moves on.
        if (user == null)
          continue;
        Long userRowIndex = (Long)cache.get(user);
        if (userRowIndex == null)
          userRowIndex = Long.valueOf(com_zentetix_qure_data_model_patient_UserRealmProxy.insert(realm, user, cache));
        table.setLink(columnInfo.userIndex, rowIndex, userRowIndex.longValue(), false);
      }
    }
  }

  /**
   * Same flow as insert, but every column is written even when the value is null, through
   * nativeSetNull and nativeNullifyLink, and the User goes through insertOrUpdate. No primary key
   * is consulted, so a new row is still created for each unmanaged Session.
   */
  public static long insertOrUpdate(Realm realm, Session session, Map<RealmModel, Long> cache)
  {
    if ((session instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)session;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Session.class);
    long tableNativePtr = table.getNativePtr();
    SessionColumnInfo columnInfo = (SessionColumnInfo)realm.getSchema().getColumnInfo(Session.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(session, Long.valueOf(rowIndex));
    com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
    // Unlike insert, a null is stored explicitly instead of being skipped.
    String platform = proxyInterface.realmGet$platform();
    if (platform != null)
      Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, platform, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
    Number id = proxyInterface.realmGet$id();
    if (id != null)
      Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, id.longValue(), false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    Double created = proxyInterface.realmGet$created();
    if (created != null)
      Table.nativeSetDouble(tableNativePtr, columnInfo.createdIndex, rowIndex, created.doubleValue(), false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
    Boolean deleted = proxyInterface.realmGet$deleted();
    if (deleted != null)
      Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deleted.booleanValue(), false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
    Double expires = proxyInterface.realmGet$expires();
    if (expires != null)
      Table.nativeSetDouble(tableNativePtr, columnInfo.expiresIndex, rowIndex, expires.doubleValue(), false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.expiresIndex, rowIndex, false);
    // A missing user clears the link instead of leaving it as it was.
    User user = proxyInterface.realmGet$user();
    if (user != null)
    {
      Long userRowIndex = (Long)cache.get(user);
      if (userRowIndex == null)
        userRowIndex = Long.valueOf(com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, user, cache));
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, userRowIndex.longValue(), false);
    }
    else
    {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the same cache and skip rules as the batch insert; only the
   * explicit nulls and the nested insertOrUpdate differ.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(Session.class);
    long tableNativePtr = table.getNativePtr();
    SessionColumnInfo columnInfo = (SessionColumnInfo)realm.getSchema().getColumnInfo(Session.class);
    while (true)
    {
      if (!objects.hasNext())
        return;
      Session session = (Session)objects.next();
      if (!cache.containsKey(session))
      {
        if ((session instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)session;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(session, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(session, Long.valueOf(rowIndex));
        com_zentetix_qure_data_model_SessionRealmProxyInterface proxyInterface = (com_zentetix_qure_data_model_SessionRealmProxyInterface)session;
        String platform = proxyInterface.realmGet$platform();
        if (platform != null)
          Table.nativeSetString(tableNativePtr, columnInfo.platformIndex, rowIndex, platform, false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.platformIndex, rowIndex, false);
        Number id = proxyInterface.realmGet$id();
        if (id != null)
          Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, id.longValue(), false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        Double created = proxyInterface.realmGet$created();
        if (created != null)
          Table.nativeSetDouble(tableNativePtr, columnInfo.createdIndex, rowIndex, created.doubleValue(), false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.createdIndex, rowIndex, false);
        Boolean deleted = proxyInterface.realmGet$deleted();
        if (deleted != null)
          Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, deleted.booleanValue(), false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.deletedIndex, rowIndex, false);
        Double expires = proxyInterface.realmGet$expires();
        if (expires != null)
          Table.nativeSetDouble(tableNativePtr, columnInfo.expiresIndex, rowIndex, expires.doubleValue(), false);
        else
          Table.nativeSetNull(tableNativePtr, columnInfo.expiresIndex, rowIndex, false);
        User user = proxyInterface.realmGet$user();
        if (user != null)
        {
          Long userRowIndex = (Long)cache.get(user);
          if (userRowIndex == null)
            userRowIndex = Long.valueOf(com_zentetix_qure_data_model_patient_UserRealmProxy.insertOrUpdate(realm, user, cache));
          Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, userRowIndex.longValue(), false);
        }
        else
        {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
      }
    }
  }

  /**
   * Builds a plain Session from a managed one, following links to at most maxDepth levels;
   * anything deeper becomes null. With maxDepth 1, the Session is copied at depth 0 and its User
   * at depth 1, and the User's own links would sit at depth 2 and so are left out. The cache keeps
   * one copy per source object, along with the shallowest depth at which it was reached.
   */
  public static Session createDetachedCopy(Session realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth > maxDepth) || (realmObject == null))
      return null;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
    Session unmanagedObject;
    if (cachedObject == null)
    {
      unmanagedObject = new Session();
      cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
    }
    else
    {
      // Already copied at the same or a shallower depth
      if (currentDepth >= cachedObject.minDepth)
        return (Session)cachedObject.object;
      // Reached now at a shallower depth than before, so the same copy is reused but refilled and
      // links cut off earlier reach further. Example with maxDepth 3: first seen at depth 3, its
      // User at depth 4 was cut off; seen again at depth 1, minDepth becomes 1 and the User is
      // copied at depth 2.
      unmanagedObject = (Session)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_zentetix_qure_data_model_SessionRealmProxyInterface unmanagedCopy = (com_zentetix_qure_data_model_SessionRealmProxyInterface)unmanagedObject;
    com_zentetix_qure_data_model_SessionRealmProxyInterface realmSource = (com_zentetix_qure_data_model_SessionRealmProxyInterface)realmObject;
    unmanagedCopy.realmSet$platform(realmSource.realmGet$platform());
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$created(realmSource.realmGet$created());
    unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
    unmanagedCopy.realmSet$expires(realmSource.realmGet$expires());
    // The User is copied at currentDepth + 1 with the same cache, so a User shared by several
    // Sessions is copied once.
    unmanagedCopy.realmSet$user(com_zentetix_qure_data_model_patient_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));
    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" for an invalid object instead of calling the getters, which would
   * throw. The user link prints only as "User" or "null", never its contents, so printing does not
   * follow links. For example, id 5 with every other field null prints Session =
   * proxy[{platform:null},{id:5},{created:null},{deleted:null},{expires:null},{user:null}].
   */
  @Override
  public String toString()
  {
    if (!RealmObject.isValid(this))
      return "Invalid object";
    StringBuilder stringBuilder = new StringBuilder("Session = proxy[");
    stringBuilder.append("{platform:");
    stringBuilder.append(realmGet$platform() != null ? realmGet$platform() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? (Object)realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{created:");
    stringBuilder.append(realmGet$created() != null ? (Object)realmGet$created() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deleted:");
    stringBuilder.append(realmGet$deleted() != null ? (Object)realmGet$deleted() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expires:");
    stringBuilder.append(realmGet$expires() != null ? (Object)realmGet$expires() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives the static helpers and other code access to this object's Realm and row, as in the
   * managed-object checks of copyOrUpdate and insert.
   */
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }

  /**
   * Identity here is the row, not the field values: Realm path, table name and row index are
   * combined with the 17/31 scheme. The high and low 32 bits of the row index are XORed before
   * narrowing, so row 5 contributes 5 and large indexes still use every bit. Two proxy objects for
   * the same row hash alike.
   */
  @Override
  public int hashCode()
  {
    String realmName = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getIndex();
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int)(rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Agrees with hashCode: two objects are equal when both are this exact proxy class and share
   * Realm path, table name and row index; field values are never compared. A plain unmanaged
   * Session never equals a proxy because the class check fails.
   */
  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    com_zentetix_qure_data_model_SessionRealmProxy otherProxy = (com_zentetix_qure_data_model_SessionRealmProxy)other;
    String path = this.proxyState.getRealm$realm().getPath();
    String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null)
      return false;
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
  }

  public static String getSimpleClassName()
  {
    return "Session";
  }

  /**
   * The table name here must stay equal to the one used in createExpectedObjectSchemaInfo and in
   * SessionColumnInfo.
   */
  public static final class ClassNameHelper
  {
    public static final String INTERNAL_CLASS_NAME = "Session";
  }

  /**
   * Holds the column position of each Session field in the opened schema, so accessors do not
   * depend on declaration order.
   */
  static final class SessionColumnInfo extends ColumnInfo
  {
    long createdIndex;
    long deletedIndex;
    long expiresIndex;
    long idIndex;
    /**
     * Highest column index in the Session table; copy passes it to its OsObjectBuilder.
     */
    long maxColumnIndexValue;
    long platformIndex;
    long userIndex;

    SessionColumnInfo(OsSchemaInfo schemaInfo)
    {
      // super(6) reserves room for the six columns registered below; addColumnDetails returns the
      // position kept in each field.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Session");
      this.platformIndex = addColumnDetails("platform", "platform", objectSchemaInfo);
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.createdIndex = addColumnDetails("created", "created", objectSchemaInfo);
      this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
      this.expiresIndex = addColumnDetails("expires", "expires", objectSchemaInfo);
      this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Takes every position from an existing instance; mutable is passed to the base class
     * unchanged.
     */
    SessionColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Lets the base class clone this column info without knowing the subclass.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new SessionColumnInfo(this, mutable);
    }

    /**
     * Must copy every position field, including maxColumnIndexValue: a field left out here would
     * stay 0 in copies and send its reads and writes to column 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      SessionColumnInfo src = (SessionColumnInfo)rawSrc;
      SessionColumnInfo dst = (SessionColumnInfo)rawDst;
      dst.platformIndex = src.platformIndex;
      dst.idIndex = src.idIndex;
      dst.createdIndex = src.createdIndex;
      dst.deletedIndex = src.deletedIndex;
      dst.expiresIndex = src.expiresIndex;
      dst.userIndex = src.userIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }
}
