/*
 * Bundles static helpers for a player detail screen. Some walk fragment trees to find the detail
 * fragment or dismiss dialog fragments, and some launch lifecycle-bound coroutines, switch
 * fullscreen and picture-in-picture, or route the back action through MainActivity. Others convert
 * collections to and from Gson arrays. Three composable functions build a notification banner, a
 * tab row and a confirmation surface, plus a tab strip joined to a horizontal pager by remembered
 * effects. Each composable opens a group and builds a change mask from its arguments. It then
 * either emits nodes or skips, and finally installs a restart block that re-invokes it with the
 * same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import com.google.gson.JsonPrimitive as JsonPrimitiveValue
import com.google.gson.JsonArray as JsonObjectBuilder
import com.google.gson.JsonElement as JsonElementLike
import androidx.compose.runtime.internal.composableLambdaInstance

import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.versionedparcelable.ParcelImpl
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * A Kotlin object, so every field below is created once, on first access, and is shared by all
 * callers of these helpers.
 */
object PlayerLifecycleHelper {
    val closedEmptyState = Delimiter("CLOSED_EMPTY", 9)
    const val DEFAULT_FLAGS: Int = 0
    /**
     * Composable lambda singletons are built once here with fixed keys, so each composition reuses
     * the same instance instead of allocating a new one.
     */
    val quinaryLambda = composableLambdaInstance(-1158878501, false, ComposeLambdaAdapter(5))
    val sentinelFactory = AppEventHelper(26)
    /**
     * A shared zero-length array, so code that needs an empty LongArray can use this one instead
     * of allocating another.
     */
    val EMPTY_LONG_ARRAY = LongArray(0)
    val removedTaskState = Delimiter("REMOVED_TASK", 9)
    val tertiaryLambda = composableLambdaInstance(154951385, false, ComposeLambdaAdapter(3))
    val lock = Any()
    val emptyStateFactory = composableLambdaInstance(1765574102, false, ComposeSlotLambda(2))
    val quaternaryLambda = composableLambdaInstance(1645520090, false, ComposeLambdaAdapter(4))
    val secondaryLambda = composableLambdaInstance(496908193, false, ComposeLambdaAdapter(2))
    val septenaryLambda = composableLambdaInstance(-1983430865, false, ComposeLambda32(10))
    val senaryLambda = composableLambdaInstance(331690204, false, ComposeLambdaAdapter(6))
    val indexedCallback = IndexedLambda(29)

    /**
     * Marked JvmStatic so Java callers reach it without INSTANCE; all arguments pass straight
     * through to CommonViews.categoryEmpty.
     */
    @JvmStatic
    fun renderEmpty(changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier?, onAction: Function1<*, *>) =
        CommonViews.categoryEmpty(changed, composer, modifier, onAction)

