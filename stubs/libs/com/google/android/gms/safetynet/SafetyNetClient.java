// Stand-in for play-services-safetynet (reCAPTCHA): the served AAR runs under Robolectric but its
// verifyWithRecaptcha Task never completes (no Play services here), so that AAR is left out of
// pom.xml and these classes take its names. No device can be checked here, so every non-empty site
// key passes automatically, like the test keys Google documents.
package com.google.android.gms.safetynet;

import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class SafetyNetClient {
    /** SafetyNetStatusCodes.RECAPTCHA_INVALID_SITEKEY */
    private static final int RECAPTCHA_INVALID_SITEKEY = 12007;

    SafetyNetClient() {}

    /** Token = "sn-stand-in." + URL-safe Base64 (no padding) of "siteKey:epochMillis". */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(RECAPTCHA_INVALID_SITEKEY, "invalid site key")));
        }
        byte[] raw = (siteKey + ":" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
        String token = "sn-stand-in." + Base64.encodeToString(raw, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
