/*
 * Wraps a short as a ga6 constant; a returns module.e().s(acb.SHORT), and toString prints the
 * value as, e.g., 5.toShort().
 */
package unnamed;

public final class ShortConstant extends ga6 {
    @Override
    public final nv6 a(cv8 module) {
        return module.e().s(acb.SHORT);
    }

    @Override
    public final String toString() {
        return ((Number) this.a).intValue() + ".toShort()";
    }

    public ShortConstant(short s) {
        super(Short.valueOf(s));
    }
}