    /**
     * A static pass-through to CommonViews.categoryItems with the arguments in the same order.
     */
    @JvmStatic
    fun renderItems(info: CategoryInfo, contents: kotlinx.collections.immutable.ImmutableList<Any?>, onItemClick: Function1<*, *>, onAction: Function1<*, *>, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        CommonViews.categoryItems(info, contents, onItemClick, onAction, modifier, composer, changed)

    /**
     * Searches depth-first for the first PlayerDetailFragment, checking each fragment of this
     * manager before descending into that fragment's own children. It returns null when the whole
     * tree has none.
     */
    fun findFragmentOfType(
        fragmentManager: FragmentManager
    ): Fragment? {
        for (fragment in fragmentManager.fragments) {
            if (PlayerDetailFragment::class.java.isInstance(fragment)) {
                return PlayerDetailFragment::class.java.cast(fragment) as Fragment
            }
            // The recursion returns at the first nested match, so a hit deep inside an earlier
            // sibling wins over a later sibling at this level.
            fragment.childFragmentManager.let { childFm ->
                findFragmentOfType(childFm)?.let { return it }
            }
        }
        return null
    }

    /**
     * Starts a coroutine in a scope tied to the view lifecycle, not the fragment lifecycle, so it
     * ends when the view is destroyed. viewLifecycleOwner throws if the fragment has no view yet,
     * so call this only after the view exists. The fragment, target state and block are handed to
     * DispatchingSuspendLambda as the coroutine body.
     */
    fun launchWhenLifecycleState(
        fragment: Fragment,
        lifecycleState: LifecycleState,
        block: Function2<Any, Any, Unit>
    ) {
        CoroutineLauncher.launch(
            LifecycleScopes.coroutineScope(fragment.viewLifecycleOwner.lifecycle), null, null,
            DispatchingSuspendLambda(fragment, lifecycleState, block, null, 2),
            3
        )
    }

    fun launchWhenStarted(
        dialogFragment: FloatingWebViewDialogFragment,
        block: Function2<Any, Any, Unit>
    ) {
        // A shortcut that fixes the target state to STARTED for the floating web-view dialog.
        launchWhenLifecycleState(dialogFragment, LifecycleState.STARTED, block)
    }

    /** Dismisses the dialogs [fragment] shows (its child dialog fragments), e.g. when the player enters picture-in-picture. */
    fun dismissDialogs(fragment: Fragment) {
        for (child in fragment.childFragmentManager.fragments) {
            // dismissAllowingStateLoss does not throw after the activity has saved its state,
            // unlike dismiss.
            if (child is androidx.fragment.app.DialogFragment) child.dismissAllowingStateLoss()
        }
    }

    /** Puts the detail screen's player in ([fromFullscreen] true) or out of fullscreen; [launchAutoPip] then enters picture-in-picture. */
    fun setFullscreen(fragment: PlayerDetailFragment, fromFullscreen: Boolean, launchAutoPip: Boolean) {
        fragment.fullscreenModeManager.setFullscreenMode(fromFullscreen)
        // The fullscreen mode is applied before auto picture-in-picture starts, so PiP begins from
        // the mode just set.
        if (launchAutoPip) fragment.enterAutoPip()
    }

    /** Puts the fragment's activity into picture-in-picture with default parameters. */
    fun enterPictureInPicture(fragment: Fragment) {
        // PictureInPictureParams and this overload of enterPictureInPictureMode exist only from
        // API 26. requireActivity throws if the fragment is detached.
        fragment.requireActivity().enterPictureInPictureMode(android.app.PictureInPictureParams.Builder().build())
    }

    /**
     * Inside MainActivity, the back action depends on the top entry of the router's current back
     * stack. If that entry is an InstanceIdProvider, the activity's callback runs; otherwise the
     * router pops. Outside MainActivity, the fragment's parent manager pops, but only while the
     * fragment is still added and listed there.
     */
    fun navigateBackOrClose(fragment: Fragment) {
        val activity = fragment.activity
        if (activity is MainActivity) {
            // Inside MainActivity the back goes through its home navigation.
            val mainActivity = activity as MainActivity
            val controller = mainActivity.eventRouter
            var isMainScreen = false
            if (controller != null) {
                val store = controller.store
                // The current key selects one back stack among several; a missing stack leaves
                // isMainScreen false.
                val stack = store.stacks[store.currentKey()] as BackStack?
                val event = if (stack != null) CollectionMaxUtil.ofLast(stack.entries) as EventItem? else null
                if (event is InstanceIdProvider) {
                    isMainScreen = true
                }
            }
            if (isMainScreen) {
                val callback = mainActivity.callback
                // When the main-screen case has no callback, the method falls through and does
                // nothing.
                if (callback != null) {
                    callback.invoke()
                    return
                }
            } else {
                val navigation = mainActivity.eventRouter
                if (navigation != null) {
                    navigation.popBackStack()
                    return
                }
            }
        } else if (fragment.isAdded && fragment.parentFragmentManager.fragments.contains(fragment)) {
            fragment.parentFragmentManager.popBackStack()
        }
    }

    /**
     * Builds a Gson JsonArray in iteration order, wrapping chars, strings, numbers and booleans as
     * primitives and adding existing JsonElements as they are. For example, [1, "a", null,
     * listOf(2)] becomes [1,"a"].
     */
    fun toJsonValue(collection: Collection<*>): JsonObjectBuilder {
        val builder = JsonObjectBuilder()
        for (el in collection) {
            // Nulls and any other types match no branch and are dropped silently, so the output
            // can be shorter than the input.
            when (el) {
                is Char -> builder.add(JsonPrimitiveValue(el))
                is String -> builder.add(JsonPrimitiveValue(el))
                is Number -> builder.add(JsonPrimitiveValue(el))
                is Boolean -> builder.add(JsonPrimitiveValue(el))
                is JsonElementLike -> builder.add(el)
            }
        }
        return builder
    }

    /** The same list-to-JSON-array conversion, under the name the chat SDK's serializers call. */
    @JvmStatic
    fun toJsonArray(collection: Collection<*>): JsonObjectBuilder = toJsonValue(collection)

    /**
     * Appends to sink without clearing it, in array order. Elements for which contentOrNull
     * returns null are skipped, so sink gains at most one string per element.
     */
    fun collectStrings(builder: JsonObjectBuilder, sink: ArrayList<String>) {
        for (el in builder.asList()) {
            val content = ComposeModifierFactory.contentOrNull(el)
            if (content != null) {
                sink.add(content)
            }
        }
    }

    /**
     * An empty name is rejected before the reserved-word lookup runs.
     */
    fun isValidName(name: String): Boolean = name.isNotEmpty() && !ReservedWords.words.contains(name)

    /**
     * Builds a full-size Box holding a scrollable Column. The column has a padded settings button
     * labelled with the banner string, followed by an empty hint.
     */
    fun appBannerContent(
        flags: Int,
        composer: UiComposer,
        modifier: Modifier2?,
        onSettingsClick: Function1<Any, Unit>
    ) {
        composer.startReplaceableGroup(1901590806)
        // Bit 2 marks onSettingsClick changed and bit 1 marks it unchanged; 0x30 is always ORed
        // in. For example, flags 0 with an unchanged lambda gives 0x32.
        val mask = (if (composer.changedInstance(onSettingsClick)) 4 else 2) or flags or 0x30
        val resultModifier: Modifier2?

        if (composer.shouldExecute(mask and 1, (mask and 0x13) != 18)) {
            // Root Box
            val boxAlignment = ComposeColors.fullSize
            val boxMeasure = BoxLayouts.measurePolicy(BoxAlignment.boxDefault, false)
            val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
            val localMap = composer.currentLocalMap()
            val boxModifier = ComposedModifiers.materializeModifier(composer, boxAlignment)
            // A node is created only while inserting; on recomposition the existing node is
            // reused. The setters below must follow startReusableNode so they apply to that node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, boxMeasure, NodeSetters.setMeasurePolicy)
            ComposerSetter.set(composer, localMap, NodeSetters.setLocals)
            ComposerSetter.set(composer, hashCode, NodeSetters.setKeyHash)
            ComposerSetter.applyPending(composer)
            ComposerSetter.set(composer, boxModifier, NodeSetters.setModifier)

            // Scrolling sits on the inner Column, while the outer Box only fills the size.
            val scrollState = ComposeRuntimeSupport.rememberScroll(composer)
            val emptyModifier = ComposeAlignment.empty
            val scrollModifier = ComposeRuntimeSupport.scrollModifier(emptyModifier, scrollState, true)
            val innerMeasure = ColumnLayouts.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                BoxAlignment.columnHorizontal,
                composer,
                0
            )
            val hashCode2 = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
            val localMap2 = composer.currentLocalMap()
            val innerModifier = ComposedModifiers.materializeModifier(composer, scrollModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, innerMeasure, NodeSetters.setMeasurePolicy)
            ComposerSetter.set(composer, localMap2, NodeSetters.setLocals)
            ComposerSetter.set(composer, hashCode2, NodeSetters.setKeyHash)
            ComposerSetter.set(composer, innerModifier, NodeSetters.setModifier)

            val buttonModifier = ComposeWidgets.padding(0.0f, 10.0f, 1, emptyModifier)

            val settingsText = StringResources.get(R.string.my_notification_banner, composer)
            // The click adapter is rebuilt only when onSettingsClick changed or the slot is still
            // empty, so the button keeps a stable lambda otherwise.
            val lambdaChanged = (mask and 0xE) == 4
            var lambdaValue = composer.rememberedValue()
            if (lambdaChanged || lambdaValue === Composer.Empty) {
                lambdaValue = ComposeSlotLambdaAdapter(onSettingsClick, 21)
                composer.updateRememberedValue(lambdaValue)
            }
            ComposeUtils3.button(
                384,
                composer,
                buttonModifier,
                settingsText,
                lambdaValue as Function0<Unit>
            )
            composer.endNode()

            // This hint is emitted after the column's endNode, so it is a child of the Box, not of
            // the scrolling column.
            FlowLifecycleUtils.EmptyHint(0, composer, emptyModifier, StringResources.get(R.string.my_notification_empty, composer))

            composer.endNode()
            // Once the body runs, the empty modifier replaces the caller's, and the restart block
            // sees that value. A skip keeps the caller's modifier.
            resultModifier = emptyModifier
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }

        // endRestartGroup yields a scope only when this call can be recomposed; its block reruns
        // the banner with the same flags, modifier and click handler.
        composer.endRestartGroup()?.let { scope ->
            scope.block = AppBannerRestart(flags, 1, resultModifier, onSettingsClick)
        }
    }

