/*
 * Exposes ColorTheme.DARK under the name ThemeDefaults.DEFAULT.
 */
package unnamed

object ThemeDefaults {
    @JvmField val DEFAULT = ColorTheme.DARK
}
