@file:JvmName("MergedLambdaComposables")
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Composables that the merged restart lambdas (ComposableLambda7 and its kin) call under names that
// no file declares; each one lays out what its caller passes.

/** A titled item: its title over its subtitle, bold while selected; a tap hands the item to onClick. */
@Composable
fun showTitled(holder: TitledDataHolder, selected: Boolean, onClick: (TitledDataHolder) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(holder) }.padding(vertical = 8.dp)) {
        Text(holder.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        Text(holder.subtitle)
    }
}

/** A live programme: channel name, then title and subtitle; bold while selected. */
@Composable
fun verifyLive(live: LiveVo, selected: Boolean, modifier: Modifier) {
    Column(modifier) {
        Text(live.channelName)
        Text(live.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        live.subTitle?.let { Text(it) }
    }
}

/** A settings list entry: a radio mark and its label; a tap on the row hands the entry to onSelect. */
@Composable
fun ToggleRow(item: LabeledItem<*>, checked: Boolean, onSelect: (LabeledItem<*>) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = checked, onClick = { onSelect(item) })
        Text(item.label)
    }
}

/** A schedule programme row: its band type over its band names; bold while it is the current one. */
@Composable
fun ProgramItem(item: ContentItem2, current: Boolean, modifier: Modifier) {
    Column(modifier) {
        Text(item.bandType, fontWeight = if (current) FontWeight.Bold else FontWeight.Normal)
        Text(item.bandName.filterNotNull().joinToString(" "))
    }
}

/** Chat content in a vertical scroll; whenever the watched state changes the list scrolls to its end. */
@Composable
fun chatScrollContent(scrollState: ScrollState, watched: MutableState<*>, content: @Composable () -> Unit) {
    LaunchedEffect(watched.value) { scrollState.animateScrollTo(scrollState.maxValue) }
    Column(Modifier.fillMaxWidth().verticalScroll(scrollState)) {
        content()
    }
}

/** A titled list of choices; a tap on one hands it to onSelect. */
@Composable
fun choiceList(title: String, choices: List<*>, onSelect: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, fontWeight = FontWeight.Bold)
        choices.forEach { choice ->
            Text(choice.toString(), Modifier.fillMaxWidth().clickable { onSelect(choice) }.padding(vertical = 8.dp))
        }
    }
}

/** A settings row: its title over its subtitle when it has one; a tap hands the item to onClick. */
@Composable
fun listItem(item: MyBaseListItem, onClick: (MyBaseListItem) -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 12.dp)) {
        Text(stringResource(item.titleResId), color = item.specialTextColor ?: androidx.compose.ui.graphics.Color.Unspecified)
        item.subTitleResId?.let { Text(stringResource(it)) }
    }
}

/** A list whose selected entry is bold; a tap on an entry hands it to onSelect. */
@Composable
fun ListSection(entries: List<*>, selected: Any?, onSelect: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        entries.forEach { entry ->
            Text(
                entry.toString(),
                Modifier.fillMaxWidth().clickable { onSelect(entry) }.padding(vertical = 8.dp),
                fontWeight = if (entry == selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/** The message input: the field shows value and reports each edit to onValueChange. */
@Composable
fun messageInput(onValueChange: (String) -> Unit, value: String, modifier: Modifier) {
    BasicTextField(value = value, onValueChange = onValueChange, modifier = modifier.fillMaxWidth())
}

/** Labels that the compiled lambdas call in the (changed, composer, modifier, text) order. */
object TextLabels {
    /** The text, in the modifier when one is given. */
    @JvmStatic fun textLabel(changed: Int, composer: Composer, modifier: Modifier?, text: String) =
        composeBody(-1706317254, composer, changed) { Text(text, modifier ?: Modifier) }

    /** The text in a chip; a tap hands the text to onAction. */
    @JvmStatic fun actionChip(changed: Int, composer: Composer, text: String, onAction: Function1<Any?, *>) =
        composeBody(-1706317253, composer, changed) {
            androidx.compose.material3.AssistChip(onClick = { onAction.invoke(text) }, label = { Text(text) })
        }
}

/**
 * A settings choice: its title and the current value, then the options; the option whose text is
 * the current value is bold, and a tap on an option hands it to onSelect unless enabled is false.
 */
@Composable
fun choiceRow(title: String, value: String, enabled: Boolean?, options: List<*>, onSelect: (Any?) -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            Text(value)
        }
        options.forEach { option ->
            Text(
                option.toString(),
                Modifier.fillMaxWidth().clickable(enabled = enabled != false) { onSelect(option) }.padding(vertical = 8.dp),
                fontWeight = if (option.toString() == value) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/**
 * The content filter over a short: its image, title, subtitle, message and detail message (each
 * shown when given), then a confirm and a dismiss button.
 */
@Composable
fun ShortsContentFilterScreen(
    title: String?,
    subTitle: String?,
    message: String?,
    detailMessage: String?,
    imageUrl: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?
) {
    androidx.compose.foundation.layout.Box((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (imageUrl != null) coil.compose.AsyncImage(imageUrl, null, Modifier.padding(bottom = 16.dp))
            title?.let { Text(it, fontWeight = FontWeight.Bold) }
            subTitle?.let { Text(it) }
            message?.let { Text(it, Modifier.padding(top = 12.dp)) }
            detailMessage?.let { Text(it) }
            Row(Modifier.padding(top = 16.dp)) {
                androidx.compose.material3.TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                androidx.compose.material3.TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}

/** A category chip: the name in a filter chip, marked while selected; a tap runs onClick. */
@Composable
fun drawChip(name: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    androidx.compose.material3.FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(name) },
        modifier = modifier ?: Modifier
    )
}

/** The clock time (hours and minutes, device zone) of a timestamp in milliseconds. */
@Composable
fun TimeLabel(timestamp: Long) {
    Text(java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(timestamp)))
}

/** A text action: the label in the given colour; a tap runs onClick. */
@JvmName("textAction")
@Composable
fun textAction(label: String, modifier: Modifier = Modifier, color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified, onClick: () -> Unit) {
    Text(label, modifier.clickable(onClick = onClick).padding(8.dp), color = color)
}

/**
 * A home band's banner in a border: its image over its title and subtitle (each when given); the
 * border is thicker while selected, and a tap hands the band's position to onClick.
 */
@Composable
fun borderedAdItem(band: HomeBand, position: Int, selected: Boolean, onClick: (Int) -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .border((if (selected) 2 else 1).dp, androidx.compose.material3.MaterialTheme.colorScheme.outline)
            .clickable { onClick(position) }
            .padding(8.dp)
    ) {
        band.getImageUrl()?.let { coil.compose.AsyncImage(it, band.getTitle(), Modifier.fillMaxWidth()) }
        band.getTitle()?.let { Text(it, fontWeight = FontWeight.Bold) }
        band.getSubtitle()?.let { Text(it) }
    }
}
