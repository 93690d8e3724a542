/*
 * Draws one of two bottom-sheet drag handles, picked by the kind given at construction, when
 * invoked as a composable slot with the caller's composer and change flags.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import net.cj.cjhv.gs.tving.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bodies of [ComposableDefaults]' slots; [kind] 0 is material3's drag handle, 1 the app's 40 x 4 handle. */
@OptIn(ExperimentalMaterial3Api::class)
class DefaultSheetSlot(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Both handles are built as lambdas on each call, and only the one picked below is run.
        val materialHandle = @Composable { BottomSheetDefaults.DragHandle() }
        val appHandle = @Composable {
            Box(Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.Center) {
                // The bar is 40 dp wide and 4 dp tall; the 8 dp corner radius exceeds half its
                // height, so both ends come out fully rounded.
                Box(Modifier.size(40.dp, 4.dp).clip(RoundedCornerShape(8.dp)).background(colorResource(R.color.player_gray_50)))
            }
        }
        // Any kind other than 0, such as 1 or 5, gets the app handle.
        val slot = if (kind == 0) materialHandle else appHandle
        (slot as (Composer, Int) -> Unit)(composer, changed)
    }
}