    /**
     * Shows a horizontal lazy row over a remembered list state. A launched effect, keyed on that
     * state, captures the latest onItemClick holder. Item clicks go through an ActionRouter built
     * from column, onTabChange and row.
     */
    fun tabRowContent(
        row: CategoryInfo,
        column: GroupItem<Any?>,
        onItemClick: Function1<Any, Unit>,
        onTabChange: Function1<Any, Unit>,
        modifier: Modifier2?,
        composer: UiComposer,
        flags: Int
    ) {
        composer.startReplaceableGroup(-1699271358)
        // Each argument takes a 3-bit slot: 4, 32, 256 and 2048 mean changed, and 2, 16, 128 and
        // 1024 mean unchanged. 0x6000 fills the fifth slot.
        val mask = flags or
            (if (composer.changedInstance(row)) 4 else 2) or
            (if (composer.changed(column)) 32 else 16) or
            (if (composer.changedInstance(onItemClick)) 256 else 128) or
            (if (composer.changedInstance(onTabChange)) 2048 else 1024) or
            0x6000
        val resultModifier: Modifier2?

        if (composer.shouldExecute(mask and 1, (mask and 0x2493) != 9362)) {
            // The wrapped holder, not the raw lambda, goes into the effect, so a new onItemClick
            // need not produce a new effect object.
            val updatedOnItemClick = ComposeStateSupport.rememberUpdatedState(onItemClick, composer)

            val tabLayoutMediator = ListStates.remember(0, composer, 3)
            val tabLayoutMediatorChanged = composer.changed(tabLayoutMediator) or composer.changed(updatedOnItemClick)
            var mediatorEffect = composer.rememberedValue()
            if (tabLayoutMediatorChanged || mediatorEffect === Composer.Empty) {
                mediatorEffect = SwitchLambdaHelper(tabLayoutMediator, updatedOnItemClick, null, 1)
                composer.updateRememberedValue(mediatorEffect)
            }
            ComposeEffects.launchedEffect(composer, tabLayoutMediator, mediatorEffect as Function2<Any?, Any?, Any?>)

            val boxAlignment = ComposeColors.fullSize
            // The router is rebuilt when column, onTabChange or row changed by its mask slot, or
            // when row fails the instance check.
            val tabBarChanged = ((mask and 0x70) == 32) or
                ((mask and 0x1C00) == 0x800) or
                ((mask and 0xE) == 4 || composer.changedInstance(row))
            var tabBarClick = composer.rememberedValue()
            if (tabBarChanged || tabBarClick === Composer.Empty) {
                tabBarClick = ActionRouter(column, onTabChange, row, 0)
                composer.updateRememberedValue(tabBarClick)
            }
            LazyLists.row(
                boxAlignment,
                tabLayoutMediator,
                null,
                false,
                null, null, null, false, null,
                tabBarClick as Function1<Any, Unit>,
                composer,
                0,
                508
            )

            // The caller's modifier is never used while emitting; the row gets the full-size
            // modifier instead.
            resultModifier = ComposeAlignment.empty
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }

        composer.endRestartGroup()?.let { scope ->
            scope.block = SwitchingFunction2(row, column, onItemClick, onTabChange, resultModifier, flags, 13) as (Composer, Int) -> Unit
        }
    }

