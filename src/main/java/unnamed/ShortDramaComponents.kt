/*
 * Compose pieces for a short-drama card list. renderPanel derives readiness and loading flags from
 * its inputs and passes them to renderStatusCard, which sizes a rounded card by DisplayMode and
 * switches between a thumbnail and a footer with a mute button. Inside each card, ItemBadge hosts
 * an empty FrameLayout whose update pass reports the share target back up, and renderPanel stores
 * it as attachedTarget; onChange fires only after that report and the readiness checks.
 * showShortDramaCta and showLabel are standalone pieces for a call-to-action button and a two-line
 * caption.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.MutableSharedFlow
import net.cj.cjhv.gs.tving.R

/**
 * Replay is zero, so a collector that starts late sees nothing emitted earlier; the one extra
 * buffer slot lets a single emission wait for slow collectors without suspending the emitter.
 */
internal val EventChannelDefaults = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

@Composable
internal fun ItemBadge(
    shareTarget: ShortDramaShareTarget,
    onClick: (ShortDramaShareTarget) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both values are set once in the factory, so update can tell the view it created and the
    // target that was present at creation.
    var hostView by remember { mutableStateOf<View?>(null) }
    var boundTarget by remember { mutableStateOf<ShortDramaShareTarget?>(null) }
    AndroidView(
        factory = { context ->
            FrameLayout(context).also {
                hostView = it
                boundTarget = shareTarget
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { view ->
            if (hostView === view && boundTarget == shareTarget) {
                // Runs only when update sees the FrameLayout from the factory and the target still
                // equals the one captured there; boundTarget is never reassigned, so a target that
                // changes after creation no longer matches and onClick is not called for it.
                onClick(shareTarget)
            }
        },
    )
}

@Composable
internal fun renderStatusCard(
    card: CardItem,
    index: Int,
    enabled: Boolean,
    state: DisplayMode,
    pressed: Boolean,
    label: String,
    visible: Boolean,
    onClick: (ShortDramaShareTarget) -> Unit,
    target: ShortDramaShareTarget,
    content: ActionContent,
    onDismiss: () -> Unit,
    onChange: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Card size depends on the layout mode
    val sizeModifier = when (state) {
        // Default keeps only the ratio and takes its width from the caller's modifier.
        DisplayMode.Default -> modifier.aspectRatio(0.7f)
        // Ratio is width over height: in a 340dp-wide container this gives about 481.7dp of
        // height.
        DisplayMode.FullWidth -> modifier.fillMaxWidth().aspectRatio(0.7058824f)
        // Fixed 289 by 417dp, whatever the container size.
        DisplayMode.FixedSize -> modifier.width(289.dp).height(417.dp)
        // Side cards take 75% or 25% of the available width and use the same ratio as FullWidth.
        DisplayMode.ThreeQuarterWidth -> modifier.fillMaxWidth(0.75f).aspectRatio(0.7058824f)
        DisplayMode.QuarterWidth -> modifier.fillMaxWidth(0.25f).aspectRatio(0.7058824f)
    }
    val badgeInfo = card.badgeInfo

    Box(
        modifier = sizeModifier
            .clip(RoundedCornerShape(24.dp))
            .border(1.dp, LocalAppColors.current.cardBorder, RoundedCornerShape(24.dp))
            .pointerInput(card.id, index) {
                detectTapGestures(onTap = { onChange?.invoke(index) })
            },
    ) {
        // Placed first so it sits beneath every other layer; it fills the box and reports target
        // through onClick.
        ItemBadge(target, onClick)

        // The thumbnail shows while enabled, and the footer and mute button below use the inverse,
        // so only one group stays visible once the animations settle.
        AnimatedVisibility(
            visible = enabled,
            modifier = Modifier.matchParentSize().align(Alignment.Center),
        ) {
            CardThumbnail(card)
        }

        Row(
            modifier = Modifier.align(Alignment.TopStart).padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (badgeInfo.showPrimaryBadge) {
                PrimaryBadge()
            }
            if (badgeInfo.showSecondaryBadge) {
                SecondaryBadge()
            }
        }

        // renderPanel passes its showLoading here, so the spinner covers the center while a
        // preview is pending.
        if (pressed) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }

        val collapsed = !enabled
        AnimatedVisibility(
            visible = collapsed,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            CardFooter(card, label, content, index)
        }

        AnimatedVisibility(
            visible = collapsed,
            modifier = Modifier.align(Alignment.TopEnd).padding(10.dp),
        ) {
            // The muted state comes from visible, and a tap calls onDismiss.
            MuteButton(muted = visible, onClick = onDismiss)
        }
    }
}

@Composable
internal fun showShortDramaCta(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after clip, so the ripple follows the rounded corners, and before padding,
    // so the padded area also takes taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.ctaBackground)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_shorts_play_cta),
                contentDescription = "ShortDramaSpecialIcon",
                colorFilter = ColorFilter.tint(LocalAppColors.current.ctaContent),
            )
            Text(
                text = stringResource(R.string.shorts_watch),
                style = LocalAppTypography.current.cta,
            )
        }
    }
}

