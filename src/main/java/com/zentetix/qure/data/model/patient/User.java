/*
 * User model that Gson fills from JSON, Realm stores and Parceler carries through
 * User$$Parcelable. Every public getter and setter goes through a realmGet$ or realmSet$ method,
 * which here only returns or assigns the field, so a Realm proxy subclass can supply managed
 * storage behind the same calls. The permissions and roles setters carry @ParcelPropertyConverter,
 * so those two RealmLists are parceled by RealmListParcelConverter. The other properties are
 * strings or nullable boxed values. Gson sets the fields directly by reflection, so JSON parsing
 * does not go through the setters.
 */
package com.zentetix.qure.data.model.patient;

import com.zentetix.qure.data.model.patient.converter.RealmListParcelConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_UserRealmProxy;
import io.realm.com_zentetix_qure_data_model_patient_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/** User
 *
 * Model class for User object
 *
 */
@Parcel(analyze = User.class, implementations = com_zentetix_qure_data_model_patient_UserRealmProxy.class, value = Parcel.Serialization.BEAN)
public class User extends RealmObject implements com_zentetix_qure_data_model_patient_UserRealmProxyInterface {

    /**
     * Boxed Long so a missing id stays null; User$$Parcelable then writes only the -1 flag for it.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * A Double that may be null, parceled with writeDouble after a presence flag, as are
     * lastLoggedIn, added, expires and suspended.
     */
    @Expose
    @SerializedName("created")
    private Double created;
    /**
     * Three states: true, false, or null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;
    /**
     * Strings such as this one go into the parcel with writeString, which also carries null, so
     * they need no presence flag.
     */
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A RealmList of Permission that stays null until JSON or a setter fills it; it is parceled
     * only through RealmListParcelConverter.
     */
    @Expose
    @SerializedName("permissions")
    private RealmList<Permission> permissions;
    /**
     * Handled like permissions: the converter writes and reads it directly after permissions in
     * the parcel.
     */
    @Expose
    @SerializedName("roles")
    private RealmList<Role> roles;
    @Expose
    @SerializedName("forename")
    private String forename;
    @Expose
    @SerializedName("surname")
    private String surname;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * Only null is encoded as the -1 flag; 0 or any other number counts as present.
     */
    @Expose
    @SerializedName("lastLoggedIn")
    private Double lastLoggedIn;
    @Expose
    @SerializedName("summary")
    private String summary;
    /**
     * A nullable Boolean, unlike the primitive verified in VerificationCode, so it can also be
     * absent.
     */
    @Expose
    @SerializedName("verified")
    private Boolean verified;
    @Expose
    @SerializedName("added")
    private Double added;
    @Expose
    @SerializedName("expires")
    private Double expires;
    @Expose
    @SerializedName("actionCode")
    private String actionCode;
    /**
     * A Double, not a Boolean; the parcel carries it as a double after its flag.
     */
    @Expose
    @SerializedName("suspended")
    private Double suspended;

