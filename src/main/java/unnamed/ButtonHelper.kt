/*
 * An abstract class whose subclasses supply view measurement, margin, insets, byte decoding and
 * size members, plus a companion of static helpers that do not touch those members. The helpers
 * cover bit and index arithmetic, launching system and web screens, Compose UI for player
 * settings, item lists and search results, binding a modal flow to an activity's lifecycle, and
 * tagged logging. The helpers share no state. The player settings panel keeps a page number and
 * routes clicks between the settings menu and the quality and speed lists.
 */
package unnamed

import android.app.Activity
import androidx.compose.ui.graphics.painter.Painter
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import com.ralromex.web.legacy.ScaleupWebActivity
import java.io.Serializable
import java.util.UUID
import net.cj.cjhv.gs.tving.R

/**
 * None of the companion helpers below calls an abstract member, so they work without any subclass
 * instance.
 */
abstract class ButtonHelper {
    abstract fun measureChildOffset(view: View?): Int

    abstract fun getScrollFlags(layout: CoordinatorLayout?): Int

    abstract val behaviorState: Int

    abstract fun isFlingAccepted(velocityX: Float): Boolean

    abstract fun canDragChild(child: View?): Boolean

    abstract fun canNestedScroll(relativePos: Float, velocity: Float): Boolean

    abstract fun onChildDismissed(child: View?, progress: Float): Boolean

    abstract fun createInsets(source: InsetsSource?, type: InsetsType?): Insets

    abstract fun setChildMargin(child: MarginLayoutParams?, margin: Int)

    abstract fun setChildMargins(child: MarginLayoutParams?, marginStart: Int, marginEnd: Int)

    abstract fun getMarginStart(params: MarginLayoutParams?): Int

    abstract fun getScaleFactor(index: Int): Float

    /**
     * The Throws annotation makes DecodeException a checked exception for Java callers, so Java
     * code calling decodeBytes must catch or declare it.
     */
    @Throws(DecodeException::class)
    abstract fun decodeBytes(cursor: Int, buffer: ByteArray, length: Int): String?

    abstract fun hashBytes(seed: String, data: ByteArray?, offset: Int, length: Int): Int

    abstract fun getMarginEnd(params: MarginLayoutParams?): Int

    abstract val minSize: Int

    abstract val maxSize: Int

    abstract val currentIndex: Int

    abstract val itemCount: Int

    companion object {
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_FLAGS: Int = 0

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Shifts first and then masks the low five bits, so the result is always 0 to 31 even
            // for negative input. For example, value 992 (0x3E0) with shift 5 gives 31.
            return value shr shift and 0x1F
        }

        @JvmStatic
        fun findNextDirection(currentIndex: Int, flags: Int): Int {
            for (i in 1..2) {
                val next = (currentIndex + i) % 3

                if (next == 0) return next

                if (next == 1 && (flags and 1) != 0) return next

                if (next == 2 && (flags and 2) != 0) return next
            }

            return currentIndex
        }

        @JvmStatic
        fun observeFragmentLifecycle(filter: Fragment) {
            // viewLifecycleOwner throws if the fragment has no view yet, so this must be called
            // between view creation and view destruction. The observer is labelled with the
            // fragment's simple class name.
            filter.viewLifecycleOwner.lifecycle.addObserver(FragmentLifecycleLogger(filter.javaClass.getSimpleName()))
        }

        @JvmStatic
        fun wrapString(value: String): TextValue {
            return TextValue(value)
        }

        @JvmStatic
        fun wrapLabel(label: String): TextValue {
            return TextValue(label)
        }

        @JvmStatic
        fun wrapName(name: String): TextValue {
            return TextValue(name)
        }

        @JvmStatic
        fun wrapText(text: String): TextValue {
            return TextValue(text)
        }

        @JvmStatic
        fun wrapKey(key: String): TextValue {
            return TextValue(key)
        }

