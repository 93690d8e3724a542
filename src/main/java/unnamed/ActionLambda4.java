/*
 * Packs many small two-argument callbacks into one Function2 class: the int kind picks a branch of
 * invoke, and captured holds the one object that branch needs, cast to its own type there. Most
 * branches are composable bodies that take a Composer and a $changed bitmask, run their content
 * only when shouldExecute allows it, cache callback objects with rememberedValue and
 * updateRememberedValue, and return Unit. Others are plain callbacks: a delimiter search returning
 * a Pair, a media request-header hook, a keyboard-margin handler, and label lookups returning a
 * String. Several kinds throw IllegalStateException instead of running.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import android.app.RemoteAction;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.textclassifier.TextClassification;

import com.ralromex.core.domain.authgate.model.AuthGate;
import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda4 implements Function2 {
    /**
     * Set once at construction; it selects the switch branch in invoke, and any value without its
     * own case lands in the default branch, which throws.
     */
    public final int kind;
    /**
     * The one object the chosen branch works on; each branch casts it to a different type, so
     * pairing a kind with the wrong object fails with ClassCastException on the first invoke, not
     * here.
     */
    public final Object captured;

    /**
     * Nothing is checked at construction, so a mismatched kind and captured object only shows up
     * when invoke runs.
     */
    public ActionLambda4(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Both arguments are untyped; each branch casts them to what it expects, in most branches a
     * Composer and a boxed Integer of changed flags.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // result stays null unless a branch assigns it, so case 8 returns null when no delimiter
        // is found and case 17 leaves its selected item null when nothing matches.
        Object result = null;
        Object sender = null;
        String str = null;
        Object obj = result;
        Integer iNum = null;
        // quality stays 0 in every branch except case 17, which overwrites it from the arguments;
        // the other composable branches read it only as the second operand of their skip test.
        int quality = 0;
        Object tmp = this.captured;
        switch (this.kind) {
            case 0: {
                ValueProvider2 value = (ValueProvider2) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                // When ($changed & 3) == 2 the inputs are known unchanged and shouldExecute may
                // let the composer skip this body; the lowest bit is forwarded as the force flag.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Reads the Dp held by the provider and passes its float value as the
                    // divider's first argument.
                    ComposeUiUtils.VerticalDivider(((androidx.compose.ui.unit.Dp) value.getValue()).getValue(), null, $composer, 0);
                } else {
                    // Skipping keeps what this group emitted in the previous composition instead
                    // of emitting nothing.
                    $composer.skipToGroupEnd();
                }
                // Composable cases always return Unit.INSTANCE so the Function2 contract of returning a
                // value is met.
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 2 and 3 throw at once, so a callback built with them fails on its first
                // invoke.
                throw new IllegalStateException("ActionLambda4 case 1 (navigation3 SinglePaneScene content) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
            case 2: {
                throw new IllegalStateException("ActionLambda4 case 2 (SnapshotStateObserver apply observer: changed-set scan) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
            case 3: {
                throw new IllegalStateException("ActionLambda4 case 3 (SnapshotStateObserver pending-changes merge) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
            case 4: {
                ComposeHostFragment3 fragment = (ComposeHostFragment3) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                if ($composer.shouldExecute(($changed & 3) != 2 ? true : quality != 0, $changed & 1)) {
                    Bundle arguments = fragment.getArguments();
                    // A missing bundle gives 0.0, and so does a bundle without the key, since
                    // Bundle.getFloat defaults to zero.
                    float speed = arguments != null ? arguments.getFloat("arg_video_speed") : 0.0f;
                    // The callback is rebuilt only on first composition or when the fragment
                    // instance changes, so the child receives the same Function1 object across
                    // recompositions.
                    boolean z = $composer.changed(fragment);
                    Object value2 = $composer.rememberedValue();
                    if (z || value2 == Composer.Companion.getEmpty()) {
                        value2 = new MultiCaseFunction(fragment, 7);
                        $composer.updateRememberedValue(value2);
                    }
                    ScreenContent.render(speed, (Function1) value2, false, null, $composer, 0, 12);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ItemPickerDialog fragment = (ItemPickerDialog) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                // ep1 is the sentinel the composer returns for a slot never written; the identity
                // check detects the first composition.
                Object ep1 = Composer.Companion.getEmpty();
                if ($composer.shouldExecute(($changed & 3) != 2 ? true : quality != 0, $changed & 1)) {
                    boolean z = $composer.changed(fragment);
                    Object value3 = $composer.rememberedValue();
                    if (z || value3 == ep1) {
                        value3 = new ReceiverEventAdapter(fragment, 16);
                        $composer.updateRememberedValue(value3);
                    }
                    kotlin.reflect.KFunction adapt1 = (kotlin.reflect.KFunction) value3;
                    Bundle arguments2 = fragment.getArguments();
                    // A missing bundle or key gives an empty game code rather than null.
                    String string = arguments2 != null ? arguments2.getString("ARG_GAME_CODE") : null;
                    if (string == null) {
                        string = "";
                    }
                    // clipCode ends as the ARG_CLIP_CODE string, or as an empty string when the
                    // bundle or the key is missing; obj mirrors str only to carry that null test.
                    Bundle arguments3 = fragment.getArguments();
                    if (arguments3 != null) {
                        str = arguments3.getString("ARG_CLIP_CODE");
                        obj = str;
                    }
                    String clipCode = obj == null ? "" : str;
                    z = $composer.changed(fragment);
                    value3 = $composer.rememberedValue();
                    if (z || value3 == ep1) {
                        value3 = new TaggedInvoker(fragment, 20);
                        $composer.updateRememberedValue(value3);
                    }
                    Function0 back2 = (Function0) value3;
                    // ValueMapper(11) does not depend on the fragment, so it is remembered with no
                    // key and built only on first composition.
                    value3 = $composer.rememberedValue();
                    if (value3 == ep1) {
                        value3 = new ValueMapper(11);
                        $composer.updateRememberedValue(value3);
                    }
                    SportsSheets.gamePicker(string, clipCode, back2, (Function1) value3, (Function1) adapt1, null, $composer, 3072);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SportsGameDialogFragment fragment = (SportsGameDialogFragment) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                Object ep = Composer.Companion.getEmpty();
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    boolean z = $composer.changed(fragment);
                    Object value4 = $composer.rememberedValue();
                    if (z || value4 == ep) {
                        value4 = new ReceiverEventAdapter(fragment, 17);
                        $composer.updateRememberedValue(value4);
                    }
                    kotlin.reflect.KFunction adapt = (kotlin.reflect.KFunction) value4;
                    Bundle arguments4 = fragment.getArguments();
                    String string3 = arguments4 != null ? arguments4.getString("ARG_GAME_CODE") : null;
                    str = string3 == null ? "" : string3;
                    Bundle arguments5 = fragment.getArguments();
                    // A missing array becomes an empty one, so asList always receives a non-null
                    // array.
                    String[] codeArray = arguments5 != null ? arguments5.getStringArray("ARG_SELECTED_ITEM_CODES") : null;
                    List selectedCodes = ArrayUtils.asList(codeArray == null ? new String[0] : codeArray);
                    Bundle arguments6 = fragment.getArguments();
                    if (arguments6 != null) {
                        // getInt returns 0 when the key is absent from a present bundle, so a
                        // missing key picks SportsOtherGame(0,false); only a missing bundle leaves
                        // iNum null and reaches the final fallback.
                        iNum = arguments6.getInt("ARG_OTHER_GAME_MODE");
                    }
                    new SportsOtherGame(1, true);
                    DimensionPair mode;
                    // Mode is picked from ARG_OTHER_GAME_MODE: 1 gives SportsOtherGame(1,true), 0
                    // SportsOtherGame(0,false), 2 SelectionMarker(1), 3 SelectionMarker(2), 4
                    // SelectionMarker(0); any other or missing value falls back to
                    // SportsOtherGame(1,true).
                    if (iNum == null || iNum.intValue() != 1) {
                        new SportsOtherGame(0, false);
                        if (iNum == null || iNum.intValue() != 0) {
                            new SelectionMarker(1);
                            if (iNum == null || iNum.intValue() != 2) {
                                new SelectionMarker(2);
                                if (iNum == null || iNum.intValue() != 3) {
                                    new SelectionMarker(0);
                                    mode = (iNum == null || iNum.intValue() != 4) ? new SportsOtherGame(1, true) : new SelectionMarker(0);
                                } else {
                                    mode = new SelectionMarker(2);
                                }
                            } else {
                                mode = new SelectionMarker(1);
                            }
                        } else {
                            mode = new SportsOtherGame(0, false);
                        }
                    } else {
                        mode = new SportsOtherGame(1, true);
                    }
                    Function1 function1 = (Function1) adapt;
                    // Four callbacks are remembered in separate slots in this fixed order; the
                    // composer matches remembered slots by position, so reordering these blocks or
                    // skipping one conditionally would hand later calls the wrong cached object.
                    z = $composer.changed(fragment);
                    Object value5 = $composer.rememberedValue();
                    if (z || value5 == ep) {
                        value5 = new DialogResultListener(fragment, 0);
                        $composer.updateRememberedValue(value5);
                    }
                    Function1 function0 = (Function1) value5;
                    z = $composer.changed(fragment);
                    value5 = $composer.rememberedValue();
                    if (z || value5 == ep) {
                        value5 = new DialogActionListener(fragment, 0);
                        $composer.updateRememberedValue(value5);
                    }
                    Function0 function02 = (Function0) value5;
                    z = $composer.changed(fragment);
                    value5 = $composer.rememberedValue();
                    if (z || value5 == ep) {
                        value5 = new DialogActionListener(fragment, 1);
                        $composer.updateRememberedValue(value5);
                    }
                    Function0 function03 = (Function0) value5;
                    z = $composer.changed(fragment);
                    value5 = $composer.rememberedValue();
                    if (z || value5 == ep) {
                        value5 = new DialogResultListener(fragment, 1);
                        $composer.updateRememberedValue(value5);
                    }
                    MediaListScreen.render(str, mode, selectedCodes, function1, function0, function02, function03, (Function1) value5, null, $composer, 64);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ScoreSceneDialog fragment = (ScoreSceneDialog) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                Object ep2 = Composer.Companion.getEmpty();
                if ($composer.shouldExecute(($changed & 3) != 2 ? true : quality != 0, $changed & 1)) {
                    boolean z = $composer.changed(fragment);
                    Object value7 = $composer.rememberedValue();
                    if (z || value7 == ep2) {
                        value7 = new ReceiverEventAdapter(fragment, 18);
                        $composer.updateRememberedValue(value7);
                    }
                    kotlin.reflect.KFunction adapter = (kotlin.reflect.KFunction) value7;
                    Bundle arguments7 = fragment.getArguments();
                    // str ends as ARG_GAME_CODE, or as an empty string when the bundle or the key
                    // is missing.
                    if (arguments7 != null) {
                        str = arguments7.getString("ARG_GAME_CODE");
                        obj = str;
                    }
                    if (obj == null) {
                        str = "";
                        obj = str;
                    }
                    Function1 function1 = (Function1) adapter;
                    z = $composer.changed(fragment);
                    value7 = $composer.rememberedValue();
                    if (z || value7 == ep2) {
                        value7 = new TaggedInvoker(fragment, 22);
                        $composer.updateRememberedValue(value7);
                    }
                    Function0 function04 = (Function0) value7;
                    // Keyless like ValueMapper(11) in case 5, so it is created once per
                    // composition slot.
                    value7 = $composer.rememberedValue();
                    if (value7 == ep2) {
                        value7 = new ValueMapper(12);
                        $composer.updateRememberedValue(value7);
                    }
                    ComposeUtils4.content(str, function1, function04, (Function1) value7, null, $composer, 3072);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Finds the first delimiter at or after startIndex and reports it as a pair of
                // index and length 1; for text "a,b", delimiters {','} and startIndex 0 the result
                // is Pair(1, 1), while startIndex 2 finds nothing and returns null.
                char[] delimiters = (char[]) tmp;
                CharSequence $this$indexOfAny$StringsKt__StringsKt = (CharSequence) first;
                int startIndex = (Integer) second;
                // getClass() is called only so a null text throws NullPointerException before the
                // search.
                $this$indexOfAny$StringsKt__StringsKt.getClass();
                int i3 = StringUtils2.indexOfAny($this$indexOfAny$StringsKt__StringsKt, delimiters, startIndex, false);
                if (i3 >= 0) {
                    result = new Pair<>(i3, 1);
                }
                return result;
            }
            case 9: {
                TdsDialogFragment fragment = (TdsDialogFragment) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // requireArguments throws when the fragment has no arguments; a missing
                    // dialog-data entry is passed to ErrorUtils.throwIllegalArgument, and if that
                    // returns, the branch returns null instead of Unit.
                    Bundle arguments8 = fragment.requireArguments();
                    Parcelable at = arguments8.getParcelable("arg_dialog_data");
                    if (at == null) {
                        ErrorUtils.throwIllegalArgument("Required value was null.");
                        return result;
                    }
                    TdsDialogData dialogData = (TdsDialogData) at;
                    fragment.DialogContent(dialogData, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                TdsDialogData dialogData = (TdsDialogData) tmp;
                Composer $composer2 = (Composer) first;
                int $changed6 = (Integer) second;
                if ($composer2.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    // Draws the captured dialog data directly, while case 9 first reads it back
                    // from the fragment's arguments.
                    TdsDialogComponents.DialogSurface(dialogData, null, $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                TextClassification textClassification = (TextClassification) tmp;
                Composer $composer3 = (Composer) first;
                ((Integer) second).intValue();
                // The replace group brackets the label read with a fixed key and must close with
                // endReplaceGroup before the return; String.valueOf turns a null label into the
                // text "null" rather than throwing.
                $composer3.startReplaceGroup(950061013);
                String str2 = String.valueOf(textClassification.getLabel());
                $composer3.endReplaceGroup();
                return str2;
            }
            case 12: {
                RemoteAction remoteAction = (RemoteAction) tmp;
                Composer $composer4 = (Composer) first;
                ((Integer) second).intValue();
                // Same group bracketing as case 11, with its own fixed key, around reading the
                // action title as a String.
                $composer4.startReplaceGroup(-1376593684);
                String str3 = remoteAction.getTitle().toString();
                $composer4.endReplaceGroup();
                return str3;
            }
            case 13: {
                ContentDispatcher dispatcher = (ContentDispatcher) tmp;
                Composer $composer5 = (Composer) first;
                ((Integer) second).intValue();
                // Re-enters the dispatcher with flags built by updateChangedFlags from 1, the
                // usual shape of a recompose-scope restart callback.
                dispatcher.dispatch(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), $composer5);
                return Unit.INSTANCE;
            }
            case 14: {
                // The preload manager's new HTTP data source gets the preloaded item's request headers.
                PreloadManager manager = (PreloadManager) tmp;
                androidx.media3.datasource.HttpDataSource.Factory state2 = (androidx.media3.datasource.HttpDataSource.Factory) first;
                androidx.media3.common.MediaItem mi = (androidx.media3.common.MediaItem) second;
                state2.getClass();
                mi.getClass();
                String id = mi.mediaId;
                id.getClass();
                // Lookup is by the MediaItem's mediaId; when no entry matches, the factory keeps
                // whatever default request properties it already had.
                PreloadEntry preloadEntry = manager.findPreloadById(id);
                if (preloadEntry != null) {
                    state2.setDefaultRequestProperties(preloadEntry.getHeaders());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) tmp;
                Composer $composer6 = (Composer) first;
                ((Integer) second).getClass();
                // Same restart shape as case 13, passing the captured content lambda and flags
                // built from 7.
                ComposeRows.render(content, $composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 16: {
                TalkBottomSheet sheet = (TalkBottomSheet) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                if ($composer.shouldExecute(($changed & 3) != 2 ? true : quality != 0, $changed & 1)) {
                    // requireArguments is called for each required key, so a sheet without
                    // arguments throws here; missing strings fall back to empty strings and a
                    // missing auth gate to a new default AuthGate.
                    final long messageId = sheet.requireArguments().getLong("ARG_MESSAGE_ID");
                    String kboMessageId = sheet.requireArguments().getString("ARG_KBO_MESSAGE_ID");
                    if (kboMessageId == null) {
                        kboMessageId = "";
                    }
                    Bundle arguments9 = sheet.getArguments();
                    AuthGate gate = arguments9 != null ? AppComposeUtils.getParcelableCompat(arguments9, "ARG_AUTH_GATE", AuthGate.class) : null;
                    if (gate == null) {
                        gate = new AuthGate();
                    }
                    String nickName = sheet.requireArguments().getString("ARG_NICK_NAME");
                    if (nickName == null) {
                        nickName = "";
                    }
                    String message = sheet.requireArguments().getString("ARG_MESSAGE");
                    if (message == null) {
                        message = "";
                    }
                    String messageToShow = message;
                    boolean isMyMessage = sheet.requireArguments().getBoolean("ARG_IS_MY_MESSAGE");
                    // The single | evaluates all three changed calls so each one records its slot,
                    // and a change in any of the ids or the sheet rebuilds the remembered
                    // coroutine block.
                    boolean changed = $composer.changedInstance(kboMessageId) | $composer.changed(sheet) | $composer.changed(messageId);
                    Object value8 = $composer.rememberedValue();
                    if (changed || value8 == Composer.Companion.getEmpty()) {
                        value8 = new MultiActionCoroutine2(4, messageId, null, kboMessageId, sheet);
                        $composer.updateRememberedValue(value8);
                    }
                    ChannelHelper.show(gate, nickName, messageToShow, isMyMessage, (Function2) value8, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                VideoQualityFragment fragment = (VideoQualityFragment) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Without a bundle quality stays 0; a present bundle without the key also
                    // yields 0 from getInt.
                    Bundle arguments10 = fragment.getArguments();
                    if (arguments10 != null) {
                        quality = arguments10.getInt("arg_video_quality");
                    }
                    Bundle arguments11 = fragment.getArguments();
                    // An empty Bundle stands in for a missing one so the list lookup always has a
                    // bundle; it then finds no list and items becomes the empty list.
                    if (arguments11 == null) {
                        arguments11 = new Bundle();
                    }
                    ArrayList aryList = AppComposeUtils.getParcelableArrayListCompat(arguments11, "arg_video_qualities", VideoQualityItem.class);
                    List items = aryList != null ? kotlin.collections.CollectionsKt.toList(aryList) : null;
                    if (items == null) {
                        items = kotlin.collections.CollectionsKt.emptyList();
                    }
                    // Linear search for the first item whose quality equals the argument:
                    // qualities [1080, 720] with argument 720 selects the second item, while
                    // argument 0 with no such item leaves selectedQuality null.
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        VideoQualityItem it2 = (VideoQualityItem) next;
                        if (it2.getQuality() == quality) {
                            result = next;
                            break;
                        }
                    }
                    VideoQualityItem selectedQuality = (VideoQualityItem) result;
                    boolean changed2 = $composer.changed(fragment);
                    Object value11 = $composer.rememberedValue();
                    if (changed2 || value11 == Composer.Companion.getEmpty()) {
                        value11 = new MultiCaseFunction(fragment, 24);
                        $composer.updateRememberedValue(value11);
                    }
                    PlayerComposables2.qualityList(selectedQuality, items, (Function1) value11, false, null, $composer, 0, 24);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Integer i = (Integer) tmp;
                Composer $composer = (Composer) first;
                int $changed = (Integer) second;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // captured is a resource id; the painter is loaded from it and drawn at size
                    // 14 with a null content description.
                    androidx.compose.ui.graphics.painter.Painter str4 = androidx.compose.ui.res.PainterResources_androidKt.painterResource(i, $composer, 0);
                    androidx.compose.foundation.ImageKt.Image(str4, null, SizeKt.size(Modifier.Companion, 14.0f), null, null, 0.0f, null, $composer, 440, 120);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                KboWebFragment fragment = (KboWebFragment) tmp;
                boolean show = (Boolean) first;
                int keyboardHeight = (Integer) second;
                // A shown keyboard raises the bottom margin by its height, so 300 gives 300;
                // hiding resets it to 0 whatever height is passed.
                if (show) {
                    fragment.adjustBottomMargin(keyboardHeight);
                } else {
                    fragment.adjustBottomMargin(0);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // Kinds 20 and 21 throw, and so does every other kind not matched above, negative
                // values included.
                throw new IllegalStateException("ActionLambda4 case 20 (wrapContentWidth alignment callback) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
            case 21: {
                throw new IllegalStateException("ActionLambda4 case 21 (wrapContentHeight alignment callback) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
            default: {
                throw new IllegalStateException("ActionLambda4 default case (wrapContentSize alignment callback) is a library lambda: see ActionLambda4LibraryCopy.java");
            }
        }
    }

    // The middle argument is not used.
    public ActionLambda4(Object captured, int ignored, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
