package unnamed

/** The image scale modes that the compiled layouts name. */
object ScaleModes {
    @JvmField val CROP: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop
    @JvmField val FILL: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.FillBounds
    @JvmField val FIT: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
