// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the only served
// version (21.5.0) lacks activateFetched() and needs a FirebaseApp and the network. This one
// fetches from stubs/libs/firebase/remote_config.properties; as in the real one, fetched values
// count only after activateFetched(), and a missing key reads as "" / false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import libstubs.StubFiles;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    /** Test hook: values laid over the file's on every fetch (see setForTest). */
    private static final Map<String, String> overrides = new HashMap<>();

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> fetch() {
        Properties p = new Properties();
        try (InputStream in = StubFiles.open("firebase/remote_config.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = new HashMap<>();
        for (String k : p.stringPropertyNames()) fetched.put(k, p.getProperty(k));
        synchronized (overrides) {
            fetched.putAll(overrides);
        }
        return Tasks.forResult(null);
    }

    /** True if fetched values were waiting and are now active. */
    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    /** Test hook (not in the real API): the value the next fetch serves for key (null: the file's). */
    public static void setForTest(String key, String value) {
        synchronized (overrides) {
            if (value == null) overrides.remove(key); else overrides.put(key, value);
        }
    }
}
