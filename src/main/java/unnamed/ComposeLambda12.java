/*
 * Holds captured arguments for a Function2 that receives a Composer and an int. invoke casts the
 * three Object slots for its kind and calls the matching composable with this.flag and flags
 * derived from changed. Kind 1 alone draws inline, rendering a widget body from a Result. Each
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serving several composables, with kind picking the target. The argument slots
 * differ per kind. For example, kinds 6 and 8 read arg2 as a Function1 and arg1 as a
 * Modifier, while kind 2 reads arg1 as options and arg2 as the context. A kind paired
 * with the wrong arguments fails with ClassCastException in invoke.
 */
public final class ComposeLambda12 implements Function2 {
	public final int kind;
	public final Object arg0;
	/**
	 * Passed through unchanged, but its position varies: second for kinds 0, 3, 4, 6, 7, 8 and 9,
	 * third for kind 2 and the default, and fourth for kind 5; kind 1 shows the not-logged-in text
	 * when it is false.
	 */
	public final boolean flag;
	public final Object arg1;
	public final Object arg2;
	/**
	 * Usually the caller's changed bits. Kind 1 instead treats it as an item id looked up in
	 * itemIds, and kind 3 passes it to ScheduleProgressBar as a plain value.
	 */
	public final int changed;

	/**
	 * Builds kind 1; n is stored as changed and later used as an item id.
	 */
	public ComposeLambda12(final boolean flag, final Result result, final LastsWidgetContent value, final Context arg2, final int n) {
		this.kind = 1;
		this.flag = flag;
		this.arg0 = result;
		this.arg1 = value;
		this.arg2 = arg2;
		this.changed = n;
	}

	public ComposeLambda12(final DisplayState displayState, final ActionContent value, final Modifier arg2, final boolean b, final int n) {
		this.kind = 5;
		this.arg0 = displayState;
		this.arg1 = value;
		this.arg2 = arg2;
		this.flag = b;
		this.changed = n;
	}

	/**
	 * Builds kind 3; n is stored as changed and forwarded as a value, not as flags.
	 */
	public ComposeLambda12(final String s, final boolean b, final FetchState value, final int n, final Function0 arg2, final int n2) {
		this.kind = 3;
		this.arg0 = s;
		this.flag = b;
		this.arg1 = value;
		this.changed = n;
		this.arg2 = arg2;
	}

	/**
	 * Generic form: the caller picks kind and must place each argument in the slot that kind's
	 * branch casts.
	 */
	public ComposeLambda12(final int changed, final int kind, final Object arg0, final Object arg1, final Object arg2, final boolean flag) {
		this.kind = kind;
		this.arg0 = arg0;
		this.flag = flag;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.changed = changed;
	}

	/**
	 * Generic form with a typed Modifier in arg2, which kinds 2, 5, 7 and the default read as a
	 * Modifier.
	 */
	public ComposeLambda12(final Object arg0, final Object arg1, final boolean flag, final Modifier arg2, final int changed, final int kind) {
		this.kind = kind;
		this.arg0 = arg0;
		this.arg1 = arg1;
		this.flag = flag;
		this.arg2 = arg2;
		this.changed = changed;
	}

