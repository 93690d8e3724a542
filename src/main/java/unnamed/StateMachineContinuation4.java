/*
 * Suspension state for RtspMessage.writeBitmapToFile, with slots for a receiver and an iterator
 * that must survive across suspensions. On resume it stores the result, sets the sign bit of
 * label, and re-enters writeBitmapToFile with this object.
 */
package unnamed;

import java.util.Iterator;

public final class StateMachineContinuation4 extends Continuation3 {

    public final RtspMessage this$0;
    public RtspMessage L$0;
    public Iterator L$1;
    public Object result;
    public int label;

    public StateMachineContinuation4(RtspMessage rtspMessage, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = rtspMessage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeBitmapToFile(this);
    }
}
