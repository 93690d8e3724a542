/*
 * Renders a group of screen pieces by driving the Compose Composer directly: a channel header row,
 * a time-based progress bar, a sheet host, a screen entry wrapper, a popup sheet dialog, a
 * multi-stack navigation host, an image, a card and a delete row. It also adds unrelated helpers
 * for root detection, chapter time ranges, event dispatch, class lookup, list filtering and bit
 * extraction. Every composable follows the same protocol: open a restart group, fold per-parameter
 * change checks into a dirty bit set, run the body or skip to the group end, then register a
 * restart lambda with the original arguments. Remembered values are read by position, so each
 * rememberedValue and updateRememberedValue pair must keep its order across recompositions.
 * SheetHost hands the expanded-layout case to BottomSheetDialog, NavHost builds the route registry
 * behind every displayed entry, and checkRootAccess calls findSuperuserApk before its own checks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.foundation.clickable

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.SaveableStateHolderNavEntryDecorator

import com.ralromex.logger.TvingLog

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

import kotlin.coroutines.EmptyCoroutineContext


import net.cj.cjhv.gs.tving.R

/**
 * Instances take their hashCode and toString from the simple name of their runtime class, so two
 * instances of the same subclass hash alike and print alike.
 */
abstract class ListUtils {

	// Selects the behaviour of hashCode() and toString()
	@JvmField
	val variant: Int = 15

