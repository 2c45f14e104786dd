package app.binding;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.d00;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.ma1;
import com.google.android.gms.internal.ads.q72;
import com.google.android.gms.internal.ads.s72;
import com.google.android.gms.internal.ads.us0;
import com.google.android.gms.internal.ads.x90;
import com.google.android.gms.internal.ads.z72;

*/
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

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    public AdComponents(g80 adService, Context context, String provider) {
        // In this constructor adLoader refers to the instance itself.
        this.adLoader = this;
        this.adService = adService;

        // Order matters here. adProvider, adDispatcher, adRouter and adRequest must exist before
        // adConfig takes them, and adConfig before adCache and adStatus.
        this.adProvider = s72.a(context);
        z72 adDispatcher = new ma1((z72) this.adProvider, adService.x0, adService.y0);
        this.adDispatcher = adDispatcher;
        this.adRouter = q72.c(new x90(adService.x0, 6));
        this.adRequest = q72.c(com.google.android.gms.internal.ads.e_2.B);
        bb1 adConfig = new bb1(
                (z72) this.adProvider,
                adService.m,
                adService.N,
                (z72) adDispatcher,
                (z72) this.adRouter,
                (z72) this.adRequest);
        this.adConfig = q72.c(adConfig);
        this.adCache = q72.c(new d00((z72) this.adConfig, (z72) this.adRouter, (z72) this.adRequest, 6));
        this.adTracker = s72.c(provider);
        this.adStatus = q72.c(new us0(
                (z72) this.adTracker,
                (z72) this.adConfig,
                (z72) this.adProvider,
                (z72) this.adRouter,
                (z72) this.adRequest,
                adService.h,
                adService.O,
                adService.S,
                3));
    }

    */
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
