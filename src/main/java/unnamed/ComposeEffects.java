package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's side effects in the argument orders that the compiled composables call them. */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    /** Compose's rememberCoroutineScope body: a scope of the composition, cancelled when the composition forgets it. */
    public static CoroutineScope rememberCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void LaunchedEffect(Composer composer, Object key, Function2 block) {
        launchedEffect(composer, key, block);
    }

    public static void LaunchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        launchedEffect(key1, key2, block, composer);
    }

    public static void effectLaunch(Composer composer, Object key, Function2 block) {
        launchedEffect(composer, key, block);
    }

    public static void effectKeyed(Object key1, Object key2, Function2 block, Composer composer) {
        launchedEffect(key1, key2, block, composer);
    }

    public static void observeLifecycle(Composer composer, Object lifecycle, Function2 block) {
        launchedEffect(composer, lifecycle, block);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void keyedDisposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** The list key of a band's content item: the band type's code with the item's link and title, so one item keeps its key across recompositions. */
    public static String combineKey(BandType bandType, ContentItem content) {
        return bandType.code + ":" + content.getLink() + ":" + content.getTitle();
    }
}
