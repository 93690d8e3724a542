/*
 * A Function0 that passes a stored int to a stored Function1 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedFunction0 implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int argument;

    public IndexedFunction0(Function1 callback, int argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int argument;
        Function1 callback;
        int currentKind = this.kind;
        switch(currentKind) {
            case 0: {
                callback = this.callback;
                argument = this.argument;
                if(argument == 0) {
                    callback.invoke(Integer.valueOf(argument));
                }
                else {
                    callback.invoke(Integer.valueOf(argument));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                callback = this.callback;
                argument = this.argument;
                if(argument == 0) {
                    callback.invoke(Integer.valueOf(argument));
                }
                else {
                    callback.invoke(Integer.valueOf(argument));
                }
                return Unit.INSTANCE;
            }
        }
        callback = this.callback;
        argument = this.argument;
        if(argument == 0) {
            this.callback.invoke(Integer.valueOf(argument));
        }
        else {
            callback.invoke(Integer.valueOf(argument));
        }
        return Unit.INSTANCE;
    }
}
