/*
 * Calls Bootstrap.init once, when this class is first initialized.
 */
package unnamed;

public final class BootstrapInitializer implements ComponentInitializer {
    static {
        Bootstrap.init();
    }
}
