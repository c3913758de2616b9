/*
 * Wraps a single String in a RealmObject, so that a plain string value can be stored as a Realm
 * object.
 */
package com.zentetix.qure.data.model.patient;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

  private String val;

  public RealmString() {
	  
  }
  
  public RealmString(String val) {
    this.val = val;
  }

  public String getVal() {
    return val;
  }

  public void setVal(String val) {
    this.val = val;
  }

}
