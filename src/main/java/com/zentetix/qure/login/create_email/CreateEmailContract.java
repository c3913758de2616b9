/*
 * Defines the roles on the email screen: the activity implements View,
 * CreateEmailActivityPresenter implements Presenter and CreateEmailGateway implements Gateway. The
 * presenter reaches the screen and the network only through these.
 */
package com.zentetix.qure.login.create_email;

import com.zentetix.qure.data.model.response.EmailInUseResponse;

import io.reactivex.Single;

public interface CreateEmailContract {
    interface View {
        void onBadEmail();
        void onValidEmail();
        String getEmail();
        void checkIfEmailExists(boolean isValid);
        void createEmail();
        void showErrorMailMessage();
        void showErrorDialog(String message);
    }

    interface Presenter {
        void onDestroy();
        void validateEmail(String emailText);
        void checkEmailAndCreate();
    }

    interface Gateway {
        /**
         * id is the value from getSessionId. The Single emits one response or an error.
         */
        Single<EmailInUseResponse> checkIfEmailExists(String email, long id);
        long getSessionId();
    }
}
