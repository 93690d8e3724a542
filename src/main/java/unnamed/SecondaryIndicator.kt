/*
 * A singleton whose style is always the SECONDARY IndicatorStyle.
 */
package unnamed

object SecondaryIndicator {
    val style: IndicatorStyle = IndicatorStyle.SECONDARY
}
