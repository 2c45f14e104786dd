/*
 * Combines a main-thread executor, which posts runnables to a Handler on the main Looper, with a
 * background executor that adapts the supplied ExecutorService. executeOnBackground sends work to
 * the background side.
 */
package util.mainexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import background.ExecutorAdapter;

public final class MainThreadExecutor
implements TaskExecutor {
    public final Handler mainHandler;
    public final Executor mainExecutor;
    public final ExecutorAdapter executor;

    public MainThreadExecutor(ExecutorService executorService) {
        // Using the main Looper makes posted runnables run on the main thread, whichever thread
        // builds this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new Executor(){

            @Override
            public final void execute(Runnable runnable) {
                MainThreadExecutor.this.mainHandler.post(runnable);
            }
        };
        this.executor = new ExecutorAdapter(executorService);
    }

    @Override
    public final void executeOnBackground(Runnable runnable) {
        // Work is handed to the ExecutorAdapter that wraps the ExecutorService given to the
        // constructor.
        this.executor.execute(runnable);
    }
}
