package unnamed;

/**
 * A CallbackContract implementation that declares no members of its own.
 */
public final class EmptyCallbackImpl implements CallbackContract {
}
