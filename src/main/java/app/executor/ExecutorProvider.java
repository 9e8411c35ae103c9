/*
 * Hands out one shared ExecutorFactory whose default builds a fixed-size pool with an unbounded
 * queue, idle threads that time out, and a wrapper that hides the pool's settings.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the executor strategy used for asynchronous work.
 */
public class ExecutorProvider {
    private static final ExecutorFactory factory = new DefaultExecutorFactory();
    /**
     * Volatile, so getFactory on any thread reads the latest assigned factory; it starts as the
     * default.
     */
    private static volatile ExecutorFactory currentFactory = factory;

    /**
     * Returns the currently configured {@link ExecutorFactory}.
     *
     * @return executor factory
     */
    public static ExecutorFactory getFactory() {
        return currentFactory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(final ThreadFactory threadFactory, final PerformanceMode mode) {
            // The mode is ignored and the pool has one thread, so tasks run one at a time.
            return createPool(1, threadFactory, mode);
        }

        /**
         * pairallel is both the core and the maximum size; below one, the ThreadPoolExecutor
         * constructor throws IllegalArgumentException.
         */
        public ExecutorService createPool(final int pairallel, final ThreadFactory threadFactory, final PerformanceMode mode) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    pairallel,
                    pairallel,
                    60,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
            // Core threads also end after 60 idle seconds, so an unused pool keeps no threads.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper stops callers from casting back to ThreadPoolExecutor to resize the
            // pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
