/*
 * Parses a whole JSON text on each call and returns one string field; bad JSON or a missing key
 * throws JSONException.
 */
package com.selnedex.photoeffect3d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one value of the small JSON config files in assets.
 */
public class AssetConfig {

    public static String get(String key, String jsonText) throws JSONException {
        return new JSONObject(jsonText).getString(key);
    }
}
