/*
 * Detail entries: one image, an image list or a short-drama content, each with a link.
 */
package unnamed

sealed interface DetailItem

data class ImageDetailItem(val imageUrl: String, val link: String) : DetailItem

data class ImageListDetailItem(val link: String, val images: List<DetailImage>) : DetailItem

data class ContentDetailItem(val content: ShortDramaContentInfo, val link: String) : DetailItem
