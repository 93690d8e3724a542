package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

public abstract class MenuTypeSwitchMap {
    public static final int[] $SwitchMap$com$tving$core$domain$intro$model$provision$MenuType;

    static {
        // Maps MenuType ordinals to the case labels used by switch statements
        int[] map = new int[MenuType.values().length];
        // Each slot holds a case label, and any ordinal not set here stays 0, so the switch falls
        // through to its default branch for that constant.
        map[2] = 1;
        map[3] = 2;
        map[15] = 3;
        map[14] = 4;
        map[0] = 5;
        $SwitchMap$com$tving$core$domain$intro$model$provision$MenuType = map;
    }
}
