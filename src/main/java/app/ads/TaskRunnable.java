/*
 * Runs one of two deferred actions chosen by kind, casting the four untyped slots to the types
 * each branch needs. Kind 0 builds an sz from a Context and an ad unit id, and if its az field is
 * non-null, calls i2 with a request built by w3_2.a from the sz's b field and the e_2's a field,
 * plus an rz wrapping the ct0 and the sz. Any other kind passes fg2.a, the rf2 and the wf2 to
 * gg2.c with a leading 0. Each slot must hold the type its branch expects, or run throws
 * ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.f20;
import com.google.android.gms.internal.ads.fg2;
import com.google.android.gms.internal.ads.gg2;
import com.google.android.gms.internal.ads.rf2;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.wf2;
import com.google.android.gms.internal.ads.zf2;

import q6.e_2;

import x6.j2_2;
import x6.w3_2;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 takes the load path, and any other value takes the gg2 path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * In the default branch, second is cast to the gg2 and third to the rf2, so callers must fill
     * the slots in that order.
     */
    public TaskRunnable(Object first,Object second,Object third,Object fourth,int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    @Override
    public final void run()
    {
        Context context;
        String adUnitId;
        e_2 request;
        ct0 callback;
        switch (kind)
        {
            case 0:
                context = (Context) first;
                adUnitId = (String) second;
                request = (e_2) third;
                callback = (ct0) fourth;
                sz ad;
                try
                {
                    // An IllegalStateException from this constructor or the i2 call is reported
                    // through uw.b(context) under the label "RewardedInterstitialAd.load" and does
                    // not propagate.
                    ad = new sz(context,adUnitId);
                    j2_2 requestData = request.a;
                    try
                    {
                        if (false)
                        {
                            throw (RemoteException) null;
                        }
                        az service = ad.a;
                        // When az is null nothing is sent, and the ct0 is never handed on.
                        if (service != null)
                        {
                            service.i2(w3_2.a(ad.b,requestData),new rz(callback,ad));
                        }
                        break;
                    }
                    catch (RemoteException e)
                    {
                        // A RemoteException is logged through f20.i and swallowed, and run
                        // returns.
                        f20.i("#007 Could not call remote method.",e);
                        return;
                    }
                }
                catch (IllegalStateException e)
                {
                    uw.b(context).a("RewardedInterstitialAd.load",e);
                    break;
                }
            // Case 0 always leaves through break or return, so only kinds other than 0 reach this
            // branch.
            default:
                zf2 data = ((fg2) first).a;
                rf2 source = (rf2) third;
                gg2 handler = (gg2) second;
                handler.c(0,data,source,(wf2) fourth);
                break;
        }
    }
}
