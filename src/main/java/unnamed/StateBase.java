package unnamed;

/** A screen state that shows one message, given by its string resource. */
public abstract class StateBase {
    public final int messageResId;

    public StateBase(int messageResId) {
        this.messageResId = messageResId;
    }

    public final int getMessageResId() {
        return this.messageResId;
    }
}
