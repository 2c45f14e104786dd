/*
 * Types a code into the language screen, taps save, then checks the stored preference, the JVM
 * default locale, the activity's own configuration and the next started activity. Saving changes
 * the process-wide default locale, so each test records it first and puts it back afterwards. The
 * empty-code case checks that none of this happens and only a toast appears.
 */
package com.cc.imagetopdf.jpgtopdf.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.CustomLocalization;
import com.cc.imagetopdf.jpgtopdf.activities.SplashActivity;

/** CustomLocalization: the code is saved, applied and the app starts again at the splash. */
@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {
    /**
     * JUnit builds a new instance for each test, so this holds the locale in force just before
     * that test ran.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private CustomLocalization enter(String code) {
        CustomLocalization screen = Robolectric.buildActivity(CustomLocalization.class).setup().get();
        ((EditText) screen.findViewById(R.id.lang_code)).setText(code);
        screen.findViewById(R.id.save_lang).performClick();
        return screen;
    }

    @Test
    public void codeIsSavedAppliedAndTheAppRestarts() {
        CustomLocalization screen = enter("de");
        assertEquals("de", screen.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("lang", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // getNextStartedActivity removes the intent it returns, so a second call here would give
        // null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyCodeIsRefused() {
        CustomLocalization screen = enter("");
        // The message is compared as a literal rather than through a string resource, so rewording
        // it breaks this check.
        assertEquals("Enter Language Code", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).contains("lang"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(before, Locale.getDefault());
    }
}
