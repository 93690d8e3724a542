package unnamed;

/**
 * Holds a controller and a context provider; both are required and a null throws on construction.
 */
public final class CoroutineHost {

    public final PlayerController controller;
    public final CoroutineContextProvider contextProvider;
    public CoroutineHost(PlayerController controller, CoroutineContextProvider contextProvider) {
        controller.getClass();
        contextProvider.getClass();

        this.controller = controller;
        this.contextProvider = contextProvider;
    }
}
