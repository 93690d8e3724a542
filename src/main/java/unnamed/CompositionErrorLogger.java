/*
 * Handles a failed composition load. Network-style I/O failures are only logged, and any other
 * throwable is handed to DiagnosticsManager.throwIllegalStateWithCause.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorLogger implements ResultCallback {
    public CompositionErrorLogger() {}

    @Override
    public final void onResult(Object result) {
        // The result must be a Throwable; anything else fails this cast.
        Throwable throwable = (Throwable) result;
        CompositionErrorLogger CompositionErrorLogger = LottieAnimationView.q;
        Matrix matrix = PathMatrix.matrix;
        // The double negation reduces to instanceof SocketException, so the logged set is socket,
        // closed-channel, interrupted-I/O, protocol, SSL, unknown-host and unknown-service
        // failures. For example, an UnknownHostException is logged and the method returns.
        if(!(!(throwable instanceof SocketException)) || (throwable instanceof ClosedChannelException) || (throwable instanceof InterruptedIOException) || (throwable instanceof ProtocolException) || (throwable instanceof SSLException) || (throwable instanceof UnknownHostException) || (throwable instanceof UnknownServiceException)) {
            AnimationLog.logError("Unable to load composition.", throwable);
            return;
        }
        DiagnosticsManager.throwIllegalStateWithCause("Unable to parse composition", throwable);
    }
}
