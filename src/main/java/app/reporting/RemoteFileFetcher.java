/*
 * Callable that fetches the body at a URL as a string through HttpConnection, suited to submitting
 * to an executor. Any IOException, including a MalformedURLException from the constructor, is
 * logged and yields null instead of propagating.
 */
package app.reporting;

import java.io.IOException;
import java.util.concurrent.Callable;

public class RemoteFileFetcher implements Callable<String> {
    
    public String path;
    
    public RemoteFileFetcher(String path) {
        this.path = path;
    }
    
    @Override
    public String call() {
        String output = null;
        try {
            HttpConnection connection = new HttpConnection(path).execute();
            if (!connection.connected) {
                throw new IOException("The connection has not been opened yet.");
            }
            output = connection.body;
        } catch (IOException e) {
            Util.Logger.error("RemoteFileOperation", e.getMessage(), e);
        }
        return output;
    }
}
