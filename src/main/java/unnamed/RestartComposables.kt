// Composables that ContentLambda16's and LambdaDispatcher2's restart cases re-invoke, in the calling form of the compiled code:
// an explicit Composer and change flags. Each draws what its name says with plain Compose.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.home.model.LabelVo

/** Runs [content] as a restartable group under [key], as the compiled callers invoke these composables. */
internal fun restartGroup(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

object IconToggles {
    /** An icon that toggles through [onClick]; drawn white when [checked], grey otherwise. */
    @JvmStatic
    fun iconToggle(checked: Boolean?, iconRes: Int?, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.clickable { onClick() }) {
                if (iconRes != null) {
                    Icon(painterResource(iconRes), null, tint = if (checked == true) Color.White else Color.Gray)
                }
            }
        }
        restartGroup(-1101525137, composer, changed, content)
    }
}

object MessageComponents {
    /** A message line: its icon, if any, before the title; a tap runs [onClick]. */
    @JvmStatic
    fun titledMessage(title: String, modifier: Modifier, iconRes: Int?, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier.clickable { onClick() }) {
                if (iconRes != null) {
                    Icon(painterResource(iconRes), null)
                }
                Text(title)
            }
        }
        restartGroup(-1101525138, composer, changed, content)
    }

    /** An error message; a tap runs [onRetry]. */
    @JvmStatic
    fun errorMessage(message: String, onRetry: () -> Any?, onLoginStateChanged: Function1<*, *>, style: MessageStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.clickable { onRetry() }) {
                Text(message)
            }
        }
        restartGroup(-1101525149, composer, changed, content)
    }
}

object AuthGateComponents {
    /** The auth gate's screen over the content: a full-size layer that a tap dismisses. */
    @JvmStatic
    fun authGate(controller: AuthGateController, gate: AuthGate, onAction: Function1<*, *>, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().clickable { onDismiss() })
        }
        restartGroup(-1101525139, composer, changed, content)
    }
}

object HostComponents {
    /** A label badge: the click prefix and the secondary text in one row. */
    @JvmStatic
    fun labelBadge(label: LabelVo, clickPrefix: String, secondaryText: String, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier) {
                Text(clickPrefix)
                Text(secondaryText)
            }
        }
        restartGroup(-1101525140, composer, changed, content)
    }
}

object SearchFields {
    /** A one-line search field: edits go to [onValueChange], the keyboard's search action runs [onSearch]. */
    @JvmStatic
    fun searchField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier?,
        keyboardOptions: KeyboardOptions,
        onSearch: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                singleLine = true,
            )
        }
        restartGroup(-1101525141, composer, changed, content)
    }
}

object DialogComponents {
    /** An action dialog's layer: a tap runs [onClick]. */
    @JvmStatic
    fun actionDialog(onClick: () -> Any?, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, state: DialogState, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().clickable { onClick() })
        }
        restartGroup(-1101525142, composer, changed, content)
    }
}

object TabComponents {
    /** A tab bar: a row that a tap hands to [onClick]. */
    @JvmStatic
    fun tabBar(onClick: () -> Any?, modifier: Modifier, model: TabModel, style: TabStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier.clickable { onClick() }) {}
        }
        restartGroup(-1101525143, composer, changed, content)
    }
}

object ProgramComponents {
    /** A program's detail: its title, when it has one. */
    @JvmStatic
    fun programDetail(state: CatalogState, detail: ProgramDetail, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier) {
                detail.programTitle?.let { Text(it) }
            }
        }
        restartGroup(-1101525144, composer, changed, content)
    }
}

object PlaylistComponents {
    /** A playlist: a box that a tap hands to [onClick]. */
    @JvmStatic
    fun playlist(state: PlaylistState, modifier: Modifier, onClick: () -> Any?, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.clickable { onClick() })
        }
        restartGroup(-1101525145, composer, changed, content)
    }

    /** A playlist's detail, laid in [modifier]. */
    @JvmStatic
    fun playlistDetail(detail: PlaylistDetail, onSelect: Function1<*, *>, modifier: Modifier, style: PlaylistStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525146, composer, changed, content)
    }
}

object AccountComponents {
    /** An account summary: one line for each of its items. */
    @JvmStatic
    fun summary(summary: AccountSummary, count: Int?, items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier) {
                items.forEach { Text(it.toString()) }
            }
        }
        restartGroup(-1101525147, composer, changed, content)
    }
}

object CardComponents {
    /** A card's detail: its image and title over the two given lines. */
    @JvmStatic
    fun detailCard(card: ContentCard, firstLine: String, secondLine: String, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier) {
                AsyncImage(model = card.data.imageUrl, contentDescription = null)
                Text(card.data.title)
                Text(firstLine)
                Text(secondLine)
            }
        }
        restartGroup(-1101525167, composer, changed, content)
    }

    /** An option list, laid in [modifier]. */
    @JvmStatic
    fun optionList(state: OptionListState, onSelect: Function1<*, *>, onToggle: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525148, composer, changed, content)
    }
}