        @JvmStatic
        fun wrapValue(value: String): TextValue {
            return TextValue(value)
        }

        @JvmStatic
        fun openPurchasePage(contextActivity: Activity?, actionId: Int, url: String?) {
            // A null activity is ignored silently, and a destroyed or finishing one is skipped so
            // no screen is launched from it.
            val activity = contextActivity ?: return

            if (!activity.isDestroyed && !activity.isFinishing()) {
                val intent = Intent(activity, ScaleupWebActivity::class.java)

                intent.putExtra("setURL", url)
                intent.putExtra("setTitle", activity.getString(R.string.purchase))
                intent.putExtra("setPage", "purchase")

                // actionId comes back as the request code in the caller's onActivityResult, which
                // lets the caller match the purchase result.
                activity.startActivityForResult(intent, actionId)
            }
        }

        @JvmStatic
        fun openNotificationSettings(context: Context) {
            val notiIntent = Intent()

            notiIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // EXTRA_APP_PACKAGE points the system screen at this app's own notification settings
            // rather than a general list.
            notiIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())

            // startActivity throws when no activity can handle the action. The failure is only
            // logged, and the call returns normally.
            try {
                context.startActivity(notiIntent)
            } catch (e: Exception) {
                TvingLog.e(e.message)
            }
        }

        @Composable
        @JvmStatic
        fun rememberScrollDelegate(
            text: androidx.compose.foundation.lazy.LazyListState,
        ): TargetedFlingBehavior {
            // Keyed on the list state, so a new snap provider is built only when a different
            // LazyListState is passed. The fling behaviour snaps the list to item positions after
            // a fling.
            val delegateSaver = remember<SnapLayoutInfoProvider>(text) { SnapLayoutInfoProvider(text) }
            return rememberSnapFlingBehavior(delegateSaver)
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive, so fromIndex >= toIndex clears
            // nothing. Indices outside the array throw ArrayIndexOutOfBoundsException.
            for (i in fromIndex..<toIndex) {
                array[i] = null
            }
        }

        @JvmStatic
        fun reactionToLabel(interaction: ContentReaction?): String? {
            return when (interaction) {
                // A missing reaction yields null rather than a label, so callers must handle null.
                null -> null
                ContentReaction.DISLIKE -> "DISLIKE"
                ContentReaction.LIKE -> "LIKE"
                ContentReaction.LOVE -> "LOVE"
            }
        }

        @Composable
        @JvmStatic
        internal fun SettingsDialogContent(
            currentItem: VideoQualityItem?,
            currentSpeed: Float,
            items: List<*>,
            onQualityClick: () -> Unit,
            onSpeedClick: () -> Unit,
        ) {
            Column(
                modifier =
                Modifier
                    .clipWithShape(PlayerComposables.iconSize)
                    .backgroundWithShape(colorResource(PlayerComposables.backgroundColor), FlatShape)
                    .paddingEdges(top = 8f),
            ) {
                PlayerComposables.showActionRow(stringResource(R.string.player_controller_settings), false, null, null, currentComposer, 0, 14)

                // The quality row appears only when there are items. Its description falls back to
                // an empty string when no item is current.
                if (items.isNotEmpty()) {
                    ItemRow(
                        title = stringResource(R.string.player_video_quality),
                        desc = currentItem?.title ?: "",
                        isArrowVisible = true,
                        onClick = onQualityClick,
                        icon = null,
                    )
                }

                // A speed of exactly 0 hides the speed row entirely.
                if (currentSpeed != 0f) {
                    ItemRow(
                        title = stringResource(R.string.player_video_speed),
                        desc =
                        when (currentSpeed) {
                            // Floats are compared exactly: 1 and 2 get their own strings, while
                            // any other value such as 1.5 is formatted into the generic value
                            // string.
                            1f -> stringResource(R.string.player_speed_dialog_item_1)
                            2f -> stringResource(R.string.player_speed_dialog_item_2)
                            else -> stringResource(R.string.player_speed_dialog_item_value, currentSpeed)
                        },
                        isArrowVisible = true,
                        onClick = onSpeedClick,
                        icon = null,
                    )
                }

                SheetSpacer(Modifier.fixedHeight(4f))
            }
        }

        @Composable
        @JvmStatic
        fun ItemListContent(
            state: ItemListState,
            selectedIndex: Int,
            onGoodButtonClick: (ContentItem?) -> Unit,
            onRowClick: (Int) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val isWide = isExpandedWindow()
            val data = state.items
            val title = state.header.title

            val sections = data.filterIsInstance<TitledLiveDataHolder>()
            // indexOf gives -1 when this state is not in the local list, and that -1 is passed on
            // as the section id.
            val sectionId = SectionLocals.LOCAL.current.indexOf(state)

            // The single-section layout is used only on a non-expanded window with exactly one
            // titled section. Zero or several sections, or a wide window, take the tabbed branch.
            if (!isWide && sections.size == 1) {
                val section = sections.first()
                val singleSectionState = sectionState(state, section, 0, sectionId)
                val listModifier = modifier.paddingAxes(vertical = 20f)
                val header = BandTitle(title ?: "", 5)
                val onSelect = selectionHandler(state, sectionId, onGoodButtonClick)
                SingleSectionList(
                    header,
                    { BandSectionContent(section, onGoodButtonClick, singleSectionState) },
                    listModifier,
                    null,
                    onSelect,
                )
            } else {
                // The same list state goes to both SectionTabs and SectionList, so the tabs and
                // the list work on one scroll position, starting at item 0.
                val listState = androidx.compose.foundation.lazy.rememberLazyListState(0)
                SectionTabs(state, selectedIndex, listState, onRowClick)
                val listModifier = modifier.paddingAxes(vertical = 20f)
                val header = BandTitle(title ?: "", 5)
                val entries = sectionEntries(sections)
                val onSelect = selectionHandler(state, sectionId, onGoodButtonClick)
                SectionList(
                    header,
                    entries,
                    { SectionEntries(state, sectionId, isWide, onGoodButtonClick) },
                    listModifier,
                    listState,
                    itemSpacing = 12f,
                    onItemSelected = onSelect,
                )
            }
        }

        @Composable
        @JvmStatic
        fun ViewModelBinding(onNext: (Any?) -> Unit, onInfinitePanel: SheetController, viewModel: SearchViewModel? = null) {
            // An explicitly passed view model wins. Otherwise one is resolved from
            // LocalViewModelStoreOwner using the owner's default factory and creation extras.
            val searchViewModel = viewModel ?: run {
                val viewModelStoreOwner = currentViewModelStoreOwner()
                if (viewModelStoreOwner == null) {
                    CoroutineErrors.reportFailure("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Without a store owner, a failure is reported and nothing is drawn.
                    return
                }
                val factory = ViewUtils2.defaultViewModelFactory(viewModelStoreOwner, currentComposer)
                val extras = if (viewModelStoreOwner is HasDefaultViewModelFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras
                }
                androidx.lifecycle.viewmodel.compose.viewModel(SearchViewModel::class.java, viewModelStoreOwner, null, factory, extras)
            }

            // collectAsState recomposes this content on each new UI state.
            val uiState = searchViewModel.uiState.collectAsState()
            // Back presses close the panel instead of leaving the screen.
            androidx.activity.compose.BackHandler(onBack = { onInfinitePanel.dismiss() })
            SearchResultContent(
                uiState.value,
                searchViewModel::loadMore,
                { item ->
                    onInfinitePanel.dismiss()
                    onNext(item)
                },
                null,
            )
        }

        @Composable
        @JvmStatic
        internal fun PlayerSettingsPanel(
            item: VideoQualityItem?,
            speed: Float,
            items: List<VideoQualityItem?>,
            isShowPlaybackSetting: Boolean,
            isShowSpeedSetting: Boolean,
            onQualitySelected: (VideoQualityItem?) -> Unit,
            onSpeedSelected: (Float) -> Unit,
            onMenuClick: (Int) -> Unit,
        ) {
            // 0: settings menu, 1: quality list, 2: speed list
            val page = remember { mutableIntStateOf(0) }
            // The page is held in plain remember, so it returns to 0 whenever the panel leaves
            // composition.
            when (page.intValue) {
                0 -> SettingsDialogContent(
                    item,
                    speed,
                    items,
                    { if (isShowPlaybackSetting) page.intValue = 1 else onMenuClick(1) },
                    { if (isShowSpeedSetting) page.intValue = 2 else onMenuClick(2) },
                )

                // A quality page with no items, or a speed page at speed 0, draws nothing. In each
                // list the back action returns to the menu.
                1 -> if (items.isNotEmpty()) {
                    QualitySelectList(item, items, onQualitySelected, true) { page.intValue = 0 }
                }

                2 -> if (speed != 0f) {
                    SpeedSelectList(speed, onSpeedSelected, true) { page.intValue = 0 }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ContentContainer(
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            // remember only caches the reference to the shared measure policy object, so
            // recomposition reuses it.
            val measurePolicy = remember { ContentMeasurePolicy }
            androidx.compose.ui.layout.Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @JvmStatic
        fun observeWith(
            owner: androidx.lifecycle.LiveData<Any?>,
            token: androidx.lifecycle.LifecycleOwner,
            callback: (Any?) -> Unit,
        ) {
            // LiveData removes this observer when the token's lifecycle is destroyed, and delivers
            // values only while that lifecycle is at least started.
            owner.observe(token) { value -> callback(value) }
        }

        @JvmStatic
        fun registerModalFlow(activity: AppCompatActivity, store: ModalFlowManager) {
            val intent: Intent? = activity.intent
            val flow: ModalSession?
            if (intent != null && intent.getBooleanExtra("modal_flow_root", false)) {
                // Both branches lock on the store, so reading the stack and pushing a session
                // happen as one step relative to other threads.
                flow = synchronized(store) { // Root of a new modal flow: start a fresh one under a random id
                    val id = UUID.randomUUID().toString()
                    store.pushSession(id)
                }
            } else {
                flow = synchronized(store) { // Otherwise reattach to the most recent flow in the store, if any
                    val current = store.stack.lastOrNull()
                    current?.let { store.pushSession(it.flowId) }
                }
            }
            // A non-root activity with an empty stack gets no flow, so no collector or cleanup is
            // registered.
            if (flow == null) {
                return
            }
            // The collector runs in the activity lifecycle's coroutine scope, so it is cancelled
            // when that lifecycle is destroyed.
            CoroutineLauncher.launch(
                LifecycleScopes.coroutineScopeOf(activity.lifecycle),
                null,
                null,
                LifecycleCollectCoroutine(activity, store, flow, null),
                3,
            )

            // The cleanup observer is added after the collector is launched and receives the same
            // store and flow.
            activity.lifecycle.addObserver(
                LifecycleCleanup(1,
                    store,
                    flow))
        }

        @JvmStatic
        fun logError(tag: String, text: String?, throwable: Exception?) {
            // The prefixed tag is checked with Log.isLoggable, which on older Android versions
            // throws for tags over 23 characters. Because of the 9-character prefix, tag should
            // stay within 14 characters.
            val logTag = "TRuntime." + tag
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, text, throwable)
            }
        }

        @JvmStatic
        fun logDebug(value: Any?, logTag: String, msg: String) {
            val text = "TRuntime." + logTag
            if (Log.isLoggable(text, Log.DEBUG)) {
                // The message is formatted only after the level check, so disabled debug logging
                // skips formatting. msg should contain exactly one specifier matching value.
                Log.d(text, String.format(msg, value))
            }
        }
    }
}
