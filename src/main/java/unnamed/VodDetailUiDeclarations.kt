package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The VOD detail screen's loading placeholder, under the VodDetailUi name the compiled Java calls it by.

object VodDetailUi {
    /**
     * The detail while it loads: the 16:9 poster area, then title and description bars, in the
     * theme's skeleton colour. Java callers hold (changed, composer) in that order.
     */
    @JvmStatic
    fun Placeholder(changed: Int, composer: Composer) = composeBody(1730271045, composer, changed) {
        val skeleton = Color(ColorLocals.local.current.skeleton.toULong())
        Column(Modifier.fillMaxWidth()) {
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(skeleton))
            Column(Modifier.padding(16.dp)) {
                Box(Modifier.width(200.dp).height(22.dp).background(skeleton))
                Spacer(Modifier.height(12.dp))
                Box(Modifier.fillMaxWidth().height(14.dp).background(skeleton))
                Spacer(Modifier.height(6.dp))
                Box(Modifier.width(240.dp).height(14.dp).background(skeleton))
            }
        }
    }
}
