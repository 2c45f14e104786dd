package app.binding;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.google.android.gms.internal.ads.fx1;
import com.google.android.gms.internal.ads.hb1;
import com.google.android.gms.internal.ads.hx1;
import com.google.android.gms.internal.ads.ix1;
import com.google.android.gms.internal.ads.jb1;
import com.google.android.gms.internal.ads.nb1;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.t21;

import inject.Dependency;
import inject.DismissDialogCallbackB;
import inject.Factory;
import inject.Manager;
import inject.Settings;
import inject.SettingsProvider;
import inject.Source;

*/
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The three Object fields mean different things per constructor. Each method casts them to its own
 * types, so a method works only on an instance built with matching contents.
 */
public final class ReflectiveAccessor {
    public final int kind;
    public Object entries;
    public Object extras;
    public Object config;

    // Type 7 starts with an empty entry list and fx1.b as config; every other type holds three lists.
    public ReflectiveAccessor(int type) {
        this.kind = type;

        if (type != 7) {
            this.entries = new ArrayList();
            this.extras = new ArrayList();
            this.config = new ArrayList();
        } else {
            this.entries = new ArrayList();
            this.extras = null;
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            this.config = fx1.b;
            */
        }
    }

    // Walks up to the nearest public class and accepts the method only if it is public too.
    public static Method findAccessibleMethod(Class clazz, String methodName, Class[] paramTypes) {
        // A null class ends the search, including a walk that passes Object, and gives null.
        if (clazz == null)
            return null;
        try {
            if ((clazz.getModifiers() & Modifier.PUBLIC) == 0)
                return findAccessibleMethod(clazz.getSuperclass(), methodName, paramTypes);
            Method m = clazz.getMethod(methodName, paramTypes);
            if ((m.getModifiers() & Modifier.PUBLIC) == 0)
                return null;
            return m;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Expects config to hold the method name, extras the parameter types and entries an optional
     * required return type. A null name, a missing method or an incompatible return type gives
     * null.
     */
    public final Method findMethod(Class clazz) {
        String name = (String) this.config;
        if (name == null) {
            return null;
        }
        Method method = findAccessibleMethod(clazz, name, (Class[]) this.extras);
        if (method == null)
            return null;

        Class resultType = (Class) this.entries;
        if (resultType != null && !resultType.isAssignableFrom(method.getReturnType())) {
            return null;
        }
        return method;
    }

    /**
     * A missing method throws AssertionError, and so does IllegalAccessException, with the cause
     * attached. Exceptions thrown by the target stay wrapped in InvocationTargetException.
     */
    public final Object invokeMethod(Object object, Object... args) throws InvocationTargetException {
        Method method = this.findMethod(object.getClass());
        if (method == null) {
            throw new AssertionError((Object) ("Method " + this.config + " not supported for object " + object));
        }

        try {
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError((Object) ("Unexpectedly could not call: " + method));
            error.initCause(e);
            throw error;
        }
    }

    /**
     * A missing method or IllegalAccessException is skipped silently and the result is dropped. A
     * RuntimeException from the target is rethrown as is; anything else is wrapped in
     * AssertionError.
     */
    public final void invokeQuietly(Object object, Object... args) {
        try {
            Method method = this.findMethod(object.getClass());
            if (method != null) {
                try {
                    method.invoke(object, args);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            AssertionError error = new AssertionError((Object) "Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Unwraps target exceptions the same way, but unlike invokeQuietly a missing method throws.
     */
    public final Object invokeOrThrow(Object obj, Object... args) {
        try {
            return this.invokeMethod(obj, args);
        } catch (InvocationTargetException e) {
            Throwable target = e.getTargetException();
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }

            AssertionError err = new AssertionError((Object) "Unexpected exception");
            err.initCause(target);
            throw err;
        }
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final void g(Object obj) {
        t21 v = (t21) obj;
    }

    @Override
    public final Object get() {
        // Requires entries and extras to be DismissDialogCallbackB and config a SettingsProvider;
        // other kinds fail with ClassCastException.
        Source source = (Source) ((DismissDialogCallbackB) this.entries).get();
        Settings settings = ((SettingsProvider) this.config).get();
        Dependency dependency = (Dependency) ((DismissDialogCallbackB) this.extras).get();

        return new Manager(source, settings);
    }
    */

    /**
     * Keeps the three parallel lists sorted by score, then time, both ascending. A full tie goes
     * after existing equals. Example: (2.0,5) present; (2.0,3) lands before it, (2.0,5) after it.
     * A NaN score always goes last.
     */
    public final void insertSorted(String str, double score, double time) {
        int i = 0;
        while (i < ((List) this.entries).size()) {
            double s = ((Double) ((List) this.extras).get(i)).doubleValue();
            double t = ((Double) ((List) this.config).get(i)).doubleValue();
            if (score < s || (s == score && time < t)) {
                break;
            }
            ++i;
        }
        ((List) this.entries).add(i, str);
        ((List) this.extras).add(i, Double.valueOf(score));
        ((List) this.config).add(i, Double.valueOf(time));
    }


    /**
     * Arguments come as entries, config, extras, which is not the field order, so callers must
     * keep this sequence.
     */
    public ReflectiveAccessor(Object entries, Object config, Object extras, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.config = config;
        this.extras = extras;
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /**
     * A null str falls back to the AdMob adapter class name.
     */
    /*
    public ReflectiveAccessor(nb1 extras, hb1 b, String str) {
        this.kind = 4;
        this.entries = extras;
        this.config = b;

        if (str == null) {
            str = "com.google.ads.mediation.admob.AdMobAdapter";
        }
        this.extras = str;
    }

    */
    /**
     * Valid only when entries holds an nb1, as with kind 4.
     */
    /*
    public final jb1 getInner() {
        return ((jb1) ((nb1) this.entries).b.t);
    }

    */
    /**
     * Every kind returns entries cast to nb1. A kind whose entries is a list throws
     * ClassCastException.
     */
    /*
    public final nb1 getUnderlying() {
        switch (this.kind) {
            case 4: {
                return (nb1) this.entries;
            }
        }
        return (nb1) this.entries;
    }

    */
    /**
     * One-shot. If extras holds a primary id, some entry's b must equal it or
     * GeneralSecurityException is thrown. A null id skips the check.
     */
    /*
    public final ix1 build() throws GeneralSecurityException {
        ix1 keysetHandle;
        List entries = (ArrayList) this.entries;
        if (entries == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        Integer primaryKeyId = (Integer) this.extras;
        int primaryKeyIdInt = 0;
        if (primaryKeyId != null) {
            primaryKeyIdInt = (Integer) primaryKeyId;
            Iterator iterator = entries.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    hx1 entry = (hx1) iterator.next();
                    if (entry.b != primaryKeyIdInt) continue;
                    break;
                }
                throw new GeneralSecurityException("primary key ID is not present in entries");
            }
        }
        keysetHandle = new ix1((fx1) this.config, Collections.unmodifiableList((ArrayList) this.entries), (Integer) this.extras);
        // Clearing entries is what makes a second build throw IllegalStateException.
        this.entries = null;
        return keysetHandle;
    }
    */
}
