/*
 * Static functions that forward to Compose's SnapshotStateKt. They fill in the policy, context and
 * flag arguments that Kotlin callers would normally get as defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** Compose's state factories (SnapshotStateKt) for the compiled composables that call them by the facade's name. */
public final class SnapshotStateKt {
    /**
     * Has no instances; only the static methods are used.
     */
    private SnapshotStateKt() {
    }

    /**
     * With structural equality, setting a value that equals the current one does not count as a
     * change.
     */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Passes the caller's policy straight through to Compose.
     */
    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        // Passes 0 as the changed flags, so Compose gets no stability hints from this call.
        return androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        // The calculation runs again only when a state it read changes.
        return androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation);
    }

    public static <T> State<T> collectAsState(kotlinx.coroutines.flow.StateFlow<? extends T> flow, Composer composer) {
        // Passing EmptyCoroutineContext makes collection run in the composition's own coroutine
        // context. The two zeros are the changed flags and the defaults mask.
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
