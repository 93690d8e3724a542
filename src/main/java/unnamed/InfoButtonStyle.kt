package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** How an info button is drawn: outlined, or filled with the point colour. */
class InfoButtonStyle(val outlined: Boolean)

val OutlineButtonStyle = InfoButtonStyle(outlined = true)

/** A full-width button with [text]; [subdued] draws its text in the secondary colour. */
@Composable
fun InfoButton(text: String, onClick: () -> Unit, modifier: Modifier, subdued: Boolean, style: InfoButtonStyle) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(3.dp)
    val drawn = if (style.outlined) modifier.border(1.dp, colors.cardBorder, shape) else modifier.background(colors.pointColor, shape)
    Text(
        text = text,
        modifier = drawn.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        color = if (subdued) colors.secondaryText else colors.primaryText,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}
