package compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side Binder base that registers itself under a descriptor and sends each incoming call to
 * handleTransaction. Codes up to 0xffffff must carry the matching interface token. Higher codes go
 * first to Binder's own handling.
 */
public class ServerInfo extends Binder implements IInterface
{
	protected ServerInfo(String interfaceDescriptor)
	{
		// Registering this way lets a local queryLocalInterface with the same descriptor return
		// this object directly instead of a proxy.
		attachInterface(this, interfaceDescriptor);
	}

	protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Subclasses override this to decode a code and write a reply. The default false reports
		// the code as unhandled.
		return false;
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Codes above 0xffffff, such as Binder's interface-query code, are tried on the base class
		// first. When that handles the call, it returns true without reaching the subclass. Codes
		// 1 to 0xffffff, and zero or negative codes, skip the base class and must pass the token
		// check instead, which throws if the caller sent a different descriptor.
		if(code > 0xff_ff_ff)
		{
			if(super.onTransact(code, data, reply, flags)) return true;
		}
		else
		{
			data.enforceInterface(getInterfaceDescriptor());
		}

		return handleTransaction(code, data, reply, flags);
	}
}
