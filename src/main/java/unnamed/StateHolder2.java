/*
 * Mutable holder for an ItemState2 that starts at DefaultState.INSTANCE. copy gives a new holder
 * with the same state reference, and later setState calls on either holder do not affect the
 * other.
 */
package unnamed;

public final class StateHolder2 implements StateAccessor {
    public ItemState2 state;

    public StateHolder2() {
        this.state = DefaultState.INSTANCE;
    }

    @Override
    public final StateAccessor copy() {
        StateHolder2 holder = new StateHolder2();
        holder.state = state;
        return holder;
    }

    @Override
    public final ItemState2 getState() {
        return state;
    }

    @Override
    public final void setState(ItemState2 state) {
        this.state = state;
    }
}