    fun confirmationContent(
        dialogState: NotificationsAction,
        onConfirm: Function1<Any, Unit>,
        onDismiss: Function1<Any, Unit>,
        modifier: Modifier2?,
        composer: UiComposer,
        flags: Int
    ) {
        composer.startReplaceableGroup(187974942)
        var effectiveModifier = modifier
        // The slots are 4/2 for dialogState, 32/16 for onConfirm and 256/128 for onDismiss, and
        // 0xC00 is always set.
        val mask = (if (composer.changed(dialogState)) 4 else 2) or flags or
            (if (composer.changedInstance(onConfirm)) 32 else 16) or
            (if (composer.changedInstance(onDismiss)) 256 else 128) or
            0xC00

        // With all three arguments unchanged and flags 0, the mask is 0xC92. Masked with 0x493
        // that gives 0x492, or 1170, so the second argument is false.
        if (composer.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
            // The surface body captures dialogState and both callbacks; a skip reuses the previous
            // content.
            val surfaceContent = ComposableLambdaFactory.composableLambda(340338676, ConfirmationSurfaceContent(dialogState, onDismiss, onConfirm), composer)
            SurfaceContainer.surface(null, null, null, surfaceContent, composer, 3072)
            effectiveModifier = ComposeAlignment.empty
        } else {
            composer.skipToGroupEnd()
        }

        val resultModifier = effectiveModifier
        composer.endRestartGroup()?.let { scope ->
            scope.block = ContentLambda16(dialogState, onConfirm, onDismiss, resultModifier, flags, 25) as (Composer, Int) -> Unit
        }
    }

