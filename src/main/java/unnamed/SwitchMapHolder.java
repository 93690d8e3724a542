package unnamed;

/**
 * Maps enum ordinals to switch case numbers; 0 means no case.
 */
public abstract class SwitchMapHolder {

    // maps enum ordinals to the case numbers of a switch statement
    public static final int[] $SwitchMap$unnamed$MappedEnum;

    static {
        int[] map = new int[MappedEnum.values().length];
        try {
            // Any ordinal left unset stays 0 and falls to the default case.
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$MappedEnum = map;
    }
}
