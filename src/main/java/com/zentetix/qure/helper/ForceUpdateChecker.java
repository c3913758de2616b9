/*
 * Decides whether the installed app is older than a remotely configured version and reports the
 * outcome to an OnUpdateNeededListener. check hands a callback to RemoteConfigHelper.fetchConfig.
 * Inside it, if the remote switch is on, the installed version name is cleaned of letters and
 * hyphens and compared segment by segment with the remote version. With a listener set, each run
 * of the callback calls either onUpdateNeeded with the store URL or onUpdateNotNeeded, never both.
 * The Builder collects the context and listener and can build and start a check in one call.
 */
package com.zentetix.qure.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class ForceUpdateChecker {

    private static final String TAG = ForceUpdateChecker.class.getSimpleName();

    public static final String KEY_UPDATE_URL = "force_update_store_url";
    public static final String KEY_CURRENT_VERSION = "force_update_version_android";
    public static final String KEY_UPDATE_REQUIRED = "force_update_enabled";

    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    /**
     * Entry point for the fluent form, e.g. with(context).onUpdateNeeded(listener).check().
     */
    public static ForceUpdateChecker.Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The listener may be null; the check then still fetches and compares but notifies nobody.
     */
    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check() {
        RemoteConfigHelper.fetchConfig(
                () -> {
                    // With the switch off, no versions are read or compared and the outcome is
                    // always onUpdateNotNeeded.
                    if(RemoteConfigHelper.isConfigUpdateEnabled()){
                        String latestVersion = RemoteConfigHelper.getConfigAppVersion();
                        String currentVersion = getAppVersion(context);
                        String updateUrl = RemoteConfigHelper.getStoreUrl();
                        // Versions are compared segment by segment. Any other non-digit text, or
                        // an empty version from getAppVersion, makes the parse throw.
                        // Only a strictly lower installed version asks for an update. An equal or
                        // higher version falls through to onUpdateNotNeeded.
                        if (isOlderThan(currentVersion.trim(), latestVersion.trim())) {
                            // The return keeps onUpdateNotNeeded below from also firing after an
                            // update was requested.
                            if (onUpdateNeededListener != null) {
                                onUpdateNeededListener.onUpdateNeeded(updateUrl);
                                return;
                            }
                        }
                        if (onUpdateNeededListener != null) {
                            onUpdateNeededListener.onUpdateNotNeeded();
                        }
                    }else{
                        if (onUpdateNeededListener != null) {
                            onUpdateNeededListener.onUpdateNotNeeded();
                        }
                    }
                });
    }

    /**
     * Walks the dot segments left to right and returns true at the first segment where the
     * installed value is lower. Missing trailing segments count as zero, so ("1.2", "1.3") is true
     * and ("1.2", "1.2.5") is true.
     */
    private boolean isOlderThan(String installedVersion, String minimumRequiredVersion) {
        String[] versionSplit1 = installedVersion.split("\\.");
        String[] versionSplit2 = minimumRequiredVersion.split("\\.");

        for (int i = 0; i < Math.max(versionSplit1.length, versionSplit2.length); i++) {
            // Segments are parsed as integers, so "2.10" against "2.9" compares 10 with 9 and is
            // not older, unlike a plain string comparison.
            int split1Digit = i < versionSplit1.length ? Integer.valueOf(versionSplit1[i]) : 0;
            int split2Digit = i < versionSplit2.length ? Integer.valueOf(versionSplit2[i]) : 0;

            if (split1Digit > split2Digit) return false;
            else if (split1Digit < split2Digit) return true;
        }
        return false;
    }

    private String getAppVersion(Context context) {
        String result = "";

        try {
            // versionName is the value declared for this app's own package.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Strips every letter and hyphen, so "2.3.1-beta" becomes "2.3.1". A failed package
            // lookup leaves the empty string.
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }

        return result;
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);

        void onUpdateNotNeeded();
    }

    /**
     * The listener is optional; calling build without onUpdateNeeded gives a checker with a null
     * listener.
     */
    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Starts the check at once and returns the checker. The outcome comes only through the
         * listener, not through the return value.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }
}
