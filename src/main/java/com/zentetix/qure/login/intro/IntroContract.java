/*
 * Declares the intro screen's roles: a View that can close itself, report an error and supply a
 * device id, and a Presenter started by one call. It also declares a Repository that manages the
 * stored auth session and asks the server to create or refresh it.
 */
package com.zentetix.qure.login.intro;

import com.zentetix.qure.data.model.AuthSession;
import com.zentetix.qure.data.model.response.RequestSessionResponse;

public interface IntroContract {

    interface View {
        void close();
        String getDeviceId_2();
        void showErrorMessage();
    }

    interface Presenter {
        void startPresenting();
    }

    interface Repository {
        /**
         * Receives the server's answer for createAuthSession and refreshAuthSession.
         */
        interface AuthSessionCallback {
            void onSuccess(RequestSessionResponse response);
            void onFailure(Throwable failure);
        }
        boolean checkIfAuthSeesionExists();
        void deleteData();
        void createAuthSession(String deviceId, AuthSessionCallback callback);
        /**
         * Takes the id of an existing session, for example the one returned by findAuthSessionId.
         */
        void refreshAuthSession(String deviceId, long authSessionId, AuthSessionCallback callback);
        long findAuthSessionId();
        void saveOrUpdateAuthSession(boolean isExists, AuthSession authSession);
    }
}
