/*
 * Holds report levels before and after a version. The version defaults to 1.0.0, and the after
 * level defaults to the before level.
 */
package unnamed

data class NullabilityAnnotationsStatus(
    val reportLevelBefore: ValidationMode,
    val sinceVersion: AppVersion? = AppVersion(1, 0, 0),
    val reportLevelAfter: ValidationMode = reportLevelBefore,
) {
    /**
     * The printed name differs from the class name.
     */
    override fun toString(): String =
        "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"

    companion object {
        @JvmField
        val DEFAULT = NullabilityAnnotationsStatus(ValidationMode.STRICT)
    }
}
