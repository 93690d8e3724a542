package unnamed

object StreamTypes {
    /** Previews play the answer's alternate stream (one without DRM) when it has one. */
    @JvmStatic
    fun usesAlternateUrl(type: StreamType): Boolean =
        type === StreamType.PreviewType || type === StreamType.MoviePreviewType || type === StreamType.LivePreviewType
}
