/*
 * Names an experiment key and lets callers ask which variant, none, A or B, a remote config name
 * selects.
 */
package com.zentetix.qure.firebase;

public interface IRemoteConfig {
    String EXPERIMENT_PRIORITY_DOCTOR_VISIT = "experiment_priority";

    enum ExperimentalVariant {
        NONE, VARIANT_A, VARIANT_B
    }

    ExperimentalVariant getExperimentalVariant(String experimentRemoteConfigName);
}
