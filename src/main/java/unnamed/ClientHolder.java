/*
 * Creates one eu8 client from l78.d() at class load and shares it statically.
 */
package unnamed;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public static final eu8 client = new eu8(l78.d());
}
