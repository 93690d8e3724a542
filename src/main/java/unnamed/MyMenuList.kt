/*
 * Draws one tappable row per menu item, showing the item's icon and title, and passes the item's
 * click event to the caller, who decides what it does. Rows keep the list's order, and an empty
 * list gives an empty column that keeps only its vertical padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralromex.account.my.bottomsheet.contract.MyBottomSheetClickEvent
import kotlinx.collections.immutable.ImmutableList

/** The my-page bottom sheet's menu: one row per item, in the given order; a tap sends the item's event. */
@Composable
fun MyMenuList(
    items: ImmutableList<MenuItem>,
    onClickItem: (MyBottomSheetClickEvent) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so this padding adds to theirs, and the column always
    // fills the width.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        for (item in items) {
            // clickable comes before padding, so the whole padded row takes the tap, not just its
            // contents.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickItem(item.event) }
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The icon has no content description because the title text beside it names the
                // row.
                Image(painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(text = stringResource(item.titleRes), fontSize = 16.sp)
            }
        }
    }
}
