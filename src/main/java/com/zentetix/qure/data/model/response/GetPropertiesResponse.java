/*
 * Gson-mapped response that holds a list of Property results and a Pager object, along with a
 * status, an error and a session, each with a getter and setter.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Pager;
import com.zentetix.qure.data.model.patient.Property;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPropertiesResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("error")
    private Error error;
    @Expose
    @SerializedName("session")
    private Session session;
    /**
     * Starts null, and Gson leaves it null when the reply has no "properties" key, so callers can
     * get null rather than an empty list.
     */
    @Expose
    @SerializedName("properties")
    private List<Property> properties = null;

    @Expose
    @SerializedName("pager")
    private Pager pager;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public List<Property> getProperties() {
        return properties;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getProperties.
     */
    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    /**
     * Null when the reply carries no "pager" key.
     */
    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

}
