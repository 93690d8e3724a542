package unnamed

import androidx.compose.ui.Modifier

/** The program panel sheet's content (kind 0): a box that holds the panel. */
class PanelContent(
    private val model: PanelModel,
    private val controller: PanelSheetController,
    private val style: PanelStyle,
    private val onPanelAction: Function1<*, *>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        restartGroup(-1101525174, composer as Composer, changed as Int) { androidx.compose.foundation.layout.Box(Modifier) }
        return Unit
    }
}
