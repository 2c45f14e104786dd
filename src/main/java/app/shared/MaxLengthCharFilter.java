/*
 * Input filter for file-name fields. Any edit that inserts a character from notAllowedChars is
 * rejected whole. Otherwise the resulting text is capped at 80 characters by shortening the
 * insertion and showing a toast. Returning null tells Android to keep the edit as typed.
 */
package app.shared;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ToastHelper;

// Rejects input containing forbidden characters and trims input beyond the maximum length.
public final class MaxLengthCharFilter implements InputFilter {
	public final char[] notAllowedChars;
	public final int maxLength = 80;

	public MaxLengthCharFilter(char[] notAllowedChars) {
		this.notAllowedChars = notAllowedChars;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		char[] notAllowedChars = this.notAllowedChars;
		Intrinsics.checkNotNullParameter(notAllowedChars, "$notAllowedChars");
		// A deletion arrives with an empty source, so this test fails and "" is returned, which
		// still removes the selected range.
		if (start < source.length()) {
			// Previews the field as it would read after the edit, so builder.length() is the
			// post-edit length.
			StringBuilder builder = new StringBuilder(dest);
			builder.replace(dstart, dend, source.subSequence(start, end).toString());
			for (int index = start; index < end; index++) {
				char charAt = source.charAt(index);
				int length = notAllowedChars.length;
				int matchIndex = 0;
				while (true) {
					if (matchIndex >= length) {
						matchIndex = -1;
						break;
					} else if (charAt == notAllowedChars[matchIndex]) {
						break;
					} else {
						matchIndex++;
					}
				}
				if (matchIndex >= 0) {
					return "";
				}
			}
			int newLength = builder.length();
			int maxLength = this.maxLength;
			if (newLength > maxLength && source.length() > 0) {
				int excess = newLength - maxLength;
				// Example: the field holds 78 characters and 5 are typed at the end with start 0.
				// The new length is 83 and excess is 3, so source 0..2 is kept, reaching exactly
				// 80.
				if ((end - start) + dstart - excess >= 0) {
					CharSequence subSequence = source.subSequence(start, (end - excess) + start);
					ToastHelper.show(5, AppState.appContext(), "Reached maximum character limit");
					return subSequence;
				}
			}
			return null;
		}
		return "";
	}
}
