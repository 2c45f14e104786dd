/*
 * A final AppContextHolder subclass built from one flag and two integers.
 */
package ads.core;

import base.AppContextHolder;

public final class ConfigN extends AppContextHolder {

	public ConfigN(boolean emoteHoldProtection, int fullEmoteSupport,
				   int emoteScale) {
	}

}