    /**
     * Builds a column holding a tab row above a horizontal pager that share one remembered pager
     * state. One effect reacts to the computed selected index, and another reacts to the pager
     * state while reading the latest tabs and onTabChange. Tab clicks use the remembered coroutine
     * scope.
     */
    fun tabsWithIndicator(
        tabs: GroupItem<Any?>,
        onTabClick: Function1<Any, Unit>,
        onTabChange: Function1<Any, Unit>,
        modifier: Modifier2?,
        composer: UiComposer,
        flags: Int
    ) {
        composer.startReplaceableGroup(719154683)
        // Unlike the other composables, modifier is compared by equality and takes the fourth
        // slot, 2048/1024, with no constant bits added.
        val mask = flags or
            (if (composer.changedInstance(tabs)) 4 else 2) or
            (if (composer.changedInstance(onTabClick)) 32 else 16) or
            (if (composer.changedInstance(onTabChange)) 256 else 128) or
            (if (composer.changed(modifier)) 2048 else 1024)

        if (composer.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
            val updatedOnTabChange = ComposeStateSupport.rememberUpdatedState(onTabChange, composer)

            // Calculate initial selected tab index
            var selectedTabIndex = 0
            // The scan stops at the first tab whose isClicked is true. For example, clicked flags
            // [false, true, true] give 1, and an empty list or no clicked tab yields -1.
            val iterator = tabs.listIterator(0)
            while (true) {
                if (!iterator.hasNext()) {
                    selectedTabIndex = -1
                    break
                }
                if ((iterator.next() as CategoryInfo).isClicked) {
                    break
                }
                selectedTabIndex++
            }
            // Without a clicked tab, the first page is selected, so the pager never receives a
            // negative initial page.
            if (selectedTabIndex < 0) {
                selectedTabIndex = 0
            }

            // This keeps only the tabs slot; 4 means the tabs changed. The same value is later
            // ORed into the tab row's flags.
            val tabsMask = mask and 0xE
            val tabsChanged = tabsMask == 4 || composer.changedInstance(tabs)
            var pageCount = composer.rememberedValue()
            if (tabsChanged || pageCount === Composer.Empty) {
                pageCount = PageCountProvider(tabs, 7)
                composer.updateRememberedValue(pageCount)
            }
            // The selected index is only an initial value for the pager state. Later changes reach
            // it through the effect keyed on selectedTabIndex.
            val tabLayoutMediator = PagerStates.remember(selectedTabIndex, pageCount as Function0<Any?>, composer, 2)

            // The scope is created only when the slot is empty, so it lives as long as this call
            // stays in the composition.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === Composer.Empty) {
                scopeValue = ComposeEffects.rememberCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CompositionScope
            val updatedTab = ComposeStateSupport.rememberUpdatedState(tabs, composer)

            // changedInt compares the newly computed index with the previous composition's index,
            // so selecting another tab rebuilds the effect.
            val indexChanged = composer.changed(tabLayoutMediator) or composer.changedInt(selectedTabIndex)
            var indexEffect = composer.rememberedValue()
            if (indexChanged || indexEffect === Composer.Empty) {
                indexEffect = GroupEffectLambda(tabLayoutMediator, selectedTabIndex, null, 0)
                composer.updateRememberedValue(indexEffect)
            }
            ComposeEffects.launchedEffect(composer, selectedTabIndex, indexEffect as Function2<Any?, Any?, Any?>)

            // The holders from rememberUpdatedState are passed in place of tabs and onTabChange
            // themselves, so the effect keyed on the pager state can read current values.
            val pageEffectChanged = composer.changed(tabLayoutMediator) or composer.changed(updatedTab) or composer.changed(updatedOnTabChange)
            var pageEffect = composer.rememberedValue()
            if (pageEffectChanged || pageEffect === Composer.Empty) {
                pageEffect = DispatchingSuspendLambda(tabLayoutMediator, updatedTab, updatedOnTabChange, null, 25)
                composer.updateRememberedValue(pageEffect)
            }
            ComposeEffects.launchedEffect(composer, tabLayoutMediator, pageEffect as Function2<Any?, Any?, Any?>)

            val boxMeasure = ColumnLayouts.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, BoxAlignment.columnHorizontal, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
            val localMap = composer.currentLocalMap()
            // A null modifier falls back to the empty modifier before materializing.
            val rowModifier = ComposedModifiers.materializeModifier(composer, modifier ?: ComposeAlignment.empty)

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, boxMeasure, NodeSetters.setMeasurePolicy)
            ComposerSetter.set(composer, localMap, NodeSetters.setLocals)
            ComposerSetter.set(composer, hashCode, NodeSetters.setKeyHash)
            ComposerSetter.applyPending(composer)
            ComposerSetter.set(composer, rowModifier, NodeSetters.setModifier)

            val tabContainerModifier = ComposeWidgets.paddingEdges(ComposeAlignment.empty, 0.0f, 12.0f, 0.0f, 4.0f, 5)

            val scrollState = ComposeRuntimeSupport.rememberScroll(composer)
            // The tab click router depends on the tabs, the coroutine scope and the pager state,
            // and is rebuilt when any of them changes.
            val tabBarChanged = tabsMask == 4 || composer.changedInstance(tabs)
            val tabBarItemChanged = composer.changedInstance(coroutineScope) or tabBarChanged or composer.changed(tabLayoutMediator)
            var tabBarItemLambda = composer.rememberedValue()
            if (tabBarItemChanged || tabBarItemLambda === Composer.Empty) {
                tabBarItemLambda = ActionRouter(tabs, coroutineScope, tabLayoutMediator, 1)
                composer.updateRememberedValue(tabBarItemLambda)
            }
            ComposeUtils3.tabRow(tabs, tabBarItemLambda as Function1<Any, Unit>, tabContainerModifier, scrollState, composer, 0x188 or tabsMask)

            // The page content gets tabs and both callbacks through TabPageContent, so each page
            // can report clicks and tab changes itself.
            ComposeElements.horizontalPager(tabLayoutMediator, ComposeColors.fullSize, null, null, 0, 0.0f, null, null, false, null, null, null, null,
                ComposableLambdaFactory.composableLambda(1939477732, TabPageContent(2, tabs, onTabClick, onTabChange), composer),
                composer, 48, 24576, 16380)

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        // The restart block receives the caller's original modifier, since this function never
        // replaces it.
        composer.endRestartGroup()?.let { scope ->
            scope.block = TabsContentLambda(tabs, onTabClick, onTabChange, modifier, flags, 1)
        }
    }

