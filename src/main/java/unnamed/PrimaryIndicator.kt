/*
 * Singleton that exposes IndicatorStyle.PRIMARY as its style.
 */
package unnamed

object PrimaryIndicator {
    val style: IndicatorStyle = IndicatorStyle.PRIMARY
}
