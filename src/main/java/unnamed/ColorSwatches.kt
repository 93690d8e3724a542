/*
 * Turns the colour codes of collected elements into resolved colours and launches a remembered
 * effect keyed on them; an empty list does nothing. Parsing is remembered on the codes, the
 * default theme and the fallback colour, so it reruns only when one of them changes.
 */
package unnamed

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import java.util.Arrays
import java.util.Locale

val LocalSwatchStyle = ProvidableCompositionLocal(
    DefaultValueSupplier(2)
)

@Composable
fun ColorSwatches(
    s: SessionBase,
    list: ArrayList<ElementCollector>
) {
    if (list.isEmpty()) return

    val r = LocalSwatchStyle.current

    val list1 = parseColorList(list, ActionLookup.defaultTheme)

    val effect = remember(s, r, list1) {
        DispatchingSuspendLambda(
            s = s,
            r = r,
            list1 = list1
        )
    }
    LaunchedEffect(list1, effect)
}

@Composable
fun parseColorList(
    list: ArrayList<ElementCollector>,
    defaultColor: ColorTheme
): List<ColorValue> {
    val items = list.map { element -> element.data.colorCode }
    val fallback = (SharedConfig.config.current as AppColors).fallbackColor

    return remember(items, defaultColor, fallback) {
        items.map { colorStr ->
            val colour = colorStr?.let { hex ->
                try {
                    val argb = Color.parseColor(hex)
                    ColorConversions.fromArgb(argb)
                } catch (e: Throwable) {
                    // A null or unparseable code yields null here and so takes the fallback colour
                    // below.
                    null
                }
            }

            if (colour != null) {
                // Masking with 16777215 keeps the low 24 bits and drops alpha, so opaque red
                // 0xFFFF0000 formats as #FF0000 before it is resolved against the theme.
                ActionLookup.resolveColor(
                    String.format(
                        Locale.US,
                        "#%06X",
                        *Arrays.copyOf(
                            arrayOf<Any?>(ColorConversions.toArgb(colour.value) and 16777215),
                            1
                        )
                    ),
                    defaultColor
                )
            } else {
                fallback
            }
        }
    }
}