@Composable
internal fun showLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Captions longer than two lines are cut off with an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColors.current.labelText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalAppTypography.current.label,
    )
}

@Composable
internal fun renderPanel(
    event: ShortDramaPageEvent,
    state: DisplayMode,
    index: Int,
    index1: Int,
    card: CardItem,
    enabled: Boolean,
    visible: Boolean,
    loading: Boolean,
    target: ShortDramaShareTarget,
    flag: Boolean,
    duration: Long,
    content: ActionContent,
    onClick: () -> Unit,
    onChange: (Int) -> Unit,
    onDismiss: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: ((Int) -> Unit)? = null,
) {
    // Latest callbacks for the effects below
    val currentOnChange by rememberUpdatedState(onChange)
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Set by ItemBadge through renderStatusCard's onClick; it stays null until the embedded view
    // has run its update pass.
    var attachedTarget by remember { mutableStateOf<ShortDramaShareTarget?>(null) }
    var showLoading by remember { mutableStateOf(false) }
    // ready is true only when not loading and index1 equals index; an effect computes it, so it
    // starts false and changes only after composition.
    var ready by remember { mutableStateOf(false) }
    // A null, empty or whitespace-only preview url counts as having no preview.
    val hasPreview = !card.preview.url.isNullOrBlank()

    // Keyed on index1 only, so attachedTarget becoming set later does not rerun this effect.
    LaunchedEffect(index1) {
        if (index1 == index && attachedTarget != null) {
            currentOnChange(index)
        }
    }

    // On first composition ready is false, so onDismiss(index) is called once at the start; ready
    // turning true while attachedTarget is still null also calls onDismiss.
    LaunchedEffect(ready) {
        if (ready && attachedTarget != null) {
            currentOnChange(index)
        } else {
            currentOnDismiss(index)
        }
    }

    // Example: loading false and index1 equal to index 3 make ready true, which restarts the
    // effect above and calls onChange(3) if a target has been attached.
    LaunchedEffect(loading, index1) {
        ready = !loading && index1 == index
    }

    // event is only a restart key; the spinner shows while visible, with a preview, and not yet
    // ready.
    LaunchedEffect(ready, visible, event, hasPreview) {
        showLoading = visible && hasPreview && !ready
    }

    val isThreeQuarter = state is DisplayMode.ThreeQuarterWidth
    val isSideCard = isThreeQuarter || state is DisplayMode.QuarterWidth

    // Both side-card modes are drawn at half opacity and centered; the other modes align to the
    // top start.
    Box(
        modifier = modifier.thenIf(isSideCard) { alpha(0.5f) },
        contentAlignment = if (!isThreeQuarter && state !is DisplayMode.QuarterWidth) {
            Alignment.TopStart
        } else {
            Alignment.Center
        },
    ) {
        // The card gets enabled false only when ready, visible and enabled are all true, which
        // hides the thumbnail and shows the footer and mute button; the mute button calls this
        // panel's onClick, and taps call onLongClick.
        renderStatusCard(
            card = card,
            index = index,
            enabled = !ready || !visible || !enabled,
            state = state,
            pressed = showLoading,
            label = card.caption,
            visible = flag,
            onClick = { attachedTarget = it },
            target = target,
            content = content,
            onDismiss = onClick,
            onChange = onLongClick,
        )
    }
}

/** Chains [block]'s modifier only when [condition] holds. */
private fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
