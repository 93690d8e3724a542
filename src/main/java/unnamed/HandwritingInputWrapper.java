/*
 * Input connection wrapper that passes handwriting gesture calls to the delegate in field b when
 * one is present, and otherwise answers as if nothing was handled.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

/**
 * Forwards handwriting gestures to the wrapped connection while one is set.
 */
public final class HandwritingInputWrapper extends BaseInputConnectionWrapper {
    @Override
    public final void performHandwritingGesture(
            HandwritingGesture handwritingGesture,
            Executor executor,
            IntConsumer intConsumer
    ) {
        // b is read once, so the null check and the call use the same reference; with no delegate
        // the consumer is never invoked.
        InputConnectionDelegate delegate = b;
        if (delegate != null) {
            delegate.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(
            PreviewableHandwritingGesture pending,
            CancellationSignal cancellationSignal
    ) {
        InputConnectionDelegate delegate = b;
        if (delegate != null) {
            return delegate.previewHandwritingGesture(pending, cancellationSignal);
        }

        // false reports that no preview was shown.
        return false;
    }

    public HandwritingInputWrapper(InputConnectionDelegate delegate, InputConnectionCallback callback) {
        super(delegate, callback);
    }
}
