/*
 * Turns a connect callback into calls on a ContinuationHandle. An error cancels it with that
 * error, and a non-null user is logged and resumed. The final cancel(null) runs on every call,
 * whatever the arguments.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

public final class SendbirdConnectCallback implements ConnectHandler {
    public final ContinuationHandle continuation;

    public SendbirdConnectCallback(ContinuationHandle continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConnect(User3 user, SessionError error) {
        ContinuationHandle cont = continuation;
        if (error != null) {
            cont.cancel(error);
        }

        if (user != null) {
            TvingLog.d("sendbird", "connect success");
            cont.resumeWith(user);
        }

        cont.cancel(null);
    }
}
