/*
 * Event object holding one nullable Boolean flag, fromPush, set by the constructor.
 */
package com.zentetix.qure.util;

public class MessageEvent {

    public Boolean fromPush;

    public MessageEvent(Boolean type) {
       fromPush = type;
    }
    public MessageEvent(){}
}
