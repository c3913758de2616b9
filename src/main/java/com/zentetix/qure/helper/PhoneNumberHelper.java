package com.zentetix.qure.helper;

import android.app.Activity;

import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Arrays;
import java.util.Iterator;

public class PhoneNumberHelper {
    public static String tempKey = "TEMP_KEY_PLACEHOLDER";
    public static String tempSalt = "TEMP_SALT_PLACEHOLDER";

    /**
     * Creates a phone number that starts with the selected calling code.
     *
     * @param currentNumber - Current number that may contain country code
     * @param callingCode   - Country code from the selection from API data
     * @return String - formatted number including country code
     */
    public static String prependCallingCode(Activity activity, String currentNumber, String callingCode) {
        // If the phone number contains the + symbol, then try to remove the calling
        // code entirely and add the user's selected one to ensure this doesn't fail. Makes some
        // assumptions and formatting assumptions.
        if (currentNumber.contains("+")) {
            // Iterate over all possible countries;
            Iterator<CountryCodeHolder> iterator = Arrays.asList(JsonHelper.getCountryList(activity)).iterator();
            while (iterator.hasNext()) {
                CountryCodeHolder country = iterator.next();

                // If the string contains the current country sign, then replace it with nothing
                // so we can add the user's selected one.
                if (currentNumber.contains("+" + country.getCallingCodes().get(0))) {
                    String numberWithoutCallingCode = currentNumber.replace("+" + country.getCallingCodes().get(0), "");

                    currentNumber = numberWithoutCallingCode;
                    break;
                }
            }
        }

        // If it starts with 0, strip it before prepending the calling code
        if(currentNumber.startsWith("0")){
            currentNumber = currentNumber.replaceFirst("^0","");
        }

        return String.format("%s%s", callingCode, currentNumber);
    }

    /**
     * Checks for a valid mobile form
     *
     * @param field - phone number
     * @return boolean - If phone number string is valid
     */
    public static Boolean validatePhoneNumber(String field) {
        Boolean isValid = false;

        //Criteria a number has to fit to be deemed valid
        int min = 5;
        int max = 20;

        //Number has to fall within these bounds
        if (field.length() < min || field.length() > max) {
            return false;
        }

        //Check the regex against text
        isValid = field.matches("^.*(?=.{10,})(?=.*[0-9]).*$");

        return isValid;
    }

    public static String getNicePhoneFormat(String rawNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            PhoneNumber phoneNumber = phoneUtil.parse(rawNumber, null);
            return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            // This is because it couldn't parse the number
            System.err.println("NumberParseException was thrown: " + e.toString());
            return null;
        }
    }

    public static String getServerPhoneFormat(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            PhoneNumber proto = phoneUtil.parse(phoneNumber, null);
            String format = phoneUtil.format(proto, PhoneNumberUtil.PhoneNumberFormat.E164);
            return format;
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            return null;
        }
    }

    public static String createTempPassword(String phoneNumber) {
        String key = tempKey + "_";
        String salt = sortNumber(phoneNumber) + tempSalt;

        return key + salt;
    }

    private static String sortNumber(String number) {
        if (number == null) {
            return null;
        }
        char[] nc = number.toCharArray();
        Arrays.sort(nc);
        return new String(nc);
    }
}
