/*
 * Cleanup is funnelled through release(): both closeSafely and dispose call it, while isClosed,
 * onAttach and getSize have defaults that report open, do nothing and return a fixed constant.
 */
package unnamed;

public interface CloseableTarget extends Disposable {
    void release();

    default boolean isClosed() {
        return false;
    }

    void onEvent(PointerBatch handler, PhaseType pass, long eventType);

    default void closeSafely() {
        release();
    }

    default void onAttach() {
    }

    @Override
    default void dispose() {
        release();
    }

    default long getSize() {
        int zeroInt = ZeroConstants.ZERO_INT;
        return ZeroConstants.ZERO_SIZE;
    }
}
