// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base 17.6.0).
// REPLACES the real class: the AAR's classes are unpacked into target/classes by
// tools/android-res.sh and javac, which runs later, writes this one over them (same class
// files: GoogleApiClient, $Builder, $ConnectionCallbacks, $OnConnectionFailedListener). The real
// client needs Play services: after connect() it fails on a worker thread under Robolectric and
// isConnected() stays false, while the app only searches addresses when it is connected. This one
// connects at once: onConnected runs on the main looper. Only the members the app calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {}

    /** Never called here: connecting cannot fail without a Play services process. */
    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {}

    private final List<ConnectionCallbacks> callbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable connectTask = this::finishConnect;
    private boolean connecting, connected;

    GoogleApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        if (connecting || connected) return;
        connecting = true;
        mainHandler.post(connectTask);
    }

    public void disconnect() {
        mainHandler.removeCallbacks(connectTask);
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    private void finishConnect() {
        connecting = false;
        connected = true;
        for (ConnectionCallbacks c : callbacks) c.onConnected((Bundle) null);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {}

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
