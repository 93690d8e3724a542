/*
 * Job whose handlesException answer is fixed once, in the constructor. Starting from the parent
 * handle, it walks up the chain of ChildLink handles to their owner jobs and answers true as soon
 * as any ancestor handles exceptions. If the chain ends first, it answers false. onCancelComplete
 * always returns true.
 */
package unnamed;

public class ExpandableLayoutNode extends JobCore {
    public final boolean expandable;

    public ExpandableLayoutNode(Repository parent) {
        super(true);
        boolean handles = true;
        initParent(parent);
        ParentHandle handle = getParentHandle();
        LinkNode node;
        // Only a ChildLink handle gives access to an owning job. Any other handle ends the walk
        // straight away.
        if (handle instanceof ChildLink) {
            node = (ChildLink) handle;
        } else {
            node = null;
        }
        if (node != null) {
            JobCore job = node.getOwnerJob();
            if (job != null) {
                do {
                    // The walk stops at the first ancestor that handles exceptions. For example,
                    // if the parent does not but the grandparent does, the result is true.
                    if (job.handlesException()) {
                        this.expandable = handles;
                        return;
                    }
                    ParentHandle nextHandle = job.getParentHandle();
                    LinkNode nextNode;
                    if (nextHandle instanceof ChildLink) {
                        nextNode = (ChildLink) nextHandle;
                    } else {
                        nextNode = null;
                    }
                    if (nextNode == null) {
                        break;
                    }
                    job = nextNode.getOwnerJob();
                } while (job != null);
            }
        }
        // Reached when the chain runs out without an ancestor that handles exceptions.
        handles = false;
        this.expandable = handles;
    }

    @Override
    public final boolean handlesException() {
        return this.expandable;
    }

    @Override
    public final boolean onCancelComplete() {
        return true;
    }
}
