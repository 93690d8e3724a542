/*
 * Singleton exit action named exit; all instances compare equal and share one fixed hash, so any
 * ExitAction matches INSTANCE.
 */
package unnamed;

public final class ExitAction extends LayoutOwner implements ControllerAction {
    public static final ExitAction INSTANCE;

    public ExitAction(final String name) {
        super(name);
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ExitAction && true);
    }

    @Override
    public int hashCode() {
        return 249310545;
    }

    @Override
    public String toString() {
        return "Exit";
    }

    static {
        INSTANCE = new ExitAction("exit");
    }
}
