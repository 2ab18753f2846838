/*
 * Builds a Context whose resources use a chosen language, falling back to a saved preference when
 * none is given. It also sets the process-wide default Locale, then puts that locale ahead of the
 * system locales in a copied Configuration.
 */
package com.aldetra.dokanjomla.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class MyContextWrapper {
    private static final String TAG = "MyContextWrapper";

    public static Context wrap(Context context, String language) {

        SharedPreferences sharedPreferences = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        String lang;
        // An empty language reads the saved choice, defaulting to "ar" when nothing was stored.
        if (language.equalsIgnoreCase("")) {
            lang = sharedPreferences.getString("Pref_My_Lang", "ar");
        } else {
            lang = language;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Copied so the live resource configuration is left unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());

        setLocaleForApi24(configuration, locale);
        return context.createConfigurationContext(configuration);
    }

    // Puts the chosen locale first, followed by the system locales.
    private static void setLocaleForApi24(Configuration configuration, Locale locale) {
        // A LinkedHashSet keeps insertion order and drops repeats, so a chosen en with system
        // locales [ar, en] gives [en, ar].
        Set<Locale> preferredLocales = new LinkedHashSet<>();
        LocaleList systemLocales = LocaleList.getDefault();
        preferredLocales.add(locale);
        for (int i = 0; i < systemLocales.size(); i++) {
            preferredLocales.add(systemLocales.get(i));
        }
        Locale[] newOrder = new Locale[preferredLocales.size()];
        preferredLocales.toArray(newOrder);
        LocaleList locales = new LocaleList(newOrder);
        configuration.setLocales(locales);
    }
}
