package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The remembered default of an omitted click parameter (PlayerComposables.showActionRow): a tap
 * that does nothing.
 */
public final class DefaultLambdas implements Function0 {
    public final int kind;

    public DefaultLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
