/*
 * Routes many three-argument callbacks through one class. The constructor stores a case index and
 * one captured value. Each invoke call casts the captured value and its arguments to the types
 * that case expects, then runs that case's body. Most cases emit Compose or Glance UI: they take a
 * composer as second argument and change flags as third, and either draw or skip the group. The
 * others pass an error to a callback, forward an event to a view model, wire handlers into an
 * activity, close a resource, or measure and place one child. Nothing is kept between calls beyond
 * the two constructor values and what the composer remembers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.padding
import androidx.glance.layout.Alignment as GlanceAlignment

import com.google.android.gms.cast.framework.CastButtonFactory
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.player.googlecast.TvingMediaRouteButton

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity

/**
 * Shared body of several three-argument lambdas: [caseIndex] selects the body to run,
 * [captured] holds the value the lambda closed over.
 */
class LambdaDispatcher2 : TriFunction {
	/**
	 * Cast anew in every invoke call to the type the selected case needs. If caseIndex and this
	 * value's type do not match, that cast throws ClassCastException.
	 */
	val captured: Any?
	val caseIndex: Int
	
	/**
	 * Both values are fixed for the object's life, so each instance always runs the same case.
	 */
	constructor(captured: Any?, caseIndex: Int) {
		this.captured = captured
		this.caseIndex = caseIndex
	}
	
