/*
 * Reads and writes app flags and ids in Android SharedPreferences through static getter and setter
 * pairs that each take a Context. Three separate stores are used: the default preferences, a file
 * named after the app package, and a file named "auth_session_token". A getter only sees what a
 * setter wrote to the same store under the same key. Every write goes through apply(), so the
 * in-memory value changes at once and the disk write happens later. When a key is absent, each
 * getter returns its own default, which may be false, true, 0, null or "".
 */
package com.zentetix.qure.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class QueryPreferences{
    /**
     * These strings are the keys stored on disk. Changing one, including odd spellings such as
     * "addresss_edit_name" or the spaced "is a new user", leaves values written earlier unreadable
     * under the new key.
     */
    private static final String PREF_TOKEN = "token";
    private static final String PREF_LOGIN = "login";
    private static final String PREF_SESSION_ID = "session_id";
    private static final String PREF_PASSCODE = "passcode";
    private static final String PREF_PASSCODE_STATE = "passcode_state";
    private static final String PREF_FIRST_LOGIN = "first_login";
    private static final String PREF_POSTCODE_AVALIABILITY = "postcode_avaliability";
    private static final String PREF_IS_BOOKING_ADDRESS = "is_booking_address";
    private static final String PREF_FROM_PASSCODE = "from_passcode";
    private static final String PREF_COMING_FROM_LOGIN = "comingfromlogin";
    private static final String PREF_FINGERPRINT_ENABLED = "fingerprint_enabled";
    private static final String PREF_FINGERPRINT_ASKED = "fingerprint_asked";
    private static final String PREF_APPOINTMENT_ID = "appointment_id";
    private static final String PREF_ADDRESS_EDIT_NAME = "addresss_edit_name";
    private static final String PREF_INTRO_SHOW = "intro_showed";
    private static final String PREF_B2B_LAUNCHED = "b2b_launched";
    private static final String PREF_PROMOCODE_SAVE = "promocodeSaved";
    private static final String PREF_SLIDING_TUTORIAL = "slidingTutorial";
    private static final String PREF_APPT_LAST_RESULT_ID = "appt_last_resultID";
    private static final String PREF_IS_NEW_USER = "is a new user";
    private static final String PREF_AUTH_SESSION_TOKEN = "auth_session_token";
    private static final String PREF_RESULT_INFO_CLICKED = "result_info_clicked";


    /**
     * Reads from the package-named file in mode 0 (MODE_PRIVATE). An unset key gives 0, boxed into
     * a non-null Long.
     */
    public static Long getLastApptWithResultsId(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0)
                .getLong(PREF_APPT_LAST_RESULT_ID, 0);
    }

    /**
     * putLong takes a primitive long, so a null ApptId throws NullPointerException on unboxing
     * before anything is written.
     */
    public static void setLastApptWithResultsId(Context context, Long ApptId) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor =  prefs.edit();
        editor.putLong(PREF_APPT_LAST_RESULT_ID, ApptId);
        editor.apply();
    }

    /**
     * Package-named store, false until setResultInfoClicked stores true.
     */
    public static Boolean isResultInfoClicked(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0)
                .getBoolean(PREF_RESULT_INFO_CLICKED, false);
    }

    /**
     * A null Boolean fails on unboxing in putBoolean before anything is stored.
     */
    public static void setResultInfoClicked(Context context, Boolean resultInfoClicked) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor =  prefs.edit();
        editor.putBoolean(PREF_RESULT_INFO_CLICKED, resultInfoClicked);
        editor.apply();
    }
    /**
     * Reads the flag that setPrefComingFromLogin writes to the same package-named file, so both
     * must stay on that store for the value to round-trip.
     */
    public static boolean isFromLogin(Context context){
        return context.getSharedPreferences(context.getPackageName(), 0)
                .getBoolean(PREF_COMING_FROM_LOGIN, false);
    }

    /**
     * Default store. Unset means true, so a fresh install counts as a first login until
     * setPrefFirstLogin(false) runs; TapTargetUtil shows its hint only while this is true.
     */
    public static boolean getPrefFirstLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_FIRST_LOGIN, true);
    }

    public static void setPrefFirstLogin(Context context, boolean isFirst) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_FIRST_LOGIN, isFirst)
                .apply();
    }


    /**
     * Kept in its own file named after the key, apart from both other stores; unset gives 0.
     */
    public static long getAuthSessiontoken(Context context) {
        return context.getSharedPreferences(PREF_AUTH_SESSION_TOKEN, 0)
                .getLong(PREF_AUTH_SESSION_TOKEN, 0);
    }

    public static void setAuthSessionToken (Context context, long t) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AUTH_SESSION_TOKEN, 0);
        SharedPreferences.Editor editor =  prefs.edit();
        editor.putLong(PREF_AUTH_SESSION_TOKEN, t);
        editor.apply();

    }


    /**
     * Whatever the parameter is called, the value stored is the coming-from-login flag that
     * isFromLogin reads.
     */
    public static void setPrefComingFromLogin(Context context, boolean isFirst) {
        context.getSharedPreferences(context.getPackageName(), 0)
                .edit()
                .putBoolean(PREF_COMING_FROM_LOGIN, isFirst)
                .apply();
    }

    public static boolean getPrefFingerprintEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_FINGERPRINT_ENABLED, false);
    }

    /**
     * Reads the asked key, not the enabled one: it is true once setPrefFingerprintEnabled has run
     * with any value.
     */
    public static boolean hasPrefFingerprintEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_FINGERPRINT_ASKED, false);
    }

    /**
     * Marks the question as asked before storing the choice, so after one call
     * hasPrefFingerprintEnabled is true even when active is false.
     */
    public static void setPrefFingerprintEnabled(Context context, boolean active) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_FINGERPRINT_ASKED, true)
                .apply();

        // This uses a second editor and apply. Each apply updates memory immediately, so a read
        // right after this method sees both keys.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_FINGERPRINT_ENABLED, active)
                .apply();
    }

    /**
     * Default store, shared with getAppointmentId. Unset reads as 0, so a stored id of 0 cannot be
     * told apart from no id.
     */
    public static void setAppointmentId(Context context, long id){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(PREF_APPOINTMENT_ID, id)
                .apply();
    }

    public static long getAppointmentId(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(PREF_APPOINTMENT_ID, 0);
    }

    /**
     * False until setPrefLoggedIn(true); nothing in this class resets it.
     */
    public static boolean isPrefLoggedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_LOGIN, false);
    }

    public static void setPrefLoggedIn(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_LOGIN, status)
                .apply();
    }

    /**
     * Unset gives 0, the same as a stored 0.
     */
    public static long getSessionId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(PREF_SESSION_ID, 0);
    }

    public static void setSessionId(Context context, long id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(PREF_SESSION_ID, id)
                .apply();
    }

    /**
     * Returns null, not an empty string, when no passcode is stored, so callers comparing input
     * must handle null.
     */
    public static String getPasscode (Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_PASSCODE, null);
    }

    public static void setPasscode (Context context, String passcode) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_PASSCODE, passcode)
                .apply();
    }

    /**
     * The on/off switch is stored apart from the passcode itself, so turning it off leaves the
     * stored passcode in place.
     */
    public static boolean getPasscodeState(Context context) {
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_PASSCODE_STATE, false);
    }

    public static void setPasscodeState(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_PASSCODE_STATE, enabled)
                .apply();
    }

    public static boolean getIsBookingAddress(Context context) {
        return  PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PREF_IS_BOOKING_ADDRESS, false);
    }

    public static void setIsBookingAddress(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_IS_BOOKING_ADDRESS, enabled)
                .apply();
    }

    /**
     * Returns the single string the caller stored, or null when unset.
     */
    public static String getPostcodes(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_POSTCODE_AVALIABILITY, null);
    }

    public static void setPostcodes(Context context, String postCodes) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_POSTCODE_AVALIABILITY, postCodes)
                .apply();
    }


    /**
     * Unlike the passcode, an unset token reads as an empty string rather than null.
     */
    public static String getToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_TOKEN, token)
                .apply();
    }

    public static boolean getFromPasscode(Context context) {
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_FROM_PASSCODE, false);
    }

    public static void setFromPasscode(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_FROM_PASSCODE, enabled)
                .apply();
    }

    /**
     * The key is written as a literal both here and in getCanUseInviteCode, so the two must stay
     * identical.
     */
    public static void setCanUseInviteCode(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("can_use_invite_code", enabled)
                .apply();
    }

    /**
     * Unset gives true, so invite codes are allowed until false is stored.
     */
    public static boolean getCanUseInviteCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("can_use_invite_code", true);
    }


    public static String getEditAddressName (Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_ADDRESS_EDIT_NAME, null);
    }

    public static void setEditAddressName (Context context, String addressName) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_ADDRESS_EDIT_NAME, addressName)
                .apply();
    }

    /**
     * Package-named store, paired with setPrefIntroShow; false until that writes true.
     */
    public static boolean IntroAlreadyShowed(Context context){
        return  context.getSharedPreferences(context.getPackageName(), 0)
                .getBoolean(PREF_INTRO_SHOW, false);
    }

    public static void setPrefIntroShow(Context context, boolean isOn) {
        context.getSharedPreferences(context.getPackageName(), 0)
                .edit()
                .putBoolean(PREF_INTRO_SHOW, isOn)
                .apply();
    }

    public static boolean hasB2BLaunched(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0)
                .getBoolean(PREF_B2B_LAUNCHED, false);
    }

    public static void setPrefB2bLaunched(Context context, boolean isLaunched) {
        context.getSharedPreferences(context.getPackageName(), 0)
                .edit()
                .putBoolean(PREF_B2B_LAUNCHED, isLaunched)
                .apply();
    }

    /**
     * Unset or deleted gives an empty string.
     */
    public static String getPromoCodeSaved(Context context){
        return context.getSharedPreferences(context.getPackageName(), 0)
                .getString(PREF_PROMOCODE_SAVE, "");
    }

    public static void setPromoCodeSaved(Context context, String promoCode) {
        context.getSharedPreferences(context.getPackageName(), 0)
                .edit()
                .putString(PREF_PROMOCODE_SAVE, promoCode)
                .apply();
    }

    /**
     * Removes the key instead of writing an empty string; getPromoCodeSaved returns "" either way.
     */
    public static void deletePromoCodeSaved(Context context) {
        context.getSharedPreferences(context.getPackageName(), 0)
                .edit()
                .remove(PREF_PROMOCODE_SAVE)
                .apply();
    }

    /**
     * Unset gives true, so the sliding tutorial shows until setFirstTutorialForSliding(false)
     * runs.
     */
    public static boolean showFirstTutorialForSliding(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean(PREF_SLIDING_TUTORIAL, true);
    }

    public static void setFirstTutorialForSliding(Context context, boolean shown) {
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(PREF_SLIDING_TUTORIAL, shown).apply();
    }

    /**
     * Unset gives true, so any install that never called setPrefIsNewUser counts as new.
     */
    public static boolean isNewUser(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean(PREF_IS_NEW_USER, true);
    }

    public static void setPrefIsNewUser(Context context, boolean value) {
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(PREF_IS_NEW_USER, value).apply();
    }
}
