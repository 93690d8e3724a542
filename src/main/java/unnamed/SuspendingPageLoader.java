/*
 * Holds FlowHolder.load's saved locals and label between suspensions. On resume, invokeSuspend
 * stores the result, sets the top bit of label and calls load again with placeholder arguments and
 * this object.
 */
package unnamed;

import java.util.List;

public final class SuspendingPageLoader extends Continuation3 {
    public FlowHolder L$0;
    public List L$1;
    public StateEntry L$2;
    public StateEntry L$3;
    public PageSource L$4;
    public PageResult L$5;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final FlowHolder this$0;

    public SuspendingPageLoader(FlowHolder flowHolder, Continuation3 continuation) {
        super(continuation);
        this.this$0 = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowHolder.load(this.this$0, null, 0, 0, false, null, null, null, this);
    }
}
