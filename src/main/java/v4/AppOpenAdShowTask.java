package v4;

import com.cc.imagetopdf.jpgtopdf.adutils.ads.AppOpenManager;

/**
 * Shows the loaded app-open ad over the activity that is current when the task runs.
 */
public final class AppOpenAdShowTask implements Runnable {
    public final AppOpenManager manager;

    public AppOpenAdShowTask(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // The activity may have been destroyed between posting and running.
        if (manager.currentActivity != null && manager.appOpenAd != null) {
            manager.appOpenAd.show(manager.currentActivity);
        }
    }
}
