/*
 * A final AppContextHolder subclass built from one flag and two integers.
 */
package ads.core;

import base.AppContextHolder;

public final class ConfigF extends AppContextHolder {

	public ConfigF(boolean faFirebase, int styleCrashlytics,
			int uaPriorityId) {
	}

}
