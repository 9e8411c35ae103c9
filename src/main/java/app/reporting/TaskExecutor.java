/*
 * Fixed-size thread pool with an unbounded queue, so extra work waits instead of being rejected
 * while the pool runs. Threads get a fixed name and background priority.
 */
package app.reporting;

import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor extends ThreadPoolExecutor {
    /**
     * For example, 4 processors give 9 threads. Core and maximum sizes are equal, so the zero
     * keep-alive never shrinks the pool.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    
    public TaskExecutor() {
        super(poolSize, poolSize, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory());
    }
    
    public static class NamedThreadFactory implements ThreadFactory {
        
        @Override
        public Thread newThread(Runnable r) {
            return new NamedThread(r);
        }
    }
    
    public static class NamedThread extends Thread {
        public NamedThread(Runnable r) {
            super(r);
            this.setName("FyberExecutorThread");
        }
        
        @Override
        public void run() {
            // Set inside run because Process.setThreadPriority applies to the calling thread,
            // which is this thread only once it starts.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }
}
