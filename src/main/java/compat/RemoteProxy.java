/*
 * Client-side base for calling a remote Binder interface. A subclass gets a request parcel stamped
 * with the descriptor, writes its arguments, then sends it and receives the reply. The request
 * parcel is recycled inside the send step, and the caller owns the returned reply.
 */
package compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
	private final IBinder remote;
	private final String descriptor;

	protected RemoteProxy(IBinder remote, String descriptor)
	{
		this.remote = remote;
		this.descriptor = descriptor;
	}

	protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			// Flags 0 make this a two-way call, so it blocks until the remote side has written its
			// reply. readException then rethrows any exception that the remote side recorded in
			// the reply.
			remote.transact(code, data, reply, 0);
			reply.readException();
		}
		catch(RuntimeException e)
		{
			reply.recycle();
			throw e;
		}
		finally
		{
			// The request is recycled on every path, so callers must not touch data after this
			// call.
			data.recycle();
		}

		return reply;
	}

	protected final Parcel obtainRequestParcel()
	{
		Parcel data = Parcel.obtain();
		// The token must come first, because the receiving side's enforceInterface reads it before
		// any argument.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	@Override
	public final IBinder asBinder()
	{
		return this.remote;
	}
}
