/*
 * Returns true only when both IDs are non-null and non-empty; a null or empty value in either
 * gives false.
 */
package com.zentetix.qure.helper;

public class AetnaHelper {

    public static boolean checkIfAetnaUser(String aetnaMemberId, String aetnaSubscriberId) {
        if(aetnaMemberId != null && aetnaSubscriberId != null){
            if (!aetnaMemberId.isEmpty() && !aetnaSubscriberId.isEmpty()) {
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
