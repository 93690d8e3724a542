/*
 * Binder stub for the ICustomTabsCallback interface, taking calls from a remote process.
 * onTransact checks the interface token, answers the descriptor query and reads the arguments of
 * transaction codes 2 to 8 from the parcel without acting on them. Codes 4, 5 and 7 write a
 * no-exception header to the reply, and 7 adds an int 0; codes 2, 3, 6 and 8 leave the reply
 * empty.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackStub extends Binder implements IInterface
{
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Codes 1 to 0xFFFFFF form Binder's user transaction range, so only those must carry the
        // interface token; enforceInterface throws SecurityException when the caller wrote another
        // descriptor.
        if (n >= 1 && n <= 0xFFFFFF) {
            parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        }
        switch (n) {
            // This code lies outside the checked range and is answered with the descriptor string
            // alone.
            case 0x5F4E5446: {
                parcel2.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            }
        }
        switch (n) {
            // Arguments are read in the order the interface writes them even though they are
            // discarded.
            case 2: {
                int n3 = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                return true;
            }
            case 3: {
                String string = parcel.readString();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                return true;
            }
            case 4: {
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                // Only codes 4, 5 and 7 write this header, which a caller expecting a reply reads
                // before any result.
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                String string = parcel.readString();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                int n4 = parcel.readInt();
                Uri uri = (Uri) ParcelHelper.readTypedObject(parcel, Uri.CREATOR);
                n4 = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                return true;
            }
            case 7: {
                String string = parcel.readString();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                // The int 0 follows the header as this call's result.
                parcel2.writeInt(0);
                return true;
            }
            case 8: {
                int n5 = parcel.readInt();
                int n6 = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                return true;
            }
        }
        // Codes not handled above, including 1, go to Binder's default handling.
        return super.onTransact(n, parcel, parcel2, n2);
    }
}
