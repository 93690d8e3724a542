/*
 * Defers one of three Braze calls until invoke runs. Mode 0 passes value and text to
 * BrazeFileUtils.d, mode 1 passes them to BrazeUser.K, and any other mode passes text then value
 * to com.braze.models.outgoing.event.a.b.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class ThunkInvoker implements Function0 {
    public final int mode;
    public final int value;
    public final String text;

    /**
     * Always builds mode 0; the three-argument constructor chooses the mode.
     */
    public ThunkInvoker(int value, String text) {
        this.mode = 0;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int value = this.value;
        String text = this.text;
        switch (mode) {
            case 0:
                return BrazeFileUtils.d(value, text);
            case 1:
                return BrazeUser.K(value, text);
            default:
                return com.braze.models.outgoing.event.a.b(text, value);
        }
    }

    public ThunkInvoker(String text, int value, int mode) {
        this.mode = mode;
        this.text = text;
        this.value = value;
    }
}
