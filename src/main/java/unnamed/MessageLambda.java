/*
 * Deferred message dispatch whose kind depends on which constructor is used. The (dispatcher,
 * string) form sends a SportsSwitchChannel with the value. The (string, dispatcher) form sends a
 * Purchase3 only when the value is non-null. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageLambda implements Function0 {
    public final int kind;
    public final String $value;
    public final MessageDispatcher this$0;

    public MessageLambda(String str, MessageDispatcher flowCollector) {
        this.kind = 1;
        $value = str;
        this$0 = flowCollector;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.this$0.dispatch(new SportsSwitchChannel($value));
                return Unit.INSTANCE;
            default:
                String string = this.$value;
                if (string != null) {
                    this.this$0.dispatch(new Purchase3(string));
                }
                return Unit.INSTANCE;
        }
    }

    public MessageLambda(MessageDispatcher flowCollector, String str) {
        this.kind = 0;
        this.this$0 = flowCollector;
        this.$value = str;
    }
}
