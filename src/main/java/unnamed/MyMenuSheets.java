package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;

/** The my-page bottom sheet's menu list (MyMenuList) in the compiled call order that its content lambda uses. */
public final class MyMenuSheets {
    private MyMenuSheets() {
    }

    public static void menuList(ImmutableList<MenuItem> items, Function1 onClickItem, Modifier modifier, Composer composer, int changed) {
        MyMenuListKt.MyMenuList(items, onClickItem, modifier != null ? modifier : Modifier.Companion, composer, changed);
    }
}
