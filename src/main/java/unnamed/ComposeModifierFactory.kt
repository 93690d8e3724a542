package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Static helpers that the compiled UI code calls under one merged name: materialising a modifier
 * for the composer (as [ModifierMaterializer]) and reading a JSON element's content.
 */
object ComposeModifierFactory {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** The element's content as a string; null for a JSON null (and for arrays or objects, which have no single content). */
    @JvmStatic
    fun contentOrNull(element: com.google.gson.JsonElement): String? =
        if (element.isJsonPrimitive) element.asString else null
}
