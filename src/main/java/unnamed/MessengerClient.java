/*
 * Sends a Message through the stored Messenger with the given what code, bundle and reply-to
 * Messenger, and with arg1 fixed at 1. messenger must be set before sendMessage is called; data is
 * not read here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerClient {
    public Messenger messenger;
    public Bundle data;

    public void sendMessage(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(bundle);
        message.replyTo = replyTo;
        this.messenger.send(message);
    }
}