object WidgetImages {
    /** Glance's Image; default-mask bit 8 leaves the content scale at Fit. */
    @JvmStatic
    fun image(provider: androidx.glance.ImageProvider, contentDescription: String, modifier: androidx.glance.GlanceModifier, contentScale: Int, composer: Composer, changed: Int, defaults: Int) {
        val scale = if (defaults and 8 != 0) androidx.glance.layout.ContentScale.Fit else androidx.glance.layout.ContentScale(contentScale)
        val content: @Composable () -> Unit = {
            androidx.glance.Image(provider, contentDescription, modifier, scale)
        }
        restartGroup(-1101525161, composer, changed, content)
    }
}

object WidgetBoxes {
    /** A box with no children. */
    @JvmField val emptyContent: @Composable () -> Unit = {}

    /** Glance's Box. */
    @JvmStatic
    fun box(modifier: androidx.glance.GlanceModifier, alignment: androidx.glance.layout.Alignment, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val box: @Composable () -> Unit = {
            androidx.glance.layout.Box(modifier, alignment, content)
        }
        restartGroup(-1101525162, composer, changed, box)
    }
}

object MediaComposables {
    /** The layer of a player notice; drawn only while [visible]. */
    @JvmStatic
    fun mediaView(notice: PlayerNotice, modifier: Modifier?, alpha: Float, visible: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            if (visible) {
                Box(modifier ?: Modifier)
            }
        }
        restartGroup(-1101525163, composer, changed, content)
    }
}

object NoticeViews {
    /** A notice's layer. */
    @JvmStatic
    fun notice(content: NoticeContent, modifier: Modifier?, composer: Composer, changed: Int) {
        val layer: @Composable () -> Unit = {
            Box(modifier ?: Modifier)
        }
        restartGroup(-1101525164, composer, changed, layer)
    }
}

object ComposeDrawing {
    /** An ending option's header: its title and subtitle, then its rolling labels, one line each. */
    @JvmStatic
    fun itemContent(title: String, subTitle: String, episodes: List<Any?>, rollingLabels: List<String>, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Text(title)
                Text(subTitle)
                rollingLabels.forEach { Text(it) }
            }
        }
        restartGroup(-1101525165, composer, changed, content)
    }
}

object RatingViews {
    /** A rating row: the heading, body and caption; a tap runs [onClick]. */
    @JvmStatic
    fun ratingRow(
        variant: Int,
        startIconRes: Int,
        endIconRes: Int,
        heading: String,
        body: String,
        items: List<*>,
        tint: Long,
        caption: String,
        onClick: () -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column((modifier ?: Modifier).clickable { onClick() }) {
                Text(heading, color = Color(tint.toULong()))
                Text(body)
                Text(caption)
            }
        }
        restartGroup(-1101525166, composer, changed, content)
    }
}

object CardViews {
    /** A content card: its image, title and subtitle over [label]; a tap runs [onClick]. */
    @JvmStatic
    fun card(card: ContentCard, label: String, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier.clickable { onClick() }) {
                AsyncImage(model = card.data.imageUrl, contentDescription = null)
                Text(card.data.title)
                Text(card.data.subtitle)
                Text(label)
            }
        }
        restartGroup(-1101525168, composer, changed, content)
    }
}

object CatalogComponents {
    /** A catalog section, laid in [modifier]. */
    @JvmStatic
    fun section(section: CatalogSection, state: CatalogState, controls: PlayerControlsState, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525169, composer, changed, content)
    }
}

object PanelComponents {
    /** A panel as tall as its state says. */
    @JvmStatic
    fun panel(state: PanelState, onAction: Function1<*, *>, modifier: Modifier, style: PanelStyle, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.height(state.height().dp))
        }
        restartGroup(-1101525170, composer, changed, content)
    }
}

object SheetComponents {
    /** A modal bottom sheet shown while [visible]; dismissing it runs [onDismiss]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun bottomSheet(
        visible: Boolean,
        onDismiss: Function0<*>,
        modifier: Modifier?,
        sheetState: Any?,
        shape: Any?,
        containerColor: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val sheetContent = content as @Composable ColumnScope.() -> Unit
        val sheet: @Composable () -> Unit = {
            if (visible) {
                ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier ?: Modifier, content = sheetContent)
            }
        }
        restartGroup(-1101525171, composer, changed, sheet)
    }
}

object DetailComponents {
    /** A program's header: the title over the program's own title. */
    @JvmStatic
    fun programHeader(detail: ProgramDetail, controller: PanelSheetController, state: CatalogState, title: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                Text(title)
                detail.programTitle?.let { Text(it) }
            }
        }
        restartGroup(-1101525172, composer, changed, content)
    }
}

object MoviePlayerOverlay {
    /** The movie player's controls over the player, laid in [modifier]. */
    @JvmStatic
    fun playerControls(state: PlayerOverlayState, modifier: Modifier, enabled: Boolean, onEvent: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525173, composer, changed, content)
    }
}
