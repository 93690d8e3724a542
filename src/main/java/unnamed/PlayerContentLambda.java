/*
 * Supplies the player screen's Compose content and callbacks from one class, choosing behavior by
 * kind. Kind 5 wraps kind 0 in AppTheme, and kinds above 5 wrap kind 1. Kind 0 draws the curtain
 * call band, starts its effects, and builds kinds 3 and 4 as the band's item-click and item-list
 * callbacks, which pass events to the session state's log repository and start playback of a
 * tapped item. Kind 1 draws the chip row while the more menu is active, and kind 2 renders the
 * fragment's whole ComposeContent. All kinds share only the fragment, whose view models hold the
 * state read and changed here.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.ralromex.core.domain.home.model.LabelVo;
import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {
    /**
     * Kinds 0 to 5 have their own branches; any other value takes the default, which wraps kind 1.
     */
    public final int kind;
    public final PlayerFragment fragment;

    /**
     * The int argument is not stored; this constructor always builds kind 2.
     */
    public PlayerContentLambda(PlayerFragment playerFragment, int i) {
        this.kind = 2;
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Compose's marker for a slot with nothing remembered yet; each remember block below
        // builds its value when it sees this marker or when a key has changed.
        SlotMarker empty = Composer.Companion.getEmpty();
        String str = null;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                List list = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                // The whole band group is skipped only when the low two bits of changed equal 2
                // and the composer allows skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    UiState state = (UiState) androidx.compose.runtime.d.b(((StateHolder) this.fragment.getScreenStateProvider()).state, composer).getValue();
                    Boolean value = (Boolean) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().curtainCallVisible, composer).getValue();
                    boolean booleanValue = value;
                    boolean canExpand;
                    // The band can expand only when curtain call is enabled and landscape is
                    // locked; for example, enabled with landscape unlocked gives false.
                    if ((Boolean) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().curtainCallEnabled, composer).getValue() && state.landscapeLocked) {
                        canExpand = true;
                    } else {
                        canExpand = false;
                    }
                    boolean expanded;
                    if (canExpand) {
                        // curtainCallExpanded is read inside its own group, with an empty group of
                        // another key otherwise, which keeps the composer's slots aligned when
                        // canExpand flips. expanded is false whenever the band cannot expand.
                        composer.startReplaceGroup(1036152098);
                        expanded = (Boolean) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().curtainCallExpanded, composer).getValue();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2055945203);
                        composer.endReplaceGroup();
                        expanded = false;
                    }
                    DisplayState displayState = (DisplayState) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().curtainCallDisplay, composer).getValue();
                    PlayerControlState playerControlState = (PlayerControlState) androidx.compose.runtime.d.b(this.fragment.getSessionViewModel().controlState, composer).getValue();
                    // The non-short-circuit | makes every changed call run, since each call
                    // consumes a composer slot; with ||, a true first result would skip the rest
                    // and shift later slots. The effect block is rebuilt when the visibility or
                    // the fragment instance changes.
                    boolean changed = composer.changed(booleanValue) | composer.changedInstance(this.fragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PlayerFlagEffect(booleanValue, this.fragment, null, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The visibility value is the effect key, and mode 0 of PlayerFlagEffect
                    // receives the same flag.
                    ComposeEffects.LaunchedEffect(composer, value, (Function2) rememberedValue);
                    Boolean b = canExpand;
                    boolean changed2 = composer.changed(canExpand) | composer.changedInstance(this.fragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Same pattern keyed by canExpand, using mode 1 of PlayerFlagEffect.
                        rememberedValue2 = new PlayerFlagEffect(canExpand, this.fragment, null, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ComposeEffects.LaunchedEffect(composer, b, (Function2) rememberedValue2);
                    // Keyed by both visibility and player control state, so a change in either
                    // rebuilds the block and its key pair.
                    boolean changed3 = composer.changed(booleanValue) | composer.changed(playerControlState) | composer.changedInstance(this.fragment);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new ControlStateEffect(booleanValue, playerControlState, this.fragment, null);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ComposeEffects.LaunchedEffectTwoKeys(value, playerControlState, (Function2) rememberedValue3, composer);
                    boolean landscapeLocked = state.landscapeLocked;
                    boolean portraitLocked = state.portraitLocked;
                    boolean orientationMode = state.orientationMode;
                    boolean changed4 = composer.changedInstance(this.fragment);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        // Kind 3 becomes the band's (index, item) callback; it depends only on the
                        // fragment, so it is reused until the fragment instance changes.
                        rememberedValue4 = new PlayerContentLambda(this.fragment, 3, (byte) 0);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function2 function2 = (Function2) rememberedValue4;
                    boolean changed5 = composer.changedInstance(this.fragment);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        // Kind 4 becomes the band's (indices, items) callback, remembered under
                        // the same fragment-only key.
                        rememberedValue5 = new PlayerContentLambda(this.fragment, 4, (byte) 0);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function2 function22 = (Function2) rememberedValue5;
                    boolean changed6 = composer.changedInstance(this.fragment);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new PlayerFragmentAction(this.fragment, 13);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Function0 function0 = (Function0) rememberedValue6;
                    boolean changed7 = composer.changedInstance(this.fragment);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == empty) {
                        rememberedValue7 = new PlayerFragmentCallback(this.fragment, 1);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    // The lock flags and orientation mode come from the screen state read at the
                    // top; the trailing 0 passes no changed bits.
                    CurtainCallBand.Content(booleanValue, playerControlState, landscapeLocked, portraitLocked, orientationMode, function2, function22, function0, expanded, displayState,
                            (Function1) rememberedValue7, null, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) first;
                int intValue2 = (Integer) second;
                List sportTypes = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Reads the screen state, more-menu flag, decoration, chat-label flag and
                    // partner mode on every run, even while the menu is hidden.
                    UiState state2 = (UiState) androidx.compose.runtime.d.b(((StateHolder) this.fragment.getScreenStateProvider()).state, composer2).getValue();
                    boolean isLandscapeModeLocked = state2.landscapeLocked;
                    boolean isPortraitModeLocked = state2.portraitLocked;
                    boolean orientationMode = state2.orientationMode;
                    boolean moreMenuActive = (Boolean) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().moreMenuActive, composer2).getValue();
                    String decoration = (String) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().decoration, composer2).getValue();
                    boolean showChatLabel = (Boolean) androidx.compose.runtime.d.b(this.fragment.getPlayerViewModel().showChatLabel, composer2).getValue();
                    boolean isPartnerMode = (Boolean) androidx.compose.runtime.d.b(this.fragment.getDetailViewModel().partnerMode, composer2).getValue();
                    // The chip row appears only while the more menu is active; the empty group
                    // under another key in the else branch keeps slots aligned when the flag
                    // changes.
                    if (moreMenuActive) {
                        composer2.startReplaceGroup(345067608);
                        PlayerViewModel playerViewModel = this.fragment.getPlayerViewModel();
                        ComposableContent chipRowContent = this.fragment.chipRowContent;
                        boolean changed8 = composer2.changedInstance(this.fragment);
                        Object rememberedValue8 = composer2.rememberedValue();
                        if (changed8 || rememberedValue8 == empty) {
                            rememberedValue8 = new ReferenceDispatcher(this.fragment, 19);
                            composer2.updateRememberedValue(rememberedValue8);
                        }
                        ChipRowComposables.Render(playerViewModel, decoration, chipRowContent, isLandscapeModeLocked, isPortraitModeLocked, orientationMode, (Function0) (CallableFlags) rememberedValue8, null,
                                showChatLabel, isPartnerMode, composer2, 8);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(345647091);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                List sportTypes2 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                // Only null-checks the incoming changed value and renders with flags built from 9.
                this.fragment.ComposeContent(ComposeUtils2.updateChangedFlags(9), composer3);
                return Unit.INSTANCE;
            }
            case 3: {
                // Zero-based position of the tapped item; the request below records it plus one,
                // so index 0 is sent as 1.
                int intValue3 = (Integer) first;
                MediaItem item = (MediaItem) second;
                List sportTypes3 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                item.getClass();
                PlayerSessionState sessionViewModel = this.fragment.getSessionViewModel();
                LogRepository logRepository = sessionViewModel.logRepository;
                SectionType sectionType = SectionType.BAND;
                String str2 = item.mediaCode;
                String str3 = item.title;
                String bandName = sessionViewModel.bandName;
                String contentTypeToStringEn = ViewUtils2.mapContentType(str2);
                String bandImageUrl = sessionViewModel.bandImageUrl;
                String hexColor = sessionViewModel.hexColor;
                LabelVo labelVo = item.label;
                Boolean bool = labelVo.isFree;
                Boolean bool2 = labelVo.isNew;
                PlaybackSource bandType = PlaybackSource.CURTAIN_CALL;
                // The request combines the tapped item's code, title and free/new label flags with
                // the band name, image and color held in the session state, and is tagged with the
                // curtain call source.
                logRepository.a(
                    new PlayRequest(bandType, null, false, "CURTAINCALL", -1, intValue3 + 1, str2, str3, "추천 콘텐츠", bandName, contentTypeToStringEn,
                        null, bandImageUrl, hexColor, null, null, null, bool, bool2, null, null));
                String message = "playCurtainCallBandItem() called with: mediaCode = ".concat(str2);
                TvingLog.d("PlayerFragment", message, 3);
                // Crashlytics gets a prefixed copy of the debug message; the catch keeps playback
                // going if getting or using Crashlytics throws IllegalStateException.
                if (!StringUtils2.isBlank(message)) {
                    try {
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log("PlayerFragment> " + message);
                    } catch (IllegalStateException unused) {
                    }
                }
                // Player state is cleared and the pending selection is dropped before the media
                // code is dispatched, first as PlayPlayerId and then as PlayContent.
                this.fragment.getPlayerViewModel().clear();
                this.fragment.getDetailViewModel().pendingSelection = null;
                PlayerDetailViewModel playerDetailViewModel = this.fragment.getDetailViewModel();
                playerDetailViewModel.dispatch(new PlayPlayerId(str2));
                playerDetailViewModel.dispatch(new PlayContent(str2));
                return Unit.INSTANCE;
            }
            case 4: {
                Iterable iterable = (List) first;
                List<MediaItem> items = (List) second;
                List list2 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                iterable.getClass();
                items.getClass();
                PlayerSessionState playerSessionState = this.fragment.getSessionViewModel();
                boolean openedByClick = this.fragment.getPlayerViewModel().openedByClick;
                // An empty item list sends nothing and leaves impressionLogged untouched.
                if (!items.isEmpty()) {
                    LogRepository logRepository2 = playerSessionState.logRepository;
                    // Positions become one-based, so indices [0, 2] are sent as [1, 3]. Codes,
                    // titles and label texts are gathered in item order, so those three lists line
                    // up by index.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (Number number : (Iterable<Number>) iterable) {
                        arrayList.add(Integer.valueOf(number.intValue() + 1));
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                    for (MediaItem mediaItem : items) {
                        arrayList2.add(mediaItem.mediaCode);
                    }
                    ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                    for (MediaItem mediaItem2 : items) {
                        arrayList3.add(mediaItem2.title);
                    }
                    String bandName2 = playerSessionState.bandName;
                    MediaItem mediaItem3 = (MediaItem) ListUtils2.firstOrNull(items);
                    // The content type comes from the first item's media code alone.
                    String contentType = mediaItem3 != null ? ViewUtils2.mapContentType(mediaItem3.mediaCode) : str;
                    String bandImageUrl2 = playerSessionState.bandImageUrl;
                    String hexColor2 = playerSessionState.hexColor;
                    ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                    for (MediaItem mediaItem4 : items) {
                        arrayList4.add(LabelUiHelper.getLabelText(mediaItem4.label, false));
                    }
                    // The trigger is CLICK when the band was opened by a click, otherwise SLIDEUP.
                    String str4 = openedByClick ? "CLICK" : "SLIDEUP";
                    // True until one event has been sent through this session state; the flag is
                    // set right after sending, so later events send false.
                    boolean firstImpression = !playerSessionState.impressionLogged;
                    logRepository2.a(new ClickLogEvent(arrayList, arrayList2, arrayList3, bandName2, contentType, bandImageUrl2, hexColor2, arrayList4, str4, firstImpression));
                    playerSessionState.impressionLogged = true;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) first;
                int intValue4 = (Integer) second;
                List sportTypes4 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Wraps kind 0, the curtain call band, in AppTheme as a keyed composable
                    // lambda.
                    AppTheme.Content(null, null, null, ComposeUiUtils.composableLambda(-1598920035, new PlayerContentLambda(this.fragment, 0, (byte) 0), composer4), composer4, 3072);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) first;
                int intValue5 = (Integer) second;
                List sportTypes5 = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Same wrapping for kind 1, the chip row, used by every kind above 5.
                    AppTheme.Content(null, null, null, ComposeUiUtils.composableLambda(1440125295, new PlayerContentLambda(this.fragment, 1, (byte) 0), composer5), composer5, 3072);
                } else {
                    composer5.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets any kind; the byte only distinguishes this signature from the two-argument constructor
     * and is not kept.
     */
    public PlayerContentLambda(PlayerFragment playerFragment, int kind, byte marker) {
        this.kind = kind;
        this.fragment = playerFragment;
    }
}
