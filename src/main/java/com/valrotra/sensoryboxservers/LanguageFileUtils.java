package com.valrotra.sensoryboxservers;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The language file on external storage, shared by all games: it holds the selected language,
 * e.g. "en_GB" (older games wrote "language: en_GB").
 */
public class LanguageFileUtils {
    private static final String TAG = "LanguageFileUtils";
    private static final String LANGUAGE_FILE_NAME = "sensorybox_language.txt";

    private static File getLanguageFile() {
        return new File(Environment.getExternalStorageDirectory(), LANGUAGE_FILE_NAME);
    }

    /**
     * @return the file's content, or null when it does not exist or cannot be read
     */
    public static String readFromSDFile() {
        File file = getLanguageFile();
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
            return content.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "readFromSDFile: " + file, e);
            return null;
        }
    }

    /**
     * Replaces the file's content.
     */
    public static void writeToSDFile(String content) {
        File file = getLanguageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "writeToSDFile: " + file, e);
        }
    }
}
