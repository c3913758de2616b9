/*
 * Pure checks of delivery type and method pairs for discounts, plus a fixed price per type string.
 */
package com.zentetix.qure.util;

public class TypeUtil {
    /**
     * A null method gives true, and a null type gives true only with "inPerson"; unknown types
     * give false, for example ("other","courier") gives false.
     */
    public static Boolean isSwabDeliveryDiscount(String deliveryType, String deliveryMethod) {
        if(deliveryMethod == null) {
            return true;
        }
        if(deliveryType == null) {
            return deliveryMethod.equals("inPerson");
        }
        switch(deliveryType) {
            case "normalDelivery":
                return deliveryMethod.equals("royalMail");
            case "premiumDelivery":
                return deliveryMethod.equals("courier");
        }
        return false;
    }

    /**
     * Either argument null or an unknown type gives true; ("premiumDelivery","courier") gives
     * false.
     */
    public static Boolean isAntibodyDeliveryDiscount(String deliveryType, String deliveryMethod) {
        if(deliveryMethod == null || deliveryType == null) {
            return true;
        }
        switch(deliveryType) {
            case "normalDelivery":
                return deliveryMethod.equals("royalMail");
            case "premiumDelivery":
                return deliveryMethod.equals("inPerson");
        }
        return true;
    }

    /**
     * A null type throws NullPointerException; unlisted strings get 90.
     */
    public static int getTypePrice(String type) {
        switch(type) {
            case "priority":
                return 130;
            case "physio":
                return 100;
            case "phone":
                return 39;
            default:
                return 90;
        }
    }
}
