/*
 * Both constructors call super(0), whatever maxExtraMemory is passed.
 */
package unnamed;

public class DefaultBase extends ZeroCapacityBase {
	public DefaultBase() {
		super(0);
	}

	public DefaultBase(int maxExtraMemory) {
		super(0);
	}
}