	companion object {

		/** A vote option row (SwitchingFunction2 kind 8 restarts it): see [WishPollRows.pollOption]. */
		@JvmStatic
		fun item(
			title: String, subtitle: String, option: ApiCampaign.Poll.PollOption, onSelect: Function1<Any?, Any?>,
			modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
		) = WishPollRows.pollOption(title, subtitle, option, onSelect, modifier, composer, changed)

		/** The item at [index] of [list]; null outside it. */
		@JvmStatic
		fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

		/**
		 * Compile-time Int codes that are inlined at each use site; the six values 0 through 5 are
		 * distinct, so a plain == comparison identifies a state.
		 */
		const val STATE_READY = 0
		const val STATE_LOADING = 1
		const val STATE_ERROR = 2
		const val STATE_IDLE = 3
		const val STATE_EMPTY = 4
		const val STATE_HIDDEN = 5

		/**
		 * Lays out one horizontal row: a 36-unit logo clipped with an 18-unit corner radius (half
		 * its size, so round) and outlined in the base color at 15% alpha, an 8-unit gap, the name
		 * at 15 sp in the title weight, a weighted box, and then a trailing part chosen by the
		 * type of action. Any action other than ScheduleAction.instance, a FavoriteAction or
		 * NoHeaderAction.instance throws from Branches.unmatched during composition.
		 */
		@JvmStatic
		fun ChannelHeader(
			name: String,
			logoUrl: String,
			action: HeaderAction,
			onAction: Function1<*, *>,
			modifier: UiModifier,
			composer: UiComposer,
			changed: Int
		) {
			composer.startRestartGroup(1877194497)
			// Each parameter owns a three-bit slot: name in bits 1-3 (4 changed, 2 same), logoUrl
			// in bits 4-6 (32/16), action in bits 7-9 (256/128) and onAction in bits 10-12
			// (2048/1024). The modifier is not checked, so its slot holds only what the caller put
			// into changed.
			val dirty = changed or (if (composer.changed(name)) 4 else 2) or (if (composer.changed(logoUrl)) 32 else 16) or
				(if (composer.changed(action)) 256 else 128) or (if (composer.changedInstance(onAction)) 2048 else 1024)
			// The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. It equals
			// 9362 only when bit 0 is clear and every slot reads as unchanged, including the
			// caller-supplied modifier bit 8192, so any changed argument makes the second argument
			// true. When the body does not run, skipToGroupEnd keeps the previous output.
			if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
				// The coroutine scope is created only while the slot is empty and is then read
				// back from that slot, so FavoriteClick keeps receiving the same scope object
				// while this header stays in the composition.
				var scopeCached = composer.rememberedValue()
				val empty = ComposerCompanion.empty
				if (scopeCached === empty) {
					scopeCached = Effects.coroutineScope(EmptyCoroutineContext, composer)
					composer.updateRememberedValue(scopeCached)
				}
				val coroutineScope = scopeCached as CoroutineHandle
				// Starts as true and is the same state object that is handed to FavoriteClick and
				// read as the favorite icon's enabled flag, so a value written into it turns that
				// click on or off at the next composition.
				var enabledCached = composer.rememberedValue()
				if (enabledCached === empty) {
					enabledCached = androidx.compose.runtime.mutableStateOf(true)
					composer.updateRememberedValue(enabledCached)
				}
				val clickEnabled = enabledCached as MutableValue<Any?>
				val rowModifier = LayoutModifiers.padding(0.0f, 8.0f, 1, modifier)
				val centerVertically = Alignments.centerVertically
				val rowPolicy = Rows.measurePolicy(Arrangements.rowDefault, centerVertically, composer, 48)
				val rowHash = composer.compoundKeyHash.hashCode()
				val rowLocals = composer.currentLocalMap()
				val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
				// Opens the row's layout node: on first insertion createNode builds it from
				// nodeFactory, otherwise useNode reuses the existing one. The four UiUpdater.set
				// calls then apply the policy, local map, key hash and modifier, and the node
				// stays open until the final endGroup(true) after the trailing part.
				composer.startReusableNode()
				val inserting = composer.inserting
				val nodeFactory = UiNodes.nodeFactory
				if (inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = NodeSetters.setMeasurePolicy
				UiUpdater.set(composer, rowPolicy, setMeasurePolicy)
				val setLocalMap = NodeSetters.setLocalMap
				UiUpdater.set(composer, rowLocals, setLocalMap)
				val setKeyHash = NodeSetters.setKeyHash
				UiUpdater.set(composer, rowHash, setKeyHash)
				UiUpdater.updateKeyHash(composer)
				val setModifier = NodeSetters.setModifier
				UiUpdater.set(composer, rowMaterialized, setModifier)
				// This inner box holds only the logo image and is closed by the endGroup(true)
				// right after it, so the spacer, the name and the trailing part are placed in the
				// row and not in the box.
				val boxPolicy = Boxes.measurePolicy(Alignments.boxDefault, false)
				val boxHash = composer.compoundKeyHash.hashCode()
				val boxLocals = composer.currentLocalMap()
				val emptyModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
				val boxMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				UiUpdater.set(composer, boxPolicy, setMeasurePolicy)
				UiUpdater.set(composer, boxLocals, setLocalMap)
				NodeHelpers.setKeyHashIfChanged(boxHash, composer, setKeyHash, composer)
				UiUpdater.set(composer, boxMaterialized, setModifier)
				val logoModifier = UiKit.clip(Sizing.size(emptyModifier, 36.0f), ComposeDimens.roundedCorner(18.0f))
				// The same placeholder drawable is passed for both painter arguments, so that one
				// image appears in either slot.
				val borderColor = Colors.withAlpha(0.15f, Colors.baseColor)
				// dirty shr 3 and 0xe moves logoUrl's slot from bits 4-6 to bits 1-3, the slot of
				// asyncImage's first argument: a changed logoUrl (32) arrives as 4. That value is
				// ORed with the constant 0x9030.
				AsyncImages.asyncImage(
					logoUrl, null, Decorations.border(logoModifier, 1.0f, SolidColorBrush(androidx.compose.ui.graphics.Color(borderColor.toULong())), ComposeDimens.roundedCorner(18.0f)),
					Resources.painter(R.drawable.ic_channel_logo_placeholder, composer, 0),
					Resources.painter(R.drawable.ic_channel_logo_placeholder, composer, 0), null, null, ContentScales.crop, composer,
					dirty shr 3 and 0xe or 0x9030, 6, 64480
				)
				composer.endGroup(true)
				LayoutHelpers.spacer(composer, Sizing.width(emptyModifier, 8.0f))
				val nameColor = (composer.consume(ThemeLocals.colors) as Palette).content
				val nameWeight = FontWeights.title
				// dirty and 0xe passes name's slot through unchanged, because name is also the
				// first argument of Texts.text.
				Texts.text(name, null, nameColor, TextUnits.packed(Units.sp(15)), nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
					dirty and 0xe or 0x186000, 0, 262058)
				// A weight of 1 with fill set takes all the width left after the logo, gap and
				// name, which pushes the trailing part to the row's end.
				Boxes.box(RowScopes.weight(androidx.compose.ui.Modifier, 1.0f, true), composer, 0)
				if (action == ScheduleAction.instance) {
					// Each trailing variant opens a replace group with its own key. Switching the
					// action type therefore drops the old variant's remembered slots instead of
					// reading them by position as the wrong type.
					composer.startReplaceGroup(-2118712016)
					// True exactly when onAction's slot reads as changed (bits 10-12 equal 2048).
					// For example, a new lambda instance makes changedInstance true, the slot
					// becomes 2048, and the wrapper is rebuilt so it does not keep calling the
					// previous onAction.
					val clickChanged = (dirty and 0x1c00) == 2048
					var clickCached = composer.rememberedValue()
					if (clickChanged || clickCached === empty) {
						clickCached = ScheduleClick(onAction, 8)
						composer.updateRememberedValue(clickCached)
					}
					val scheduleModifier = (emptyModifier).clickable(onClick = { (clickCached as Function0<*>).invoke() })
					// The schedule part is its own clickable row with its children spaced 6 units
					// apart and centered vertically, so the label and the arrow glyph share one
					// click target.
					val schedulePolicy = Rows.measurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6.0f)), centerVertically, composer, 54)
					val scheduleHash = composer.compoundKeyHash.hashCode()
					val scheduleLocals = composer.currentLocalMap()
					val scheduleMaterialized = ModifierMaterializer.materialize(composer, scheduleModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeFactory)
					} else {
						composer.useNode()
					}
					UiUpdater.set(composer, schedulePolicy, setMeasurePolicy)
					UiUpdater.set(composer, scheduleLocals, setLocalMap)
					NodeHelpers.setKeyHashIfChanged(scheduleHash, composer, setKeyHash, composer)
					UiUpdater.set(composer, scheduleMaterialized, setModifier)
					// Both labels use the fixed ARGB value 4289967027 rather than a palette color,
					// so they do not follow the theme.
					Texts.text("\uc804\uccb4 \ud3b8\uc131\ud45c", null, ColorValues.fromArgb(4289967027L), TextUnits.packed(Units.sp(15)), null, null, 0L, null,
						null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
					Texts.text("\u203a", null, ColorValues.fromArgb(4289967027L), TextUnits.packed(Units.sp(15)), null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 24966, 0, 262122)
					// endGroup(true) closes the clickable row node and endGroup(false) closes the
					// replace group; they must run in this order to keep the groups balanced.
					composer.endGroup(true)
					composer.endGroup(false)
				} else if (action is FavoriteAction) {
					composer.startReplaceGroup(-2117980385)
					val isFavorite = action.isFavorite
					val icon = if (isFavorite) R.drawable.btn_favorite_on else R.drawable.btn_favorite_off
					val iconModifier = Sizing.size(emptyModifier, 24.0f)
					// Reading the state value during composition subscribes this restart scope, so
					// a write to clickEnabled recomposes the header with the new enabled flag.
					val enabled = clickEnabled.value as Boolean
					// The favorite handler is rebuilt when onAction's slot reads as changed, when
					// isFavorite differs from the last composition, or when the scope instance
					// differs. Toggling from false to true rebuilds it, so the handler captures
					// the new value.
					val favoriteInvalid = ((dirty and 0x1c00) == 2048) or composer.changedBoolean(isFavorite) or composer.changedInstance(coroutineScope)
					var favoriteCached = composer.rememberedValue()
					if (favoriteInvalid || favoriteCached === empty) {
						favoriteCached = FavoriteClick(onAction, isFavorite, coroutineScope, clickEnabled)
						composer.updateRememberedValue(favoriteCached)
					}
					val favoriteModifier = (iconModifier).clickable(enabled = enabled, onClick = { (favoriteCached as Function0<*>).invoke() })
					PainterImages.image(Resources.painter(icon, composer, 0), SavedValues.string(R.string.content_desc_favorite, composer),
						favoriteModifier, null, null, 0.0f, null, composer, 8, 120)
					composer.endGroup(false)
				} else {
					// NoHeaderAction still opens and closes an empty replace group with its own
					// key, so this branch has the same group structure as the others.
					if (action != NoHeaderAction.instance) {
						throw Branches.unmatched(-1176725529, composer, false)
					}
					composer.startReplaceGroup(-2116922634)
					composer.endGroup(false)
				}
				composer.endGroup(true)
			} else {
				composer.skipToGroupEnd()
			}
			// endRestartGroup can return null, and then nothing is registered. Otherwise the
			// lambda re-invokes ChannelHeader with the original arguments and the caller's changed
			// value, not dirty.
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = ChannelHeaderRestart(name, logoUrl, action, onAction, modifier, changed, 8)
			}
		}

		/**
		 * Draws a full-width track 3 units high in the palette's track color, and inside it a box
		 * that fills the full height and a share of the width equal to elapsed over total time, in
		 * the progress color. With start 1000, end 3000 and the clock at 2000, the share is (2000
		 * - 1000) / 2000 = 0.5, so half the track is filled.
		 */
		@JvmStatic
		fun ProgressBar(start: Long, end: Long, modifier: UiModifier, composer: UiComposer, changed: Int) {
			composer.startRestartGroup(-427629921)
			val dirty = changed or (if (composer.changedLong(start)) 4 else 2) or (if (composer.changedLong(end)) 32 else 16) or
				(if (composer.changed(modifier)) 256 else 128)
			// 0x93 keeps bit 0 and the low bits of the start (bit 1), end (bit 4) and modifier
			// (bit 7) slots; the result equals 146 (bits 1, 4 and 7) only when none of the three
			// changed.
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				// The clock is read only when this body runs, and nothing here schedules a
				// recomposition over time, so the bar advances only when the function recomposes.
				// Before start the share is negative and after end it is above 1, and it is passed
				// to fillWidth as is.
				val progress = ComposeStateSupport.rememberUpdatedState((System.currentTimeMillis() - start).toFloat() / (end - start), composer)
				val trackModifier = Sizing.height(Sizing.fillWidth(modifier, 1.0f), 3.0f)
				val colors = ThemeLocals.colors
				val trackColor = (composer.consume(colors) as Palette).track
				val shape = Backgrounds.rectangle
				val background = Backgrounds.background(trackModifier, trackColor, shape)
				val policy = Boxes.measurePolicy(Alignments.boxDefault, false)
				val hash = composer.compoundKeyHash.hashCode()
				val locals = composer.currentLocalMap()
				val materialized = ModifierMaterializer.materialize(composer, background)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(UiNodes.nodeFactory)
				} else {
					composer.useNode()
				}
				UiUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
				UiUpdater.set(composer, locals, NodeSetters.setLocalMap)
				UiUpdater.set(composer, hash, NodeSetters.setKeyHash)
				UiUpdater.updateKeyHash(composer)
				UiUpdater.set(composer, materialized, NodeSetters.setModifier)
				// The filled box is a child of the track node opened above and is placed before
				// the endGroup(true) that closes that node.
				Boxes.box(
					Backgrounds.background(
						Sizing.fillWidth(Sizing.fillHeight((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), 1.0f), (progress.value as Number).toFloat()),
						(composer.consume(colors) as Palette).progress, shape
					),
					composer, 0
				)
				composer.endGroup(true)
			} else {
				composer.skipToGroupEnd()
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = ProgressBarRestart(start, end, modifier, changed, 1)
			}
		}

		/**
		 * Reads the current sheet content from model.content. A MenuSheet shows menuSheet with
		 * model.sheetState and a content lambda that captures onSelect and the menu. A LocalSheet
		 * shows the SheetRequest from SheetLocals.request, through BottomSheetDialog on expanded
		 * screens and through sheetSurface otherwise, with 36-unit rounded top corners and square
		 * bottom corners. Null shows nothing, and any other type throws.
		 */
		@JvmStatic
		fun SheetHost(
			model: SheetModel,
			modifier: UiModifier,
			onDismiss: Function0<*>,
			onSelect: Function1<*, *>,
			composer: UiComposer,
			changed: Int
		) {
			composer.startRestartGroup(724340853)
			// The modifier slot is set to the constant 0x30 instead of being checked; onDismiss
			// uses bits 7-9 (256/128) and onSelect bits 10-12 (2048/1024). The mask 0x493 compares
			// bit 0 and the low bits 1, 4, 7 and 10 against 1170.
			val dirty = changed or (if (composer.changed(model)) 4 else 2) or 0x30 or (if (composer.changedInstance(onDismiss)) 256 else 128) or
				(if (composer.changedInstance(onSelect)) 2048 else 1024)
			val resultModifier: UiModifier
			if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
				// Reading the value subscribes this restart scope, so setting new sheet content
				// recomposes SheetHost. The cast throws ClassCastException if the held value is
				// neither a SheetContent nor null.
				val value = (model.content as StateValue).value as SheetContent?
				val emptyModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
				if (value is MenuSheet) {
					composer.startReplaceGroup(922959677)
					// dirty shr 6 and 0xe moves onDismiss's slot from bits 7-9 to bits 1-3,
					// matching onDismiss as menuSheet's first argument: a new onDismiss instance
					// gives 256, which becomes 4.
					BottomSheets.menuSheet(onDismiss, emptyModifier, model.sheetState, null, 0L, 0L, 0.0f, null,
						ComposableLambdas.remember(1919016327, CapturingContent(9, onSelect, value), composer), composer,
						dirty shr 6 and 0xe or 0x30000030, 504)
					composer.endGroup(false)
				} else if (value is LocalSheet) {
					composer.startReplaceGroup(923827522)
					// When no request is provided, an empty replace group is emitted and nothing
					// is drawn, even though the content is a LocalSheet.
					val request = composer.consume(SheetLocals.request) as SheetRequest?
					if (request != null) {
						composer.startReplaceGroup(923919468)
						if (ScreenInfo.isExpanded(composer)) {
							composer.startReplaceGroup(923945942)
							BottomSheetDialog(onDismiss, ComposableLambdas.remember(855070159, RequestContent(request, 29), composer), composer,
								dirty shr 6 and 0xe or 0x1b0)
							composer.endGroup(false)
						} else {
							composer.startReplaceGroup(924350926)
							Surfaces.sheetSurface(onDismiss, Shapes.roundedCorners(36.0f, 36.0f, 0.0f, 0.0f, 12),
								(composer.consume(ThemeLocals.colors) as Palette).content, 0L, 0.0f, 0.0f, LayoutSupport.defaultInsets,
								ComposableLambdas.remember(1573122352, SingleContent(request, 13), composer), composer,
								dirty shr 6 and 0xe or 0x6c00030)
							composer.endGroup(false)
						}
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(924904493)
						composer.endGroup(false)
					}
					composer.endGroup(false)
				} else {
					if (value != null) {
						throw Branches.unmatched(306865851, composer, false)
					}
					composer.startReplaceGroup(306931193)
					composer.endGroup(false)
				}
				// When the body runs, the caller's modifier is not applied and the empty Modifier
				// is what the restart lambda receives; when the body is skipped, the caller's
				// modifier is kept.
				resultModifier = emptyModifier
			} else {
				composer.skipToGroupEnd()
				resultModifier = modifier
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = HostRestart(model, resultModifier, onDismiss, onSelect, changed, 18)
			}
		}

		/**
		 * Resolves defaults for the modifier and the view model and reads the context and two
		 * trackers from composition locals. It then registers launched, lifecycle and disposable
		 * effects tied to entry, and composes EntryScreenContent. That content runs inside a
		 * provider scope that supplies entry and a remembered ScreenHolder through ScreenLocals,
		 * and it receives the collected route match and the event stream.
		 */
		@JvmStatic
		fun EntryScreen(
			entry: ScreenEntry,
			onNavigate: Function1<*, *>,
			modifier: UiModifier?,
			viewModel: ScreenViewModel?,
			composer: UiComposer,
			changed: Int
		) {
			composer.startRestartGroup(-2010796476)
			// 0x580 sets bits 7, 8 and 10 for the modifier and viewModel slots instead of checking
			// them, so the skip test at mask 0x493 depends only on bit 0, entry and onNavigate. If
			// entry and onNavigate are unchanged (2 and 16), the masked value is 2 + 16 + 128 +
			// 1024 = 1170.
			val dirty = changed or (if (composer.changed(entry)) 4 else 2) or (if (composer.changedInstance(onNavigate)) 32 else 16) or 0x580
			val resultModifier: UiModifier?
			val screenViewModel: ScreenViewModel?
			if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
				// If the caller's bit 0 is set and defaults are still valid, the defaults group is
				// skipped and both arguments are used as given. Otherwise both are replaced: the
				// view model comes from the ViewModelStoreOwner and the modifier becomes the empty
				// Modifier, whatever was passed.
				composer.startDefaults()
				val dirtyNoDefaults: Int
				val screenModifier: UiModifier?
				if ((changed and 1) != 0 && !composer.defaultsInvalid) {
					composer.skipToGroupEnd()
					// Both branches clear the viewModel slot (0x1c00); afterwards only entry's
					// bits (0xe) are read from this value.
					dirtyNoDefaults = dirty and 0x1c00.inv()
					screenModifier = modifier
					screenViewModel = viewModel
				} else {
					// Without a ViewModelStoreOwner, Errors.illegalState is called and the
					// function returns before any of the screen is composed.
					val owner = StoreOwnerLocals.current(composer)
					if (owner == null) {
						Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
						return
					}
					val factory = ViewModelFactories.defaultFactory(owner, composer)
					// Creation extras come from the owner when it implements
					// HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty is used.
					val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
					screenViewModel = Resources.viewModel(ScreenViewModel::class, owner, null, factory, extras, composer) as ScreenViewModel
					dirtyNoDefaults = dirty and 0x1c00.inv()
					screenModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
				}
				composer.endDefaults()
				val context = composer.consume(AndroidLocals.context) as Context
				val routeTracker = composer.consume(AppLocals.routeTracker) as RouteTracker
				val eventTracker = composer.consume(AppLocals.eventTracker) as EventTracker
				var holderCached = composer.rememberedValue()
				val empty = ComposerCompanion.empty
				// Created once for this call site and provided below as ScreenLocals.holder, so
				// all content under this screen shares one holder.
				if (holderCached === empty) {
					holderCached = ScreenHolder()
					composer.updateRememberedValue(holderCached)
				}
				val holder = holderCached as ScreenHolder
				val route = ExcludedRoute.INSTANCE
				val routeFlow = routeTracker.flow
				// Compares routeTracker.flow against ExcludedRoute.INSTANCE with an initial value
				// of false. This is the same route that NavHost registers with the only non-empty
				// metadata map.
				val routeMatch = FlowStates.collectAsState(RouteFilter(0, routeFlow, route), false, composer)
				var streamCached = composer.rememberedValue()
				// The event filter is built only while the slot is empty, from the event tracker
				// of that first composition; a different tracker supplied later through AppLocals
				// is not used here.
				if (streamCached === empty) {
					val events = eventTracker.events
					val filter = RouteFilter(14, events, route)
					streamCached = filter
					composer.updateRememberedValue(streamCached)
				}
				val eventStream = streamCached as EventStream
				val startEvent = LifecycleEvent.ON_START
				// ViewModelAction is rebuilt when the view model instance changes, so the ON_START
				// callback works on the current view model.
				val refreshInvalid = composer.changedInstance(screenViewModel)
				var refreshCached = composer.rememberedValue()
				if (refreshInvalid || refreshCached === empty) {
					refreshCached = ViewModelAction(screenViewModel, 13)
					composer.updateRememberedValue(refreshCached)
				}
				LifecycleEffects.onEvent(startEvent, null, refreshCached as Function0<*>, composer, 6)
				val lifecycle = (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle
				val keys = arrayOf<Any?>()
				var initialCached = composer.rememberedValue()
				if (initialCached === empty) {
					initialCached = InitialValue(13)
					composer.updateRememberedValue(initialCached)
				}
				// No keys are passed, so InitialValue creates the value once and it is then kept.
				// EntryEffect and LifecycleObserverSetup below both receive this same holder.
				val saved = SavedValues.saveable(keys, initialCached as Function0<*>, composer, 48) as MutableValue<Any?>
				val entryBits = dirtyNoDefaults and 0xe
				// entryBits == 4 means entry differs from the last composition; in that case, or
				// when saved changes, a new EntryEffect is stored. The launch is keyed on entry,
				// so a rebuilt lambda does not restart it unless entry changes.
				val entryEffectInvalid = (entryBits == 4) or composer.changed(saved)
				var entryEffectCached = composer.rememberedValue()
				if (entryEffectInvalid || entryEffectCached === empty) {
					entryEffectCached = EntryEffect(entry, saved, null, 12)
					composer.updateRememberedValue(entryEffectCached)
				}
				Effects.launched(composer, entry, entryEffectCached as Function2<*, *, *>)
				val entryChanged = entryBits == 4
				// The observer setup is rebuilt when saved, entry or lifecycle changes, but
				// Effects.disposable is keyed on lifecycle alone.
				val observerInvalid = composer.changed(saved) or entryChanged or composer.changedInstance(lifecycle)
				var observerCached = composer.rememberedValue()
				if (observerInvalid || observerCached === empty) {
					observerCached = LifecycleObserverSetup(lifecycle, entry, saved, 1)
					composer.updateRememberedValue(observerCached)
				}
				Effects.disposable(lifecycle, observerCached as Function1<*, *>, composer)
				resultModifier = screenModifier
				LocalProviders.provide(
					arrayOf(ScreenLocals.entry.provides(entry), ScreenLocals.holder.provides(holder)),
					ComposableLambdas.remember(-370880124, EntryScreenContent(screenModifier, screenViewModel, eventStream, context, onNavigate, routeMatch, 0), composer),
					composer, 48
				)
			} else {
				composer.skipToGroupEnd()
				resultModifier = modifier
				screenViewModel = viewModel
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				// The restart lambda receives the resolved modifier and view model rather than the
				// nullable arguments this call started with.
				scope.updateScope = HostRestart(entry, onNavigate, resultModifier, screenViewModel, changed, 27)
			}
		}

		/**
		 * Shows content in a popup built with DialogOptions(3) and wrapped by SheetFrame.
		 * onDismiss is both the popup's dismiss callback and an input of the frame.
		 */
		@JvmStatic
		fun BottomSheetDialog(onDismiss: Function0<*>, content: Function2<*, *, *>, composer: UiComposer, changed: Int) {
			composer.startRestartGroup(263636806)
			// A slot is computed only when the caller left it empty. For example, (changed and 6)
			// == 0 means the caller gave no information about onDismiss, so changedInstance
			// decides; otherwise the caller's bits are used as they are.
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changed((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier))) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				// dirty and 0xe passes onDismiss's slot through, because onDismiss is also the
				// popup's first argument; 0x1b0 is ORed in as a constant.
				UiKit.popup(onDismiss, DialogOptions(3), ComposableLambdas.remember(523887837, SheetFrame(content, onDismiss), composer), composer,
					dirty and 0xe or 0x1b0, 0)
			} else {
				composer.skipToGroupEnd()
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = SheetDialogRestart(onDismiss, content, changed)
			}
		}

		/**
		 * Shows every back stack through one display. Each key is resolved into a NavEntry through
		 * a route registry, each stack's entries are decorated with saveable state and an
		 * entry-scoped view model store, and the current stack's entries come last. The function
		 * also runs the start, overlay, top-key and screen-change effects, installs a back handler
		 * and writes the current screen into tracker.current on each run of the body.
		 */
		@JvmStatic
		fun NavHost(
			navigator: EventNavigator,
			onNavigate: Function1<*, *>,
			tracker: ScreenTracker,
			host: ContentHost,
			routeTracker: RouteTracker,
			options: DetailOptions,
			onOverlayChange: Function1<*, *>,
			onScreenChange: Function1<*, *>,
			onStart: Function1<*, *>,
			modifier: UiModifier,
			composer: UiComposer,
			changed: Int
		) {
			val routeFlow = routeTracker.flow
			composer.startRestartGroup(-1600766948)
			// Ten three-bit slots in parameter order, from navigator at bits 1-3 (4/2) to modifier
			// at bits 28-30 (536870912/268435456).
			val dirty = changed or (if (composer.changed(navigator)) 4 else 2) or (if (composer.changedInstance(onNavigate)) 32 else 16) or
				(if (composer.changedInstance(tracker)) 256 else 128) or (if (composer.changedInstance(host)) 2048 else 1024) or
				(if (composer.changedInstance(routeTracker)) 16384 else 8192) or (if (composer.changed(options)) 131072 else 65536) or
				(if (composer.changedInstance(onOverlayChange)) 1048576 else 524288) or
				(if (composer.changedInstance(onScreenChange)) 8388608 else 4194304) or
				(if (composer.changedInstance(onStart)) 67108864 else 33554432) or
				(if (composer.changed(modifier)) 536870912 else 268435456)
			// 0x12492493 keeps bit 0 and the low bit of each of the ten slots; 306783378 is the
			// same pattern without bit 0, so the body is skipped only when all ten arguments read
			// as unchanged.
			if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
				// These holders let long-running effects call the latest callbacks without being
				// restarted when a caller passes new lambdas.
				val latestOverlayChange = ComposeStateSupport.rememberUpdatedState(onOverlayChange, composer)
				val latestScreenChange = ComposeStateSupport.rememberUpdatedState(onScreenChange, composer)
				// Moves the modifier slot from bits 28-30 down to bits 4-6 for the display call
				// below: a changed modifier sets 536870912 (bit 29), which becomes 32.
				val modifierBits = dirty shr 24
				val latestStart = ComposeStateSupport.rememberUpdatedState(onStart, composer)
				var startedCached = composer.rememberedValue()
				val empty = ComposerCompanion.empty
				if (startedCached === empty) {
					// Starts false. StartEffect, OverlayEffect, the back action and the
					// tracked-route callbacks all receive this one state object.
					startedCached = androidx.compose.runtime.mutableStateOf(false)
					composer.updateRememberedValue(startedCached)
				}
				val started = startedCached as MutableValue<Any?>
				val navigatorBits = dirty and 0xe
				// The navigate wrapper is rebuilt when onNavigate's slot reads 32 or navigator's
				// slot reads 4.
				val navigateInvalid = ((dirty and 0x70) == 32) or (navigatorBits == 4)
				var navigateCached = composer.rememberedValue()
				if (navigateInvalid || navigateCached === empty) {
					navigateCached = NavigateAction(25, onNavigate, navigator)
					composer.updateRememberedValue(navigateCached)
				}
				val navigate = navigateCached as Function1<*, *>
				val startInvalid = composer.changed(latestStart)
				var startCached = composer.rememberedValue()
				if (startInvalid || startCached === empty) {
					startCached = StartEffect(latestStart, started, null, 5)
					composer.updateRememberedValue(startCached)
				}
				// Keyed on Unit, so the launch happens once for this call site; a newer onStart
				// reaches it only through latestStart.
				Effects.launched(composer, Unit, startCached as Function2<*, *, *>)
				val registryInvalid = (navigatorBits == 4) or ((dirty and 0x380) == 256 || composer.changed(tracker)) or
					((dirty and 0x1c00) == 2048 || composer.changed(host))
				// Holds the routeTracker slot (bits 13-15), where 16384 means changed.
				val trackerBits = 0xe000 and dirty
				// The whole registry and resolver are rebuilt if navigator, tracker, host,
				// routeTracker, options or navigate changed; otherwise the cached resolver is
				// reused.
				val resolverInvalid = ((dirty and 0x70000) == 131072) or (registryInvalid or (trackerBits == 16384 || composer.changed(routeTracker))) or
					composer.changed(navigate)
				var resolverCached = composer.rememberedValue()
				if (resolverInvalid || resolverCached === empty) {
					// Maps each route class to a content lambda and a RouteMetadata, all with
					// EntryContentKeys.byKey. The first numbers of the 19 RouteMetadata values are
					// 0 through 18, each used once.
					val registry = EntryRegistry(0)
					// goBack and goBackAgain are both bound references to navigator.popBackStack.
					// goBack goes only to OptionsRoute; goBackAgain goes to BackRoute,
					// BackAltRoute and FixedBackRoute.
					val goBack = MethodReference(0, navigator, EventNavigator::class.java, "popBackStack", "popBackStack()V", 0, 11)
					val homeContent = ComposableLambdaImpl(-1192410240, SingleContent(tracker, 0), true)
					registry.register(HomeRoute::class, EntryContentKeys.byKey, RouteMetadata(1, emptyMap<Any?, Any?>()), homeContent)
					val hostContent = ComposableLambdaImpl(600494865, CapturingContent(0, host, tracker), true)
					registry.register(HostRoute::class, EntryContentKeys.byKey, RouteMetadata(2, emptyMap<Any?, Any?>()), hostContent)
					val forwardContent = ComposableLambdaImpl(-547123045, NavigateContent(navigate, 2), true)
					registry.register(ForwardRoute::class, EntryContentKeys.byKey, RouteMetadata(3, emptyMap<Any?, Any?>()), forwardContent)
					// ExcludedRoute is the only route given a non-empty metadata map, a single
					// boolean flag set to true; EntryScreen filters the route flow against this
					// same route.
					val excludedMetadata = mapOf("tving:keepAlive.excluded" to true)
					val excludedContent = ComposableLambdaImpl(-1669469634, NavigateContent(navigate, 3), true)
					registry.register(ExcludedRoute::class, EntryContentKeys.byKey, RouteMetadata(4, excludedMetadata), excludedContent)
					val optionsContent = ComposableLambdaImpl(1002389849, TripleContent(options, navigate, goBack, 5), true)
					registry.register(OptionsRoute::class, EntryContentKeys.byKey, RouteMetadata(0, emptyMap<Any?, Any?>()), optionsContent)
					val goBackAgain = MethodReference(0, navigator, EventNavigator::class.java, "popBackStack", "popBackStack()V", 0, 12)
					val backContent = ComposableLambdaImpl(1510993764, NavigateBackContent(navigate, goBackAgain, 0), true)
					registry.register(BackRoute::class, EntryContentKeys.byKey, RouteMetadata(15, emptyMap<Any?, Any?>()), backContent)
					val backAltContent = ComposableLambdaImpl(315934470, NavigateBackContent(navigate, goBackAgain, 1), true)
					registry.register(BackAltRoute::class, EntryContentKeys.byKey, RouteMetadata(16, emptyMap<Any?, Any?>()), backAltContent)
					// FixedRoute and FixedAltRoute use shared content from StaticContents, so they
					// capture none of navigator, navigate or started.
					registry.register(FixedRoute::class, EntryContentKeys.byKey, RouteMetadata(17, emptyMap<Any?, Any?>()), StaticContents.fixed)
					val fixedBackContent = ComposableLambdaImpl(1992234514, WrappedContent(goBackAgain, 0), true)
					registry.register(FixedBackRoute::class, EntryContentKeys.byKey, RouteMetadata(18, emptyMap<Any?, Any?>()), fixedBackContent)
					registry.register(FixedAltRoute::class, EntryContentKeys.byKey, RouteMetadata(14, emptyMap<Any?, Any?>()), StaticContents.fixedAlt)
					// The six tracked routes share these flagOn and backWithFlag instances, all
					// built on the started state; only TrackedListRoute and TrackedGridRoute also
					// receive flagOff.
					val flagOn = StartedFlag(16, started)
					val backWithFlag = FlagBack(11, navigator, started)
					val flagOff = StartedFlag(17, started)
					val trackedContent = ComposableLambdaImpl(-1369337281, TrackedContent(routeFlow, flagOn, backWithFlag, 1), true)
					registry.register(TrackedRoute::class, EntryContentKeys.byKey, RouteMetadata(10, emptyMap<Any?, Any?>()), trackedContent)
					val trackedDetailContent = ComposableLambdaImpl(1472526334, TrackedContent(routeFlow, flagOn, backWithFlag, 2), true)
					registry.register(TrackedDetailRoute::class, EntryContentKeys.byKey, RouteMetadata(11, emptyMap<Any?, Any?>()), trackedDetailContent)
					val trackedListContent = ComposableLambdaImpl(618221743, TrackedListContent(routeFlow, flagOn, backWithFlag, navigate, flagOff, 0), true)
					registry.register(TrackedListRoute::class, EntryContentKeys.byKey, RouteMetadata(12, emptyMap<Any?, Any?>()), trackedListContent)
					val trackedGridContent = ComposableLambdaImpl(-182022010, TrackedListContent(routeFlow, flagOn, backWithFlag, navigate, flagOff, 1), true)
					registry.register(TrackedGridRoute::class, EntryContentKeys.byKey, RouteMetadata(13, emptyMap<Any?, Any?>()), trackedGridContent)
					val trackedPageContent = ComposableLambdaImpl(509721011, TrackedContent(routeFlow, flagOn, backWithFlag, 0), true)
					registry.register(TrackedPageRoute::class, EntryContentKeys.byKey, RouteMetadata(8, emptyMap<Any?, Any?>()), trackedPageContent)
					val trackedMainContent = ComposableLambdaImpl(1694218846, TrackedMainContent(3, routeFlow, flagOn, backWithFlag, navigate), true)
					registry.register(TrackedMainRoute::class, EntryContentKeys.byKey, RouteMetadata(9, emptyMap<Any?, Any?>()), trackedMainContent)
					// One NavigatorAction is shared by the three stack routes; StackListRoute
					// additionally receives routeFlow.
					val navigatorAction = NavigatorAction(navigator, 0)
					val stackContent = ComposableLambdaImpl(65012290, StackContent(navigate, navigatorAction, 0), true)
					registry.register(StackRoute::class, EntryContentKeys.byKey, RouteMetadata(5, emptyMap<Any?, Any?>()), stackContent)
					val stackDetailContent = ComposableLambdaImpl(-1420934790, StackContent(navigate, navigatorAction, 1), true)
					registry.register(StackDetailRoute::class, EntryContentKeys.byKey, RouteMetadata(6, emptyMap<Any?, Any?>()), stackDetailContent)
					val stackListContent = ComposableLambdaImpl(1699397527, TripleContent(routeFlow, navigate, navigatorAction, 7), true)
					registry.register(StackListRoute::class, EntryContentKeys.byKey, RouteMetadata(7, emptyMap<Any?, Any?>()), stackListContent)
					// A new empty LinkedHashMap goes to each rebuilt resolver, so whatever the
					// previous resolver held in its map is not carried over.
					resolverCached = EntryResolver(2, registry, LinkedHashMap<Any?, Any?>())
					composer.updateRememberedValue(resolverCached)
				}
				@Suppress("UNCHECKED_CAST")
				val resolveEntry = resolverCached as Function1<Any?, Any?>
				val stacks = navigator.store
				// Only the stack stored under currentKey is inspected. If no such stack exists,
				// topKey is null and isOverlay is false.
				val backStack = stacks.stacks.get(stacks.currentKey()) as BackStack?
				val topKey = if (backStack != null) backStack.lastOrNull() as NavKey? else null
				// True when the stack's last key equals the stack's own key: a stack A holding [A]
				// gives true, [A, D] gives false.
				val isTopCurrent = topKey == stacks.currentKey()
				val isRoot = stacks.currentKey() == stacks.rootKey
				val isOverlay = topKey is OverlayRoute
				// Looks at the second-to-last key; for a one-entry stack the index is -1.
				val belowIsOverlay = (if (backStack != null) backStack.getOrNull(backStack.entries.size - 2) as NavKey? else null) is OverlayRoute
				val startedValue = started.value as Boolean
				val overlayInvalid = composer.changed(latestOverlayChange) or composer.changedBoolean(belowIsOverlay) or composer.changedBoolean(isOverlay)
				var overlayCached = composer.rememberedValue()
				if (overlayInvalid || overlayCached === empty) {
					overlayCached = OverlayEffect(belowIsOverlay, isOverlay, latestOverlayChange, started, null, 4)
					composer.updateRememberedValue(overlayCached)
				}
				// Keyed on isOverlay, started's value and belowIsOverlay, so flipping any of them
				// restarts OverlayEffect.
				Effects.launched3(isOverlay, startedValue, belowIsOverlay, overlayCached as Function2<*, *, *>, composer)
				val keyEffectInvalid = (trackerBits == 16384 || composer.changedInstance(routeTracker)) or composer.changedInstance(topKey)
				var keyEffectCached = composer.rememberedValue()
				if (keyEffectInvalid || keyEffectCached === empty) {
					keyEffectCached = KeyEffect(routeTracker, topKey, null, 15)
					composer.updateRememberedValue(keyEffectCached)
				}
				// Keyed on topKey, so KeyEffect restarts whenever the current stack's top key
				// changes.
				Effects.launched(composer, topKey, keyEffectCached as Function2<*, *, *>)
				// Back handling is disabled only on the root stack when its top equals its key.
				// Root R holding [R] disables it; [R, D] enables it; a non-root stack S holding
				// [S] enables it.
				val backEnabled = !isTopCurrent || !isRoot
				val backInvalid = composer.changedBoolean(isOverlay) or (navigatorBits == 4)
				var backCached = composer.rememberedValue()
				if (backInvalid || backCached === empty) {
					backCached = NavHostBackAction(isOverlay, navigator, started, 10)
					composer.updateRememberedValue(backCached)
				}
				BackHandlers.handle(backEnabled, backCached as Function0<*>, composer, 0, 0)
				// The per-stack work inside this replace group is positional, so each stack's
				// decorator, store, observer and entry list are tied to that stack's place in the
				// map's iteration order.
				composer.startReplaceGroup(233958842)
				val backStacks = stacks.stacks
				val entriesByKey = backStacks.mapValues { (_, stackValue) ->
					val stack = stackValue as BackStack
					val stateHolder = NavSupport.stateHolder(composer)
					val holderInvalid = composer.changed(stateHolder)
					var saveableCached = composer.rememberedValue()
					if (holderInvalid || saveableCached === empty) {
						// Rebuilt when the state holder changes, so the decorator always wraps the
						// current holder.
						saveableCached = SaveableStateHolderNavEntryDecorator<Any>(stateHolder)
						composer.updateRememberedValue(saveableCached)
					}
					val saveableDecorator = saveableCached as NavEntryDecorator<Any>
					val owner = StoreOwnerLocals.current(composer)
					if (owner == null) {
						Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
						return
					}
					val bundle: Bundle = NavSupport.bundleOf(*arrayOf<Pair<String, Any?>>())
					val extras = OwnerExtras.extras(owner)
					val factory = OwnerExtras.factory(owner)
					// The store is rebuilt when the owner or this key hash changes.
					val keyHash: Long? = composer.compoundKeyHash.toLong()
					val storeInvalid = composer.changed(owner) or composer.changed(keyHash)
					var storeCached = composer.rememberedValue()
					if (storeInvalid || storeCached === empty) {
						storeCached = EntryViewModelStore(owner, keyHash, bundle, extras, factory)
						composer.updateRememberedValue(storeCached)
					}
					val store = storeCached as EntryViewModelStore
					val lifecycle = (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle
					val storeObserverInvalid = composer.changedInstance(store) or composer.changedInstance(lifecycle)
					var storeObserverCached = composer.rememberedValue()
					if (storeObserverInvalid || storeObserverCached === empty) {
						storeObserverCached = StoreObserver(27, store, lifecycle)
						composer.updateRememberedValue(storeObserverCached)
					}
					// Keyed on both the store and the lifecycle, so replacing either disposes the
					// old observer setup and runs StoreObserver with the new pair.
					Effects.disposable2(store, lifecycle, storeObserverCached as Function1<*, *>, composer)
					val storeDecoratorInvalid = composer.changed(store)
					var storeDecoratorCached = composer.rememberedValue()
					if (storeDecoratorInvalid || storeDecoratorCached === empty) {
						storeDecoratorCached = store.decorator()
						composer.updateRememberedValue(storeDecoratorCached)
					}
					// Decorators are listed in this order: saveable state first, then the view
					// model store.
					val decorators = listOf<NavEntryDecorator<Any>>(saveableDecorator, storeDecoratorCached as NavEntryDecorator<Any>)
					val stackList = stack.toList()
					val stackEntries = stack.entries
					// Entries are rebuilt only when the stack's key list differs by equals from
					// the last composition; then every key is resolved again in stack order.
					// Pushing D onto [A, B] gives [A, B, D], and three entries are resolved.
					val entriesInvalid = composer.changed(stackList)
					var entriesCached = composer.rememberedValue()
					if (entriesInvalid || entriesCached === empty) {
						val created = ArrayList<NavEntry<Any>>(stackEntries.size)
						entriesCached = created
						val count = stackEntries.size
						for (index in 0 until count) {
							created.add(resolveEntry.invoke(stack.get(index)) as NavEntry<Any>)
						}
						composer.updateRememberedValue(entriesCached)
					}
					NavSupport.decorate(entriesCached as List<*>, decorators, composer, 0)
				}
				composer.endGroup(false)
				@Suppress("UNCHECKED_CAST")
				val keyOrder = stacks.stacks.keys as Iterable<NavKey>
				// Every stack except the current one, in key-set order, followed by the current
				// stack. With keys [A, B, C] and current B, the order is [A, C, B], so B's entries
				// end the list; a key with no entries adds nothing.
				val ordered = keyOrder.filter { it != stacks.currentKey() }.plus(stacks.currentKey())
				val displayEntries = ArrayList<Any?>()
				for (key in ordered) {
					val keyEntries = entriesByKey[key] as List<*>? ?: emptyList<Any?>()
					displayEntries.addAll(keyEntries)
				}
				val overlayChanged = composer.changedBoolean(isOverlay)
				var overlayFlagCached = composer.rememberedValue()
				if (overlayChanged || overlayFlagCached === empty) {
					// The lambda captures isOverlay and is rebuilt only when that value changes,
					// so TransitionProvider reads the value from the last composition that changed
					// it.
					overlayFlagCached = { isOverlay }
					composer.updateRememberedValue(overlayFlagCached)
				}
				val overlayFlag = overlayFlagCached as Function0<*>
				val transitionProviders = listOf(TransitionProvider(overlayFlag))
				// The enter and exit specs are created once for this call site and are not
				// rebuilt.
				var enterCached = composer.rememberedValue()
				if (enterCached === empty) {
					enterCached = TransitionSpec(20)
					composer.updateRememberedValue(enterCached)
				}
				val enterTransition = enterCached as Function1<*, *>
				var exitCached = composer.rememberedValue()
				if (exitCached === empty) {
					exitCached = TransitionSpec(21)
					composer.updateRememberedValue(exitCached)
				}
				val exitTransition = exitCached as Function1<*, *>
				val popInvalid = navigatorBits == 4
				var popCached = composer.rememberedValue()
				// The pop callback is rebuilt only when navigator's slot reads 4.
				if (popInvalid || popCached === empty) {
					popCached = NavigatorAction(navigator, 1)
					composer.updateRememberedValue(popCached)
				}
				// modifierBits and 0x70 carries the modifier slot into bits 4-6, matching modifier
				// as the display's second argument, ORed with the constant 0x6c00000.
				NavDisplays.display(displayEntries, modifier, null, transitionProviders, null, enterTransition, exitTransition, null,
					popCached as Function0<*>, composer, modifierBits and 0x70 or 0x6c00000)
				val currentKey = stacks.currentKey()
				// Falls back to HomeRoute.INSTANCE when the current key is not a ScreenRoute.
				var screen: ScreenRoute? = if (currentKey is ScreenRoute) currentKey else null
				if (screen == null) {
					screen = HomeRoute.INSTANCE
				}
				// Written each time the body runs; a skipped composition leaves the previous value
				// in place.
				tracker.current = screen
				val screenInvalid = composer.changed(latestScreenChange) or composer.changedInstance(screen)
				var screenCached = composer.rememberedValue()
				if (screenInvalid || screenCached === empty) {
					screenCached = KeyEffect(screen, latestScreenChange, null, 16)
					composer.updateRememberedValue(screenCached)
				}
				// Keyed on screen, so the effect restarts on each screen change and reports it
				// through latestScreenChange.
				Effects.launched(composer, screen, screenCached as Function2<*, *, *>)
			} else {
				composer.skipToGroupEnd()
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = NavHostRestart(navigator, onNavigate, tracker, host, routeTracker, options, onOverlayChange, onScreenChange,
					onStart, modifier, changed)
			}
		}

		/**
		 * Fills the background behind the image with the palette's imageBackground color, then
		 * loads url through an image request. Its disk and memory caches are both enabled or both
		 * disabled by cacheEnabled, defaults are applied, and the image is cropped to fill the
		 * bounds.
		 */
		@JvmStatic
		fun StillCutImage(changed: Int, composer: UiComposer, modifier: UiModifier, url: String, cacheEnabled: Boolean) {
			composer.startRestartGroup(-1215829814)
			var dirty = (if (composer.changed(url)) 4 else 2) or changed
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				val imageModifier = Backgrounds.background(modifier, (composer.consume(ThemeLocals.colors) as Palette).imageBackground, Backgrounds.rectangle)
				// A new request is built each time this body runs.
				val request = ImageRequestBuilder(composer.consume(AndroidLocals.context) as Context)
				request.data = url
				request.diskCachePolicy = if (cacheEnabled) CacheMode.ENABLED else CacheMode.DISABLED
				request.memoryCachePolicy = if (cacheEnabled) CacheMode.ENABLED else CacheMode.DISABLED
				request.applyDefaults()
				AsyncImages.image(request.build(), "Kbo StillCut or Thumbnail", imageModifier, null, null, ContentScales.crop, 0.0f, composer, 1572912, 4024)
			} else {
				composer.skipToGroupEnd()
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = ImageRestart(url, cacheEnabled, modifier, changed, 17)
			}
		}

		/**
		 * Builds a CardModel from item.data, using the title, a meta line formatted from the meta
		 * and the label of the kind, a badge content lambda, the badge and the contentId. It then
		 * hands that model, onClick and modifier to UiUpdater.card.
		 */
		@JvmStatic
		fun ContentCard(item: CardItem, onClick: Function0<*>, modifier: UiModifier, composer: UiComposer, changed: Int) {
			composer.startRestartGroup(399483652)
			// The caller's bit 3 (value 8) selects an identity comparison through changedInstance;
			// without it, changed compares item by equality.
			var dirty = if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				val card = CardModel(item.data.title, null, null, null, 0.0f, false, null, 0L,
					Decorations.formatMeta(item.data.meta, Kinds.label(item.data.kind), 1),
					ComposableLambdas.remember(1519947527, CardBadgeContent(item, 1, 0.toByte()), composer),
					null, item.data.badge, item.data.contentId, null, 39374)
				val contentId = item.data.contentId
				// Shifting left by 3 moves onClick's slot from bits 4-6 to bits 7-9 and modifier's
				// slot from bits 7-9 to bits 10-12: a changed onClick (32) becomes 256 inside the
				// 0x380 mask.
				val shifted = dirty shl 3
				UiUpdater.card(card, onClick, modifier, 0.0f, 0L, contentId, composer, (shifted and 0x1c00) or ((shifted and 0x380) or 0x30), 48)
			} else {
				composer.skipToGroupEnd()
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = CardRestart(item, onClick, modifier, changed, 0)
			}
		}

		/**
		 * Draws a column holding one full-width clickable row with symmetric padding of 20 and 16.
		 * The row contains a 24-unit delete icon tinted with the palette's content color and a 16
		 * sp label. The modifier argument is not applied when the body runs.
		 */
		@JvmStatic
		fun DeleteRow(changed: Int, composer: UiComposer, modifier: UiModifier, onClick: Function0<*>) {
			composer.startRestartGroup(-119364496)
			// OR-ing in 6 fills the first slot, so bit 1 is always set; against mask 0x13 the
			// result equals 18 only when bit 0 is clear and onClick's slot reads unchanged (16).
			val dirty = changed or 6 or (if (composer.changedInstance(onClick)) 32 else 16)
			val resultModifier: UiModifier
			if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
				val columnPolicy = Columns.measurePolicy(Arrangements.columnDefault, Alignments.columnDefault, composer, 0)
				val columnHash = composer.compoundKeyHash.hashCode()
				val columnLocals = composer.currentLocalMap()
				val emptyModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
				val columnMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
				composer.startReusableNode()
				val inserting = composer.inserting
				val nodeFactory = UiNodes.nodeFactory
				if (inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = NodeSetters.setMeasurePolicy
				UiUpdater.set(composer, columnPolicy, setMeasurePolicy)
				val setLocalMap = NodeSetters.setLocalMap
				UiUpdater.set(composer, columnLocals, setLocalMap)
				val setKeyHash = NodeSetters.setKeyHash
				UiUpdater.set(composer, columnHash, setKeyHash)
				UiUpdater.updateKeyHash(composer)
				val setModifier = NodeSetters.setModifier
				UiUpdater.set(composer, columnMaterialized, setModifier)
				val rowModifier = Sizing.fillWidth(emptyModifier, 1.0f)
				// The click wrapper is rebuilt when onClick's slot reads 32, so the row calls the
				// newest onClick.
				val clickChanged = (dirty and 0x70) == 32
				var clickCached = composer.rememberedValue()
				if (clickChanged || clickCached === ComposerCompanion.empty) {
					clickCached = ClickAction(20, onClick)
					composer.updateRememberedValue(clickCached)
				}
				val clickableRow = LayoutModifiers.paddingSymmetric(
					(rowModifier).clickable(onClick = { (clickCached as Function0<*>).invoke() }), 20.0f, 16.0f)
				val rowPolicy = Rows.measurePolicy(Arrangements.rowDefault, Alignments.centerVertically, composer, 48)
				val rowHash = composer.compoundKeyHash.hashCode()
				val rowLocals = composer.currentLocalMap()
				val rowMaterialized = ModifierMaterializer.materialize(composer, clickableRow)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeFactory)
				} else {
					composer.useNode()
				}
				UiUpdater.set(composer, rowPolicy, setMeasurePolicy)
				UiUpdater.set(composer, rowLocals, setLocalMap)
				NodeHelpers.setKeyHashIfChanged(rowHash, composer, setKeyHash, composer)
				UiUpdater.set(composer, rowMaterialized, setModifier)
				val deleteIcon = Resources.painter(R.drawable.ic_bottom_sheet_delete, composer, 0)
				val colors = ThemeLocals.colors
				val iconTint = (composer.consume(colors) as Palette).content
				Icons.icon(deleteIcon, null, Sizing.size(emptyModifier, 24.0f), iconTint, composer, 440, 0)
				val label = SavedValues.string(R.string.band_vod_last_more_delete, composer)
				val labelColor = (composer.consume(colors) as Palette).content
				val labelSize = TextUnits.packed(Units.sp(16))
				Texts.text(label, LayoutModifiers.paddingEach(emptyModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14), labelColor, labelSize, null, null, 0L, null,
					null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120)
				resultModifier = emptyModifier
				NodeHelpers.endNodeWithSpacer(composer, true, emptyModifier, 20.0f, composer)
				composer.endGroup(true)
			} else {
				composer.skipToGroupEnd()
				resultModifier = modifier
			}
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = DeleteRowRestart(resultModifier, onClick, changed)
			}
		}

		/**
		 * Returns the first listed path that exists and is a regular file, or null when none does.
		 * An exception thrown while checking a path is logged, and the loop moves on to the next
		 * path.
		 */
		@JvmStatic
		fun findSuperuserApk(): String? {
			val files = arrayOf("/system/app/Superuser.apk")

			for (file in files) {
				try {
					val tForSu = File(file)
					val exists = tForSu.exists()
					if (exists && tForSu.isFile) return file

				} catch (e: Exception) {
					TvingLog.e(e.message)
				}
			}

			return null
		}

		/**
		 * Shifts right and keeps the low five bits, so the result is always 0 to 31, even for
		 * negative input. For example, value 108 (1101100) with shift 2 gives 27 (11011).
		 */
		@JvmStatic
		fun extractFiveBits(value: Int, shift: Int): Int {
			return (value shr shift) and 0x1F
		}

		/**
		 * Throws SecurityException at the first check that hits: build tags containing
		 * "test-keys", a result from findSuperuserApk, any listed su path that exists, or a line
		 * of output from which su. It returns normally when all checks pass, and also when the
		 * which command cannot be started or read.
		 */
		@JvmStatic
		fun checkRootAccess() {
			val tags = Build.TAGS

			if (null != tags && tags.contains("test-keys")) {
				throw SecurityException("The device is built with test keys.")
			}

			if (findSuperuserApk() != null) {
				// findSuperuserApk runs a second time to build the message.
				throw SecurityException("A superuser app is detected. (" + findSuperuserApk() + ")")
			}

			val files = arrayOf(
				"/system/app/Superuser.apk",
				"/sbin/su",
				"/system/bin/su",
				"/system/xbin/su",
				"/data/local/xbin/su",
				"/data/local/bin/su",
				"/system/sd/xbin/su",
				"/system/bin/failsafe/su",
				"/data/local/su",
				"/su/bin/su"
			)

			for (i in files.indices) {
				if (File(files[i]).exists()) {
					throw SecurityException("A su file was found.")
				}
			}

			var process: Process? = null
			val su: String?

			try {
				// Only the first output line is read, and any line counts, even an empty one,
				// because readLine returns null only at end of stream.
				process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
				su = BufferedReader(InputStreamReader(process.inputStream)).readLine()
			} catch (e: Throwable) {
				// A failure while starting or reading the process destroys the process and returns
				// without throwing.
				process?.destroy()
				return
			}

			if (su != null) {
				process?.destroy()
				throw SecurityException("A su binary was found.")
			}

			process?.destroy()
		}

		/**
		 * Keeps the elements that are non-null and not the same object as ListEntries.empty, in
		 * their original order; an empty input gives an empty list. An element of any other type
		 * makes the cast throw ClassCastException.
		 */
		@JvmStatic
		fun filterValidItems(data: ArrayList<Any?>): ItemList {
			val result = ItemList()

			for (item in data) {
				val entry = item as ListEntry?
				if (entry != null && entry !== ListEntries.empty) result.add(item)
			}

			return result
		}

		/**
		 * Builds an intro range from 0 to introEnd and an opening range, drops ranges that end at
		 * or after endingStart, and keeps the ones that do not overlap a range already kept, in
		 * order of their end. Intro 0..90, opening 60..150 and ending 1200 give [Intro 0..90]:
		 * both pass the filter, then the opening overlaps the intro (0 < 150 and 60 < 90) and is
		 * dropped.
		 */
		@JvmStatic
		fun MediaContent.computeTimeRanges(): List<TimeRange> {
			// Without chapter data the result is an empty list.
			val chapterData = chapterData ?: return emptyList()

			val introEnd = chapterData.introEnd
			val introRange = if (introEnd != null && introEnd > 0) TimeRange(TimeRangeType.Intro, 0, introEnd) else null

			val openingStart = chapterData.openingStart
			val openingEnd = chapterData.openingEnd
			// An opening range needs both bounds, a start of at least 0 and an end strictly after
			// the start.
			val openingRange = if (openingStart != null && openingEnd != null && openingStart >= 0 && openingEnd > openingStart) {
				TimeRange(TimeRangeType.Opening, openingStart, openingEnd)
			} else {
				null
			}

			val ranges = arrayOf(introRange, openingRange).filterNotNull()
			// A missing, zero or negative endingStart disables the ending filter.
			val endingStart = chapterData.endingStart?.takeIf { it > 0 }

			val result = ArrayList<TimeRange>()
			val candidates = ranges.sortedBy { it.end }
				.filter { range -> null == endingStart || range.end < endingStart }

			// Keep only ranges that do not overlap an already accepted one
			for (range in candidates) {
				// The ranges are treated as half-open, so touching ranges do not overlap: intro
				// 0..90 and opening 90..150 are both kept.
				val isOverlapping = result.any { accepted -> accepted.start < range.end && range.start < accepted.end }
				if (!isOverlapping) result.add(range)
			}

			return result
		}

		/**
		 * StillEvent, CropEvent and UncropEvent are mapped to the matching command built from
		 * event.value and sent. NoneEvent.instance sends nothing, and any other event calls
		 * WhenErrors.noBranch and returns without sending.
		 */
		@JvmStatic
		suspend fun CommandSink.sendEvent(event: UiEvent) {
			val command: Any? = when (event) {
				is StillEvent -> StillCommand(event.value)
				is CropEvent -> CropCommand(event.value)
				is UncropEvent -> UncropCommand(event.value)
				else -> {
					if (event != NoneEvent.instance) {
						WhenErrors.noBranch()
						return
					}
					null
				}
			}

			if (command != null) {
				send(command)
			}
		}

		/**
		 * Looks the class up through the given loader without running its static initializers. A
		 * ClassNotFoundException becomes null, and other errors such as a LinkageError propagate.
		 */
		@JvmStatic
		fun findClassInResolver(resolver: ClassLoader, name: String): Class<*>? =
			try {
				Class.forName(name, false, resolver)
			} catch (ignored: ClassNotFoundException) {
				null
			}
	}

	/**
	 * Equals the hash of toString's result, so every instance of the same subclass shares one
	 * hash.
	 */
	override fun hashCode(): Int = when (variant) {
		15 -> toString().hashCode()
		else -> super.hashCode()
	}

	override fun toString(): String = when (variant) {
		// For an anonymous class simpleName is null, and the !! then throws NullPointerException.
		15 -> this::class.simpleName!!
		else -> super.toString()
	}
}
