// Composables that the merged restart lambdas (ComposableLambdaWrapper, ComposableLambda7,
// ComposeLambda32, ComposeContentLambda) re-invoke under names that no file declares, in the calling
// form of the compiled code: an explicit Composer and change flags. Each lays out what its caller
// hands it with plain Compose and wires the callbacks to the clicks their names say.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.collections.immutable.ImmutableList

/** Composes [slot] when it is a composable lambda, shows it when it is text; anything else draws nothing. */
@Composable
internal fun SlotValue(slot: Any?) {
    when (slot) {
        is ComposableLambda -> slot.invoke(currentComposer, 0)
        is Function2<*, *, *> -> (slot as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        is String -> Text(slot)
    }
}

/** A chat message laid at [alignment] of the row; [content] draws the message. */
object ChatItemViews {
    @JvmStatic
    fun chatItem(alignment: Alignment, item: ChatItem, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000001, composer, changed) {
            Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}

/** A column that scrolls with [state]. */
object ScrollContents {
    @JvmStatic
    fun scrollableContent(modifier: Modifier, state: ScrollState, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000002, composer, changed) {
            Column(modifier.verticalScroll(state)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}

/** A row item: a tap hands its state to [onClick]. */
object RowItems {
    @JvmStatic
    fun rowItem(state: RowState, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000003, composer, changed) {
            Row(modifier.clickable { onClick.invoke(state) }, verticalAlignment = Alignment.CenterVertically) {
                Text(state.toString())
            }
        }
    }
}

/** A shorts button: its title; a tap hands the button to [onClick]. */
object ShortsButtons {
    @JvmStatic
    fun shortsButton(button: ShortsButton, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000004, composer, changed) {
            Text(button.title, modifier.clickable { onClick.invoke(button) }.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}

/** A controller card: its state; a tap runs [onClick]. */
object ControllerCards {
    @JvmStatic
    fun controllerCard(state: ControllerUiState, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000005, composer, changed) {
            Box(modifier.clickable { onClick.invoke() }.padding(12.dp)) {
                Text(state.toString())
            }
        }
    }
}

/** A panel as tall as its state says, and the container a panel's content is laid in. */
object ContentPanelUtil {
    /** The panel: [state]'s height; a tap hands the state to [onEvent]. [defaults] bit 0 leaves [modifier] out. */
    @JvmStatic
    fun contentPanel(modifier: Modifier?, state: PanelState, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000006, composer, changed) {
            val base = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
            Box(base.fillMaxWidth().height(state.height().dp).clickable { onEvent.invoke(state) })
        }
    }

    /** The container: [content] in a box as tall as [state] says. */
    @JvmStatic
    fun panelContainer(state: PanelState, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000007, composer, changed) {
            Box(modifier.fillMaxWidth().height(state.height().dp)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}

/** A resource row: the service and the entry; a tap runs [onClick]. */
object ResourceItem {
    @JvmStatic
    fun resourceRow(service: Service2, entry: ResourceEntry, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000008, composer, changed) {
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(service.toString(), Modifier.weight(1f))
                Text(entry.toString())
            }
        }
    }
}

/** A download's summary: its title and programme, the status text and the size. */
object DownloadSummaryViews {
    @JvmStatic
    fun downloadSummary(summary: DownloadSummary, status: String, size: Long?, composer: Composer, changed: Int) {
        restartGroup(-1720000009, composer, changed) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(summary.title)
                Text(summary.programName)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(status)
                    if (size != null) Text(android.text.format.Formatter.formatShortFileSize(androidx.compose.ui.platform.LocalContext.current, size))
                }
            }
        }
    }
}

/** A toolbar button: a tap runs [onClick]. */
object ToolbarButtons {
    @JvmStatic
    fun toolbarButton(toolbar: Toolbar, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000010, composer, changed) {
            Box(modifier.clickable { onClick.invoke() }.padding(8.dp)) {
                Text(toolbar.toString())
            }
        }
    }
}

