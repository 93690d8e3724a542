/*
 * Builder-style wrapper around a ProtoLiteMessage. getMessageInfo returns the inherited default
 * instance, and clone delegates to cloneBuilder.
 */
package unnamed;

public final class SerializedValue extends MessageBase implements Cloneable2 {
    @Override
    public final ProtoLiteMessage getMessageInfo() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public SerializedValue(ProtoLiteMessage messageInfo) {
        super(messageInfo);
    }
}
