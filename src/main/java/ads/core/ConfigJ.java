/*
 * A final AppContextHolder subclass built from one flag and two integers.
 */
package ads.core;

import base.AppContextHolder;

public final class ConfigJ extends AppContextHolder {

	public ConfigJ(boolean usePageMode, int stopAtTop,
			int messagePopupDurationMs) {
	}

}