	/**
	 * Returns Unit for every case except 23 and the default, which return the result of the
	 * measure scope's layout call. Arguments that a case does not use are ignored and never cast.
	 */
	operator override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		// Indices with no branch of their own, such as 1, 3 or 4, fall to the default branch and
		// must then capture an AxisLayout.
		return when (caseIndex) {
			0 -> {
				val slotState = captured as FragmentSlotState
				val composer = second as UiComposer
				val dirty = third as Int
				// The body runs only when shouldCompose agrees, given the low bit of dirty and
				// whether bits 0x11 differ from 16. For dirty equal to 16 the second argument is
				// false. Otherwise skipGroup keeps what the last composition produced.
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					val fillModifier = SizeModifiers.fillMaxSize
					val stateChanged = composer.changedInstance(slotState)
					// The update callback is remembered and rebuilt only when a different
					// slotState instance arrives, so the fragment container does not get a new
					// callback on every pass.
					var onUpdate = composer.rememberedValue()
					if (stateChanged || onUpdate === Composer.Empty) {
						onUpdate = FragmentUpdateCallback(slotState, 1)
						composer.updateRememberedValue(onUpdate)
					}
					val arguments = Bundle.EMPTY
					ComposeUi.fragmentContainer(SlotFragment::class.java, fillModifier, arguments, onUpdate as Function1<Any?, Any?>, composer, 48)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			2 -> {
				// Forwards the error to the captured callback; its return value is dropped and
				// Unit is returned.
				val onError = captured as (Throwable) -> Any?
				val error = first as Throwable
				onError.invoke(error)
				return Unit
			}
			5 -> {
				val context = captured as Context
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					val imageRes = ImageProvider(R.drawable.ic_home_widget)
					val baseModifier: WidgetModifier = androidx.glance.GlanceModifier
					val logoPadding = LayoutHelpers.fillSize(baseModifier).padding(16.dp)
					// Tapping the logo starts the trampoline activity with the action extra set to
					// "openAppAction". The intent is built from the captured context.
					val widgetIntent = Intent(context, LastsWidgetTrampolineActivity::class.java)
					widgetIntent.putExtra("extra_widget_action", "openAppAction")
					val widgetAction = actionStartActivity(widgetIntent)
					WidgetImages.image(imageRes, "Logo", logoPadding.clickable(widgetAction), 0, composer, 48, 24)
					// After the logo comes an empty box that fills the widget's width and has no
					// content of its own.
					WidgetBoxes.box(LayoutHelpers.fillWidth(baseModifier), GlanceAlignment.TopStart, WidgetBoxes.emptyContent, composer, 384, 0)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			6 -> {
				val item = captured as VideoItem?
				val scope = first as BoxWithConstraintsScope
				val composer = second as UiComposer
				var dirty = third as Int
				// When the caller set neither bit of mask 6, the scope is compared here: 4 marks
				// it changed, 2 unchanged.
				if ((dirty and 6) == 0) {
					dirty = dirty or (if (composer.changed(scope)) 4 else 2)
				}
				// With the scope folded in, bits 0x13 equal to 18 mean an unchanged scope with the
				// low bit clear; for example, dirty 18 passes false as the second argument.
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val modifier = SizeModifiers.fillMaxWidth((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), 1.0f)
					// The minimum height scales with the available width: a scope 400 dp wide
					// gives about 116.3 dp.
					val relatedVideoThumbnailSize = SizeModifiers.heightIn(scope.maxWidth.value * 0.29069766f, 0.0f, 2, modifier)
					var backgroundColor: ColorValue? = null
					// A null at any of item, colorInfo or colorHex leaves backgroundColor null. A
					// non-null hex that parseColor rejects throws IllegalArgumentException.
					if (item != null) {
						val colorInfo = item.colorInfo
						if (colorInfo != null) {
							val colorHex = colorInfo.colorHex
							if (colorHex != null) {
								backgroundColor = ColorValue(ColorUtils.fromLong(android.graphics.Color.parseColor(colorHex).toLong()))
							}
						}
					}
					val color: Long
					// Each branch opens a replace group with its own key, so the composer can tell
					// which path ran. Only the null path reads the theme's placeholder colour.
					if (backgroundColor == null) {
						composer.startReplaceGroup(-463126276)
						color = (composer.consume(ThemeColorsLocal.key) as ThemeColors).placeholder
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(-463128322)
						composer.endGroup(false)
						color = backgroundColor.value
					}
					ComposeUi.thumbnail(item, ModifierEffects.withCorners(Backgrounds.background(relatedVideoThumbnailSize, color, Backgrounds.rectangle), 16.0f), composer, 0)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			7 -> {
				val ageRatingInfo = captured as LabelVo?
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					// The 19 check wins over 18, so a label with both flags gets the series icon.
					// A null label, or one with neither flag, gives null and draws nothing.
					val ageRatingIconResId = if (ageRatingInfo != null && ageRatingInfo.isGrade19) R.drawable.pg_age_series_19 else if (ageRatingInfo != null && ageRatingInfo.isGrade18) R.drawable.pg_age_movie_19 else null
					if (ageRatingIconResId == null) {
						// The empty group keeps the group structure matched between passes with
						// and without the icon.
						composer.startReplaceGroup(537668360)
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(537668361)
						val imageResource = Painters.painterResource(ageRatingIconResId, composer, 0)
						val contentDescription = ComposeUi.stringResource(R.string.content_desc_age_restriction, composer)
						ImageComposables.image(imageResource, contentDescription, null, null, null, 0.0f, null, composer, 8, 124)
						composer.endGroup(false)
					}
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			8 -> {
				val screen = captured as EpisodeScreen
				val key = first as String
				val value = second as Long
				val enabled = third as Boolean
				// Each call builds a new ContentEvent from the three arguments and sends it to the
				// screen's view model, which is fetched on every call.
				screen.viewModel().onEvent(ContentEvent(key, value, enabled))
				return Unit
			}
			9 -> {
				val holder = captured as ThumbnailHolder
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					LayoutHelpers.thumbnail(0, 0L, composer, null, holder.source)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			10 -> {
				val screen = captured as ClipScreen
				val key = first as String
				val value = second as Long
				val enabled = third as Boolean
				// Same forwarding as case 8, but through a ClipScreen.
				screen.viewModel().onEvent(ContentEvent(key, value, enabled))
				return Unit
			}
			11 -> {
				val viewModel = captured as ContentViewModel
				val key = first as String
				val value = second as Long
				val enabled = third as Boolean
				// Here the view model itself is captured, so no lookup happens per call.
				viewModel.onEvent(ContentEvent(key, value, enabled))
				return Unit
			}
			12 -> {
				val activity = captured as MainActivity
				val loginLauncher = first as LoginLauncher
				val castLauncher = second as CastLauncher
				val signInHandler = third as SignInHandler
				// The three handlers are stored first, so they are already set on the activity
				// when runPendingAction is called.
				activity.loginLauncher = loginLauncher
				activity.castLauncher = castLauncher
				activity.signInHandler = signInHandler
				val pendingActionBeforeSignIn = activity.pendingAction
				// The field is cleared before the action runs, so each stored action runs once. A
				// new pending action stored during the run is not wiped.
				if (pendingActionBeforeSignIn != null) {
					activity.pendingAction = null
					activity.runPendingAction(pendingActionBeforeSignIn)
				}
				return Unit
			}
			13 -> {
				val notice = captured as PlayerNotice
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					MediaComposables.mediaView(notice, null, 0.0f, true, composer, 24576, 14)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			17 -> {
				val host = captured as RecyclerHost
				val adapter = first as ItemAdapter
				val composer = second as UiComposer
				var dirty = third as Int
				val empty = Composer.Empty
				if ((dirty and 6) == 0) {
					// The adapter's change state is folded into dirty as in case 6: 4 means
					// changed, 2 unchanged.
					dirty = dirty or (if (composer.changed(adapter)) 4 else 2)
				}
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val modifier = SizeModifiers.wrapContent(SizeModifiers.fillMaxWidth((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), 1.0f), 3)
					val hostChanged = composer.changedInstance(host)
					// The remembered slots are read in a fixed order, factory first and then
					// update. Swapping these reads would hand each one the other's stored value.
					var factory = composer.rememberedValue()
					// The view factory is rebuilt only when the host instance changes.
					if (hostChanged || factory === empty) {
						factory = RecyclerFactory(host, 1)
						composer.updateRememberedValue(factory)
					}
					val createView = factory as Function1<Any?, Any?>
					// The update lambda is rebuilt when the host changes or when bits 0xe equal 4,
					// meaning the adapter was found changed.
					val updateChanged = composer.changedInstance(host) or ((dirty and 0xe) == 4)
					var update = composer.rememberedValue()
					if (updateChanged || update === empty) {
						update = ViewUpdateLambda(9, host, adapter)
						composer.updateRememberedValue(update)
					}
					AndroidViews.androidView(createView, modifier, update as Function1<Any?, Any?>, composer, 48, 0)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			18 -> {
				// Same flow as case 17, but with GridHost, GridFactory and update case 10.
				val host = captured as GridHost
				val adapter = first as ItemAdapter
				val composer = second as UiComposer
				var dirty = third as Int
				val empty = Composer.Empty
				if ((dirty and 6) == 0) {
					dirty = dirty or (if (composer.changed(adapter)) 4 else 2)
				}
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val modifier = SizeModifiers.wrapContent(SizeModifiers.fillMaxWidth((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), 1.0f), 3)
					val hostChanged = composer.changedInstance(host)
					var factory = composer.rememberedValue()
					if (hostChanged || factory === empty) {
						factory = GridFactory(host, 1)
						composer.updateRememberedValue(factory)
					}
					val createView = factory as Function1<Any?, Any?>
					val updateChanged = composer.changedInstance(host) or ((dirty and 0xe) == 4)
					var update = composer.rememberedValue()
					if (updateChanged || update === empty) {
						update = ViewUpdateLambda(10, host, adapter)
						composer.updateRememberedValue(update)
					}
					AndroidViews.androidView(createView, modifier, update as Function1<Any?, Any?>, composer, 48, 0)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			19 -> {
				val fragment = captured as PlayerFragment
				val enabled = first as Boolean
				val composer = second as UiComposer
				var dirty = third as Int
				if ((dirty and 6) == 0) {
					// Here the value folded into dirty is the enabled boolean.
					dirty = dirty or (if (composer.changedBoolean(enabled)) 4 else 2)
				}
				if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
					val isPlayerSmallScreenMode = ComposeUtils.collectAsState(fragment.playerViewModel().smallScreenMode, composer, 0).value as Boolean
					// In small screen mode no button is composed; only an empty replace group is
					// emitted.
					if (!isPlayerSmallScreenMode) {
						composer.startReplaceGroup(-1992071184)
						val fullScreenModeManager = fragment.fullScreenModeManager
						val isFullScreen = ComposeUtils.collectAsState(fullScreenModeManager.fullScreenState, composer, 0).value as Boolean
						var remembered = composer.rememberedValue()
						val empty = Composer.Empty
						// The cast button is built only on the first pass, using the full-screen
						// state read at that moment. Later values of isFullScreen do not reach the
						// existing button through this code.
						if (remembered === empty) {
							val button = TvingMediaRouteButton(fragment.requireContext(), isFullScreen)
							remembered = button
							CastButtonFactory.setUpMediaRouteButton(fragment.requireContext(), button)
							button.setEventContentProvider(EventProviderLambda(25))
							button.setActivity(fragment.requireActivity())
							button.setAuthGateHandler(AuthGateLambda(fragment, 13))
							// The fragment holds the same button instance that the composer
							// remembers.
							fragment.castButton = button
							composer.updateRememberedValue(remembered)
						}
						val castButton = remembered as TvingMediaRouteButton
						val modifier = SizeModifiers.size((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), 40.0f)
						val buttonChanged = composer.changedInstance(castButton)
						var factory = composer.rememberedValue()
						if (buttonChanged || factory === empty) {
							factory = ButtonFactoryLambda(castButton, 0)
							composer.updateRememberedValue(factory)
						}
						val createView = factory as Function1<Any?, Any?>
						// Only a changed enabled flag rebuilds the update lambda; a new button
						// instance does not.
						val enabledChanged = (dirty and 0xe) == 4
						var update = composer.rememberedValue()
						if (enabledChanged || update === empty) {
							update = ButtonUpdateLambda(3, enabled)
							composer.updateRememberedValue(update)
						}
						AndroidViews.androidView(createView, modifier, update as Function1<Any?, Any?>, composer, 48, 0)
						composer.endGroup(false)
					} else {
						composer.startReplaceGroup(-1990239518)
						composer.endGroup(false)
					}
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			23 -> {
				val layout = captured as AnchorLayout
				val density = first as MeasureContext
				val childConstraints = second as Measurable
				val constraints = third as Constraints
				// The child is measured with width unbounded (0 to Int.MAX_VALUE) while the height
				// range is kept from the incoming constraints.
				val placeable = childConstraints.measure(constraints.copy(minWidth = 0, maxWidth = Int.MAX_VALUE))
				// The anchor offset is derived from the layout, the child's measured width and the
				// default anchor.
				val top = AnchorMath.offsetFor(layout, placeable.width, AnchorMath.defaultAnchor, density)
				// The reported size is 0 by 0, so the child is placed by AnchorPlacement without
				// taking space in its parent.
				return density.layout(0, 0, emptyMap(), AnchorPlacement(top, 4, placeable))
			}
			24 -> {
				val resource = captured as AutoCloseable
				// Closes the captured resource; any exception from close propagates to the caller.
				resource.close()
				return Unit
			}
			25 -> {
				val itemData = captured as EndingOption
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					val alignment = androidx.compose.ui.Alignment.Start
					val baseModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
					// A column is emitted inline with top arrangement and start alignment.
					val measurePolicy = ColumnPolicies.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, alignment, composer, 48)
					val keyHash = composer.compoundKeyHash.hashCode()
					val locals = composer.currentLocals()
					val modifier = ModifierMaterializer.materialize(composer, baseModifier)
					val factory = NodeFactories.nodeConstructor
					// A node is created only while inserting; later passes reuse the existing
					// node.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					// The setters run in order: measure policy, locals and key hash, then pending
					// updates are applied before the modifier is set. endGroup(true) below closes
					// this node group.
					NodeUpdater.set(composer, measurePolicy, NodeSetters.measurePolicy)
					NodeUpdater.set(composer, locals, NodeSetters.locals)
					NodeUpdater.set(composer, keyHash, NodeSetters.keyHash)
					NodeUpdater.applyPending(composer)
					NodeUpdater.set(composer, modifier, NodeSetters.modifier)
					val episodes = itemData.episodes
					val rollingLabels = itemData.rollingLabels
					ComposeDrawing.itemContent(itemData.title, itemData.subTitle, episodes, rollingLabels, null, composer, 0)
					// A 32 dp spacer follows the item content inside the column.
					SpacerKt.spacer(composer, SizeModifiers.height(baseModifier, 32.0f))
					composer.endGroup(true)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			26 -> {
				val content = captured as NoticeContent
				val composer = second as UiComposer
				val dirty = third as Int
				// Same skip check as case 0, with the operands in the other order.
				if (composer.shouldCompose(1 and dirty, (dirty and 0x11) != 16)) {
					NoticeViews.notice(content, null, composer, 0)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			27 -> {
				val rowData = captured as RatingRowData
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					// Heading, body, tint, caption and action all come from the captured row data,
					// and the list argument is always empty.
					RatingViews.ratingRow(1, 0, 0, rowData.heading, rowData.body, emptyList<Any?>(), rowData.tint, rowData.detail.caption, rowData.action, null, composer, 2294198, 512)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			28 -> {
				val state = captured as SkipOpeningState
				val composer = second as UiComposer
				val dirty = third as Int
				if (composer.shouldCompose(dirty and 1, (dirty and 0x11) != 16)) {
					// The label is shifted by the state's offset and uses its text size, the
					// theme's primary text colour and the emphasis weight.
					val skipOpeningTransformModifier = ModifierEffects.withOffset((androidx.compose.ui.Modifier as androidx.compose.ui.Modifier), state.offset)
					val label = ComposeUi.stringResource(R.string.skip_opening, composer)
					val textColor = (composer.consume(ThemeColorsLocal.key) as ThemeColors).primaryText
					val weight = TextWeights.emphasis
					TextViews.text(label, skipOpeningTransformModifier, textColor, state.textSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262056)
				} else {
					composer.skipGroup()
				}
				return Unit
			}
			else -> {
				// Default branch for every index without a case of its own.
				val layout = captured as AxisLayout
				val density = first as MeasureContext
				// The child is measured with the incoming constraints unchanged, and the layout
				// then takes the child's exact size.
				val placeable = (second as Measurable).measure(third as Constraints)
				// When the two Dp values compare equal, the line position is half the child's
				// cross size. A vertical layout with a child 48 px wide gives 24; a horizontal one
				// with a child 30 px high gives 15.
				val contextPadding = if (Dp(Float.NaN) == Dp(Float.NaN)) (if (layout.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2) else with(density) { Dp(Float.NaN).roundToPx() }
				val containerWidth = placeable.width
				val containerHeight = placeable.height
				val alignmentLine = BaselineLines.middle
				// The computed position is reported under the middle alignment line, and
				// PlaceLambda places the child.
				return density.layout(containerWidth, containerHeight, mapOf(Pair(alignmentLine, contextPadding)), PlaceLambda(placeable, 14))
			}
		}
	}
	
}
