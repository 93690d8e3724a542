/*
 * Creates four bindings for the XChaCha20-Poly1305 key type once at class load: a binding to the
 * parameters class, a binding to the type URL, a holder for the key class, and a binding of the
 * type URL to a parser object. Both URL bindings share one ASCII byte sequence.
 */
package unnamed;

public abstract class TinkXChaCha20Keys {
    public static final ParameterBinding PRIMITIVE_FACTORY;
    public static final ParameterUrlBinding KEY_TEMPLATE_MANAGER;
    public static final ClassHolder KEY_FACTORY;
    public static final KeyUrlBinding KEY_REGISTRY;

    static {
        ByteSequence typeUrl = ByteStrings.fromAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        PRIMITIVE_FACTORY = new ParameterBinding(ChaChaParameters.class);
        KEY_TEMPLATE_MANAGER = new ParameterUrlBinding(typeUrl);
        KEY_FACTORY = new ClassHolder(ChaChaKey.class);
        CoroutineErrors keyParser = new CoroutineErrors();
        KEY_REGISTRY = new KeyUrlBinding(typeUrl, keyParser);
    }
}
