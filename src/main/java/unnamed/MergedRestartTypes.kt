package unnamed

// The types that the merged restart lambdas ComposableLambdaWrapper, ComposableLambda7,
// ComposeLambda32 and ComposeContentLambda cast their captures to and hand on to the composables
// they restart (MergedRestartViews). No file reads their members, so each is declared with nothing
// more than those casts need; the label holders carry the string resource their label lambdas read.

/** A chat message (ComposableLambdaWrapper case 0). */
interface ChatItem

/** The state of a row item (ComposableLambdaWrapper case 4). */
interface RowState

/** The state of a controller card (ComposableLambdaWrapper case 6, ComposeLambda7). */
interface ControllerUiState

/** A service of a resource row (ComposableLambdaWrapper case 11). */
interface Service2

/** An entry of a resource row (ComposableLambdaWrapper case 11). */
interface ResourceEntry

/** A toolbar button's model (ComposableLambdaWrapper case 14). */
interface Toolbar

/** What a lifecycle observer effect asks for (ComposableLambdaWrapper case 17). */
interface LifecycleRequest

/** The option of a lifecycle effect (ComposableLambdaWrapper case 19). */
interface LifecycleOption

/** The state of a search field (ComposableLambdaWrapper case 22). */
interface SearchState

/** A button row's model (ComposableLambda7 case 5). */
interface ButtonData

/** A chip row's model (ComposableLambda7 case 7). */
interface ChipData

/** A filter chip's item (ComposableLambda7 case 12). */
interface FilterItem

/** The options of a filter option list (ComposableLambda7 case 13). */
interface FilterOptions

/** An option labelled by a title string resource (ComposeLambda32 case 12). */
open class TitleHolder(@JvmField val stringRes: Int)

/** An option labelled by a label string resource (ComposeLambda32 case 13). */
open class LabelHolder(@JvmField val stringRes: Int)

/** An option labelled by a caption string resource (ComposeLambda32 case 14). */
open class CaptionHolder(@JvmField val stringRes: Int)

/** An option labelled by a name string resource (ComposeLambda32 case 15). */
open class NameHolder(@JvmField val stringRes: Int)

/** An entry's model (ComposeContentLambda case 6). */
interface EntryModel

/** An entry's colours (ComposeContentLambda case 6). */
interface EntryColors

/** An entry's style (ComposeContentLambda case 6, ComposeLambdaWrapper4). */
interface EntryStyle

/** An entry's callback (ComposeContentLambda case 6). */
interface EntryCallback

/** The icon of a labelled slot (ComposeContentLambda case 1): a drawable resource. */
class SlotIcon(@JvmField val iconRes: Int)

/** The colours a slot layout draws with (ComposeContentLambda case 5), packed ARGB. */
class SlotTheme(@JvmField val background: Long, @JvmField val content: Long)

/** A text colour, packed ARGB (ComposeStringLambda cases 6 and 25). */
class ColorOption(@JvmField val color: Long)

/** A text size, a packed TextUnit (ComposeStringLambda cases 6 and 25). */
class TextSize(@JvmField val size: Long)

/** The medium font weight of a content text (ComposeStringLambda case 25). */
class FontOption {
    @JvmField val weight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
}

/**
 * A content text's style from its colour, size and font options ([mask] marks the options left
 * out, as the compiled text styles' default masks do: bit 1 the size, bit 2 the font).
 */
class ContentTextStyle(color: ColorOption?, size: TextSize?, font: FontOption?, mask: Int) {
    @JvmField
    val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        color = if (color == null) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.color.toULong()),
        fontSize = if (size == null || mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else unpackTextUnit(size.size),
        fontWeight = if (mask and 4 != 0) null else font?.weight,
    )
}

/** A TextUnit packed as the compiled code packs it: the float's bits low, the unit type (1 sp, 2 em) in the high word. */
private fun unpackTextUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}

/** A scroll item's model (ComposableBlock case 2). */
interface ScrollItemModel

/** A scroll item's state (ComposableBlock case 2). */
interface ScrollItemState

/** A scroll item's style (ComposableBlock case 2). */
interface ScrollItemStyle

/** A selectable list entry (ItemContentLambda variant 0): the id its selection is kept by. */
open class SelectableEntry(@JvmField val id: Any?)

/** A page a navigation row opens (ItemContentLambda variant 2). */
interface PageNavigation

/** A list item keyed by its id (LambdaDispatcher4 case 24's key). */
open class StateDescriptionItem(@JvmField val id: Any?)

/** A list item's UI model keyed by its id (LambdaDispatcher4 case 27's key). */
open class ItemUiModel(@JvmField val id: Any?)

/** A drawable resource shown as an image (ComposeSlotLambda case 0). */
class ResourceIcon(@JvmField val resId: Int)

/** A gradient scrim's size (ComposeSlotLambda cases 15 and 20): its height in dp. */
class ScrimSize(@JvmField val kind: Int, @JvmField val height: Float)

/** A page's state that a page callback is handed (ItemLambda case 9). */
interface PageState
