/*
 * A ChipRowComposables singleton whose string form is Qc.
 */
package unnamed

object QcMode : ChipRowComposables() {
    override fun toString(): String = "Qc"
}
