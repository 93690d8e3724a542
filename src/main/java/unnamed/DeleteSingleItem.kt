/*
 * A download-item event that asks to delete the single item identified by mediaCode.
 */
package unnamed

data class DeleteSingleItem(val mediaCode: String) : DownloadItemEvent() {
    override fun toString(): String = "DeleteSingleItem(mediaCode=$mediaCode)"
}
