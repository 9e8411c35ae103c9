/*
 * A Handler subclass that passes its looper, and an optional callback, to Handler's constructors
 * and adds nothing else.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
