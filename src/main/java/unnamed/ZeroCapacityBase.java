package unnamed;

/**
 * Fixed-size base that always passes a capacity of zero to its superclass.
 */
public class ZeroCapacityBase extends FixedSizeBase  {
    public ZeroCapacityBase() {
        super(0);
    }

    // The argument is not used; the capacity is always zero.
    public ZeroCapacityBase(int size) {
        super(0);
    }
}
