/*
 * Lite protobuf message with two int fields whose default instance is registered when the class
 * loads. dynamicMethod answers the runtime's numbered requests, mapped through HashUtils.ordinal:
 * initialisation state, field layout info, new instances, builders, the default instance and a
 * lazily created parser. Both builders and parsing start from DEFAULT_INSTANCE.
 */
package unnamed;

public final class KeyFormat extends ProtoLiteMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Declared volatile so the double-checked creation in dynamicMethod publishes the parser to
     * other threads.
     */
    private static volatile MessageParserBase PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private int keySize_;
    private int version_;

    static {
        ProtoLiteMessage.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Writes the field directly on the given instance, with no checks or presence tracking.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(LiteReader reader, RegistryLite registryLite) throws LiteParseException {
        return (KeyFormat) ProtoLiteMessage.parseFrom(DEFAULT_INSTANCE, reader, registryLite);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (HashUtils.ordinal(i)) {
            case 0:
                // Always reports the message as initialised.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names the two backing fields for the runtime's reflective layout, alongside an
                // empty info string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParserBase messageParserBase = PARSER;
                if (messageParserBase == null) {
                    // The second null check under the class lock stops concurrent first calls from
                    // creating two parsers.
                    synchronized (KeyFormat.class) {
                        messageParserBase = PARSER;
                        if (messageParserBase == null) {
                            messageParserBase = new SafeParser();
                            PARSER = messageParserBase;
                        }
                    }
                }
                return messageParserBase;
            default:
                com.appsflyer.internal.k.a();
                return null;
        }
    }
}
