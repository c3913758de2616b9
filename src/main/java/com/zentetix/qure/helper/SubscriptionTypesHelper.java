/*
 * Maps subscription type codes to display labels, with "Error" for any code a method does not
 * list; a null type throws NullPointerException from the string switch.
 */
package com.zentetix.qure.helper;

public class SubscriptionTypesHelper {

    public static String getSubscriptionName(String type){
        switch (type){
            case "standardMonthly":
                return "Subscription standard monthly";
            case "standardYearly":
                return "Subscription standard yearly";
            default:
                return "Error";
        }
    }

    /**
     * Handles family codes only, appending the patient count, so ("familyMonthly", 3) gives
     * "Family standard monthly (3 patients)"; standard codes return "Error" here.
     */
    public static String getSubscriptionName(String type, int patients) {
        switch (type) {
            case "familyMonthly":
                return "Family standard monthly" + " "
                        + "(" + patients + " patients)";
            case "familyYearly":
                return "Family standard yearly" + " "
                        + "(" + patients + " patients)";
            default:
                return "Error";
        }
    }

    /**
     * Covers all four codes, standard and family, in one mapping.
     */
    public static String getSubscriptionFriendlyName(String type) {
        switch (type) {
            case "standardMonthly":
                return "Monthly Individual Membership";
            case "standardYearly":
                return "Yearly Individual Membership";
            case "familyYearly":
                return "Yearly Family Membership";
            case "familyMonthly":
                return "Monthly Family Membership";
            default:
                return "Error";
        }
    }
}
