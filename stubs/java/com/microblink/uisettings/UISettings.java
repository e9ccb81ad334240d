/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/** The options of a scanning screen, kept by key and carried to that screen in an Intent. */
public abstract class UISettings {
    private static final String EXTRA = "com.microblink.uisettings.UISettings";
    private final Bundle options;

    protected UISettings() {
        options = new Bundle();
    }

    protected UISettings(Intent intent) {
        Bundle saved = intent.getBundleExtra(EXTRA);
        options = saved == null ? new Bundle() : new Bundle(saved);
    }

    public static String buildOptionKeyConstant(String owner, String option) {
        return "com.microblink.uisettings." + owner + "." + option;
    }

    /** The activity that shows the scanning screen these options are for. */
    public abstract Class<?> getTargetActivity();

    public void saveToIntent(Intent intent) {
        intent.putExtra(EXTRA, new Bundle(options));
    }

    protected void putParcelable(String key, Parcelable value) {
        options.putParcelable(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T readParcelable(String key, T defaultValue) {
        T value = (T) options.getParcelable(key);
        return value == null ? defaultValue : value;
    }

    protected <T extends Parcelable> T readParcelable(String key) {
        return readParcelable(key, null);
    }

    protected void putString(String key, String value) {
        options.putString(key, value);
    }

    protected String readString(String key) {
        return options.getString(key);
    }

    protected void putInteger(String key, int value) {
        options.putInt(key, value);
    }

    protected int readInteger(String key, int defaultValue) {
        return options.getInt(key, defaultValue);
    }

    protected void putBoolean(String key, boolean value) {
        options.putBoolean(key, value);
    }

    protected boolean readBoolean(String key, boolean defaultValue) {
        return options.getBoolean(key, defaultValue);
    }
}
