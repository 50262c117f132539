/*
 * Reads a whole asset into a byte buffer sized by available(), decodes it as UTF-8 and parses it
 * as a JSONArray. It returns null after printing the stack trace when reading fails or when the
 * text is not a valid JSON array.
 */
package com.pelbevik.android.mks.mufradat.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONHelper {
    public JSONHelper() {
    }

    @Nullable
    public JSONArray loadJSONArrayFromAsset(Context context, String fileName) {
        String json;
        // Stays null when parsing fails, and that null is then returned.
        JSONArray jsonArray = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

}
