package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.databinding.ActivityCustomLocalizationBinding;

import java.util.Locale;

/** The language screen: the code typed in lang_code is saved, applied and the app restarts (DispatchClickListener 0). */
public class CustomLocalization extends AppCompatActivity {
    public ActivityCustomLocalizationBinding binding;
    /** Holds the chosen language code under "lang". */
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomLocalizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        findViewById(R.id.save_lang).setOnClickListener(new DispatchClickListener(0, this));
    }

    /** Applies the language code saved under "lang" to the default locale and the resources. */
    public final void applyLocale() {
        Locale locale = new Locale(sharedPreferences.getString("lang", ""));
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
