/*
 * Draws a full-width header row with its title in white; the row takes clicks only when the header
 * has a link. titleBar lets code that holds a composer and change flags emit that row into its
 * composition.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The header bar: its title, clickable when the header has a link. */
object HeaderBars {
    fun titleBar(title: String, hasLink: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        // A composable lambda with no parameters runs as a function of a composer and change
        // flags, so this cast lets it be called straight into the caller's composition.
        val content = (@Composable { TitleBar(title, hasLink, onClick) }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}

@Composable
private fun TitleBar(title: String, hasLink: Boolean, onClick: () -> Unit) {
    // Without a link the row gets no click handler, so onClick is never called.
    val modifier = if (hasLink) Modifier.clickable(onClick = onClick) else Modifier
    Row(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title, color = Color.White, fontSize = 18.sp)
    }
}
