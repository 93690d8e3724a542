/*
 * Builds a Compose dialog from a TdsDialogData. TdsDialog skips the dialog while the hosting
 * activity is in picture-in-picture mode, and otherwise opens a Dialog holding DialogContent.
 * DialogContent keeps the checkbox state across recomposition and saved-state restore. It places
 * DialogHeader and DialogBody in a scrollable column and pins ActionButtons below it. Checkbox
 * toggles flow up from CheckBoxRow through DialogBody into that saved state, and both button
 * callbacks receive the current checked flag.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralromex.core.ui.dialog.model.CheckBoxStateSaver
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.resolve
import net.cj.cjhv.gs.tving.R

/**
 * Draws a checkbox with an optional label as a single toggleable row. An AnchorPosition with an
 * ordinal above 1 throws NoWhenBranchMatchedException.
 */
@Composable
fun CheckBoxRow(
    state: TdsDialogData.CheckBoxState,
    alignment: AnchorPosition,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // first alignment constant lays the row out from the start, the second centers it
    val horizontalArrangement = when (alignment.ordinal) {
        0 -> Arrangement.Start
        1 -> Arrangement.Center
        else -> throw NoWhenBranchMatchedException()
    }
    // A null text becomes empty, which hides both the spacer and the label below.
    val label = state.text.orEmpty()

    // The toggleable modifier covers the whole row, so tapping the label also toggles. Setting
    // indication to null removes the ripple, and Role.Checkbox exposes the row to accessibility
    // services as a checkbox.
    Row(
        modifier = modifier
            .toggleable(
                value = state.checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                role = Role.Checkbox,
                onValueChange = onCheckedChange,
            )
            .padding(vertical = 4.dp),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the checked flag is passed here, and taps are handled by the row's toggleable
        // modifier.
        TdsCheckBox(state.checked, null, null)
        if (label.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
            // Swapping spaces for non-breaking spaces keeps line breaks from falling at the gaps
            // between words.
            Text(
                text = label.replace(" ", "\u00a0"),
                color = Color(ColorLocals.local.current.textColor.toULong()),
                style = AppTypography.current.body,
            )
        }
    }
}

/**
 * Stacks the primary text, an optional checkbox row and a secondary caption. An empty string or a
 * null checkbox drops that element along with its spacer, so with all three absent the column is
 * empty.
 */
@Composable
fun DialogBody(
    primary: String,
    secondary: String,
    checkBox: TdsDialogData.CheckBoxState?,
    alignment: AnchorPosition,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // Ordinal 0 maps to start and ordinal 1 to center, both for the column and for the text
    // alignment. Any other ordinal throws.
    val horizontalAlignment = when (alignment.ordinal) {
        0 -> Alignment.Start
        1 -> Alignment.CenterHorizontally
        else -> throw NoWhenBranchMatchedException()
    }
    val textAlign = when (alignment.ordinal) {
        0 -> TextAlign.Start
        1 -> TextAlign.Center
        else -> throw NoWhenBranchMatchedException()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        if (primary.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = primary.replace(" ", "\u00a0"),
                color = Color(ColorLocals.local.current.textColor.toULong()),
                textAlign = textAlign,
                style = AppTypography.current.body,
            )
        }
        // The checkbox row uses the same alignment as the texts and passes toggles straight up
        // through onCheckedChange.
        checkBox?.let {
            Spacer(modifier = Modifier.height(12.dp))
            CheckBoxRow(
                state = it,
                alignment = alignment,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The secondary text uses the secondaryText color and the caption style, and it is placed
        // after the checkbox row.
        if (secondary.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = secondary.replace(" ", "\u00a0"),
                color = Color(ColorLocals.local.current.secondaryText.toULong()),
                textAlign = textAlign,
                style = AppTypography.current.caption,
            )
        }
    }
}

/**
 * Lays out zero, one or two buttons. Only when both labels are non-empty does orientation matter.
 */
@Composable
fun ActionButtons(
    primary: String,
    secondary: String,
    orientation: ButtonOrientation,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier,
) {
    // allow two-line labels when the font is scaled up
    val maxLines = if (LocalDensity.current.fontScale > 1.0f) 2 else 1

    val buttons = listOfNotNull(
        secondary.takeIf { it.isNotEmpty() }?.let { text ->
            "secondary" to @Composable { SecondaryButton(text, onSecondaryClick, Modifier, false, maxLines) }
        },
        primary.takeIf { it.isNotEmpty() }?.let { text ->
            "primary" to @Composable { PrimaryButton(text, onPrimaryClick, Modifier, false, maxLines) }
        },
    )
    // With both labels empty, nothing is drawn.
    if (buttons.isEmpty()) return

    val hasSecondary = secondary.isNotEmpty()
    // Only the primary label is set, so the primary button fills the width alone.
    if (!hasSecondary) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            PrimaryButton(primary, onPrimaryClick, Modifier.fillMaxWidth(), false, maxLines)
        }
        return
    }
    // Reached only when the secondary label is non-empty, so here only the secondary button is
    // drawn, at full width.
    if (primary.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            SecondaryButton(secondary, onSecondaryClick, Modifier.fillMaxWidth(), false, maxLines)
        }
        return
    }
    // Both labels are present, so orientation chooses between side-by-side and stacked buttons.
    when (orientation) {
        ButtonOrientation.Horizontal -> {
            // IntrinsicSize.Max combined with fillMaxHeight makes both buttons as tall as the
            // taller one, for example when one label wraps to two lines. In the 310.dp dialog with
            // 20.dp side padding the row is 270.dp, so weight 1f gives each button (270 − 12) / 2
            // = 129.dp.
            Row(
                modifier = modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Secondary comes first, on the left, and primary sits on the right.
                SecondaryButton(
                    secondary,
                    onSecondaryClick,
                    Modifier.weight(1f).fillMaxHeight(),
                    false,
                    maxLines,
                )
                PrimaryButton(
                    primary,
                    onPrimaryClick,
                    Modifier.weight(1f).fillMaxHeight(),
                    false,
                    maxLines,
                )
            }
        }
        ButtonOrientation.Vertical -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // In the stacked layout the order flips, with primary on top and secondary below
                // it.
                PrimaryButton(primary, onPrimaryClick, Modifier.fillMaxWidth(), false, maxLines)
                SecondaryButton(secondary, onSecondaryClick, Modifier.fillMaxWidth(), false, maxLines)
            }
        }
        else -> {}
    }
}

