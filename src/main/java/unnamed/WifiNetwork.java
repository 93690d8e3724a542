/*
 * Stateless marker with a shared INSTANCE: any two WifiNetwork objects are equal, share one
 * constant hash and print as NetworkWifi.
 */
package unnamed;

public final class WifiNetwork {
	public static final WifiNetwork INSTANCE;

	static {
		INSTANCE = new WifiNetwork();
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WifiNetwork)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1056838541;
	}

	@Override
	public final String toString() {
		return "NetworkWifi";
	}
}
