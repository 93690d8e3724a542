/*
 * Route singleton SPLASH named "splash": every SplashRoute equals every other, so hashCode is a
 * fixed constant, and toString gives Splash.
 */
package unnamed;

public final class SplashRoute extends LayoutOwner {
    public static final SplashRoute SPLASH = new SplashRoute("splash");

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof SplashRoute;
    }

    @Override
    public final int hashCode() {
        return -974841587;
    }

    @Override
    public final String toString() {
        return "Splash";
    }

    public SplashRoute(final String s) {
        super(s);
    }
}
