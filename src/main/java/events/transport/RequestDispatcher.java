/*
 * Runs dispatched requests one at a time on a single background thread and hands each to the
 * registered Receiver in submission order. Once the executor is shut down, new requests are logged
 * and dropped rather than queued.
 */
package events.transport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.requests.ApiRequest;
import app.support.TrLogger;

public class RequestDispatcher {
    private Receiver listener;
    private ExecutorService executor;

    public RequestDispatcher() {
        resetExecutor();

    }

    private boolean isExecutorAlive() {
        return this.executor != null && !this.executor.isShutdown();
    }

    public void dispatch(final ApiRequest request) {
        if (isExecutorAlive()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the task runs, not when it is submitted; if none
                    // is set, the request is silently discarded.
                    if (listener != null) {
                        listener.deliver(request);
                    }
                }
            });
        } else {
            TrLogger.debug("Executor is going down, stop sending requests - " + request.getName());
        }
    }

    public void setListener(final Receiver listener) {
        this.listener = listener;
    }

    public interface Receiver {
        void deliver(ApiRequest request);
    }

    public void resetExecutor() {
        if (isExecutorAlive()) {
            // shutdown() lets already queued requests finish on the old thread while later ones go
            // to the new executor.
            executor.shutdown();
            executor = null;
        }
        executor = Executors.newSingleThreadExecutor();
    }
}
