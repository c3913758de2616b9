/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.zentetix.qure.helper;

public class AndroidPayHelper {
}
