package unnamed

/** The colour set of each theme. */
object SchemeFactory {
    val INSTANCE get() = this
    fun schemeFor(theme: ColorTheme): ThemeColors = ThemeColors.DARK
}
