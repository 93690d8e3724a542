package unnamed;

/** A screen route of the app, told apart by its kind. */
public abstract class AppRoute {
    public final int kind;

    public AppRoute(int kind) {
        this.kind = kind;
    }
}
