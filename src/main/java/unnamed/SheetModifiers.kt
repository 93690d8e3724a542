// Modifier shortcuts of the player's sheets, with sizes in dp as plain floats.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The sheet's plain rectangular background shape. */
val FlatShape: Shape = RectangleShape

fun Modifier.clipWithShape(shape: Shape): Modifier = clip(shape)

fun Modifier.backgroundWithShape(color: Color, shape: Shape): Modifier = background(color, shape)

fun Modifier.paddingEdges(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    padding(start.dp, top.dp, end.dp, bottom.dp)

fun Modifier.paddingAxes(horizontal: Float = 0f, vertical: Float = 0f): Modifier = padding(horizontal.dp, vertical.dp)

fun Modifier.fixedHeight(height: Float): Modifier = height(height.dp)

/** Empty space of the modifier's size at the end of a sheet. */
@Composable
fun SheetSpacer(modifier: Modifier) = Spacer(modifier)
