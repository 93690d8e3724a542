package unnamed

/** The media of a video or image section. */
data class SectionMedia(val video: SectionVideo? = null, val image: SectionImage? = null)
