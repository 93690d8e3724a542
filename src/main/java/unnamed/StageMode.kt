/*
 * A single ChipRowComposables instance that is named "Stage" when printed or logged.
 */
package unnamed

object StageMode : ChipRowComposables() {
    override fun toString(): String = "Stage"
}