/** A row with a spinner: what is loading into the slot table is not shown yet. */
object SpinnerRows {
    @JvmStatic
    fun DrawSpinnerRow(slotTable: SlotTable, key: Any?, size: Int, extra: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000011, composer, changed) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/** The player's controls: the playback state; a tap hands the state to [onEvent]. */
object PlayerControlViews {
    @JvmStatic
    fun playerControls(state: PlayerState, onEvent: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000015, composer, changed) {
            Row(modifier.clickable { onEvent.invoke(state) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (state == PlayerState.BUFFERING) CircularProgressIndicator()
                Text(state.name)
            }
        }
    }
}

/** A search field's state: a tap hands it to [onSearch]. */
object SearchStateFields {
    @JvmStatic
    fun searchField(state: SearchState, modifier: Modifier, onSearch: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000016, composer, changed) {
            Text(state.toString(), modifier.fillMaxWidth().clickable { onSearch.invoke(state) }.padding(12.dp))
        }
    }
}

/** Lists of fetched items. */
object FetchLists {
    /** One row per item; a tap hands the item to [onClick]. */
    @JvmStatic
    fun fetchList(items: List<*>, state: FetchState, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000017, composer, changed) {
            LazyColumn {
                items(items) { item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(16.dp))
                }
            }
        }
    }

    /** A group's items in a column; a tap hands the item and its index to [onClick]. */
    @JvmStatic
    fun groupSection(items: ImmutableList<*>, state: FetchState, onClick: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000018, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                items.forEachIndexed { index, item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(item, index) }.padding(16.dp))
                }
            }
        }
    }
}

/** A button row: the button's text, enabled by [enabled]; a tap runs [onClick]. */
object ButtonRows {
    @JvmStatic
    fun ButtonRow(data: ButtonData, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000019, composer, changed) {
            Button(onClick = { onClick.invoke() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(data.toString())
            }
        }
    }
}

/** A chip row's chip: bold while [selected]; a tap hands the chip to [onClick]. */
object ChipRows {
    @JvmStatic
    fun ChipRow(selected: Boolean, chip: ChipData, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000020, composer, changed) {
            AssistChip(
                onClick = { onClick.invoke(chip) },
                label = { Text(chip.toString(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
            )
        }
    }
}

/** The filter row, chip and option list. */
object FilterViews {
    /** A filter: its label, bold while [selected]. */
    @JvmStatic
    fun FilterRow(filter: Any?, label: String, selected: Boolean, composer: Composer, changed: Int) {
        restartGroup(-1720000021, composer, changed) {
            Text(label, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** A filter chip: its item, bold while [selected]. */
    @JvmStatic
    fun FilterChip(selected: Boolean, item: FilterItem, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000022, composer, changed) {
            Text(item.toString(), modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** The options one under another, bold while [expanded]. */
    @JvmStatic
    fun FilterOptionList(options: FilterOptions, items: List<*>, expanded: Boolean, composer: Composer, changed: Int) {
        restartGroup(-1720000023, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                items.forEach { Text(it.toString(), Modifier.padding(12.dp), fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal) }
            }
        }
    }
}

/**
 * The host of a screen's content slots (ComposeContentLambda cases 0, 1 and 5): each slot it is handed
 * is composed in order when it is a composable lambda and shown when it is text.
 */
class ContentSlotHost {
    /** The slots one under another; [visible] false leaves them out. */
    fun contentWithFlag(first: Any?, visible: Boolean?, second: Any?, third: Any?, fourth: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000024, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                if (visible != false) {
                    SlotValue(first)
                    SlotValue(second)
                    SlotValue(third)
                    SlotValue(fourth)
                }
            }
        }
    }

    /** The icon and the label in a row, then the slots. */
    fun contentWithLabel(icon: SlotIcon, label: String, first: Any?, second: Any?, third: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000025, composer, changed) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(painterResource(icon.iconRes), contentDescription = null)
                Text(label, Modifier.weight(1f))
                SlotValue(first)
                SlotValue(second)
                SlotValue(third)
            }
        }
    }
}

/** A screen's slot layout: top slot, content, bottom slots, on the theme's background. */
object SlotLayout {
    @JvmStatic
    fun render(
        flags: Int,
        top: Function2<*, *, *>,
        host: ContentSlotHost,
        content: Function2<*, *, *>,
        bottom: Function2<*, *, *>,
        theme: SlotTheme,
        overlay: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        restartGroup(-1720000026, composer, changed) {
            Column(Modifier.fillMaxWidth().background(Color(theme.background.toULong()))) {
                SlotValue(top)
                Box(Modifier.weight(1f, fill = false)) { SlotValue(content) }
                SlotValue(bottom)
                SlotValue(overlay)
            }
        }
    }
}

/** An entry row: its label; a tap runs [onClick]. */
object EntryViews {
    @JvmStatic
    fun render(model: EntryModel, colors: EntryColors, style: EntryStyle, label: String, callback: EntryCallback, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000027, composer, changed) {
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label)
            }
        }
    }
}

