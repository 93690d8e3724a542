package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The shared composable lambdas that ComposeDefaults hands out (the compiled singletons of the
 * content slots): each composes the slots it is invoked with, in the order a list item or card lays
 * them out; slots that are composable lambdas are composed, text is shown.
 */
object ComposeDefaultsSource {
    /** A label: the text it is handed (its scope, typography, colours and shapes as given). */
    @JvmField
    val TEXT_STYLE: ComposableLambda = composableLambdaInstance(-1730000001, false,
        { scope: Any?, text: Any?, typography: Any?, colors: Any?, shapes: Any?, composer: Composer, changed: Int ->
            restartGroup(-1730000011, composer, changed) { SlotValue(text) }
        })

    /** A card: its header slot, image slot and title, then its footer slot. */
    @JvmField
    val SHAPE: ComposableLambda = composableLambdaInstance(-1730000002, false,
        { image: Any?, title: Any?, header: Any?, footer: Any?, modifier: Any?, colors: Any?, textStyle: Any?, shape: Any?, composer: Composer, changed: Int ->
            restartGroup(-1730000012, composer, changed) {
                Column((modifier as? Modifier ?: Modifier).fillMaxWidth()) {
                    SlotValue(header)
                    SlotValue(image)
                    if (title != null) Text(title.toString())
                    SlotValue(footer)
                }
            }
        })

    /** The colours' slot: draws nothing of its own. */
    @JvmField
    val COLORS: ComposableLambda = composableLambdaInstance(-1730000003, false, { composer: Composer, changed: Int ->
        restartGroup(-1730000013, composer, changed) { }
    })

    /** A placeholder: an empty full-width box. */
    @JvmField
    val PLACEHOLDER_CONTENT: ComposableLambda = composableLambdaInstance(-1730000004, false, { composer: Composer, changed: Int ->
        restartGroup(-1730000014, composer, changed) { Box(Modifier.fillMaxWidth()) }
    })

    /** A list item: leading slot, then overline, headline and supporting slots one under another, then trailing slot. */
    @JvmField
    val TYPOGRAPHY: ComposableLambda = composableLambdaInstance(-1730000005, false,
        { scope: Any?, layout: Any?, leading: Any?, headline: Any?, supporting: Any?, overline: Any?, trailing: Any?, composer: Composer, changed: Int ->
            restartGroup(-1730000015, composer, changed) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    SlotValue(leading)
                    Column(Modifier.weight(1f)) {
                        SlotValue(overline)
                        SlotValue(headline)
                        SlotValue(supporting)
                    }
                    SlotValue(trailing)
                }
            }
        })

    /** Empty content. */
    @JvmField
    val EMPTY_CONTENT: ComposableLambda = composableLambdaInstance(-1730000006, false, { composer: Composer, changed: Int ->
        restartGroup(-1730000016, composer, changed) { }
    })
}
