// Stand-in for play-services-safetynet (reCAPTCHA): the served AAR runs under Robolectric but its
// verifyWithRecaptcha Task never completes (no Play services here), so that AAR is left out of
// pom.xml and these classes take its names. No device can be checked here, so every non-empty site
// key passes automatically, like the test keys Google documents.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class RecaptchaTokenResponse {
        private final String token;

        RecaptchaTokenResponse(String token) {
            this.token = token;
        }

        public String getTokenResult() {
            return token;
        }
    }
}
