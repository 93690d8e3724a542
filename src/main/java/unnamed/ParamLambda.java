package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Modifier transformer that applies the owner's size through SizeKt.applySize; kind picks a
 * branch, but every kind, 0 included, gives the same result.
 */
public final class ParamLambda implements Function1 {
    public final int kind;
    public final SizeHolder owner;

    public ParamLambda(SizeHolder sizeHolder, int i) {
        this.kind = i;
        this.owner = sizeHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object modifierBase) {
        int i = this.kind;
        SizeHolder sizeHolder = this.owner;
        Modifier combinableContext = (Modifier) modifierBase;
        switch (i) {
            case 0:
                combinableContext.getClass();
                return SizeKt.applySize(combinableContext, sizeHolder.size);
            default:
                combinableContext.getClass();
                return SizeKt.applySize(combinableContext, sizeHolder.size);
        }
    }
}
