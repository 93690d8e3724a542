package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.compose.AndroidFragmentKt;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose's string resource read, and fragment-compose's AndroidFragment, in the compiled call order. */
public final class ComposeUi {
    private ComposeUi() {
    }

    /** AndroidFragment's default onUpdate: nothing is done to the fragment after it is created. */
    public static final Function1<Object, Unit> NO_FRAGMENT_UPDATE = fragment -> Unit.INSTANCE;

    /** A related video's thumbnail: the modifier carries its size, corners and background colour. */
    public static void thumbnail(VideoItem item, Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, 0);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * AndroidFragment(clazz, modifier, arguments, onUpdate): the fragment's state is the remembered default
     * (default-mask bit 2), so the fragment keeps its saved state across recompositions.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fragmentContainer(Class<? extends Fragment> fragmentClass, Modifier modifier, Bundle arguments,
            Function1 onUpdate, Composer composer, int changed) {
        AndroidFragmentKt.AndroidFragment((Class) fragmentClass, modifier, null, arguments, onUpdate, composer, 0, 4);
    }
}
