// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which needs a Firebase project
// and Google's servers. The "server" is the static serverValues map below, which a run or a test fills
// before the app starts. Written from the app's calls (SplashActivity).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    /** Stand-in only: the values the remote config server holds. Set them before the app starts. */
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();

    /** Stand-in only: while true, fetch fails as if the server could not be reached. */
    public static volatile boolean failFetch = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Takes a copy of the server's values; nothing is cached, so the expiration changes nothing. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        if (failFetch) {
            return Tasks.forException(new Exception("Remote config fetch failed."));
        }
        fetched = new HashMap<>(serverValues);
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values readable; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
