/*
 * Renders list content for three cases chosen by kind, and each case casts the untyped items,
 * state, scope and callbacks fields differently. Kind 0 draws one schedule page per index and
 * chooses between an unavailable view, an empty schedule and the program list. Kind 1 draws one
 * live list item, passed directly as the second argument. Any other kind hosts a navigation entry:
 * it supplies the entry's lifecycle, animated scope, entry and entry map as composition locals,
 * then composes the entry content. Change flags decide whether a body runs or is skipped, and
 * click handlers stay in remembered slots until their inputs change.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import net.cj.cjhv.gs.tving.R

class ListItemContent2(val kind: Int, val items: Any, val state: Any, val scope: Any, val callbacks: Any): ComposeFunction4 {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        return when (kind) {
            0 -> {
                val items = items as List<*>
                val state = state as ScheduleItemUpdate
                val uiState = state.liveState
                val dateChanged = scope as BooleanState
                val callbacks = callbacks as ScheduleViewModel
                // p2 is cast straight to Int, so the caller must pass an Int index; p1 is not read
                // in this kind.
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Compose change flags for the index
                var changed1 = changed
                if ((changed1 and 0b110000) == 0) {
                    changed1 = changed1 or if (composer.changedInt(index)) 32 else 16
                }
                // Only the index flag is tracked, so the second argument is false only when the
                // masked flags equal 0b10010000: index unchanged (16), bit 128 set and bit 0
                // clear, as in 144.
                if (composer.shouldExecute(changed1 and 1, (changed1 and 0b10010001) != 0b10010000)) {
                    val item = items.get(index) as ChannelItem
                    // Availability is checked first, so an unavailable channel shows the
                    // unavailable view whatever its programs are.
                    if (!item.available) {
                        composer.startReplaceGroup(-1913696502)
                        // A null liveState counts as inactive.
                        ScheduleRows.unavailableContent(0, composer, uiState != null && uiState.isActive())
                        composer.endGroup(false)
                    } else if (state.schedule.programs.isEmpty()) {
                        composer.startReplaceGroup(-1913692329)
                        ScheduleRows.emptySchedule(uiState, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1913687828)
                        val modifier = Sizes.fillMaxSize
                        // The callback captures state, the date flag and the view model, so it is
                        // rebuilt when state is a different instance or either of the others
                        // changes.
                        val invalid = composer.changedInstance(state) or composer.changed(dateChanged) or composer.changed(callbacks)
                        var value = composer.rememberedValue()
                        if (invalid || value === ComposerCompanion.Empty) {
                            value = ScheduleCallback(state, callbacks, dateChanged, 5)
                            composer.updateRememberedValue(value)
                        }
                        ProgramLists.programList(modifier, null, null, false, null, null, null, false, null, value as (Any?) -> Unit, composer, 6, 0b111111110)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Kind 1: items is the tab container state, state is the event callback, scope is
                // a coroutine scope, and callbacks is the fetch state used by scroll-to-top.
                val content = items as LiveTabContainerState
                val onEvent = state as (Any?) -> Unit
                val fullscreenScope = scope as CoroutineScope
                val tabsState = callbacks as FetchState
                val item = p2 as LiveListItem
                val composer = p3 as Composer
                val changed = p4 as Int
                var changed1 = changed
                if ((changed1 and 0b110000) == 0) {
                    // The item arrives as p2; bit 64 selects an identity check through
                    // changedInstance instead of an equality check through changed, and the result
                    // records 32 or 16.
                    changed1 = changed1 or if (if ((changed1 and 0b1000000) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16
                }
                if (composer.shouldExecute(changed1 and 1, (changed1 and 0b10010001) != 0b10010000)) {
                    // No outer group wraps this when; each branch opens and closes its own keyed
                    // group.
                    when (item) {
                        is AlphaChunk -> {
                            composer.startReplaceGroup(-1903320516)
                            val bookmark = item.channel
                            // The selected id is read through safe calls, so with no selected
                            // channel the right side is null and the row counts as selected only
                            // if its own id is null.
                            TabChannelItems.channelItem(0, bookmark, composer, null, onEvent, bookmark.data.id == (content.selectedChannel?.data?.id))
                            composer.endGroup(false)
                        }
                        ScrollToTopItem -> {
                            composer.startReplaceGroup(-2139587090)
                            val value = StringResources.stringResource(R.string.live_scroll_to_top, composer)
                            // ScrollToTopAction captures both the coroutine scope and the fetch
                            // state, so it is rebuilt when either changes.
                            val invalid = composer.changedInstance(fullscreenScope) or composer.changed(tabsState)
                            var it = composer.rememberedValue()
                            if (invalid || it === ComposerCompanion.Empty) {
                                it = ScrollToTopAction(fullscreenScope, tabsState, 0)
                                composer.updateRememberedValue(it)
                            }
                            ListItems.textItem(0, composer, null, value, it as () -> Unit)
                            composer.endGroup(false)
                        }
                        EditBookmarkItem -> {
                            composer.startReplaceGroup(-1903005742)
                            val value = StringResources.stringResource(R.string.live_bookmark_edit, composer)
                            val invalid = composer.changed(onEvent)
                            var it = composer.rememberedValue()
                            if (invalid || it === ComposerCompanion.Empty) {
                                // Rebuilt only when onEvent changes or the slot is empty.
                                it = TabEditAction(onEvent, 16)
                                composer.updateRememberedValue(it)
                            }
                            ListItems.textItem(0, composer, null, value, it as () -> Unit)
                            composer.endGroup(false)
                        }
                        else -> {
                            // Other item types throw.
                            throw KtHelpers.unexpectedBranch(-2139608555, composer, false)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any other kind: items is the DownloadRequest, state is the stack list, scope is
                // a shared reference that receives the animated scope, and callbacks is the map
                // handed on with the entry.
                val item = items as DownloadRequest
                val stack = state as SnapshotStateList<*>
                val scopeRef = scope as Ref.ObjectRef<Any?>
                val callbacks = callbacks as Map<*, *>
                val entry = p2 as RouteEntry
                val composer = p3 as Composer
                // The entry is RESUMED only when the host's current route equals the route
                // holder's value and the stack list is empty; a non-empty stack keeps it STARTED
                // even on the current route.
                val rootProject = if (item.host.currentRoute() == (item.route as StateHolder).value && stack.isEmpty()) {
                    LifecycleState.RESUMED
                } else {
                    LifecycleState.STARTED
                }
                val lifecycle = StateRemembering.rememberUpdated(rootProject, composer)
                // The first animated scope seen is remembered and reused afterwards
                var animatedScope: Any? = p1 as AnimatedScope
                val it = composer.rememberedValue()
                if (it === ComposerCompanion.Empty) {
                    composer.updateRememberedValue(animatedScope)
                } else {
                    animatedScope = it
                }
                // The remembered scope is written to the shared reference before it is provided,
                // so holders of scopeRef see the same scope as the content.
                scopeRef.element = animatedScope as AnimatedScope
                // Provides four locals together: the lifecycle, the animated scope, the route
                // entry, and a map built from this entry's key and callbacks.
                val array = arrayOf(
                    LifecycleLocals.local.provides(lifecycle),
                    AnimatedScopeLocals.local.provides(scopeRef.element as AnimatedScope),
                    EntryLocals.local.provides(entry),
                    EntryMapLocals.local.provides(EntryMaps.withEntry(EntryKey(entry), callbacks))
                )
                // The entry content is a keyed composable lambda composed inside these providers,
                // so it reads all four locals.
                LocalProviders.provide(array, ComposableLambdas.create(-1734941436, EntryContent(entry, 9), composer), composer, 56)
                Unit
            }
        }
    }
}
