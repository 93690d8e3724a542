/*
 * Combines an ordered array of message factories into one factory. Both supports and getAdapter
 * scan the array in order, and the first factory whose supports returns true decides the answer.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    /**
     * Must be assigned before use, because a null array throws in either method. When several
     * factories support a type, the earliest one supplies the adapter.
     */
    public MessageFactory[] factories;

    @Override
    public final MessageAdapter getAdapter(Class type) {
        for (MessageFactory factory : this.factories) {
            if (factory.supports(type)) {
                return factory.getAdapter(type);
            }
        }
        // Reached only when no factory supports the type.
        Preconditions.fail("No factory is available for message type: " + type.getName());
        return null;
    }

    @Override
    public final boolean supports(Class type) {
        MessageFactory[] messageFactoryArr = this.factories;
        for (MessageFactory messageFactory : messageFactoryArr) {
            if (messageFactory.supports(type)) {
                return true;
            }
        }
        return false;
    }
}
