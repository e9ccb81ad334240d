package com.microblink.secured;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A class that handles ping preferences.
 */
public class PingPreferences {

    /**
     * Stays null only if getSharedPreferences returned null. Every method then falls back to 0,
     * null or doing nothing.
     */
    private SharedPreferences preferences = null;

    /**
     * Construct preference manager with a given context
     * @param context context
     */
    public PingPreferences(Context context) {
        // MODE_PRIVATE keeps this preference file readable only by this app.
        preferences = context.getSharedPreferences("com.microblink.ping.preferences", Context.MODE_PRIVATE);
    }

    /**
     * Read scans count in storage.
     * @return the count of scans in storage.
     */
    public long getScansCount() {
        if (preferences == null) {
            return 0;
        }

        // Returns 0 when no count has been stored yet.
        return preferences.getLong("com.microblink.ping.preferences.scansCount", 0);
    }

    /**
     * Get time of the last ping.
     * @return last ping time.
     */
    public long getLastPing() {
        if (preferences == null) {
            return 0;
        }

        // Returns 0 when no ping has been recorded.
        return preferences.getLong("com.microblink.ping.preferences.lastPing", 0);
    }

    /**
     * Get generated user id.
     * @return the user id.
     */
    @SuppressLint("CommitPrefEdits, ApplySharedPref")
    public String getUserId() {
        if (preferences == null) {
            return null;
        }

        String uuid = preferences.getString("com.microblink.ping.preferences.userId", null);
        if (uuid == null) {
            // generate
            uuid = UUID.randomUUID().toString();
            // The id is created once and written synchronously with commit, so later calls return
            // the same stored value.
            preferences.edit().putString("com.microblink.ping.preferences.userId", uuid).commit();
        }

        return uuid;
    }

    /**
     * Set the number of scans stored.
     * @param scansCount scans count to store.
     */
    @SuppressLint("CommitPrefEdits, ApplySharedPref")
    public void setScansCount(long scansCount) {
        if (preferences == null) {
            return;
        }

        // commit writes synchronously and blocks the calling thread until the value is saved.
        preferences.edit().putLong("com.microblink.ping.preferences.scansCount", scansCount).commit();
    }

    /**
     * Set the last ping time.
     * @param lastPing last ping time to save.
     */
    @SuppressLint("CommitPrefEdits, ApplySharedPref")
    public void setLastPing(long lastPing) {
        if (preferences == null) {
            return;
        }

        preferences.edit().putLong("com.microblink.ping.preferences.lastPing", lastPing).commit();
    }

}
