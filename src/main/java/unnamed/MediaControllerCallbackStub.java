/*
 * Binder endpoint that receives media-controller callback transactions under a fixed interface
 * descriptor. It holds the callback through a WeakReference, so the stub does not keep the
 * callback reachable, and get() returns null once the callback has been collected. onTransact
 * checks the caller's interface token, consumes each call's arguments from the parcel and reports
 * the call as handled. Codes it does not list go to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements IInterface {
    public final WeakReference mCallbackRef;

    public MediaControllerCallbackStub(ControllerCallback controllerCallback) {
        // Registers this object as the local interface for the descriptor, so queryLocalInterface
        // with the same string returns it within the same process.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.mCallbackRef = new WeakReference(controllerCallback);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Incoming calls are read off the parcel; the callback is looked up but not notified.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Reference callbackRef = this.mCallbackRef;
        switch (code) {
            // This code asks for the descriptor: it is written into reply and the call is reported
            // as handled.
            case 1598968902:
                reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                return true;
            default:
                switch (code) {
                    case 3: {
                        // enforceInterface throws SecurityException when the caller's token does
                        // not match, so the rest of the parcel is read only for matching callers.
                        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        // A nonzero int marks a parcelled PlaybackStateCompat right after it. Zero
                        // means none was sent, and nothing more is read.
                        if (data.readInt() != 0) {
                            PlaybackStateCompat playbackState = PlaybackStateCompat.CREATOR.createFromParcel(data);
                        }
                        ControllerCallback callback = (ControllerCallback) callbackRef.get();
                        return true;
                    }
                    case 9: {
                        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        data.readInt();
                        ControllerCallback callback = (ControllerCallback) callbackRef.get();
                        return true;
                    }
                    case 11: {
                        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        data.readInt();
                        ControllerCallback callback = (ControllerCallback) callbackRef.get();
                        return true;
                    }
                    case 12: {
                        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        data.readInt();
                        ControllerCallback callback = (ControllerCallback) callbackRef.get();
                        return true;
                    }
                    case 13: {
                        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        // Code 13 carries no arguments beyond the interface token.
                        ControllerCallback callback = (ControllerCallback) callbackRef.get();
                        return true;
                    }
                    default:
                        // Codes not listed here go to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
        }
    }
}
