/*
 * Delivers results and errors through UiTasks. post uses the set handler if any, runs the task at
 * once on the main thread, and otherwise posts to the SDK main handler. Subclasses implement
 * onResult.
 */
package app.reporting;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadedCallback<U, V> {
    
    public final Class<? extends Results.ResultListener>[] listenerClasses;
    public Results.ResultListener listener;
    public Handler handler;
    
    
    public ThreadedCallback(Class<? extends Results.ResultListener>... listenerClasses) {
        this.listenerClasses = listenerClasses;
    }
    
    public void deliverError(final Results.ResultData resultData) {
        post(new UiTask() {
            @Override
            public void execute() {
                // listener is read when the task runs, so setListener must happen before then.
                listener.onError(resultData);
            }
        });
    }
    
    public final void post(UiTask task) {
        Handler h = handler;
        if (h != null) {
            h.post(task);
        } else {
            // On the main thread delivery is synchronous, inside deliverResult or deliverError.
            boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
            if (mainThread) {
                task.execute();
            } else {
                Sdk.SdkSettings.mainHandler.post(task);
            }
        }
    }
    
    public void deliverResult(final U result) {
        post(new UiTask() {
            @Override
            public void execute() {
                onResult(result);
            }
        });
    }
    
    public abstract void onResult(U result);
    
    public ThreadedCallback<U, V> setListener(Results.ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
