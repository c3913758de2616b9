/*
 * An empty Repository implementation with no state or methods.
 */
package com.zentetix.qure.activity.time;

public class TimePickRepository implements  TimePickContract.Repository {

}
