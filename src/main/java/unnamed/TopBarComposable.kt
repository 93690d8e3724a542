/*
 * Two ConstraintLayout top-bar bodies. One places a clickable back icon followed by a title, and
 * the other places a leading element with a title and a subtitle chained after it. Each builds its
 * refs with createRefs and positions its children through remembered constraint blocks.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.cj.cjhv.gs.tving.R

@Composable
fun ConstraintLayoutScope.BackTopBarContent(title: String, onBack: Function1<*, *>) {
    val (backRef, titleRef) = createRefs()
    val backModifier = Modifier
        .size(34.dp, 48.dp)
        .clickable(onClick = remember(onBack) { BackClickAction(onBack, 0) })
        .constrainAs(backRef, remember { TopBarConstraints.backIcon })
    Image(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.common_back),
        modifier = backModifier,
        contentScale = tj2.f
    )
    Text(
        text = title,
        modifier = Modifier.constrainAs(titleRef, remember(backRef) { RelativeConstraint(backRef, 0) }),
        style = LocalAppTypography.current.topBarTitle.copy(color = LocalAppColors.current.titleText)
    )
}

@Composable
fun ConstraintLayoutScope.TitleSubtitleTopBarContent(title: String, subtitle: String) {
    val (leadingRef, titleRef, subtitleRef) = createRefs()
    TopBarLeadingContent(Modifier.constrainAs(leadingRef, remember { TopBarConstraints.leading }))
    TopBarTitle(
        title,
        Modifier.constrainAs(titleRef, remember(leadingRef) { RelativeConstraint(leadingRef, 3) })
            .padding(end = 44.dp)
    )
    TopBarSubtitle(
        subtitle,
        Modifier.constrainAs(subtitleRef, remember(titleRef) { RelativeConstraint(titleRef, 4) })
            .padding(end = 44.dp)
    )
}
