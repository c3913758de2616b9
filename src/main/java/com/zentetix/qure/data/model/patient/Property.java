package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_PropertyRealmProxy;

/**
 * Realm stores this class. Gson fills it from JSON, and Parceler copies it through its getters and
 * setters, including for the Realm proxy subclass listed here.
 */
@org.parceler.Parcel(value = org.parceler.Parcel.Serialization.BEAN, analyze = { Property.class }, implementations = { com_zentetix_qure_data_model_patient_PropertyRealmProxy.class })
public class Property extends RealmObject {

  // Every field is boxed, so a key missing from the JSON stays null rather than becoming zero or
  // false.
  @SerializedName("id")
  @Expose
  private Long id;
  // The parcel code writes this with writeFloat, so changing its type means changing both write
  // and read.
  @SerializedName("created")
  @Expose
  private Float created;
  @SerializedName("deleted")
  @Expose
  private Boolean deleted;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("description")
  @Expose
  private String description;
  // Value is free text here, while Rating keeps its value as a Long.
  @SerializedName("value")
  @Expose
  private String value;
  @SerializedName("group")
  @Expose
  private String group;
  @SerializedName("type")
  @Expose
  private String type;

  /**
   * 
   * @return
   *     The id
   */
  public Long getId() {
    return id;
  }

  /**
   * 
   * @param id
   *     The id
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 
   * @return
   *     The created
   */
  public Float getCreated() {
    return created;
  }

  /**
   * 
   * @param created
   *     The created
   */
  public void setCreated(Float created) {
    this.created = created;
  }

  /**
   * 
   * @return
   *     The deleted
   */
  public Boolean getDeleted() {
    return deleted;
  }

  /**
   * 
   * @param deleted
   *     The deleted
   */
  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  /**
   * 
   * @return
   *     The name
   */
  public String getName() {
    return name;
  }

  /**
   * 
   * @param name
   *     The name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 
   * @return
   *     The description
   */
  public String getDescription() {
    return description;
  }

  /**
   * 
   * @param description
   *     The description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * 
   * @return
   *     The value
   */
  public String getValue() {
    return value;
  }

  /**
   * 
   * @param value
   *     The value
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * 
   * @return
   *     The group
   */
  public String getGroup() {
    return group;
  }

  /**
   * 
   * @param group
   *     The group
   */
  public void setGroup(String group) {
    this.group = group;
  }

  /**
   * 
   * @return
   *     The type
   */
  public String getType() {
    return type;
  }

  /**
   * 
   * @param type
   *     The type
   */
  public void setType(String type) {
    this.type = type;
  }


}
