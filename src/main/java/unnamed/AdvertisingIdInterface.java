/*
 * Client-side Binder proxy for a remote advertising-ID service. Each call writes the service's
 * interface token into a fresh request parcel and sends a numbered transaction through the held
 * IBinder. It then reads the reply, and both parcels are recycled whether the call succeeds or
 * throws. Transaction 1 returns the ID string; transaction 2 sends an extra int of 1 and returns a
 * nonzero reply int as true.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdInterface implements IInterface {
  public final IBinder remote;

  public AdvertisingIdInterface(IBinder remote) {
    super();
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  public String getId() throws RemoteException {
    Parcel obtain = Parcel.obtain();
    Parcel in = Parcel.obtain();
    try {
      obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      this.remote.transact(1, obtain, in, 0);
      // readException rethrows any exception the service wrote into the reply, so a remote failure
      // surfaces here before the result is read.
      in.readException();
      String ret = in.readString();
      in.recycle();
      obtain.recycle();
      return ret;
    } catch (Throwable t) { in.recycle(); obtain.recycle(); throw t; }
  }

  public boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel obtain = Parcel.obtain();
    Parcel in = Parcel.obtain();
    try {
      obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      obtain.writeInt(1);
      this.remote.transact(2, obtain, in, 0);
      in.readException();
      int i = in.readInt();
      boolean ret = i != 0;
      in.recycle();
      obtain.recycle();
      return ret;
    } catch (Throwable t) { in.recycle(); obtain.recycle(); throw t; }
  }
}
