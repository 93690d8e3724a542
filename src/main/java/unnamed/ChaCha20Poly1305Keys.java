/*
 * Builds, once at class load, the bindings for the Tink ChaCha20Poly1305Key type URL: to
 * ChaChaParams, to the URL itself, to ChaChaKeyData, and a handler pairing that URL with
 * EnumValidator(10).
 */
package unnamed;

public abstract class ChaCha20Poly1305Keys {
    public static final ParametersBinding parametersBinding;
    public static final TypeUrlBinding typeUrlBinding;
    public static final ClassHolder keyBinding;
    public static final TypeUrlHandler keyHandler;

    static {
        ByteSequence typeUrl = AsciiBytes.b("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        parametersBinding = new ParametersBinding(ChaChaParams.class);
        typeUrlBinding = new TypeUrlBinding(typeUrl);
        keyBinding = new ClassHolder(ChaChaKeyData.class);
        EnumValidator validator = new EnumValidator(10);
        keyHandler = new TypeUrlHandler(typeUrl, validator);
    }
}
