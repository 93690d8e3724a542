/*
 * A continuation that stores the value it resumes with and then re-enters its owner's splash ad
 * loading method.
 */
package unnamed;

public final class SuspendingContinuation5 extends Continuation3 {
    public final SplashAdLoader owner;
    public Object result;
    public int label;
    public SplashAdLoader unusedOwner;

    public SuspendingContinuation5(SplashAdLoader owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label while keeping its lower bits, then calls back into
        // loadSplashAdvertisement with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSplashAdvertisement(0, 0, this, null);
    }
}
