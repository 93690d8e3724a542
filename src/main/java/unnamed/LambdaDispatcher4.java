/*
 * Bundles many unrelated single-argument callbacks into one Function1 whose behaviour is chosen by
 * the int fixed at construction, with invoke switching on it at every call. The cases cover
 * navigation and semantics setup, a line drawn along the bottom edge after the content, and
 * finding the hosting Activity from a Compose node's context. Others extract ids, check menu types
 * and events, and pad a modifier. Several cases only cast their argument, three always throw, and
 * no state is kept between calls.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.result.ActivityResult;

import com.ralromex.core.domain.intro.model.provision.MenuType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

public final class LambdaDispatcher4 implements Function1 {

    public final int lambda;

    public LambdaDispatcher4(int i) {
        this.lambda = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambda) {
            // Cases 0, 1, 3, 5, 18, 19, 21 and 22 only cast their argument and return Unit, so a
            // wrong argument type fails with ClassCastException and nothing else happens.
            case 0:
                androidx.navigation.NavOptionsBuilder navigation = (androidx.navigation.NavOptionsBuilder) obj;
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.NavOptionsBuilder navigation2 = (androidx.navigation.NavOptionsBuilder) obj;
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.drawscope.ContentDrawScope delegatingDrawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj;
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawArea = delegatingDrawScope;
                // One density unit in pixels, so at density 2.0 the stroke is 2 pixels wide.
                float strokeWidth = drawArea.getDensity() * 1.0f;
                // The low 32 bits of the packed size, read back as a float, give the drawing
                // height.
                float height = Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(drawArea) & 4294967295L));
                // The content is drawn first so that the line lies on top of it.
                delegatingDrawScope.drawContent();
                // The line runs from (0, height) to (width, height), each point packed with x in
                // the high 32 bits and y in the low 32, where width comes from the high bits of
                // the packed size; for a 300 by 48 area it spans the bottom edge from (0, 48) to
                // (300, 48).
                DrawScopeCalls.drawSegment(delegatingDrawScope, androidx.compose.ui.graphics.ColorKt.Color(452984831), (4294967295L & Float.floatToRawIntBits(height)) | ((long) Float.floatToRawIntBits(0.0f) << 32), (4294967295L & Float.floatToRawIntBits(height)) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.packedSize(drawArea) >> 32))) << 32), strokeWidth, null, 496);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver actionHost = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 4:
                LiveVo it = (LiveVo) obj;
                // Cases 4 and 23 to 27 each return one identifying field of their item: a code, an
                // id or the result of getId.
                return it.getCode();
            case 5:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver actionHost2 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.node.CompositionLocalConsumerModifierNode currentValueOf = (androidx.compose.ui.node.CompositionLocalConsumerModifierNode) obj;
                Context context = androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(currentValueOf, AndroidLocals.localContext);
                // Unwrap context wrappers until an Activity is found.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        // Activity is itself a ContextWrapper, so this check stops the walk at the
                        // first Activity instead of unwrapping past it.
                        if (!(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a wrapper ends the walk with null, so the callback
                        // returns null when no Activity is in the chain.
                        context = null;
                    }
                    return (Activity) context;
                }
            case 7:
                // Cases 7, 8 and 9 always throw IllegalStateException, so a dispatcher built with
                // one of these ids fails on every invoke.
                throw new IllegalStateException("LambdaDispatcher4 case 7 (Compose ui modifier-node attach callback: rect-change scheduling) is a library lambda: see LambdaDispatcher4LibraryCopy.java");
            case 8:
                throw new IllegalStateException("LambdaDispatcher4 case 8 (Compose ui modifier-node detach callback: listener removal) is a library lambda: see LambdaDispatcher4LibraryCopy.java");
            case 9:
                throw new IllegalStateException("LambdaDispatcher4 case 9 (Compose ui layout node invalidation) is a library lambda: see LambdaDispatcher4LibraryCopy.java");
            // Cases 10 and 11 unbox the argument, which throws on null, and return Unit without
            // using its value; case 11 also reads MainActivity.isActive and discards it.
            case 10:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 11:
                ((Boolean) obj).booleanValue();
                boolean active = MainActivity.isActive;
                return Unit.INSTANCE;
            case 12:
                MenuTypeScope setMenuType = (MenuTypeScope) obj;
                boolean active2 = MainActivity.isActive;
                MenuTypeScopeImpl scopeImpl = (MenuTypeScopeImpl) setMenuType;
                MenuType menuType = scopeImpl.menuType;
                // A scope with no menu type yet gets HOME, and an existing type is set again
                // unchanged; the cast means only MenuTypeScopeImpl scopes are accepted.
                scopeImpl.setMenuType(menuType == null ? MenuType.HOME : menuType);
                return Unit.INSTANCE;
            case 13:
                EventItem event = (EventItem) obj;
                boolean active3 = MainActivity.isActive;
                // True only for PlaybackRoute events; any other EventItem, or null, gives false.
                return Boolean.valueOf(event instanceof PlaybackRoute);
            case 14:
                ScheduleSlotUpdate update = (ScheduleSlotUpdate) obj;
                Object result = null;
                // A null update yields null rather than a pair.
                if (update != null) {
                    ScheduleTimeSlot slot = update.slot;
                    ScheduleDetail detail = update.detailState.getDetail();
                    if (detail != null) {
                        result = detail.id;
                    }
                    // The pair always holds the slot, and its second part is the detail id, or
                    // null when the detail state has no detail.
                    result = new Pair<>(slot, result);
                }
                return result;
            case 15:
                RemovalCandidate removeIf = (RemovalCandidate) obj;
                int pageSize = ListDefaults.pageSize;
                // Every candidate is accepted whatever it holds, so a removal driven by this
                // predicate matches all elements.
                return Boolean.TRUE;
            case 16:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 17:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver actionHost3 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.dialog(actionHost3);
                return Unit.INSTANCE;
            case 18:
                ActivityResult activityResult = (ActivityResult) obj;
                return Unit.INSTANCE;
            case 19:
                ActivityResult activityResult2 = (ActivityResult) obj;
                return Unit.INSTANCE;
            case 20:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver actionHost4 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup(actionHost4, true);
                // A traversal group placed first (index -1) among its siblings.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalIndex(actionHost4, -1.0f);
                return Unit.INSTANCE;
            case 21:
                OffsetValue offset = (OffsetValue) obj;
                return Unit.INSTANCE;
            case 22:
                ActivityResult activityResult3 = (ActivityResult) obj;
                return Unit.INSTANCE;
            case 23:
                return ((HomeBand) obj).getId();
            case 24:
                StateDescriptionItem setStateDescription = (StateDescriptionItem) obj;
                return setStateDescription.id;
            case 25:
                return ((PaymentMovieUiModel) obj).getCode();
            case 26:
                return ((CurationMovieUiModel) obj).getCode();
            case 27:
                return ((ItemUiModel) obj).id;
            case 28:
                ParagraphInfo trimEdges = (ParagraphInfo) obj;
                // Hands the paragraph's start and end indices to joinInts together with the
                // opening, separator and closing strings.
                return MessageBuilderKt.joinInts(trimEdges.getStartIndex(), trimEdges.getEndIndex(), "[", ", ", ")");
            default:
                // Any id not matched above, 29 or a negative value included, lands here and pads
                // the given Modifier through ComposeWidgets.withPadding with 10.0f.
                Modifier withContent = (Modifier) obj;
                return ComposeWidgets.withPadding(withContent, 10.0f);
        }
    }
}