	/**
	 * Generic form with a Function1 in arg2, as kinds 0, 4, 6, 8 and 9 cast it.
	 */
	public ComposeLambda12(final Object arg0, final boolean flag, final Function1 arg2, final Object arg1, final int changed, final int kind) {
		this.kind = kind;
		this.arg0 = arg0;
		this.flag = flag;
		this.arg2 = arg2;
		this.arg1 = arg1;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
		switch (this.kind) {
			case 6: {
				final ContentItem2 contentItem2 = (ContentItem2) this.arg0;
				final Function1 function1 = (Function1) this.arg2;
				final Modifier combinableContext = (Modifier) this.arg1;
				final Composer composer = (Composer) composerArg;
				// Bit 0 is forced on before ComposeUtils2.interleaveBits, as in every delegating
				// branch except kind 3.
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				MatchScheduleUi.renderItemDetail(contentItem2, this.flag, function1, combinableContext, composer, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				final ContentArgs contentArgs = (ContentArgs) this.arg0;
				final SwitchOptions options = (SwitchOptions) this.arg1;
				final Modifier combinableContext2 = (Modifier) this.arg2;
				final Composer composer2 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ComposeRows.SegmentedSwitch(contentArgs, options, this.flag, combinableContext2, composer2, flags);
				return Unit.INSTANCE;
			}
			case 7: {
				final String text = (String) this.arg0;
				final Function0 function2 = (Function0) this.arg1;
				final Modifier combinableContext3 = (Modifier) this.arg2;
				final Composer composer3 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				MatchScheduleUi.renderReserveButton(text, this.flag, function2, combinableContext3, composer3, flags);
				return Unit.INSTANCE;
			}
			case 8: {
				final List list = (List) this.arg0;
				final Function1 function3 = (Function1) this.arg2;
				final Modifier combinableContext4 = (Modifier) this.arg1;
				final Composer composer4 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ShortsComposables.ShortsHashtagRow(list, this.flag, function3, combinableContext4, composer4, flags);
				return Unit.INSTANCE;
			}
			case 9: {
				final List list2 = (List) this.arg0;
				final Function1 function4 = (Function1) this.arg2;
				final Function0 function5 = (Function0) this.arg1;
				final Composer composer5 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ComposeUtils4.ScoreScene(list2, this.flag, function4, function5, composer5, flags);
				return Unit.INSTANCE;
			}
			case 4: {
				final HistoryWatchUiState historyWatchUiState = (HistoryWatchUiState) this.arg0;
				final FetchState fetchState = (FetchState) this.arg1;
				final Function1 function6 = (Function1) this.arg2;
				final Composer composer6 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ActivityUtils.HistorySection(historyWatchUiState, this.flag, fetchState, function6, composer6, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				final Result result = (Result) this.arg0;
				final LastsWidgetContent lastsWidgetContent = (LastsWidgetContent) this.arg1;
				final Context context = (Context) this.arg2;
				final Composer composer7 = (Composer) composerArg;
				// Only kind 1 reads the second invoke argument, as an Integer.
				final int n = (Integer) changedArg;
				// The first test is false exactly when n's low two bits are 2, for example n = 2
				// or 6; if shouldExecute then returns false the group is skipped and nothing is
				// drawn.
				if (composer7.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
					if (this.flag) {
						// On each path every startReplaceGroup below is closed by its own
						// endReplaceGroup; a new path without the matching end call leaves the
						// group nesting unbalanced.
						composer7.startReplaceGroup(1059754383);
						if (result == null) {
							composer7.startReplaceGroup(1059754382);
							composer7.endReplaceGroup();
						} else {
							composer7.startReplaceGroup(1973848275);
							final Object value = result.value;
							// Result.exceptionOrNull separates failure from success on the boxed
							// value, and only a success is cast to WidgetPayload.
							final Throwable exceptionOrNull = Result.exceptionOrNull(value);
							List list4 = null;
							if (exceptionOrNull == null) {
								final WidgetPayload payload = (WidgetPayload) value;
								composer7.startReplaceGroup(-781753413);
								// indexOf gives -1 for an id missing from itemIds, so n2 becomes
								// 0; with itemIds [7, 9] and changed 9, n2 is 2.
								final int n2 = lastsWidgetContent.itemIds.indexOf(this.changed) + 1;
								ThirdCellButton thirdCellButton;
								// Only a ThirdCellButton supplies items; any other payload, or
								// null items, falls back to EmptyList.INSTANCE and draws the
								// no-data title with a watch-now action.
								if (payload instanceof ThirdCellButton) {
									thirdCellButton = (ThirdCellButton) payload;
								} else {
									thirdCellButton = null;
								}
								if (thirdCellButton != null) {
									list4 = thirdCellButton.items;
								}
								if (list4 == null) {
									list4 = EmptyList.INSTANCE;
								}
								if (list4.isEmpty()) {
									composer7.startReplaceGroup(-1903031544);
									final String string = context.getString(net.cj.cjhv.gs.tving.R.string.lasts_widget_no_data);
									lastsWidgetContent.drawTitle(string, context.getString(net.cj.cjhv.gs.tving.R.string.lasts_widget_watch_now), composer7, 0x0);
									composer7.endReplaceGroup();
								} else {
									composer7.startReplaceGroup(-1902746840);
									lastsWidgetContent.drawItems(list4, n2, composer7, 0x0);
									composer7.endReplaceGroup();
								}
								composer7.endReplaceGroup();
							} else {
								composer7.startReplaceGroup(-898381361);
								// Each time this branch runs, the failure is logged and recorded
								// to Crashlytics, then the temporary-error title is drawn with no
								// action text.
								final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
								final StringBuilder sb = new StringBuilder("LastsWidget Exception: ");
								sb.append(exceptionOrNull);
								crashlytics.log(sb.toString());
								crashlytics.recordException(exceptionOrNull);
								final String string2 = context.getString(net.cj.cjhv.gs.tving.R.string.lasts_widget_temporary_error);
								lastsWidgetContent.drawTitle(string2, null, composer7, 0x30);
								composer7.endReplaceGroup();
							}
							composer7.endReplaceGroup();
						}
						composer7.endReplaceGroup();
					} else {
						composer7.startReplaceGroup(1060891370);
						final String string3 = context.getString(net.cj.cjhv.gs.tving.R.string.lasts_widget_not_logged_in);
						lastsWidgetContent.drawTitle(string3, context.getString(net.cj.cjhv.gs.tving.R.string.lasts_widget_do_login), composer7, 0x0);
						composer7.endReplaceGroup();
					}
				} else {
					composer7.skipCurrentGroup();
				}
				return Unit.INSTANCE;
			}
			case 3: {
				final String text2 = (String) this.arg0;
				final FetchState fetchState2 = (FetchState) this.arg1;
				final Function0 function7 = (Function0) this.arg2;
				final Composer composer8 = (Composer) composerArg;
				// Kind 3 always passes interleaveBits(1), whatever changed holds.
				final int flags = ComposeUtils2.interleaveBits(1);
				ScheduleComposablesKt.ScheduleProgressBar(text2, this.flag, fetchState2, this.changed, function7, composer8, flags);
				return Unit.INSTANCE;
			}
			case 0: {
				final ItemListState itemListState = (ItemListState) this.arg0;
				final ItemListOptions itemListOptions = (ItemListOptions) this.arg1;
				final Function1 function8 = (Function1) this.arg2;
				final Composer composer9 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ItemListUi.render(itemListState, this.flag, itemListOptions, function8, composer9, flags);
				return Unit.INSTANCE;
			}
			case 5: {
				final DisplayState displayState = (DisplayState) this.arg0;
				final ActionContent actionContent = (ActionContent) this.arg1;
				final Modifier combinableContext6 = (Modifier) this.arg2;
				final Composer composer11 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ActionContentUi.render(displayState, actionContent, combinableContext6, this.flag, composer11, flags);
				return Unit.INSTANCE;
			}
			// Draws a banner content card for any kind without its own case, such as 10 or a
			// negative value.
			default: {
				final BannerLabelData bannerLabelData = (BannerLabelData) this.arg0;
				final BannerMetaData bannerMetaData = (BannerMetaData) this.arg1;
				final Modifier combinableContext7 = (Modifier) this.arg2;
				final Composer composer10 = (Composer) composerArg;
				final int flags = ComposeUtils2.interleaveBits(this.changed | 0x1);
				ItemLayoutRenderer.drawContentCard(bannerLabelData, bannerMetaData, this.flag, combinableContext7, composer10, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
