package unnamed

/** The out-stream ad screen: the ad player's video surface. */
@androidx.compose.runtime.Composable
fun OutStreamAdContent(fragment: OutStreamAdFragment, host: android.view.View) {
    androidx.compose.foundation.layout.Box {
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { context ->
                android.view.TextureView(context).also { view ->
                    fragment.adPlayer.textureView = view
                    fragment.adPlayer.player?.setVideoTextureView(view)
                }
            },
        )
    }
}
