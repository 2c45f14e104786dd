/*
 * One class serves many ad SDK callback and loader interfaces, and the type chosen at construction
 * decides what several methods do. All state lives in two untyped slots, source and cache, and
 * each method casts them to the types it expects. Each constructor fixes a type and fills the
 * slots in its own order, so a method works only on an instance built for it. Among them, the
 * IBinder constructor picks a Messenger or a MessengerCompat, and the no-argument one holds a map
 * that getMap snapshots.
 */
package ads.core;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.a32;
import com.google.android.gms.internal.ads.ag0;
import com.google.android.gms.internal.ads.ag_2;
import com.google.android.gms.internal.ads.av1;
import com.google.android.gms.internal.ads.b21;
import com.google.android.gms.internal.ads.bl0;
import com.google.android.gms.internal.ads.bq1;
import com.google.android.gms.internal.ads.bz1;
import com.google.android.gms.internal.ads.cc1;
import com.google.android.gms.internal.ads.cl0;
import com.google.android.gms.internal.ads.e50;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.ey0;
import com.google.android.gms.internal.ads.f20;
import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.g4_2;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.ga0;
import com.google.android.gms.internal.ads.gn0;
import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.id1;
import com.google.android.gms.internal.ads.jb2;
import com.google.android.gms.internal.ads.jd1;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.ku1;
import com.google.android.gms.internal.ads.li0;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.ls0;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.np1;
import com.google.android.gms.internal.ads.nz0;
import com.google.android.gms.internal.ads.od0;
import com.google.android.gms.internal.ads.q20;
import com.google.android.gms.internal.ads.r21;
import com.google.android.gms.internal.ads.rd1;
import com.google.android.gms.internal.ads.rm0;
import com.google.android.gms.internal.ads.rz1;
import com.google.android.gms.internal.ads.sb1;
import com.google.android.gms.internal.ads.u11;
import com.google.android.gms.internal.ads.ud1;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.un1;
import com.google.android.gms.internal.ads.vd0;
import com.google.android.gms.internal.ads.vu0;
import com.google.android.gms.internal.ads.wd_2;
import com.google.android.gms.internal.ads.yb2;
import com.google.android.gms.internal.ads.zp1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import callback.SparseArrayCallback;
import client.ClientConfig;
import future.CallbackFuture;
import messaging.MessengerCompat;
import wrapper.Wrapper;

/**
 * Implements several ad SDK interfaces; {@code type} selects the behaviour of each call.
 */
public final class MessengerIpcClient implements ku1, zp1, fm, np1, cl0, id1, li0, b21, r21 {

    // Selects which behaviour this instance implements
    public final int type;
    /**
     * Main collaborator. Each method casts it to its own type, so an instance built for another
     * type fails with ClassCastException.
     */
    public final Object source;
    /**
     * Second collaborator. getMap also keeps its lazily built read-only map here, and the IBinder
     * constructor stores the MessengerCompat here.
     */
    public Object cache;
    /**
     * Type 13 starts with an empty mutable HashMap as source, which getMap later copies.
     */
    public MessengerIpcClient() {
        type = 13;
        source = new HashMap();
    }

    @Override
    public final av1 a_8() {
		switch (type) {
			case 3:
				i50 loaderSource = (i50) source;
				ku1 delegate = (ku1) cache;
				// Fails early with NullPointerException if the loader slot is null.
				loaderSource.getClass();
				av1 inner = delegate.a_8();
				wd_2 callback = new wd_2(3, loaderSource);
				String str = loaderSource.H;
				int i = loaderSource.I;
				Context context = loaderSource.u;
				return new e50(context, inner, str, i, loaderSource, callback);
			default:
				// Default path: wraps the rz1 result with the stored Context in a bz1.
				a32 result = ((rz1) (ku1) cache).a_8();
				return new bz1((Context) source, result);
		}
	}

    @Override
    public final JSONObject b() {
        return ((gn0) source).r();
    }

    /**
     * Clicks the cached ViewGroup once if the view's map has a non-null value for any key in
     * rm0.H. It returns on the first match, so at most one click fires. A null map means no click.
     */
    @Override
    public final void c() {
        un1 keys = rm0.H;
        gn0 view = (gn0) source;
        Map map = view.p();
        if (map != null) {
            int size = keys.v;
            for (int i = 0; i < size; i++) {
                if (map.get((String) keys.get(i)) != null) {
                    view.onClick((ViewGroup) cache);
                    return;
                }
            }
        }

    }
    /**
     * Builds the read-only copy of source on the first call and returns that same copy afterwards,
     * so later changes to source are not seen. It is synchronized so that concurrent first calls
     * create only one copy.
     */
    public final synchronized Map getMap() {
        if (cache == null) {
            cache = Collections.unmodifiableMap(new HashMap((Map) source));
        }
        return (Map) cache;
    }
    @Override
    public final void e(boolean fromBroadcast, Context context, ag0 callbacks) throws bl0 {
        nz0 request = (nz0) source;
        ey0 adapter = (ey0) cache;
        request.getClass();
        try {
            ((cc1) adapter.b).c(fromBroadcast);
            int i = request.c.u;
            lj flag = uj.x0;
            // Example: u = 2 with a flag of 3 takes the i1 path, while u = 3 falls through to c2.
            if (i < ((Integer) ClientConfig.instance.flags.get(flag)).intValue()) {
                cc1 ad = (cc1) adapter.b;
                ad.getClass();
                try {
                    ad.a.i1();
                    // Returning here keeps the c2 call from also running.
                    return;
                } catch (Throwable e) {
                    throw new sb1(e);
                }
            }
            cc1 ad2 = (cc1) adapter.b;
            ad2.getClass();
            try {
                ad2.a.c2(new Wrapper<>(context));
            } catch (Throwable e2) {
                throw new sb1(e2);
            }
        } catch (sb1 e3) {
            f20.f("Cannot show interstitial.");
            // getCause unwraps sb1, so the bl0 carries the SDK's own Throwable.
            throw new bl0(e3.getCause());
        }
    }
    @Override
    public final void g(Object obj) {
		// For type 11, passes the request's result and its t field, plus the Throwable held in
		// cache, to the handler's r method.
		switch (type) {
			case 11:
				jd1 request = (jd1) source;
				ud1 handler = (ud1) obj;
				rd1 result = (rd1) request.s;
				Throwable th = (Throwable) cache;
				handler.r(result, request.t, th);
				return;
			case 15:
				jb2 listener = (jb2) obj;
				return;
			case 17:
				jb2 listener2 = (jb2) obj;
				return;
			default:
				jb2 listener3 = (jb2) obj;
				return;
		}
	}

