package unnamed;

/** Base of the nodes that ForwardingNode forwards to. */
public abstract class ContextWrapperBase {
}
