/*
 * Reads a whole asset file into a String with Commons IO, closing the stream through
 * try-with-resources, and returns null after printing the stack trace if the file cannot be opened
 * or read.
 */
package com.pelbevik.android.mks.mufradat.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;

public class AssetHelper {
    @Nullable
    public static String loadString(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            return IOUtils.toString(new InputStreamReader(is));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
