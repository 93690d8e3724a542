/*
 * Holds a deferred action that runs later through invoke, with an integer kind choosing what to do
 * with two stored objects. Each kind casts first and second to the types it expects, then forwards
 * a value to a callback, updates UI or state, or returns the result of a helper call. Kinds that
 * only cause side effects end by returning Unit, and the others return what their helper returns.
 * Any kind number outside 0 to 28 falls to the last storage helper. A kind paired with objects of
 * the wrong types fails with a ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.work.impl.WorkDatabase;

import com.braze.support.WebContentUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.support.ViewUtils;
import com.ralromex.core.domain.authgate.model.AuthGate;
import com.ralromex.core.domain.authgate.model.AuthGateAction;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

// Deferred action; kind selects how the two captured values are used.
public final class DispatchTask2 implements Function0 {
	/**
	 * What first and second hold depends entirely on kind, so the constructor call and the
	 * matching switch case must agree on both the order and the types.
	 */
	public final Object first;
	public final Object second;
	public final int kind;

	/**
	 * Always creates kind 10, with the result holder as first and the link callback as second,
	 * which is the order case 10 reads them in.
	 */
	public DispatchTask2(LinkScope linkScope, ResultHolder2 resultHolder2, Callback4 callback4) {
		this.kind = 10;
		this.first = resultHolder2;
		this.second = callback4;
	}

	/**
	 * The callback goes into first and the value into second, even though the arguments arrive in
	 * the opposite order, because the callback cases cast first to Function1.
	 */
	public DispatchTask2(int kind, Object second, Function1 callback) {
		this.kind = kind;
		this.second = second;
		this.first = callback;
	}

	public DispatchTask2(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Casting to the unchecked type parameter lets a checked exception such as the one from
	 * PendingIntent.send leave invoke unchanged, since Function0.invoke cannot declare checked
	 * exceptions.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	/**
	 * Returns Unit for every kind that leaves the switch through break, and the helper's own
	 * result for the kinds that return directly.
	 */
	@Override
	public final Object invoke() {
		try {
			Function1 callback2;
			switch (kind) {
				case 0: {
					SportsHighlightClip sportsHighlightClip = (SportsHighlightClip) second;
					Function1 callback = (Function1) first;
					callback.invoke(sportsHighlightClip.highlight);
					break;
				}
				case 1: {
					ValueEvent valueEvent = (ValueEvent) second;
					callback2 = (Function1) first;
					callback2.invoke(valueEvent.value);
					break;
				}
				case 2: {
					ConfigEvent configEvent = (ConfigEvent) second;
					callback2 = (Function1) first;
					callback2.invoke(configEvent.config);
					break;
				}
				case 3:
					return ((WorkDatabaseAction) first).invoke((WorkDatabase) second);
				case 4:
					return StepData.e((IntRange) first, (StepData) second);
				case 5: {
					PlaybackController playbackController = (PlaybackController) first;
					StateCell mutableState = (StateCell) second;
					// Pauses only when playback is still running, but sets the flag to true in
					// both cases.
					if (!playbackController.isPaused()) {
						playbackController.pause();
					}
					mutableState.setValue(Boolean.TRUE);
					break;
				}
				case 6: {
					Context context = (Context) first;
					TextClassification textClassification = (TextClassification) second;
					String text = textClassification.getText();
					// The request code is the hash of the classified text, or 0 when there is no
					// text, so different texts get different pending intents.
					PendingIntent intent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
					// On API level 34 and above, the intent is sent through the platform helper,
					// and on lower levels it is sent directly.
					if (Build.VERSION.SDK_INT >= 34) {
						PlatformApiHelper.sendBackgroundActivityIntent(intent);
					} else {
						intent.send();
					}
					break;
				}
				case 7: {
					AuthGate authGate = (AuthGate) second;
					Function1 callback = (Function1) first;
					AuthGateAction action = ActionLookup.findAction(authGate, AuthGateTarget.TVINGTALK);
					callback.invoke(new AuthGateActionEvent(action));
					break;
				}
				case 8: {
					CoroutineContextProvider observable = (CoroutineContextProvider) second;
					Function1 callback = (Function1) first;
					CoroutineLauncher.launch(observable, null, LaunchStart.UNDISPATCHED, new InvokeCallbackCoroutine(callback, null, 0), 1);
					break;
				}
				case 9: {
					MutableState outerState = (MutableState) first;
					long magnifierSize = ((LongValue) ((StateCell) second).getValue()).packed;
					OffsetValue dragPosition = outerState.currentDragPosition();
					// both coordinates NaN: no position available
					long offsetValue = 9205357640488583168L;
					if (dragPosition != null) {
						long dragOffset = dragPosition.packed;
						AnnotatedText annotatedText = outerState.currentText();
						if (annotatedText != null && annotatedText.text.length() != 0) {
							SelectionHandle value = (SelectionHandle) ((AnimatedValue) outerState.draggingHandle).getValue();
							// A null dragging handle maps to -1, which leaves the position
							// unspecified, and so does any handle that is missing from the mapping
							// table.
							int handleIndex = value == null ? -1 : TextSelectionMapping.$SwitchMap$unnamed$SelectionHandle[value.ordinal()];
							if (handleIndex != -1) {
								int rawOffset;
								// Selection packs its start in the high 32 bits and its end in the
								// low 32 bits, so mapped handles 1 and 2 read the start and handle
								// 3 reads the end.
								if (handleIndex == 1 || handleIndex == 2) {
									rawOffset = (int) (outerState.currentValue().selection >> 32);
								} else if (handleIndex == 3) {
									rawOffset = (int) (outerState.currentValue().selection & 4294967295L);
								} else {
									ErrorReporter2.unexpectedBranch();
									return null;
								}
								TextLayoutHolder layoutHolder = outerState.layoutHolder;
								if (layoutHolder != null) {
									LayoutSnapshot layoutResult = layoutHolder.layoutResult();
									if (layoutResult != null) {
										TextLayoutHolder layoutHolder2 = outerState.layoutHolder;
										if (layoutHolder2 != null) {
											AnnotatedText fromAnnotated = layoutHolder2.delegate.annotatedText;
											if (fromAnnotated != null) {
												rawOffset = outerState.offsetMapping.mapOffset(rawOffset);
												// The mapped offset is clamped to the text bounds, so
												// an offset of 50 in a 40-character text resolves to
												// the last line.
												int charsOffset = RangesKt.coerceIn(rawOffset, 0, fromAnnotated.text.length());
												// Only the x coordinate of the drag position,
												// converted into the layout's local space, is used,
												// and the y coordinate comes from the line itself.
												float dragX = Float.intBitsToFloat((int) (layoutResult.toLocalPosition(dragOffset) >> 32));
												LayoutData layoutData = layoutResult.layoutData;
												LineMetrics lines = layoutData.lines;
												int line = lines.lineForOffset(charsOffset);
												float lineLeft = layoutData.lineLeft(line);
												float lineRight = layoutData.lineRight(line);
												// Taking the min and max of the line edges lets the
												// clamp work whichever edge has the smaller x.
												float clampedX = RangesKt.coerceIn(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
												// The position is dropped when the drag lies more
												// than half the magnifier width beyond the line,
												// unless that size is zero. For example, with line
												// edges 10 and 200, a drag at x 260 and a width of
												// 100, clampedX is 200, the gap of 60 is more than
												// 50, and the result stays unspecified.
												if (LongValue.equalsPacked(magnifierSize, 0L) || !(Math.abs(dragX - clampedX) > ((int) (magnifierSize >> 32)) / 2)) {
													float lineTop = lines.lineTop(line);
													// The vertical centre of the line, which is its top
													// plus half its height.
													float centerY = (lines.lineBottom(line) - lineTop) / 2.0f + lineTop;
													offsetValue = (((long) Float.floatToRawIntBits(clampedX)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
												}
											}
										}
									}
								}
							}
						}
					}
					return new OffsetValue(offsetValue);
				}
				case 10: {
					ResultHolder2 resultHolder2 = (ResultHolder2) first;
					Callback4 callback4 = (Callback4) second;
					ResponseData responseData = (ResponseData) resultHolder2.item;
					// Only link annotations open a URI, and an IllegalArgumentException from
					// openUri is dropped so that the action still returns normally.
					if ((responseData instanceof UrlLinkAnnotation)) {
						try {
							callback4.openUri(((UrlLinkAnnotation) responseData).url);
						} catch (IllegalArgumentException ignored) {
						}
					}
					break;
				}
				case 11: {
					EventNavigator navigator = (EventNavigator) first;
					StateCell mutableState = (StateCell) second;
					// The flag is cleared before the head event is dispatched, so the flag is
					// already false by the time the navigator handles that event.
					mutableState.setValue(Boolean.FALSE);
					navigator.dispatchHead();
					break;
				}
				case 12:
					return UriAction.g((Uri) first, (Bundle) second);
				case 13: {
					OutStreamAdVo headAdEvent = (OutStreamAdVo) second;
					Function1 event = (Function1) first;
					VideoClicks videoClicks = headAdEvent.videoClicks;
					List list;
					String n = null;
					// Takes the first click-tracking URL, or null when there are no video clicks,
					// no tracking list or an empty list.
					String videoClipAdEvent = (videoClicks == null || (list = videoClicks.clickTracking) == null) ? null : (String) ListUtils2.firstOrNull(list);
					VideoClicks videoClicks2 = headAdEvent.videoClicks;
					if (videoClicks2 != null) {
						n = videoClicks2.clickThrough;
					}
					event.invoke(new AdClick(videoClipAdEvent, n));
					break;
				}
				case 14:
					((AbstractComposeView) first).removeOnAttachStateChangeListener((AttachStateListener) second);
					break;
				case 15:
					((ObserverHost) first).remove((HostObserver) second);
					break;
				case 16:
					return ViewUtils.f((View) first, (ViewGroup) second);
				case 17: {
					Function1 callback = (Function1) first;
					EventDetails eventDetails = (EventDetails) second;
					callback.invoke(new ClickShorts(eventDetails.id, eventDetails.title, eventDetails.extra));
					break;
				}
				case 18: {
					Function1 callback = (Function1) first;
					ClipUi clipUi = (ClipUi) second;
					callback.invoke(new ClickClip(clipUi.id, clipUi.title));
					break;
				}
				case 19:
					return WebContentUtils.j((File) first, (String) second);
				case 20: {
					KboPlayerFragment kboPlayerFragment = (KboPlayerFragment) first;
					ScheduledAction scheduledAction = (ScheduledAction) second;
					// When the fragment is not added, the view lifecycle is not read and no
					// coroutine starts.
					if (!kboPlayerFragment.isAdded()) {
						return Unit.INSTANCE;
					}
					LifecycleHolder viewLifecycleOwner = kboPlayerFragment.getViewLifecycleOwner();
					CoroutineLauncher.launch(FilterComposables.lifecycleScope(viewLifecycleOwner.getLifecycle()), null, null, new ViewFragmentCoroutine(kboPlayerFragment, scheduledAction, null, 0), 3);
					break;
				}
				case 21: {
					KboWebFragment kboWebFragment = (KboWebFragment) first;
					ScheduledAction scheduledAction = (ScheduledAction) second;
					// Uses the same guard as kind 20, here for the web fragment.
					if (!kboWebFragment.isAdded()) {
						return Unit.INSTANCE;
					}
					LifecycleHolder viewLifecycleOwner = kboWebFragment.getViewLifecycleOwner();
					CoroutineLauncher.launch(FilterComposables.lifecycleScope(viewLifecycleOwner.getLifecycle()), null, null, new ActionDispatchLambda(kboWebFragment, scheduledAction, null, 0), 3);
					break;
				}
				case 22: {
					SettingActionHolder actionHolder = (SettingActionHolder) first;
					EventSink actionSink = (EventSink) second;
					// The sink stored in the holder receives the event sink given as second.
					SettingActionSink actionSink2 = (SettingActionSink) actionHolder.sink;
					actionSink2.accept(actionSink);
					break;
				}
				case 23:
					return com.braze.support.delegates.a.a(first, (ValueSupplier) second);
				case 24:
					return com.braze.triggers.managers.a.a((com.braze.triggers.actions.a) first, (String) second);
				case 25:
					return com.braze.models.outgoing.event.a.b((String) first, (String[]) second);
				case 26:
					return com.braze.models.outgoing.event.a.b((String) first, (com.braze.enums.g) second);
				case 27:
					return com.braze.triggers.managers.a.a((String) first, (TextValue) second);
				case 28:
					return com.braze.storage.a2.a((Context) first, (com.braze.storage.a2) second);
				// Every kind above 28, and any negative kind, reaches this helper.
				default:
					return com.braze.storage.a3.a((Context) first, (com.braze.storage.a3) second);
			}
			return Unit.INSTANCE;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}
}
