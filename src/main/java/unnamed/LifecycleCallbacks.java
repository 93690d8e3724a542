/*
 * Three no-argument callbacks an implementer must provide: prepare, release and reset.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onPrepare();

    void onRelease();

    void onReset();
}
