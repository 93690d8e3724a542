package unnamed;

/** A navigation route; code tells the routes apart. */
public abstract class NavRoute {
    public final int code;

    public NavRoute(int code) {
        this.code = code;
    }
}
