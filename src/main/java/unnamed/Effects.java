/*
 * Static forwarders from the compiled Java callers to Compose's effect functions. Each forwarder
 * casts its raw function type and passes 0 as the changed flags. Some pairs differ only in name
 * (launchedEffect and launched, disposableEffect and disposable2, launchedEffect3 and launched3).
 * The single-key launched forms take the composer first, while the others take it last.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's effects (LaunchedEffect, DisposableEffect, SideEffect) in the argument orders the compiled code calls. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Effects {
    // Only static members are used, so no instances are made.
    private Effects() {
    }

    // Relaunches block whenever key1 or key2 changes, cancelling the coroutine already running.
    public static void launchedEffect(Object key1, Object key2, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    // Takes the same arguments as launched, only in a different order at the call site.
    public static void launchedEffect(Composer composer, Object key, Function2<?, ?, ?> block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    public static void launched(Composer composer, Object key, Function2<?, ?, ?> block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    // The effect runs again, after its previous onDispose, when either key changes.
    public static void disposableEffect(Object key1, Object key2, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1) effect, composer, 0);
    }

    public static void disposable2(Object key1, Object key2, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1) effect, composer, 0);
    }

    // The single-key form, so only a change of key disposes and reruns the effect.
    public static void disposableEffect(Object key, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    public static void disposable(Object key, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    // SideEffect runs after every successful composition, with no keys.
    public static void sideEffect(Function0<?> effect, Composer composer) {
        EffectsKt.SideEffect((Function0) effect, composer, 0);
    }

    // Has no link to effects; it forwards the modifier unchanged to foundation's aspectRatio.
    public static androidx.compose.ui.Modifier aspectRatio(androidx.compose.ui.Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }

    // The array holds the keys, and a change in any element relaunches block.
    public static void launchedEffectKeys(Object[] keys, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, (Function2) block, composer, 0);
    }

    // Three keys, and a change in any one of them relaunches block.
    public static void launchedEffect3(Object key1, Object key2, Object key3, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, 0);
    }

    public static void launched3(Object key1, Object key2, Object key3, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, 0);
    }

    /** The scope rememberCoroutineScope remembers: bound to the composition, on the given context. */
    public static kotlinx.coroutines.CoroutineScope coroutineScope(kotlin.coroutines.CoroutineContext context, Composer composer) {
        // The scope is created on each call, so a caller that keeps it across recompositions must
        // remember it.
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    // An alias of coroutineScope that returns the same result.
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context, Composer composer) {
        return coroutineScope(context, composer);
    }
}