    /**
     * Dismisses every direct child of type DialogFragment, using dismiss, which throws once the
     * activity has saved its state. Other children and nested managers are left alone.
     */
    fun stopChildFragments(fragment: Fragment) {
        val childFm: FragmentManager = fragment.childFragmentManager
        val childList = childFm.fragments
        val processed = ArrayList<Fragment>(childList.size)
        for (item in childList) {
            if (item is androidx.fragment.app.DialogFragment) {
                processed.add(item)
            }
        }
        // Dismissal starts only after the scan finishes, so the loop that reads the manager's list
        // never runs while dialogs are being removed.
        for (child in processed) {
            (child as androidx.fragment.app.DialogFragment).dismiss()
        }
    }

    /**
     * Does nothing when the path already exists. mkdirs can return false when the directory
     * already exists, so isDirectory is checked before reporting failure through
     * CoroutineErrors.throwForFile.
     */
    fun ensureDirectory(directory: File) {
        if (!directory.exists() && !directory.mkdirs() && !directory.isDirectory) {
            CoroutineErrors.throwForFile(directory, "Could not create directory at ")
        }
    }

    fun dispatchPauseRecursively(fm: FragmentManager) {
        for (fragment in CollectionMaxUtil.snapshot(fm.fragments) as List<Fragment>) {
            // Only added fragments are descended into, since childFragmentManager throws for a
            // fragment that is not attached. Dialogs are dismissed with state loss allowed,
            // deepest first.
            if (fragment.isAdded) {
                dispatchPauseRecursively(fragment.childFragmentManager)
            }
            (fragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * The method does nothing when no fragment has this tag or when the fragment found is not a
     * DialogFragment.
     */
    fun stopFragmentByTag(fm: FragmentManager, tag: String) {
        val frag = fm.findFragmentByTag(tag)
        (frag as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

}
