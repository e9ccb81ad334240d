/*
 * Holds two shared constants, a settings map and a token, both null.
 */
package com.microblink.secured;

import java.util.Map;

public class ConfigDefaults {

    public static final Map<String, String> SETTINGS = null;

    public static final String TOKEN = null;

}
