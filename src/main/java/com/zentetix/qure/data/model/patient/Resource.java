package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_ResourceRealmProxy;

/**
 * Realm stores this class and Gson fills it from JSON. Parceler copies it through getters and
 * setters, including for the listed Realm proxy.
 */
@org.parceler.Parcel(value = org.parceler.Parcel.Serialization.BEAN, analyze = { Resource.class }, implementations = { com_zentetix_qure_data_model_patient_ResourceRealmProxy.class })
public class Resource extends RealmObject {

  // Boxed fields let missing JSON keys stay null. The parcel code writes a null marker for each of
  // them.
  @SerializedName("id")
  @Expose
  private Long id;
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
  // Data and properties are plain strings, so any structure inside them is not parsed here.
  @SerializedName("data")
  @Expose
  private String data;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("properties")
  @Expose
  private String properties;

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
   *     The data
   */
  public String getData() {
    return data;
  }

  /**
   * 
   * @param data
   *     The data
   */
  public void setData(String data) {
    this.data = data;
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

  /**
   * 
   * @return
   *     The properties
   */
  public String getProperties() {
    return properties;
  }

  /**
   * 
   * @param properties
   *     The properties
   */
  public void setProperties(String properties) {
    this.properties = properties;
  }
}
