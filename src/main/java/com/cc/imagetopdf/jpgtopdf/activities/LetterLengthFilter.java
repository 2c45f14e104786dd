/*
 * Works as an input filter: returning an empty string rejects the whole proposed change and null
 * accepts it unchanged, so a paste holding any non-letter is dropped entirely.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.InputFilter;
import android.text.Spanned;

// Accepts only letters and keeps the field at no more than two characters.
public final class LetterLengthFilter implements InputFilter {

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLength = dest != null ? dest.length() : 0;
        for (int index = start; index < end; index++) {
            if (source != null) {
                if (!Character.isLetter(source.charAt(index))) {
                    return "";
                }
            } else {
                return null;
            }
        }
        // New length is inserted plus kept characters: with "ab" present, typing "c" at the end
        // gives 1 + 2 = 3 and is rejected, while replacing both letters with "c" gives 1 + 0 = 1.
        if ((end - start) + (destLength - (dend - dstart)) > 2) {
            return "";
        } else {
            return null;
        }
    }
}
