package unnamed;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import com.ralromex.core.ui.model.UiText;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose's string resource read in the compiled call order. */
public final class ResourceText {
    private ResourceText() {
    }

    public static String string(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The text of [item] read with [resources]: a UiText resolved (a resource string with its format arguments), any other value as its string. */
    public static String resolve(ResolvedItem item, Resources resources) {
        Object source = item.source;
        if (source instanceof UiText.Raw) {
            return ((UiText.Raw) source).getValue();
        }
        if (source instanceof UiText.Res) {
            UiText.Res res = (UiText.Res) source;
            return resources.getString(res.getResId(), (Object[]) res.getArgs().toArray(new String[0]));
        }
        return String.valueOf(source);
    }
}
