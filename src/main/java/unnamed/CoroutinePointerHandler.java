/*
 * Pointer-input handler that starts one of nine gesture or scoped routines for its target, picked
 * by kind, inside the pointer scope's coroutine. Each branch casts target to the type its kind
 * expects, and a mismatch throws ClassCastException. Results follow the suspend convention:
 * COROUTINE_SUSPENDED is passed up unchanged so the caller waits, and otherwise the branch returns
 * Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class CoroutinePointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public CoroutinePointerHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.kind;
        Object obj = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Object gestureResult = ComposeEffects.detectGestures(pointerScope, new SuspendBlock((SampleOwner) obj, null, 0), continuation);
                // Any result that is not a suspension, whatever its value, is replaced by Unit.
                return gestureResult == coroutineSingletons ? gestureResult : unit;
            case 1:
                Object scopeResult = ClipModifiers.runInScope(new EffectSuspendLambda(pointerScope, (LayoutState3) obj, null, 3), continuation);
                return scopeResult == coroutineSingletons ? scopeResult : unit;
            case 2:
                // Requires pointerScope to be a SuspendingPointerInputNode; case 6 makes the same
                // cast.
                Object pointerResult = ((SuspendingPointerInputNode) pointerScope).runPointerBlock(new SuspendBlock((ResultListener2) obj, null, 3), continuation);
                return pointerResult == coroutineSingletons ? pointerResult : unit;
            case 3:
                // The same DeferredCallback backs both the ScrollOffsetCollector and the
                // DeferredCallbackAction passed to detectTaps.
                Object tapResult = PointerInputUtils.detectTaps(pointerScope, null, new ScrollOffsetCollector((DeferredCallback) obj, null), new DeferredCallbackAction((DeferredCallback) obj, 2), continuation, 3);
                return tapResult == coroutineSingletons ? tapResult : unit;
            case 4:
                Object targetResult = ComposeEffects.detectGestures(pointerScope, new PointerSuspendBlock((PointerTarget) obj, null, 4), continuation);
                return targetResult == coroutineSingletons ? targetResult : unit;
            case 5:
                Object dragResult = ComposeEffects.detectGestures(pointerScope, new SuspendBlock(new ReceiverEventAdapter((GestureTarget) obj, 22), null, 2), continuation);
                return dragResult == coroutineSingletons ? dragResult : unit;
            case 6:
                SelectionState selectionState = (SelectionState) obj;
                MultiRoleHolder multiRoleHolder = selectionState.roleHolder;
                SelectionLayout selectionLayout = selectionState.layout;
                SuspendingPointerInputNode pointerNode = (SuspendingPointerInputNode) pointerScope;
                // getClass throws NullPointerException on a null node before requireNode reads the
                // configuration used to build the CandidateList.
                pointerNode.getClass();
                CandidateList candidateList = new CandidateList(ModifierNodeUtils.requireNode(pointerNode).configuration);
                // Uses the other PointerSuspendBlock constructor, which takes the candidate list
                // plus the role holder and layout read from the SelectionState.
                Object selectionResult = ComposeEffects.detectGestures(pointerScope, new PointerSuspendBlock(candidateList, multiRoleHolder, selectionLayout, null), continuation);
                return selectionResult == coroutineSingletons ? selectionResult : unit;
            case 7:
                ComposeHolderQ composeHolderQ = (ComposeHolderQ) obj;
                Object webResult = ClipModifiers.runInScope(new WebActionHandler(pointerScope, composeHolderQ, null, 8), continuation);
                return webResult == coroutineSingletons ? webResult : unit;
            // Kinds of 8 or more and negative kinds land here. Unlike the other branches, this one
            // returns the detectTaps result as is instead of mapping it to Unit.
            default:
                TapTarget tapTarget = (TapTarget) obj;
                return PointerInputUtils.detectTaps(pointerScope, null, null, new MultiCaseFunction(tapTarget, 19), continuation, 7);
        }
    }
}
