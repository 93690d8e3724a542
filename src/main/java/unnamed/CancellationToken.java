/*
 * Acts as a no-argument callback whose kind selects a fixed result. Kind 0 gives a Color2 from one
 * fixed packed color, kinds 1 and 2 give Color2.Default, kind 3 gives null, and any other kind
 * gives Unit. The four shared instances cover kinds 0 to 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancellationToken implements Function0 {
    public static final CancellationToken FIRST = new CancellationToken(0);
    public static final CancellationToken SECOND = new CancellationToken(1);
    public static final CancellationToken THIRD = new CancellationToken(2);
    public static final CancellationToken FOURTH = new CancellationToken(3);
    public final int kind;

    public CancellationToken(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Color2(androidx.compose.ui.graphics.ColorKt.Color(1308617531));
            case 1:
                return new Color2(Color2.Default);
            case 2:
                return new Color2(Color2.Default);
            case 3:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
