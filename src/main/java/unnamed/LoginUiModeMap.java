/*
 * Lookup array indexed by LoginUiMode ordinal that maps LIGHT, DARK and AUTO to 1, 2 and 3 for
 * switch statements; ordinals not listed stay 0.
 */
package unnamed;

import com.kakao.sdk.user.model.LoginUiMode;

abstract public class LoginUiModeMap {

    public static final int[] $SwitchMap$com$kakao$sdk$user$model$LoginUiMode;

    static {
        int[] iArr = new int[LoginUiMode.values().length];
        // NoSuchFieldError is caught so that a constant absent from the runtime enum leaves its
        // slot at 0.
        try {
            iArr[LoginUiMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LoginUiMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LoginUiMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$kakao$sdk$user$model$LoginUiMode = iArr;
    }
}
