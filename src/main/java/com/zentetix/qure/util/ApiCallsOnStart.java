/*
 * Starts an asynchronous GetProperties request from the constructor and leaves all further work to
 * its callback; the object keeps no state. On success the callback replaces the stored Property
 * rows in one Realm transaction and copies the postcode-availability property into preferences. An
 * authentication error code triggers authLogout, while a null body or a network failure changes
 * nothing.
 */
package com.zentetix.qure.util;

import android.content.Context;

import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Property;
import com.zentetix.qure.data.model.response.GetPropertiesResponse;
import com.zentetix.qure.helper.JsonHelper;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the server properties (GetProperties on /blog) as soon as it is constructed: they replace
 * the Realm Property table, and the serviceable postcode areas are stored in preferences. An
 * authentication failure is reported through SessionLogoutListener.
 */
public class ApiCallsOnStart {

    /**
     * Name of the property whose value is saved as the serviceable postcodes.
     */
    public static final String PROPERTY_POSTCODES = "qure.postcode.availability";

    public interface SessionLogoutListener {
        void authLogout();
    }

    public ApiCallsOnStart(SessionLogoutListener sessionLogoutListener, Context context) {
        // The user session when logged in, otherwise (during sign-up) the auth session.
        Realm sessionRealm = Realm.getDefaultInstance();
        long sessionId;
        try {
            // The id is read before the Realm closes, because Realm objects cannot be read once
            // their instance is closed.
            Session session = sessionRealm.where(Session.class).findFirst();
            sessionId = session != null && session.getId() != null
                    ? session.getId() : QueryPreferences.getAuthSessiontoken(context);
        } finally {
            sessionRealm.close();
        }

        QureApi qureApi = ServiceGenerator.createService(QureApi.class);
        qureApi.getProperties("GetProperties", JsonHelper.propertiesRequest(sessionId))
                .enqueue(new Callback<GetPropertiesResponse>() {
                    @Override
                    public void onResponse(Call<GetPropertiesResponse> call, Response<GetPropertiesResponse> response) {
                        GetPropertiesResponse body = response.body();
                        // Retrofit gives a null body for a non-2xx reply, and in that case the
                        // stored properties stay as they were.
                        if (body == null) {
                            return;
                        }
                        if ("success".equals(body.getStatus()) && body.getProperties() != null) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // The delete and the copy run in one transaction, so a failed copy
                                // is rolled back instead of leaving the table empty.
                                realm.executeTransaction(r -> {
                                    r.delete(Property.class);
                                    r.copyToRealm(body.getProperties());
                                });
                            } finally {
                                realm.close();
                            }
                            for (Property property : body.getProperties()) {
                                // If several properties carry this name, each is written in turn
                                // and the last one stays.
                                if (PROPERTY_POSTCODES.equals(property.getName())) {
                                    QueryPreferences.setPostcodes(context, property.getValue());
                                }
                            }
                        } else if (body.getError() != null && body.getError().getCode() != null
                                && body.getError().getCode() == ErrorUtil.ERROR_AUTHENTICATION
                                && sessionLogoutListener != null) {
                            // Reached only for a non-success reply whose error code equals
                            // ERROR_AUTHENTICATION. getCode is null-checked first so that the
                            // comparison never unboxes a null.
                            sessionLogoutListener.authLogout();
                        }
                    }

                    // Network failures are dropped, and the previous Property table and postcodes
                    // stay in use.
                    @Override
                    public void onFailure(Call<GetPropertiesResponse> call, Throwable t) {
                    }
                });
    }
}
