/*
 * Runnable whose run delegates to execute, so a task can run directly or through a Handler.
 */
package app.reporting;

public abstract class UiTask implements Runnable {
    
    public abstract void execute();
    
    @Override
    public void run() {
        execute();
    }
}
