package unnamed;

/** Told when its host starts and stops. */
public interface LifecycleHooks {
    void onStart();

    default void onStop() {
    }
}
