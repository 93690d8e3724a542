package unnamed

import androidx.compose.ui.Modifier

/** ContentSurface's themed content: the surface that hands its clicks to [onClick]. */
class SurfaceLambda(private val onClick: (String) -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525179, composer as Composer, changed as Int) {
            androidx.compose.foundation.layout.Box(Modifier)
        }
        return Unit
    }
}
