/*
 * Holds the suspension state of CommunityApiHolder.syncEntries, keeping its iterators, entry list,
 * current item, key and index across suspensions. On resume it stores the result, sets the sign
 * bit of resumeState and calls syncEntries again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class FlowContinuation extends Continuation3 {
    public Iterator entryIterator;
    public Event5 currentItem;
    public List entries;
    public String key;
    public int resumeState;
    public Object result;
    public Iterator iterator;
    public int index;
    public CommunityApiHolder holder;
    public final CommunityApiHolder owner;

    public FlowContinuation(CommunityApiHolder communityApiHolder, Continuation3 continuation3) {
        super(continuation3);
        this.owner = communityApiHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.syncEntries(this);
    }
}
