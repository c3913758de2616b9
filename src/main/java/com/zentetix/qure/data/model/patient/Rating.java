package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_RatingRealmProxy;

/**
 * Realm stores this class and Gson fills it from JSON. It is marked for Parceler with the Realm
 * proxy subclass as an implementation.
 */
@org.parceler.Parcel(value = org.parceler.Parcel.Serialization.BEAN, analyze = { Rating.class }, implementations = { com_zentetix_qure_data_model_patient_RatingRealmProxy.class })
public class Rating extends RealmObject {

  // Fields are boxed, so absent JSON keys stay null.
  @SerializedName("id")
  @Expose
  private Long id;
  @SerializedName("created")
  @Expose
  private Float created;
  @SerializedName("deleted")
  @Expose
  private Boolean deleted;
  // This holds a nested object, and Gson fills it from a nested JSON object rather than an id.
  @SerializedName("data")
  @Expose
  private Data data;
  @SerializedName("dataTypeName")
  @Expose
  private String dataTypeName;
  @SerializedName("by")
  @Expose
  private User by;
  // This is a Long here, while Property keeps its value as a String.
  @SerializedName("value")
  @Expose
  private Long value;
  @SerializedName("note")
  @Expose
  private String note;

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
   *     The data
   */
  public Data getData() {
    return data;
  }

  /**
   * 
   * @param data
   *     The data
   */
  public void setData(Data data) {
    this.data = data;
  }

  /**
   * 
   * @return
   *     The dataTypeName
   */
  public String getDataTypeName() {
    return dataTypeName;
  }

  /**
   * 
   * @param dataTypeName
   *     The dataTypeName
   */
  public void setDataTypeName(String dataTypeName) {
    this.dataTypeName = dataTypeName;
  }

  /**
   * 
   * @return
   *     The by
   */
  public User getBy() {
    return by;
  }

  /**
   * 
   * @param by
   *     The by
   */
  public void setBy(User by) {
    this.by = by;
  }

  /**
   * 
   * @return
   *     The value
   */
  public Long getValue() {
    return value;
  }

  /**
   * 
   * @param value
   *     The value
   */
  public void setValue(Long value) {
    this.value = value;
  }

  /**
   * 
   * @return
   *     The note
   */
  public String getNote() {
    return note;
  }

  /**
   * 
   * @param note
   *     The note
   */
  public void setNote(String note) {
    this.note = note;
  }
}
