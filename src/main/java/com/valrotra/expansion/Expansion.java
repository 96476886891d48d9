package com.valrotra.expansion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's main expansion file, main.<versionCode>.<package>.obb in its OBB folder: a zip of
 * "<identifier>.png" images.
 */
public class Expansion {
    private static final String TAG = "Expansion";
    private final Context context;
    private final int versionCode;
    private ZipFile zipFile;

    public Expansion(IActivityMethodsForExpansionFiles activity) {
        this.context = activity.getContext();
        this.versionCode = activity.getVersionCode();
    }

    /** Opens the expansion file; without one, getDrawable gives null. */
    public void prepareExpansions() {
        File file = new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
        try {
            zipFile = new ZipFile(file);
        } catch (IOException e) {
            Log.e(TAG, "prepareExpansions: cannot open " + file, e);
        }
    }

    /** The image "<identifier>.png" of the expansion file, or null when it has none. */
    public Drawable getDrawable(String identifier) {
        if (zipFile == null)
            return null;
        ZipEntry entry = zipFile.getEntry(identifier + ".png");
        if (entry == null)
            return null;
        try (InputStream inputStream = zipFile.getInputStream(entry)) {
            return Drawable.createFromStream(inputStream, entry.getName());
        } catch (IOException e) {
            Log.e(TAG, "getDrawable: cannot read " + entry.getName(), e);
            return null;
        }
    }
}
