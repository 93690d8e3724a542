/*
 * Runs one job on its own thread, chosen by mode and applied to target, whose expected type
 * depends on mode. Modes 0 to 2 complete futures or pending handles, mode 3 runs a decode loop,
 * and any other mode invokes target as a Function0. The caller must pair each mode with the
 * matching target type, or run fails with a ClassCastException.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class DecoderThread extends Thread {
    public final int mode;
    public final Object target;

    public DecoderThread(BaseDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        // The decoder constructor names the thread and fixes mode 3; the two-argument constructor
        // keeps the default thread name.
        this.mode = 3;
        this.target = decoder;
    }

    public DecoderThread(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                PendingOperation operation = ((ListenerRegistry) obj).operation;
                operation.future.complete(null);
                break;
            case 1:
                // The image decoder is held weakly; if it has been collected, get returns null and
                // nothing is resolved.
                ImageDecoder2 imageDecoder2 = (ImageDecoder2) ((WeakReference) obj).get();
                if (imageDecoder2 != null) {
                    imageDecoder2.pending.resolve(null);
                    imageDecoder2.owner.pending.resolve(null);
                    break;
                }
                break;
            case 2:
                EventStorage eventStorage = (EventStorage) obj;
                eventStorage.primary.complete(null);
                eventStorage.secondary.complete(null);
                // Both futures are completed before active is cleared.
                eventStorage.active = false;
                break;
            case 3:
                BaseDecoder decoder = (BaseDecoder) obj;
                try {
                    // Keep decoding until the decoder reports it is done
                    while (decoder.decodeNext()) {
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop and is passed to BoundsChecker; the thread then
                    // returns normally.
                    BoundsChecker.onInterrupted(e);
                }
                break;
            default:
                ((Function0) obj).invoke();
                break;
        }
    }
}
