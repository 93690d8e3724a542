package unnamed;

/**
 * Base of the stateless stubs; {@link #UNHANDLED} is the result of a dispatch that no callback handled.
 */
public abstract class BaseStub {
    public static final BaseStub UNHANDLED = new DefaultLoader();
}
