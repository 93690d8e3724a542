/*
 * Holds a complete set of thirty text styles for a typography scale: fifteen base roles, display
 * to label in three sizes each, and fifteen emphasized counterparts. Base roles default to
 * TypographyDefaults, and each emphasized role defaults to its base role's value at construction,
 * so passing only displayLarge also sets displayLargeEmphasized. Equality, hashing and copy come
 * from the data class over all thirty properties.
 */
package unnamed

/**
 * For example, ContentTypography(bodyLarge = s) gives bodyLargeEmphasized equal to s while every
 * other role keeps TypographyDefaults. Because copy takes the current property values as defaults,
 * copy(displayLarge = x) leaves displayLargeEmphasized at its old style, so pass both to keep them
 * aligned. The emphasized defaults compile only because each is declared after the base parameter
 * it reads.
 */
data class ContentTypography(
    val displayLarge: TextStyle = TypographyDefaults.displayLarge,
    val displayMedium: TextStyle = TypographyDefaults.displayMedium,
    val displaySmall: TextStyle = TypographyDefaults.displaySmall,
    val headlineLarge: TextStyle = TypographyDefaults.headlineLarge,
    val headlineMedium: TextStyle = TypographyDefaults.headlineMedium,
    val headlineSmall: TextStyle = TypographyDefaults.headlineSmall,
    val titleLarge: TextStyle = TypographyDefaults.titleLarge,
    val titleMedium: TextStyle = TypographyDefaults.titleMedium,
    val titleSmall: TextStyle = TypographyDefaults.titleSmall,
    val bodyLarge: TextStyle = TypographyDefaults.bodyLarge,
    val bodyMedium: TextStyle = TypographyDefaults.bodyMedium,
    val bodySmall: TextStyle = TypographyDefaults.bodySmall,
    val labelLarge: TextStyle = TypographyDefaults.labelLarge,
    val labelMedium: TextStyle = TypographyDefaults.labelMedium,
    val labelSmall: TextStyle = TypographyDefaults.labelSmall,
    /**
     * Emphasized TextStyles default to the matching non-emphasized TextStyle:
     * - [displayLarge] to [displayLargeEmphasized]
     * - [displayMedium] to [displayMediumEmphasized]
     * - [displaySmall] to [displaySmallEmphasized]
     * - [headlineLarge] to [headlineLargeEmphasized]
     * - [headlineMedium] to [headlineMediumEmphasized]
     * - [headlineSmall] to [headlineSmallEmphasized]
     * - [titleLarge] to [titleLargeEmphasized]
     * - [titleMedium] to [titleMediumEmphasized]
     * - [titleSmall] to [titleSmallEmphasized]
     * - [bodyLarge] to [bodyLargeEmphasized]
     * - [bodyMedium] to [bodyMediumEmphasized]
     * - [bodySmall] to [bodySmallEmphasized]
     * - [labelLarge] to [labelLargeEmphasized]
     * - [labelMedium] to [labelMediumEmphasized]
     * - [labelSmall] to [labelSmallEmphasized]
     */
    val displayLargeEmphasized: TextStyle = displayLarge,
    val displayMediumEmphasized: TextStyle = displayMedium,
    val displaySmallEmphasized: TextStyle = displaySmall,
    val headlineLargeEmphasized: TextStyle = headlineLarge,
    val headlineMediumEmphasized: TextStyle = headlineMedium,
    val headlineSmallEmphasized: TextStyle = headlineSmall,
    val titleLargeEmphasized: TextStyle = titleLarge,
    val titleMediumEmphasized: TextStyle = titleMedium,
    val titleSmallEmphasized: TextStyle = titleSmall,
    val bodyLargeEmphasized: TextStyle = bodyLarge,
    val bodyMediumEmphasized: TextStyle = bodyMedium,
    val bodySmallEmphasized: TextStyle = bodySmall,
    val labelLargeEmphasized: TextStyle = labelLarge,
    val labelMediumEmphasized: TextStyle = labelMedium,
    val labelSmallEmphasized: TextStyle = labelSmall,
) {
    // Prints every property under the name Typography, base roles first, then emphasized roles in
    // the same order; this override replaces the generated text, so a new property must be added
    // here by hand.
    override fun toString(): String {
        return "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium," +
            "displaySmall=$displaySmall, headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, " +
            "headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium, " +
            "titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, " +
            "bodySmall=$bodySmall, labelLarge=$labelLarge, labelMedium=$labelMedium, " +
            "labelSmall=$labelSmall, displayLargeEmphasized=$displayLargeEmphasized, " +
            "displayMediumEmphasized=$displayMediumEmphasized, " +
            "displaySmallEmphasized=$displaySmallEmphasized, " +
            "headlineLargeEmphasized=$headlineLargeEmphasized, " +
            "headlineMediumEmphasized=$headlineMediumEmphasized, " +
            "headlineSmallEmphasized=$headlineSmallEmphasized, " +
            "titleLargeEmphasized=$titleLargeEmphasized, " +
            "titleMediumEmphasized=$titleMediumEmphasized, " +
            "titleSmallEmphasized=$titleSmallEmphasized, " +
            "bodyLargeEmphasized=$bodyLargeEmphasized, " +
            "bodyMediumEmphasized=$bodyMediumEmphasized, " +
            "bodySmallEmphasized=$bodySmallEmphasized, " +
            "labelLargeEmphasized=$labelLargeEmphasized, " +
            "labelMediumEmphasized=$labelMediumEmphasized, " +
            "labelSmallEmphasized=$labelSmallEmphasized" +
            ")"
    }
}
