/*
 * A final AppContextHolder subclass built from one flag and two integers.
 */
package ads.core;

import base.AppContextHolder;

public final class ConfigG extends AppContextHolder {

	public ConfigG(boolean baseSystemTypes, int dynamicPlurals,
			int resIdArrayKeyboardLanguages) {
	}

}
