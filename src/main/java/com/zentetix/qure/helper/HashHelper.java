/*
 * Hashes strings with SHA-256 and returns the result as hex text.
 */
package com.zentetix.qure.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashHelper {

    /**
     * SHA-256 of the UTF-8 bytes as 64 lowercase hex digits; null in, null out.
     */
    public static String getSHA256Hash(String input) {
        if (input == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            // Each byte gives exactly two digits because %02x formats a negative byte as its
            // unsigned value: -1 gives "ff" and 10 gives "0a".
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this branch is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }
}
