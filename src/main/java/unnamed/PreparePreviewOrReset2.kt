/*
 * Preview action with a media code and two flags; toString prints the name PreparePreviewOrReset,
 * without the 2.
 */
package unnamed

data class PreparePreviewOrReset2(
    @JvmField val mediaCode: String,
    @JvmField val isScreenVisible: Boolean,
    @JvmField val isPreviewPlayRequired: Boolean,
) : PreviewAction {
    override fun toString(): String =
        "PreparePreviewOrReset(mediaCode=$mediaCode, isScreenVisible=$isScreenVisible, isPreviewPlayRequired=$isPreviewPlayRequired)"
}
