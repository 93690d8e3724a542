/*
 * A keyed list of HomeSection values with an optional context and auth gate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class HomeSections(val key: String, val context: SectionContext?, val sections: List<HomeSection>, val gate: AuthGate?)
