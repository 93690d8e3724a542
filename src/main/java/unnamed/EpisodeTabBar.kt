/*
 * Builds the episode screen's tab row. Each VodTab maps to a fixed label. The shown tabs are
 * filtered from the enum's entries by the enable flags and the open tab. Each tab is a clickable
 * column of label and underline that reports its tab to onTabClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The episode screen's tab labels, by tab. */
private fun VodTab.label(): String = when (this) {
    VodTab.EPISODES -> "회차"
    VodTab.RECOMMEND -> "추천"
    VodTab.CLIP -> "클립"
    VodTab.SHORTS -> "쇼츠"
}

/** The episode screen's tabs: episodes always, clips and shorts when enabled; the open tab is bold and underlined. */
@Composable
fun EpisodeTabBar(tab: VodTab, onTabClick: (VodTab) -> Unit, isClipEnabled: Boolean, isShortsEnabled: Boolean) {
    val colors = LocalAppColors.current
    // RECOMMEND shows only while it is the open tab. For example, with tab EPISODES, clips enabled
    // and shorts disabled, the result is EPISODES and CLIP, in the enum's declaration order.
    val tabs = VodTab.entries.filter {
        when (it) {
            VodTab.CLIP -> isClipEnabled
            VodTab.SHORTS -> isShortsEnabled
            VodTab.RECOMMEND -> it == tab
            VodTab.EPISODES -> true
        }
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        tabs.forEach { item ->
            val selected = item == tab
            // Padding placed after clickable sits inside the tap area, and only the end padding
            // separates the tabs.
            Column(
                Modifier.clickable { onTabClick(item) }.padding(end = 20.dp, top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    item.label(),
                    color = if (selected) colors.textPrimary else colors.textSecondary,
                    fontSize = 15.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
                Spacer(Modifier.height(8.dp))
                // An unselected tab's underline is drawn in the background colour, so every tab
                // keeps the same 2dp line and the labels stay aligned.
                Box(Modifier.height(2.dp).fillMaxWidth().background(if (selected) colors.textPrimary else colors.background))
            }
        }
    }
}
