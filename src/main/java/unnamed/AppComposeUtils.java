/*
 * Static bridges that let Java code call Kotlin-only APIs: state-flow creation, typed bundle reads
 * through BundleCompat, lifecycle-aware flow collection inside a composable, and the padding
 * modifier.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Shared Compose and state helpers: state flows, lifecycle-aware collection, bundle reads. */
public final class AppComposeUtils {
    private AppComposeUtils() {}

    /**
     * Identical to createStateFlow; the flow starts holding initial, which may be null when T is
     * nullable.
     */
    public static <T> MutableStateFlow<T> wrapNullable(T initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static <T> MutableStateFlow<T> createStateFlow(T initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    /**
     * BundleCompat picks the typed or the older untyped Bundle read by API level; a missing key
     * gives null.
     */
    public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> type) {
        return BundleCompat.getParcelable(bundle, key, type);
    }

    public static <T> ArrayList<T> getParcelableArrayListCompat(Bundle bundle, String key, Class<? extends T> type) {
        return BundleCompat.getParcelableArrayList(bundle, key, type);
    }

    /** Collects the flow while the composition's lifecycle owner is at least started (owner, state and context defaulted). */
    public static <T> State<T> collectFlowWithLifecycle(StateFlow<? extends T> flow, Composer composer, int changed) {
        // The last two ints are Compose's change and default bitmasks; only the caller's change
        // bits under mask 14 are passed on.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, null, null, composer, changed & 14, 7);
    }

    public static <T> State<T> collectStateWithLifecycle(Flow<? extends T> flow, T initial, Composer composer) {
        // Unlike the StateFlow overload, this takes any Flow and needs an explicit initial value,
        // shown until the flow first emits; it forwards no change bits.
        return FlowExtKt.collectAsStateWithLifecycle(flow, initial, (LifecycleOwner) null, null, null, composer, 0, 14);
    }

    public static Modifier padding(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }
}
