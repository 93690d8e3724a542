/*
 * Thirteen shared pointer-input handlers, each picked by its kind number. Most kinds build a fresh
 * handler object on each invoke and forward it to PointerInputUtils.dispatchPointer. Kind 5 awaits
 * a pointer event scope instead. Kinds 2, 7, 11 and any higher kind do nothing and return Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerInputHandlers implements PointerInputEventHandler {
    /**
     * The field names do not determine behaviour; only the kind passed to the constructor selects
     * the branch in invoke.
     */
    public static final PointerInputHandlers scrollHandler = new PointerInputHandlers(0);
    public static final PointerInputHandlers tapHandler = new PointerInputHandlers(1);
    public static final PointerInputHandlers noopHandler = new PointerInputHandlers(2);
    public static final PointerInputHandlers dragHandler = new PointerInputHandlers(3);
    public static final PointerInputHandlers doubleTapHandler = new PointerInputHandlers(4);
    public static final PointerInputHandlers pressHandler = new PointerInputHandlers(5);
    public static final PointerInputHandlers hoverHandler = new PointerInputHandlers(6);
    public static final PointerInputHandlers enterHandler = new PointerInputHandlers(7);
    public static final PointerInputHandlers exitHandler = new PointerInputHandlers(8);
    public static final PointerInputHandlers cancelHandler = new PointerInputHandlers(9);
    public static final PointerInputHandlers flingHandler = new PointerInputHandlers(10);
    public static final PointerInputHandlers releaseHandler = new PointerInputHandlers(11);
    public static final PointerInputHandlers moveHandler = new PointerInputHandlers(12);
    public final int kind;

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                // Each dispatching kind passes null, null and the constant 7, and varies only the
                // handler it creates.
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new ScrollHandler(15), continuation2, 7);
            case 1:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new ScrollHandler(17), continuation2, 7);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new LambdaDispatcher4(21), continuation2, 7);
            case 4:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new SwitchingFunction(13), continuation2, 7);
            case 5:
                // Runs a LongPressHandler inside awaitPointerEventScope instead of using
                // dispatchPointer.
                Object awaitPointerEventScope = pointerScope.awaitPointerEventScope(new LongPressHandler(2, null), continuation2);
                // A suspended marker is returned as is, so the caller suspends. Any completed
                // value is replaced by Unit.
                return awaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEventScope : Unit.INSTANCE;
            case 6:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new MultiCaseMapper(15), continuation2, 7);
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 and 9 share the DragHandler class and differ only in the number passed
                // to its constructor.
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new DragHandler(28), continuation2, 7);
            case 9:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new DragHandler(29), continuation2, 7);
            case 10:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new ValueMapper(2), continuation2, 7);
            case 11:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public PointerInputHandlers(int i) {
        this.kind = i;
    }
}
