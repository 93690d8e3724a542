/*
 * Exposes each of Material 3's fifteen baseline styles through a getter over one default
 * Typography.
 */
package unnamed

/** Material 3's baseline type scale (the served Typography's defaults), where ContentTypography starts. */
object TypographyDefaults {
    /**
     * Built once, on first access to the object, so every getter returns this instance's style and
     * never reflects a typography the app sets elsewhere.
     */
    private val base = androidx.compose.material3.Typography()
    val displayLarge: TextStyle get() = base.displayLarge
    val displayMedium: TextStyle get() = base.displayMedium
    val displaySmall: TextStyle get() = base.displaySmall
    val headlineLarge: TextStyle get() = base.headlineLarge
    val headlineMedium: TextStyle get() = base.headlineMedium
    val headlineSmall: TextStyle get() = base.headlineSmall
    val titleLarge: TextStyle get() = base.titleLarge
    val titleMedium: TextStyle get() = base.titleMedium
    val titleSmall: TextStyle get() = base.titleSmall
    val bodyLarge: TextStyle get() = base.bodyLarge
    val bodyMedium: TextStyle get() = base.bodyMedium
    val bodySmall: TextStyle get() = base.bodySmall
    val labelLarge: TextStyle get() = base.labelLarge
    val labelMedium: TextStyle get() = base.labelMedium
    val labelSmall: TextStyle get() = base.labelSmall
}