    /**
     * A plain new User leaves every field null; only an instance that is a Realm proxy gets its
     * object context injected here, before any accessor is used.
     */
    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        // Goes through realmGet$id instead of the field, so an overriding proxy, not this class,
        // decides where the value lives.
        return realmGet$id();
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        // Writes through realmSet$id; on a plain instance this assigns the field and nothing else.
        realmSet$id(id);
    }

    /**
     * 
     * @return
     *     The created
     */
    public Double getCreated() {
        return realmGet$created();
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(Double created) {
        realmSet$created(created);
    }

    /**
     * 
     * @return
     *     The deleted
     */
    public Boolean getDeleted() {
        return realmGet$deleted();
    }

    /**
     * 
     * @param deleted
     *     The deleted
     */
    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return realmGet$username();
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return realmGet$email();
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * 
     * @return
     *     The permissions
     */
    public RealmList<Permission> getPermissions() {
        // Returns the list itself, so changes a caller makes to it change this User's permissions
        // directly.
        return realmGet$permissions();
    }

    /**
     * 
     * @param permissions
     *     The permissions
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPermissions(RealmList<Permission> permissions) {
        // The @ParcelPropertyConverter on this setter is what routes permissions through
        // RealmListParcelConverter; the list is stored as given, not copied.
        realmSet$permissions(permissions);
    }

    /**
     * 
     * @return
     *     The roles
     */
    public RealmList<Role> getRoles() {
        return realmGet$roles();
    }

    /**
     * 
     * @param roles
     *     The roles
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setRoles(RealmList<Role> roles) {
        // Follows the same converter rule as setPermissions; roles is read back directly after
        // permissions.
        realmSet$roles(roles);
    }

    /**
     * 
     * @return
     *     The forename
     */
    public String getForename() {
        return realmGet$forename();
    }

    /**
     * 
     * @param forename
     *     The forename
     */
    public void setForename(String forename) {
        realmSet$forename(forename);
    }

    /**
     * 
     * @return
     *     The surname
     */
    public String getSurname() {
        return realmGet$surname();
    }

    /**
     * 
     * @param surname
     *     The surname
     */
    public void setSurname(String surname) {
        realmSet$surname(surname);
    }

    /**
     * 
     * @return
     *     The avatar
     */
    public String getAvatar() {
        return realmGet$avatar();
    }

    /**
     * 
     * @param avatar
     *     The avatar
     */
    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * 
     * @return
     *     The group
     */
    public String getGroup() {
        return realmGet$group();
    }

    /**
     * 
     * @param group
     *     The group
     */
    public void setGroup(String group) {
        realmSet$group(group);
    }

    /**
     * 
     * @return
     *     The password
     */
    public String getPassword() {
        return realmGet$password();
    }

    /**
     * 
     * @param password
     *     The password
     */
    public void setPassword(String password) {
        realmSet$password(password);
    }

    /**
     * 
     * @return
     *     The lastLoggedIn
     */
    public Double getLastLoggedIn() {
        return realmGet$lastLoggedIn();
    }

    /**
     * 
     * @param lastLoggedIn
     *     The lastLoggedIn
     */
    public void setLastLoggedIn(Double lastLoggedIn) {
        realmSet$lastLoggedIn(lastLoggedIn);
    }

    /**
     * 
     * @return
     *     The summary
     */
    public String getSummary() {
        return realmGet$summary();
    }

    /**
     * 
     * @param summary
     *     The summary
     */
    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    /**
     * 
     * @return
     *     The verified
     */
    public Boolean getVerified() {
        // Returns null when verified was never set, so callers that unbox it need a null check
        // first.
        return realmGet$verified();
    }

    /**
     * 
     * @param verified
     *     The verified
     */
    public void setVerified(Boolean verified) {
        realmSet$verified(verified);
    }

    /**
     * 
     * @return
     *     The added
     */
    public Double getAdded() {
        return realmGet$added();
    }

    /**
     * 
     * @param added
     *     The added
     */
    public void setAdded(Double added) {
        realmSet$added(added);
    }

    /**
     * 
     * @return
     *     The expires
     */
    public Double getExpires() {
        return realmGet$expires();
    }

    /**
     * 
     * @param expires
     *     The expires
     */
    public void setExpires(Double expires) {
        realmSet$expires(expires);
    }

    /**
     * 
     * @return
     *     The actionCode
     */
    public String getActionCode() {
        return realmGet$actionCode();
    }

    /**
     * 
     * @param actionCode
     *     The actionCode
     */
    public void setActionCode(String actionCode) {
        realmSet$actionCode(actionCode);
    }

    /**
     * 
     * @return
     *     The suspended
     */
    public Double getSuspended() {
        return realmGet$suspended();
    }

    /**
     * 
     * @param suspended
     *     The suspended
     */
    public void setSuspended(Double suspended) {
        realmSet$suspended(suspended);
    }

    /**
     * The realmGet$ and realmSet$ methods below implement the proxy interface; on this class each
     * one only returns or assigns its field, with no null checks.
     */
    @Override
    public String realmGet$actionCode() {
        return actionCode;
    }

    @Override
    public Double realmGet$added() {
        return added;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public Double realmGet$created() {
        return created;
    }

    @Override
    public Boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public Double realmGet$expires() {
        return expires;
    }

    @Override
    public String realmGet$forename() {
        return forename;
    }

    @Override
    public String realmGet$group() {
        return group;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$lastLoggedIn() {
        return lastLoggedIn;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    /**
     * Hands out the stored list reference, which is null if nothing has set it.
     */
    @Override
    public RealmList<Permission> realmGet$permissions() {
        return permissions;
    }

    @Override
    public RealmList<Role> realmGet$roles() {
        return roles;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public Double realmGet$suspended() {
        return suspended;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public Boolean realmGet$verified() {
        return verified;
    }

    @Override
    public void realmSet$actionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    @Override
    public void realmSet$added(Double added) {
        this.added = added;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$created(Double created) {
        this.created = created;
    }

    @Override
    public void realmSet$deleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$expires(Double expires) {
        this.expires = expires;
    }

    @Override
    public void realmSet$forename(String forename) {
        this.forename = forename;
    }

    @Override
    public void realmSet$group(String group) {
        this.group = group;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastLoggedIn(Double lastLoggedIn) {
        this.lastLoggedIn = lastLoggedIn;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    /**
     * Stores the reference as given; passing null clears the list field.
     */
    @Override
    public void realmSet$permissions(RealmList<Permission> permissions) {
        this.permissions = permissions;
    }

    @Override
    public void realmSet$roles(RealmList<Role> roles) {
        this.roles = roles;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$surname(String surname) {
        this.surname = surname;
    }

    @Override
    public void realmSet$suspended(Double suspended) {
        this.suspended = suspended;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$verified(Boolean verified) {
        this.verified = verified;
    }
}
