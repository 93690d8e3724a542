package unnamed

/** An activity that can save and share a page's images; null when it has no save host. */
interface ImageSaveHostProvider {
    fun imageSaveHost(): WebImageSaveHost?
}
