package unnamed

import androidx.compose.ui.graphics.painter.Painter

/** What an async image shows now (loading, success or error), with the painter that draws it. */
abstract class ImageStateSnapshot {
    abstract val painter: Painter?
}
