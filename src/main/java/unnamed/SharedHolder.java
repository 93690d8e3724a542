/*
 * Holds one FloatingWebViewNavigator, created at class initialisation and shared through a static
 * field.
 */
package unnamed;

public abstract class SharedHolder {
    public static final FloatingWebViewNavigator shared = new FloatingWebViewNavigator();
}
