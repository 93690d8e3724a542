/*
 * Holds an id, an optional header, band models and an optional auth gate; hashCode and toString
 * are hand-written around a scrollFooter slot fixed at null, while equals stays the data-class
 * one.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class MultiModel(
    val id: String,
    val scrollHeader: BoardHeader?,
    val bandModels: List<Any>,
    val authGate: AuthGate?,
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (scrollHeader?.hashCode() ?: 0)
        result = 31 * result + bandModels.hashCode()
        // scrollFooter는 항상 null이므로 0으로 계산
        result = 31 * result
        result = 31 * result + (authGate?.hashCode() ?: 0)
        return result
    }

    /**
     * scrollFooter is printed as a literal null and is not read from any property.
     */
    override fun toString(): String =
        "Multi(id=$id, scrollHeader=$scrollHeader, bandModels=$bandModels, scrollFooter=null, authGate=$authGate)"
}