    /**
     * For type 5, queues a kb_2 task over the cached vd0 on executor q20.e before forwarding the
     * result to the next zp1. The task is only queued, so it may run before or after the forward.
     * Other types set the ls0's E flag and send the source string to et0.v.b.
     */
    @Override
    public final void h(Object obj) {
		switch (type) {
			case 5:
				zp1 next = (zp1) source;
				od0 result = (od0) obj;
				q20.e.execute(new kb_2(4, (vd0) cache));
				next.h(result);
				return;
			default:
				((ls0) obj).E = true;
				((et0) cache).v.b((String) source);
				return;
		}
	}

    @Override
    public final void i(Object obj, g4_2 callback) {
		// Hands the cached ga0 request to the target, with a callback that pairs the caller's g4_2
		// with the owner's SparseArray w.
		yb2 owner = (yb2) source;
		ga0 request = (ga0) cache;
		jb2 target = (jb2) obj;
		SparseArray array = owner.w;
		target.k(request, new SparseArrayCallback(callback, array));
	}

    @Override
    public final void j(MotionEvent motionEvent) {
        ((gn0) source).onTouch(null, motionEvent);
    }

    /**
     * For type 5, queues the same cleanup task as h does on success, then forwards the error to
     * the next zp1. Other types do nothing with the Throwable.
     */
    @Override
    public final void l(Throwable th) {
		switch (type) {
			case 5:
				zp1 next = (zp1) source;
				q20.e.execute(new kb_2(4, (vd0) cache));
				next.l(th);
				return;
			default:
		}
	}

    @Override
    public final JSONObject a_7() {
        return ((gn0) source).n();
    }

    /**
     * Registers the cached jk listener through the owner's c.m3.
     */
    @Override
    public final void a() {
        u11 owner = (u11) source;
        jk listener = (jk) cache;
        owner.c.m3(listener);
    }

    /**
     * Stores the application context rather than the caller's, so the instance does not hold a
     * shorter-lived context. The rz1 is the delegate that the default branch of a_8 calls.
     */
    public MessengerIpcClient(Context context) {
        type=12;
        rz1 delegate = new rz1();
        source = context.getApplicationContext();
        cache = delegate;
    }

    /**
     * Afterwards exactly one slot is set: source holds a Messenger for the platform IMessenger
     * descriptor, or cache holds a MessengerCompat for the compat descriptor. Any other descriptor
     * is logged and rejected with RemoteException.
     */
    public MessengerIpcClient(IBinder binder) throws RemoteException {
        type=1;
        String descriptor = binder.getInterfaceDescriptor();

        if ("android.os.IMessenger".equals(descriptor)) {
            source = new Messenger(binder);
            cache = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            cache = new MessengerCompat(binder);
            source = null;
        } else {
            String str = String.valueOf("Invalid interface descriptor: ");
            // The prefix is never empty, so the message is the prefix followed by the descriptor,
            // or by "null" when the binder reports none.
            String concat = str.length() != 0 ? str.concat(String.valueOf(descriptor)) : new String(str);

            Log.w("MessengerIpcClient", concat);
            throw new RemoteException();
        }
    }

    /**
     * Type 4 leaves cache null.
     */
    public MessengerIpcClient(g80 target) {
        type=4;
        source = target;
    }

    /**
     * Puts the first argument in source and the second in cache.
     */
    public MessengerIpcClient(Object first, int type, Object second) {
        this.type = type;
        source = first;
        cache = second;
    }

    /**
     * Reversed order: the first argument goes to cache and the second to source.
     */
    public MessengerIpcClient(Object first, Object second, int type) {
        this.type = type;
        cache = first;
        source = second;
    }

    /**
     * Returns a future for the loader's shared gv0 result, limited by the uj.E9 flag as a timeout
     * in milliseconds. Only the first caller starts the work, so signals passed on later calls are
     * not stored.
     */
    @Override
    public final CallbackFuture a_6() {
        vu0 loader = (vu0) source;
        gx signals = (gx) cache;
        loader.getClass();
        mj flag = uj.E9;
        long timeoutMs = (Long) ClientConfig.instance.flags.get(flag);
        gv0 state = loader.c;
        CallbackFuture result;
        // Holding the state's lock lets exactly one caller see b as false and start the work.
        synchronized (state) {
            if (state.b) {
                result = bq1.L(state.a, timeoutMs, TimeUnit.MILLISECONDS, state.g);
            } else {
                state.b = true;
                state.h = signals;
                state.a();
                result = bq1.L(state.a, timeoutMs, TimeUnit.MILLISECONDS, state.g);
                // Only the first caller's future gets the ag_2 listener on executor q20.f.
                result.addListener(new ag_2(5, state), q20.f);
            }
        }
        return result;
    }
}
