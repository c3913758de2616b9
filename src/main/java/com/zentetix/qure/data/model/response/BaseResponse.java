/*
 * Shared response base with a status and an error mapped by Gson; subclasses such as
 * AddPatientNumberResposne inherit both.
 */
package com.zentetix.qure.data.model.response;

import com.zentetix.qure.data.model.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

  @Expose
  @SerializedName("status")
  private String status;

  @Expose
  @SerializedName("error")
  private Error error;

  public Error getError() {
    return error;
  }

  public void setError(Error error) {
    this.error = error;
  }
}