/** A content text in its [ContentTextStyle]; [maxLines] 0 or less (or [defaults] bit 3) means no limit. */
object ScreenTexts {
    @JvmStatic
    fun contentText(text: String?, modifier: Modifier?, style: ContentTextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000029, composer, changed) {
            Text(
                text.orEmpty(),
                if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                style = style.style,
                maxLines = if (defaults and 8 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            )
        }
    }
}

/** A button's label, in the (changed, composer, modifier, text) order of the compiled lambdas. */
object ButtonLabels {
    @JvmStatic
    fun buttonLabel(changed: Int, composer: Composer, modifier: Modifier?, text: String?) {
        restartGroup(-1720000030, composer, changed) {
            Text(text.orEmpty(), modifier ?: Modifier, fontWeight = FontWeight.Bold)
        }
    }
}

/** A list entry's row (ListItemContent case 0, the bookmark list): the entry; a tap hands it to [onClick]. */
object ListEntryRow {
    @JvmStatic
    fun draw(entry: ListEntry, onClick: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000031, composer, changed) {
            Row((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke(entry) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(if (entry is TitledItem) entry.title else entry.toString())
            }
        }
    }
}

/** A category chip's tap (ListItemContent cases 1 and 2): hands the category to [onClick]. */
class CategoryClickAction(private val onClick: Function1<Any?, Any?>, private val category: CategoryModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick.invoke(category)
    }
}

