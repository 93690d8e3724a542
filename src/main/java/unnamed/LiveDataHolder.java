/*
 * Caches one Selection in Compose snapshot state; the first obtain creates it and each later call
 * refreshes it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LiveDataHolder {
    public final AnimationOwner owner;
    public final FlowResult flowResult;
    public final androidx.compose.runtime.State state;

    public LiveDataHolder(AnimationOwner owner, FlowResult flowResult, String str) {
        this.owner = owner;
        this.flowResult = flowResult;
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Selection obtain(Function1 specFactory, Object obj, Resource resource, Function1 internalMapper) {
        androidx.compose.runtime.State state = this.state;
        Selection selection = (Selection) ((AnimatedValue) state).getValue();
        AnimationOwner owner = this.owner;
        // First call only: the mapper runs twice on the owner's current value, once for the
        // listener's starting value and once to build the initial resource through the flow
        // converter, which is reset before use.
        if (selection == null) {
            Object next = internalMapper.invoke(owner.state.currentValue());
            Object next2 = internalMapper.invoke(owner.state.currentValue());
            FlowResult flowResult = this.flowResult;
            Resource initialResource = (Resource) flowResult.converter.invoke(next2);
            initialResource.reset();
            SelectionListener selectionListener = new SelectionListener(owner, next, initialResource, flowResult);
            selection = new Selection(this, selectionListener, specFactory, internalMapper);
            ((AnimatedValue) state).setValue(selection);
            // The listener joins the owner's animations only when the selection is created,
            // because later calls find it in state.
            owner.animations.add(selectionListener);
        }
        // The mapper and spec are overwritten on every call, so the latest arguments drive the
        // update against the owner's current segment.
        selection.mapper = internalMapper;
        selection.spec = specFactory;
        selection.update(owner.currentSegment(), obj, resource);
        return selection;
    }
}
