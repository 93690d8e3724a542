package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The schedule list's header and footer rows (ActionRouter kind 5): space above and below the matches. */
object ScheduleSingletons {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(12.dp)) }

    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(40.dp)) }
}