/** A button in [shape] and [colors] whose content [content] draws in the button's row; a tap runs [onClick]. */
object Buttons {
    @JvmStatic
    fun button(
        shape: androidx.compose.ui.graphics.Shape,
        onClick: Function0<*>,
        colors: androidx.compose.material3.ButtonColors,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000032, composer, changed) {
            Button(onClick = { onClick.invoke() }, shape = shape, colors = colors) {
                content.invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * The content-type filter row: one text per content type, labelled by [label] and bold where
 * [isSelected] says; a tap hands the type to [onSelect].
 */
object FilterRows {
    @JvmStatic
    fun filterRow(
        onSelect: Function1<Any?, Any?>,
        modifier: Modifier?,
        isSelected: Function1<Any?, Any?>,
        label: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000033, composer, changed) {
            Row((if (defaults and 2 != 0) null else modifier) ?: Modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                FilterType2.entries.forEach { type ->
                    Text(
                        label.invoke(type).toString(),
                        Modifier.clickable { onSelect.invoke(type) }.padding(vertical = 8.dp),
                        fontWeight = if (isSelected.invoke(type) == true) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}

/** A scroll item: its model; a tap hands its index to [onClick]. */
object ScrollComposables {
    @JvmStatic
    fun scrollItem(model: ScrollItemModel, index: Int, state: ScrollItemState, style: ScrollItemStyle, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000034, composer, changed) {
            Text(model.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(index) }.padding(16.dp))
        }
    }
}

/** A settings row: the text in [style], then the row's trailing [action] content. */
object SettingsComposables {
    @JvmStatic
    fun settingsRow(
        text: String,
        style: androidx.compose.ui.text.TextStyle,
        modifier: Modifier?,
        action: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000035, composer, changed) {
            Row(((if (defaults and 4 != 0) null else modifier) ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text, Modifier.weight(1f), style = style)
                action.invoke(this, currentComposer, 0)
            }
        }
    }
}

/** A size option: its text; a tap hands its index to [onSelect]. */
object SizeOptions {
    @JvmStatic
    fun sizeOption(text: String, index: Int, size: SizeSpec, onSelect: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000036, composer, changed) {
            Text(text, modifier.clickable { onSelect.invoke(index) }.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}

/** A bound tap (ItemContentLambda's rows): hands the bound value to [onClick]. */
class BoundCallback(private val kind: Int, private val onClick: Function1<Any?, Any?>, private val value: Any?) : () -> Unit {
    override fun invoke() {
        onClick.invoke(value)
    }
}

/** A selectable entry's row: a check box while [selectable] (ticked when [selected]), then the entry; a tap runs [onClick]. */
object SelectableItemViews {
    @JvmStatic
    fun SelectableItemRow(item: SelectableEntry, selectable: Boolean, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000037, composer, changed) {
            Row((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (selectable) androidx.compose.material3.Checkbox(checked = selected, onCheckedChange = { onClick.invoke() })
                Text(item.toString())
            }
        }
    }
}

/** An ad item's row: its title and subtitle; a tap hands the item to [onClick]. */
object AdItemViews {
    @JvmStatic
    fun AdItemRow(item: AdItem2, position: Int, selectable: Boolean, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000038, composer, changed) {
            Column(Modifier.fillMaxWidth().clickable(enabled = selectable || position >= 0) { onClick.invoke(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(item.getTitle().orEmpty())
                item.getSubtitle()?.let { Text(it) }
            }
        }
    }
}

/** A navigation row: the page it opens; a tap runs [onClick]. */
object NavigationViews {
    @JvmStatic
    fun NavigationRow(navigation: PageNavigation, selectable: Boolean, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000039, composer, changed) {
            Text(navigation.toString(), (modifier ?: Modifier).fillMaxWidth().clickable(enabled = selectable) { onClick.invoke() }.padding(16.dp))
        }
    }
}

/** Plain elements of the compiled slots: a drawable image, a full-width line, a divider. */
object UiElements {
    /** The drawable of [icon] with [description], in [modifier]. */
    @JvmStatic
    fun image(icon: ResourceIcon, description: String?, modifier: Modifier, contentScale: Int, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000040, composer, changed) {
            androidx.compose.foundation.Image(painterResource(icon.resId), description, modifier)
        }
    }

    /** A thin horizontal line in [modifier]. */
    @JvmStatic
    fun line(modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000041, composer, changed) {
            androidx.compose.material3.HorizontalDivider(modifier)
        }
    }

    /** A divider in the packed [color] and [thickness] dp ([defaults] bits 0 and 1 leave them to the theme). */
    @JvmStatic
    fun divider(color: Long, thickness: Float, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000042, composer, changed) {
            val dividerColor = if (defaults and 1 != 0) androidx.compose.material3.DividerDefaults.color else Color(color.toULong())
            val dividerThickness = if (defaults and 2 != 0) androidx.compose.material3.DividerDefaults.Thickness else thickness.dp
            androidx.compose.material3.HorizontalDivider(thickness = dividerThickness, color = dividerColor)
        }
    }
}

/** A gradient scrim: transparent at the top, dark at the bottom, as tall as its size says. */
object GradientScrimKt {
    @JvmStatic
    fun RenderGradientBackground(size: ScrimSize, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000043, composer, changed) {
            Box(
                ((if (defaults and 2 != 0) null else modifier) ?: Modifier).fillMaxWidth().height(size.height.dp)
                    .background(androidx.compose.ui.graphics.Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
            )
        }
    }
}

/** The short-drama mark shown before its label: the expansion icon. */
object ShortDramaIcons {
    @JvmStatic
    fun DrawShortDramaIcon(modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000044, composer, changed) {
            Icon(painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_short_drama_expansion), contentDescription = null, modifier = modifier ?: Modifier)
        }
    }
}

/** A screen's error: the message in [color] over a refresh button that runs [onRetry]. */
object ErrorContents {
    @JvmStatic
    fun errorContent(message: String, modifier: Modifier?, color: Long, onRetry: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000045, composer, changed) {
            Column(
                ((if (defaults and 2 != 0) null else modifier) ?: Modifier).fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(message, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
                Icon(
                    painterResource(net.cj.cjhv.gs.tving.R.drawable.ic_refresh),
                    contentDescription = null,
                    modifier = Modifier.clickable { onRetry.invoke() },
                )
            }
        }
    }
}
