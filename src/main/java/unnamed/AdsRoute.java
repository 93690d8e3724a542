/*
 * Stateless singleton route: every AdsRoute instance equals every other, with a fixed hash and the
 * name Ads.
 */
package unnamed;

public final class AdsRoute extends AppRoute {
	public static final AdsRoute INSTANCE;

	@Override
	public final boolean equals(final Object o) {
		return this == o || (o instanceof AdsRoute && true);
	}

	@Override
	public final int hashCode() {
		return 1364322852;
	}

	@Override
	public final String toString() {
		return "Ads";
	}

	public AdsRoute() {
		super(0);
	}

	static {
		INSTANCE = new AdsRoute();
	}
}
