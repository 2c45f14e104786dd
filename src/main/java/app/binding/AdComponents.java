package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fields are typed Object because the two constructors fill them with unrelated things. Callers
 * must know which constructor built an instance before casting.
 */
public final class AdComponents {
    public final Object adService;
    public final Object adLoader;
    public final Object adRequest;
    public final Object adConfig;
    public final Object adCache;
    public final Object adTracker;
    public final Object adProvider;
    public final Object adDispatcher;
    public final Object adRouter;
    public final Object adStatus;

    public AdComponents(
            RelativeLayout adService,
            RelativeLayout adLoader,
            ImageView adRequest,
            ImageView adConfig,
            ImageView adCache,
            TextView adTracker,
            RelativeLayout adProvider,
            RelativeLayout adDispatcher,
            RelativeLayout adRouter,
            TextView adStatus) {
        // Stores ten views by position. The parameter names reuse the field names and say nothing
        // about the views' roles.
        this.adService = adService;
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.adCache = adCache;
        this.adTracker = adTracker;
        this.adProvider = adProvider;
        this.adDispatcher = adDispatcher;
        this.adRouter = adRouter;
        this.adStatus = adStatus;
    }
}
