package com.valrotra.sensoryboxservers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.valrotra.arabic_unity.Languages;

import java.util.Locale;

/**
 * The languages the games support (the constants of Languages) and switching the app to one.
 */
public class LocaleUtils {
    /**
     * True when language names a constant of Languages, e.g. "en" or "en_GB".
     */
    public static boolean isSupported(String language) {
        for (Languages supported : Languages.values()) {
            if (supported.name().equals(language)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the language ("fr", or language and country as in "en_GB") the default locale and
     * the locale of the context's resources.
     */
    public static void setLocale(Context context, String language) {
        String[] parts = language.split("_");
        Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
