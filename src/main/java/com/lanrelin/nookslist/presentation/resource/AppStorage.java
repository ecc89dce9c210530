/*
 * Wraps one private SharedPreferences file for the whole app. Screens and modules each make their
 * own instance, and they all see the same data because the file is opened by NAME. put chooses the
 * editor call from the value's runtime class and writes with apply. Around this sit the uid
 * lookup, which falls back to a device id and keeps a random one when it must, and the like
 * counter.
 */
package com.lanrelin.nookslist.presentation.resource;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lanrelin.nookslist.presentation.resource.util.Util;

/**
 * The app's persistent key/value store. Booleans, ints and strings are stored as they are, any
 * other object as Gson JSON, and a null value removes the key.
 */
public class AppStorage {
    /**
     * Renaming this starts every install with an empty store.
     */
    private static final String NAME = "app_storage";
    /** countLike() answers true once per this many likes. */
    private static final int LIKES_PER_AD = 5;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppStorage(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in uid, or else the 10-character device id shown as the restore code.
     */
    public String getUid() {
        String uid = getString("uid");
        // A stored uid always wins. Otherwise the answer comes from getDeviceId and can change if
        // ANDROID_ID becomes usable later.
        return uid != null ? uid : getDeviceId();
    }

    public boolean isLoggedIn() {
        // Only whether "uid" is stored counts.
        return getString("uid") != null;
    }

    /**
     * The first 10 characters of ANDROID_ID. Where it is missing or shorter, a random 10-character
     * id is generated once and kept.
     */
    private String getDeviceId() {
        try {
            // Any RuntimeException from getUUID, or any length other than exactly 10, falls
            // through to the stored fallback id.
            String id = Util.Companion.getUUID(context);
            if (id.length() == 10) return id;
        } catch (RuntimeException e) {
            // no usable ANDROID_ID
        }
        // The random id is stored under "temp_uid" the first time, so later calls and later
        // launches return the same value.
        String id = getString("temp_uid");
        if (id == null) {
            id = Util.Companion.getRandomString(10);
            put("temp_uid", id);
        }
        return id;
    }

    /** Null when absent. */
    @Nullable
    public Boolean getBoolean(String key) {
        // contains is checked first because getBoolean alone cannot tell a stored false from a
        // missing key.
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    @Nullable
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    @Nullable
    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /** Null when absent or not readable as type. */
    @Nullable
    public <T> T getObject(String key, Class<T> type) {
        try {
            String json = getString(key);
            // Malformed or mismatched JSON makes Gson throw, and so does reading a key stored as a
            // boolean or int (ClassCastException); the catch turns all of these into null.
            return json == null ? null : gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Only Boolean, Integer and String keep their native types. Anything else, Long and Float
        // included, becomes a JSON string and must be read back with getObject, not getInt.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        editor.apply();
    }

    /**
     * Counts one more like and answers true on every LIKES_PER_AD-th.
     */
    public boolean countLike() {
        // For example, starting from nothing, likes 1 to 4 answer false, the 5th true and the 10th
        // true again; the count is never reset.
        int count = getInt("like_count", 0) + 1;
        put("like_count", count);
        return count % LIKES_PER_AD == 0;
    }
}
