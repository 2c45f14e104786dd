/*
 * A final AppContextHolder subclass built from one flag and two integers.
 */
package ads.core;

import base.AppContextHolder;

public final class ConfigL extends AppContextHolder {

	public ConfigL(boolean pageTurnAnimationEnabled, int slideshowAudioEnabled, int slideshowDurationSeconds) {
	}

}
