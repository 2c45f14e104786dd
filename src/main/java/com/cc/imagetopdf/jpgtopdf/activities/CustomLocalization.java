package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.databinding.ActivityCustomLocalizationBinding;

import java.util.Locale;

// Phase 2: screen to be completed
public class CustomLocalization extends AppCompatActivity {
    public ActivityCustomLocalizationBinding binding;
    /** Holds the chosen language code under "lang". */
    public SharedPreferences sharedPreferences;

    /** Applies the language code saved under "lang" to the default locale and the resources. */
    public final void applyLocale() {
        Locale locale = new Locale(sharedPreferences.getString("lang", ""));
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
