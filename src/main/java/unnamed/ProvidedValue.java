/*
 * Holds one provided value for a composition local, together with its static flag, state policy,
 * update function and override flag. isValid starts true and can be changed afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public final androidx.compose.runtime.e compositionLocal;
    public final boolean isStatic;
    public boolean isValid;
    public final Object providedValue;
    public final StatePolicy state;
    public final boolean canOverride;
    public final Function1 update;

    public ProvidedValue(androidx.compose.runtime.e eVar, Object obj, boolean z, StatePolicy statePolicy, Function1 update, boolean canOverride) {
        this.compositionLocal = eVar;
        this.isStatic = z;
        this.state = statePolicy;
        this.update = update;
        this.canOverride = canOverride;
        this.providedValue = obj;
        this.isValid = true;
    }

    public final Object getValue() {
        // A static entry returns null even if a value was supplied.
        if (this.isStatic) {
            return null;
        }
        Object obj = this.providedValue;
        if (obj != null) {
            return obj;
        }
        // A null value in a non-static entry is reported with an error message and then passed to
        // throwIndexError. null is returned only if that call comes back.
        ComposeErrors.report("Unexpected form of a provided value");
        ConverterDispatcher.throwIndexError();
        return null;
    }
}
