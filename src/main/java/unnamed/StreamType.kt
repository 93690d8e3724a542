/*
 * A closed set of singleton stream kinds that a media info answer maps to; callers compare them by
 * identity, as StreamTypes.usesAlternateUrl does with ===. Only the two time-shift objects
 * override isTimeshiftContent, and both return true.
 */
package unnamed

/** What a media info answer plays, as the repository classifies it (play type, status, flags, media-code prefix). */
sealed class StreamType : MediaType() {
    object LiveType : StreamType()
    object LiveRestrictedType : StreamType()
    object LiveTimeShiftType : StreamType() {
        override val isTimeshiftContent: Boolean get() = true
    }
    object LiveTimeShiftFastChannelType : StreamType() {
        override val isTimeshiftContent: Boolean get() = true
    }
    object LiveFastChannelType : StreamType()
    object LivePreviewType : StreamType()
    object MoviePreviewType : StreamType()
    object PreviewType : StreamType()
    object PrereleaseType : StreamType()
    object FreeType : StreamType()
    object MovieType : StreamType()
    object ShortClipType : StreamType()
    object ClipType : StreamType()
    object VodType : StreamType()
    object ExternalType : StreamType()
    object ShortDramaType : StreamType()

    /**
     * Prints each object by its class's simple name, so VodType gives "VodType".
     */
    override fun toString(): String = javaClass.simpleName
}
