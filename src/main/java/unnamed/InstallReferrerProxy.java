/*
 * Binder client proxy that sends a Bundle request to the install-referrer service interface as a
 * raw Parcel transaction and returns the Bundle from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerInterface, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final Bundle requestReferrerDetails(Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int marker = ServiceConstants.PARCEL_FLAG;
        // The 1 marks a non-null Bundle before its contents. The reply follows the same
        // convention, where 0 means null.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            this.remote.transact(1, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } catch (RuntimeException e) {
            // The reply parcel is recycled here only on failure, while the finally block always
            // recycles the request; on success the reply is recycled after the result is read.
            parcelObtain2.recycle();
            throw e;
        } finally {
            parcelObtain.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) (parcelObtain2.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcelObtain2));
        parcelObtain2.recycle();
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
