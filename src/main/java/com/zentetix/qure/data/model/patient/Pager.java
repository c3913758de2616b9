package com.zentetix.qure.data.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zentetix_qure_data_model_patient_PagerRealmProxy;

import org.parceler.Parcel;

/**
 * Uses the same bean-style Parceler setup as Log, and the Realm proxy listed under implementations
 * is parceled by the same wrapper.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Pager.class}, implementations = {com_zentetix_qure_data_model_patient_PagerRealmProxy.class})
public class Pager extends RealmObject {

    // The numeric fields are boxed Long, so a key missing from the JSON leaves them null. The
    // parcel keeps that null with a marker.
    @SerializedName("start")
    @Expose
    private Long start;
    // count, start and totalCount are independent values. Nothing here keeps start or count within
    // totalCount.
    @SerializedName("count")
    @Expose
    private Long count;
    @SerializedName("sortBy")
    @Expose
    private String sortBy;
    @SerializedName("sortDirection")
    @Expose
    private String sortDirection;
    @SerializedName("totalCount")
    @Expose
    private Long totalCount;
    // next and previous are plain strings that may be null, and nothing here checks their format.
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("previous")
    @Expose
    private String previous;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Pager() {
    }

    /**
     * 
     * @return
     *     The start
     */
    public Long getStart() {
        return start;
    }

    /**
     * 
     * @param start
     *     The start
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * 
     * @return
     *     The count
     */
    public Long getCount() {
        return count;
    }

    /**
     * 
     * @param count
     *     The count
     */
    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * 
     * @return
     *     The sortBy
     */
    public String getSortBy() {
        return sortBy;
    }

    /**
     * 
     * @param sortBy
     *     The sortBy
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * 
     * @return
     *     The sortDirection
     */
    public String getSortDirection() {
        return sortDirection;
    }

    /**
     * 
     * @param sortDirection
     *     The sortDirection
     */
    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }

    /**
     * 
     * @return
     *     The totalCount
     */
    public Long getTotalCount() {
        return totalCount;
    }

    /**
     * 
     * @param totalCount
     *     The totalCount
     */
    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 
     * @return
     *     The next
     */
    public String getNext() {
        return next;
    }

    /**
     * 
     * @param next
     *     The next
     */
    public void setNext(String next) {
        this.next = next;
    }

    /**
     * 
     * @return
     *     The previous
     */
    public String getPrevious() {
        return previous;
    }

    /**
     * 
     * @param previous
     *     The previous
     */
    public void setPrevious(String previous) {
        this.previous = previous;
    }

}
