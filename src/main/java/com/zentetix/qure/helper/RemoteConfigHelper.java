/*
 * Reads app settings and display text from Firebase Remote Config. Getters return whatever values
 * are currently active, so they see newly fetched values only after fetchConfig has activated them
 * and called back. Several text getters turn the two-character sequence backslash-n stored in
 * config into real line breaks, and the home products entry is parsed from JSON with Gson.
 */
package com.zentetix.qure.helper;

import com.zentetix.qure.data.model.HomeProducts;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RemoteConfigHelper {
    /**
     * Called once the fetched values have been activated; it is never called when the fetch fails.
     */
    public interface OnFetchedConfigListener {
        void onFetched();
    }

    public static void fetchConfig(final OnFetchedConfigListener fetchedListener) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        Task<Void> fetchTask = remoteConfig.fetch();
        // Activation comes before the callback so that getters called from onFetched read the new
        // values.
        fetchTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                remoteConfig.activateFetched();
                fetchedListener.onFetched();
            }
        });
    }

    public static List<HomeProducts> getHomeVisitConfigProducts() {
        // The anonymous TypeToken subclass captures the generic ArrayList<HomeProducts> type so
        // Gson can build list elements of the right class.
        Type listType = new TypeToken<ArrayList<HomeProducts>>() {
        }.getType();
        // The value must be a JSON array matching HomeProducts fields, or fromJson throws a
        // JsonSyntaxException.
        String response = FirebaseRemoteConfig.getInstance().getString("home_products");
        List<HomeProducts> products = new Gson().fromJson(response, listType);
        return products;
    }

    public static String getAdditionalInfo() {
        return FirebaseRemoteConfig.getInstance().getString("additional_info_content");
    }

    public static String getAdditionalInfoTitle() {
        return FirebaseRemoteConfig.getInstance().getString("additional_info_title");
    }

    public static Boolean showAdditionalInfo() {
        return FirebaseRemoteConfig.getInstance().getBoolean("show_additional_info");
    }

    public static String getOutOfAreaMessage() {
        String kmText = FirebaseRemoteConfig.getInstance().getString("out_of_area_message");
        // The Java literal yields the regex \\n, which matches a literal backslash followed by n,
        // so config text such as "Within 5km\nCall us" becomes two lines joined by the platform
        // line separator.
        return kmText.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getOutOfAreaRegistrationMessage() {
        // Same backslash-n conversion as getOutOfAreaMessage, applied inline.
        return FirebaseRemoteConfig.getInstance().getString("out_of_area_registration_message")
                .replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getStoreUrl() {
        return FirebaseRemoteConfig.getInstance().getString("force_update_store_url");
    }

    public static String getConfigAppVersion() {
        // Returned as raw text; any comparison with the installed version is left to the caller.
        return FirebaseRemoteConfig.getInstance().getString("force_update_version_android");
    }

    public static Boolean isConfigUpdateEnabled() {
        // When no value is active for a key, getBoolean yields false and getString an empty
        // string, so flags like this one default to off.
        return FirebaseRemoteConfig.getInstance().getBoolean("force_update_enabled");
    }

    public static String getCovidTestTitle() {
        return FirebaseRemoteConfig.getInstance().getString("covid_19_swab_button_title");
    }

    public static String getCovidAntibodyTestTitle() {
        return FirebaseRemoteConfig.getInstance().getString("covid_19_antibody_button_title");
    }

    public static Boolean isCovid19Enabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("covid19_enabled");
    }

    public static String getCovid19DisabledMessage() {
        return FirebaseRemoteConfig.getInstance().getString("covid19_disabled_message");
    }

    public static String getHealthcheckEssentialDescription() {
        String healthcheckText = FirebaseRemoteConfig.getInstance().getString("health_check_essential_description");

        return healthcheckText.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getHealthcheckEnchancedDescription() {
        String healthcheckText = FirebaseRemoteConfig.getInstance().getString("health_check_enhanced_description");

        return healthcheckText.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getCovid19Description(){
        String covid19Description = FirebaseRemoteConfig.getInstance().getString("covid_19_swab_description");
        return covid19Description.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getCovidAntibodyTestDescription(){
        String covidAntibodyTestDescription = FirebaseRemoteConfig.getInstance().getString("covid_19_antibody_description");
        return covidAntibodyTestDescription.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getPhoneConsultationDescription(){
        String phoneConsultationDescription = FirebaseRemoteConfig.getInstance().getString(
                "phone_consultation_description"
        );

        return phoneConsultationDescription.replaceAll("\\\\n", System.getProperty("line.separator"));
    }

    public static String getHomeVisitDescription(){
        String homeVisitDescription = FirebaseRemoteConfig.getInstance().getString(
                "home_visit_description"
        );

        return homeVisitDescription.replaceAll("\\\\n", System.getProperty("line.separator"));
    }
}
