package unnamed

data class ImageMediaItem(val media: SectionMedia)
