/*
 * Handler subclass whose two constructors only forward an explicit Looper, with or without a
 * Callback, so callers must always pick the thread's Looper.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

public class CompatHandler extends Handler
{
	public CompatHandler(Looper looper)
	{
		super(looper);
	}

	public CompatHandler(Looper looper, Callback callback)
	{
		super(looper, callback);
	}
}
