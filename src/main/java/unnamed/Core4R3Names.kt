// Names under which the core's files reach served library types (bin core4, round 3).
package unnamed

import androidx.compose.ui.draw.clip

/** A launched coroutine's handle: LoggingScope.java is a copy of coroutines' StandaloneCoroutine, which is a Job. */
typealias LoggingScope = kotlinx.coroutines.Job

/** Pads [view] by the system bars' top and bottom insets, keeping its side padding. */
fun applyVerticalPadding(view: android.view.View, top: Int, bottom: Int) =
    view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

/** A one-colour brush (Compose's SolidColor), as the compiled layouts build borders and cursors with it. */
typealias SolidColorBrush = androidx.compose.ui.graphics.SolidColor

/** The compiled layouts' painterResource calls (`Resources.painter(id, composer, changed)`). */
typealias Resources = PainterResources

/** The layout-node steps of the compiled layouts: the node constructor and modifier materialisation. */
object UiNodes {
    @Suppress("UNCHECKED_CAST")
    @JvmField val nodeFactory: Function0<Any?> = NodeFactories.CONSTRUCTOR as Function0<Any?>
    @Suppress("UNCHECKED_CAST")
    @JvmField val CONSTRUCTOR: Function0<Any?> = NodeFactories.CONSTRUCTOR as Function0<Any?>
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        ModifierMaterializer.materialize(composer, modifier)
}

/** Modifier helpers the compiled layouts call through UiKit. */
object UiKit {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)
}

/** The remembered composition scope of the compiled layouts (rememberCoroutineScope's CoroutineScope). */
typealias CoroutineHandle = kotlinx.coroutines.CoroutineScope

/** material3's Icon of a painter (TintedIcons), under the name the compiled delete row calls. */
typealias Icons = TintedIcons

/** Compose's Image for a painter (ImageViews), under the name the compiled channel header calls. */
typealias PainterImages = ImageViews
