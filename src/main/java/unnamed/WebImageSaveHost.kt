package unnamed

// A web screen's native image saving and story sharing, as the web bridge's save and share commands reach it.

/** Saves a page's image to the album, or shares images to an Instagram story; each answers its outcome once. */
interface WebImageSaveHost {
    fun saveImage(image: ShareImage, onResult: (ImageShareStatus) -> Unit)

    fun shareToInstagramStory(sticker: ShareImage?, background: ShareImage?, onResult: (ImageShareStatus) -> Unit)
}
