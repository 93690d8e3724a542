/*
 * Holds a message with a version number, key-value bytes and a nested params message, in the
 * protobuf-lite pattern. One default instance, registered when the class loads, backs newBuilder,
 * parseFrom and the metadata that dynamicMethod returns. Static setters write fields directly.
 * getParams substitutes the params default instance when no params are set. The parser is created
 * lazily, at most once.
 */
package unnamed;

public final class VersionedParams extends MessageInfo {
    /**
     * Wire field numbers are version 1, key-value 2 and params 3, matching the field order listed
     * in dynamicMethod.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedParams DEFAULT_INSTANCE;
    private static volatile MessageParserBase PARSER;
    private CodedInputStream keyValue_ = CodedInputStream.EMPTY;
    private ParamsMessage params_;
    private int version_;

    static {
        // The default instance is created and registered when the class loads, before any static
        // method can use it.
        VersionedParams versionedParams = new VersionedParams();
        DEFAULT_INSTANCE = versionedParams;
        MessageInfo.registerDefaultInstance(VersionedParams.class, versionedParams);
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedParams parseFrom(CodedInputStream data, RegistryLite extensionRegistry) throws InvalidProtocolException {
        return (VersionedParams) MessageInfo.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearVersion(VersionedParams versionedParams) {
        versionedParams.version_ = 0;
    }

    public static void setKeyValue(VersionedParams versionedParams, KeyValueBytes value) {
        versionedParams.getClass();
        versionedParams.keyValue_ = value;
    }

    /**
     * Both the message and value must be non-null; getClass() throws before the field changes.
     */
    public static void setParams(VersionedParams versionedParams, ParamsMessage value) {
        versionedParams.getClass();
        value.getClass();
        versionedParams.params_ = value;
    }

    /**
     * Never returns null: an unset field yields ParamsMessage's default instance.
     */
    public final ParamsMessage getParams() {
        ParamsMessage params = this.params_;
        return params == null ? ParamsMessage.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final CodedInputStream getKeyValue() {
        return this.keyValue_;
    }

    @Override // unnamed.MessageInfo
    public final Object dynamicMethod(int i) {
        // HashUtils.ordinalOf maps the operation code to an ordinal. Ordinal 0 returns the byte 1
        // and ordinal 1 returns null. Ordinal 2 supplies the field names in order, 3 a new empty
        // message, 4 a builder on the default instance, 5 the default instance and 6 the parser.
        switch (HashUtils.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new VersionedParams();
            case 4:
                return new VersionedParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser uses double-checked locking on the volatile PARSER. The
                // unsynchronized read covers the common case, and the second read inside the lock
                // stops two threads from each installing a parser.
                MessageParserBase protobufParser = PARSER;
                if (protobufParser != null) {
                    return protobufParser;
                }
                synchronized (VersionedParams.class) {
                    protobufParser = PARSER;
                    if (protobufParser == null) {
                        protobufParser = new SafeParser();
                        PARSER = protobufParser;
                    }
                }
                return protobufParser;
            }
            default:
                com.appsflyer.internal.k.a();
                return null;
        }
    }
}
