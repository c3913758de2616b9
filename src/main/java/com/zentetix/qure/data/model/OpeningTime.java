/*
 * Gson model for one opening-time entry: an id, a time string, an open flag, an optional priority
 * flag, a numeric time index and a created value. It only holds data through plain getters and
 * setters, and it is neither a Realm object nor parcelable.
 */
package com.zentetix.qure.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningTime {
    /**
     * Only id, time and isOpen carry Expose. With a Gson built using
     * excludeFieldsWithoutExposeAnnotation, these three are the only fields read or written, and
     * the rest stay at their defaults.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("isOpen")
    private boolean isOpen;
    /**
     * A boxed Boolean, so it stays null when the JSON omits it. getPriority can then return null,
     * and unboxing that result throws.
     */
    @SerializedName("isPriority")
    private Boolean isPriority;

    /**
     * A double with no Expose, so it is 0.0 whenever Expose-only exclusion is active.
     */
    @SerializedName("timeIndex")
    private double timeIndex;
    @SerializedName("created")
    private long created;

    public Boolean getPriority() {
        return isPriority;
    }

    public void setPriority(Boolean priority) {
        isPriority = priority;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(double timeIndex) {
        this.timeIndex = timeIndex;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
