/*
 * Keeps HeapNode objects in an array-backed binary min-heap in which each node records its own
 * slot, so a node can be removed by index without a search. addNode grows the array, appends the
 * node and sifts it up. removeAt moves the last node into the hole and sifts it up or down. swap
 * keeps the stored indexes in step with the array. The size sits in a volatile field accessed
 * through a field updater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap
{
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size$volatile");
    public HeapNode[] nodes;
    /**
     * Element count, read and written only through SIZE_UPDATER. Each get followed by a set is two
     * separate steps, not one atomic update.
     */
    private volatile int _size$volatile;

    public final void addNode(HeapNode node) {
        // The cast means that only an OwnedHeap subclass can add nodes. The node is attached to
        // this heap before it is placed.
        node.setHeap((OwnedHeap) this);
        HeapNode[] r = this.nodes;
        final AtomicIntegerFieldUpdater size_UPDATER = IndexedHeap.SIZE_UPDATER;
        // Capacity starts at 4 and doubles when the array is full, so adding a fifth node copies
        // the array to length 8.
        if (r == null) {
            r = new HeapNode[4];
            this.nodes = r;
        }
        else if (size_UPDATER.get(this) >= r.length) {
            r = Arrays.copyOf(r, size_UPDATER.get(this) * 2);
            this.nodes = r;
        }
        final int value = size_UPDATER.get(this);
        size_UPDATER.set(this, value + 1);
        r[value] = node;
        node.index = value;
        siftUp(value);
    }
    
    /**
     * index must be a current slot of a node in this heap. The size drops first, so afterwards it
     * names the last slot, and that slot ends up holding the removed node.
     */
    public final HeapNode removeAt(final int index) {
        final HeapNode[] r = this.nodes;
        r.getClass();
        final AtomicIntegerFieldUpdater size_UPDATER = IndexedHeap.SIZE_UPDATER;
        size_UPDATER.set(this, size_UPDATER.get(this) - 1);
        int current = index;
        siftDown: {
            // When the last slot itself is removed, no other node moves and no reordering is
            // needed.
            if (current < size_UPDATER.get(this)) {
                // Move the last node into the freed slot, then restore the heap order
                swap(current, size_UPDATER.get(this));
                final int parent = (current - 1) / 2;
                // If the node moved in is smaller than its parent, it can only go up, so the
                // downward pass is skipped.
                if (current > 0) {
                    final HeapNode node = r[current];
                    node.getClass();
                    final HeapNode parentNode = r[parent];
                    parentNode.getClass();
                    if (node.compareTo(parentNode) < 0) {
                        swap(current, parent);
                        siftUp(parent);
                        break siftDown;
                    }
                }
                while (true) {
                    // The children of slot i are at 2i+1 and 2i+2, so with size 5 and current 1
                    // the left child is 3 and the right child is 4.
                    int child = current * 2;
                    final int left = child + 1;
                    if (left >= size_UPDATER.get(this)) {
                        break;
                    }
                    final HeapNode[] nodes = this.nodes;
                    nodes.getClass();
                    child += 2;
                    if (child < size_UPDATER.get(this)) {
                        final HeapNode right = nodes[child];
                        right.getClass();
                        final HeapNode leftNode = nodes[left];
                        leftNode.getClass();
                        // Ties go to the left child, and only a strictly smaller right child is
                        // chosen.
                        if (right.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    }
                    else {
                        child = left;
                    }
                    final HeapNode node = nodes[current];
                    node.getClass();
                    final HeapNode childNode = nodes[child];
                    childNode.getClass();
                    // The pass stops once the node is no greater than its smaller child, which
                    // restores heap order below it.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(current, child);
                    current = child;
                }
            }
        }
        // After the decrement, size indexes the removed node, either because the first swap parked
        // it there or because it was already last. It is detached, given index -1 and cleared from
        // the array.
        final HeapNode removed = r[size_UPDATER.get(this)];
        removed.getClass();
        removed.setHeap(null);
        removed.index = -1;
        r[size_UPDATER.get(this)] = null;
        return removed;
    }

    /**
     * Moves the node up while its parent is strictly greater, so equal keys keep their order and
     * the smallest node ends at slot 0.
     */
    public final void siftUp(int index) {
        int parent;
        for (; index > 0; index = parent) {
            final HeapNode[] r = this.nodes;
            r.getClass();
            parent = (index - 1) / 2;
            final Comparable comparable = r[parent];
            comparable.getClass();
            final HeapNode node = r[index];
            node.getClass();
            if (comparable.compareTo(node) <= 0) {
                break;
            }
            swap(index, parent);
        }
    }

    /**
     * Both array slots and both nodes' index fields change together, which removeAt relies on to
     * find a node by its index.
     */
    public final void swap(int first, int second) {
        final HeapNode[] r = this.nodes;
        r.getClass();
        final HeapNode secondNode = r[second];
        secondNode.getClass();
        final HeapNode firstNode = r[first];
        firstNode.getClass();
        r[first] = secondNode;
        r[second] = firstNode;
        secondNode.index = first;
        firstNode.index = second;
    }
}
