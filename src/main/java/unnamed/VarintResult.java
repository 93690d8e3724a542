package unnamed;

/**
 * A base-128 varint read by PsshExtractor.readVarint: a is the position just after its last byte,
 * b its value.
 */
public final class VarintResult {
    public final int a;
    public final long b;

    public VarintResult(long b, int a) {
        this.b = b;
        this.a = a;
    }
}
