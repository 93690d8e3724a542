/*
 * Records a node's properties into its inspector info, and attaches callback-backed semantics or
 * callback elements to a Modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class ComposeClickableModifier {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final void logProperties(StateHolder7 stateHolder7, PropertyEntries properties) {
        MultiIterable info = stateHolder7.info;
        // Capacity is derived from the property count, or from 10 when sizeOrDefault has no count.
        // It is never below 16.
        int capacity = CollectionHelper.calculateCapacity(CollectionUtils.sizeOrDefault(properties, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap destination = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) properties) {
            PropertyKey key = (PropertyKey) entry.getKey();
            Object value = entry.getValue();
            // Properties are stored by PropertyKey name in iteration order. If two keys share a
            // name, the later value replaces the earlier one but keeps its position.
            destination.put(key.name, value);
        }
        info.addEntry("properties", destination);
    }

    public static final Modifier wrapWithCallback(Modifier modifier, Function1 callback) {
        // The ClearAndSetSemanticsElement replaces the semantics of the modified content with
        // whatever the callback sets.
        return modifier.then(new ClearAndSetSemanticsElement(callback));
    }

    /**
     * Same as wrapWithCallbackFlag with flag set to false.
     */
    public static Modifier wrapWithCallbackDefault(Modifier modifier, Function1 function1) {
        return wrapWithCallbackFlag(modifier, false, function1);
    }

    public static final Modifier wrapWithCallbackFlag(Modifier modifier, boolean flag, Function1 callback) {
        return modifier.then(new CallbackModifierElement(callback, flag));
    }
}
