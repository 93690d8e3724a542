/*
 * Serializable route type that extends TvingRoute and exposes its companion singleton as
 * Companion.
 */
package unnamed;

import com.ralromex.core.nav.TvingRoute;

@kotlinx.serialization.Serializable
public interface ConfigContract extends TvingRoute {
    public static final ConfigContractCompanion Companion = ConfigContractCompanion.INSTANCE;
}
