// Stand-in for play-services-safetynet (reCAPTCHA): the served AAR runs under Robolectric but its
// verifyWithRecaptcha Task never completes (no Play services here), so that AAR is left out of
// pom.xml and these classes take its names. No device can be checked here, so every non-empty site
// key passes automatically, like the test keys Google documents.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {}

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