/**
 * Draws the optional icon followed by the title.
 */
@Composable
fun DialogHeader(
    icon: TdsDialogData.Icon,
    title: TdsDialogData.Title,
    isTablet: Boolean,
) {
    // An icon equal to a default-constructed Icon() counts as no icon, so neither the icon nor its
    // 16.dp spacer is drawn.
    if (icon != TdsDialogData.Icon()) {
        // A non-empty url takes precedence over resId.
        val painter = if (icon.url.isNotEmpty()) {
            rememberUrlPainter(icon.url)
        } else {
            painterResource(id = icon.resId)
        }
        // Color.Unspecified applies no tint, so the image keeps its own colors.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The highlight flag wins over isTablet. The plain title style is used only when both are
    // false.
    val titleStyle = when {
        title.isHighlight -> AppTypography.current.titleHighlight
        isTablet -> AppTypography.current.titleTablet
        else -> AppTypography.current.title
    }
    val defaultTitle = stringResource(id = R.string.dialog_default_title)
    // An empty title falls back to the default title string resource.
    val displayTitle = title.text.ifEmpty { defaultTitle }
    Text(
        text = displayTitle.formatSpace(),
        color = Color(ColorLocals.local.current.titleText.toULong()),
        textAlign = TextAlign.Center,
        style = titleStyle,
    )
}

/**
 * Shows the dialog unless the activity is in picture-in-picture mode.
 */
@Composable
fun TdsDialog(
    data: TdsDialogData,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) {
    // PIP mode: don't show dialog
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Keyed on configuration and context, so the check runs again when the configuration changes.
    // It walks the ContextWrapper chain until it finds an Activity. When a context is not a
    // wrapper the chain ends, and with no activity found the result is false.
    val isInPip = remember(configuration, context) {
        val activity = generateSequence(context) {
            (it as? ContextWrapper)?.baseContext
        }.filterIsInstance<Activity>().firstOrNull()
        activity?.isInPictureInPictureMode == true
    }
    // Returning before Dialog means nothing is composed while in picture-in-picture mode, and
    // onDismiss is not called.
    if (isInPip) return

    Dialog(
        onDismissRequest = onDismiss,
        properties = properties,
    ) {
        DialogContent(
            data = data,
            modifier = Modifier,
        )
    }
}

@Composable
fun DialogContent(
    data: TdsDialogData,
    modifier: Modifier,
) {
    // Width is fixed at 310.dp and height is capped at 328.dp. The clip comes before the
    // background so the fill gets the 36.dp rounded corners, and the padding after it insets the
    // content.
    Column(
        modifier = Modifier
            .width(310.dp)
            .heightIn(max = 328.dp)
            .clip(RoundedCornerShape(36.dp))
            .background(Color(ColorLocals.local.current.popupBackground.toULong()))
            .padding(horizontal = 20.dp)
            .padding(top = 24.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // CheckBoxStateSaver lets toggles survive configuration changes and saved-state restore.
        // The state starts from data.checkBox, and because it has no keys, a later change to
        // data.checkBox does not reset it.
        val checkBoxState = rememberSaveable(stateSaver = CheckBoxStateSaver) {
            mutableStateOf(data.checkBox)
        }
        // A null checkbox state reads as unchecked.
        val isChecked = remember {
            derivedStateOf { checkBoxState.value?.checked == true }
        }
        // The scroll state is shared by the scroll indicator and verticalScroll. weight(1f, fill =
        // false) lets the scrolling column shrink within the 328.dp cap so the buttons stay
        // visible, without stretching it when the content is short.
        val scrollState = rememberScrollState()

        // header and body scroll, the buttons stay below them
        Column(
            modifier = Modifier
                .then(ScrollIndicatorElement(ScrollIndicatorState(scrollState)))
                .verticalScroll(scrollState)
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tablet title style is chosen when the dialog has neither description nor
            // subDescription.
            DialogHeader(
                icon = data.icon,
                title = data.title,
                isTablet = data.description.isEmpty() && data.subDescription.isNullOrEmpty(),
            )
            // Toggling copies the current state with the new checked value. If the state is null,
            // it stays null.
            DialogBody(
                primary = data.description,
                secondary = data.subDescription.orEmpty(),
                checkBox = checkBoxState.value,
                alignment = data.anchorPosition,
                onCheckedChange = { checked ->
                    checkBoxState.value = checkBoxState.value?.copy(checked = checked)
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // A missing secondary action gives an empty label, which leaves only the primary button.
        // Each click passes the checked value at the moment of the click, and a null action does
        // nothing.
        ActionButtons(
            primary = data.primaryButtonAction.text.resolve(),
            secondary = data.secondaryButtonAction?.text?.resolve() ?: "",
            orientation = data.buttonOrientation,
            onPrimaryClick = { data.primaryButtonAction.action?.invoke(isChecked.value) },
            onSecondaryClick = { data.secondaryButtonAction?.action?.invoke(isChecked.value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
        )
    }
}
