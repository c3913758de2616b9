package com.zentetix.qure.helper;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zentetix.qure.util.QueryPreferences;

import io.realm.Realm;

public class AccountHelper {

    /**
     * Signs the user out on this device: every Realm table is emptied, the default preferences are
     * cleared (the push token is kept) and the stored auth session token is dropped.
     */
    public static void logout(Activity activity) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();

        String token = QueryPreferences.getToken(activity);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();
        QueryPreferences.setPrefLoggedIn(activity, false);
        QueryPreferences.setToken(activity, token);
        activity.getSharedPreferences("auth_session_token", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
