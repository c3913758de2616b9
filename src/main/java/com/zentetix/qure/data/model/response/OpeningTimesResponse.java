/*
 * Response model that Gson fills from JSON and OpeningTimesResponse$$Parcelable parcels through
 * the Lombok getters and setters. It holds a status, an error, three OpeningTime lists, ASAP and
 * priority flags with their messages, two Long closing-date lists and a time index.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.zentetix.qure.data.model.OpeningTime;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

@Parcel(value=Parcel.Serialization.BEAN,
        analyze = { OpeningTimesResponse.class })
@Getter @Setter
public class OpeningTimesResponse {

  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("error")
  private Error error;

  @Expose
  @SerializedName("openingTimes")
  private ArrayList<OpeningTime> openingTimes;

  // This field, closingDates, closingDatesDoctor, priorityMessage and timeIndex have no @Expose,
  // so a Gson instance set to require @Expose skips them.
  @SerializedName("asapMessage")
  String asapMessage;

  @Expose
  @SerializedName("openingTimesForTomorrow")
  private ArrayList<OpeningTime> tomorrowOpeningTimes;

  // Lombok names these accessors isPriorityAvailable and setPriorityAvailable, which the parcel
  // wrapper calls; the same holds for isAsapAvailable.
  @Expose
  @SerializedName("priorityAvailable")
  private boolean isPriorityAvailable;
  @Expose
  @SerializedName("asapAvailable")
  private boolean isAsapAvailable;

  @Expose
  @SerializedName("openingTimesForToday")
  private ArrayList<OpeningTime> todayOpeningTimes;

  @SerializedName("closingDates")
  private List<Long> closingDates;

    @SerializedName("closingDatesDoctor")
    private List<Long> closingDatesDoctor;

  @SerializedName("priorityMessage")
  String priorityMessage;
  @SerializedName("timeIndex")
  String timeIndex;


}
