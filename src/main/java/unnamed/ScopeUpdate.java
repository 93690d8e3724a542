/*
 * Connects a scope owner to the handler, flags and pointer state of one update. Dispatching and
 * the active check both go through the owner, and reset releases the owner and detaches
 * everything.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdate {
    public ScopeOwner owner;
    public ActiveHandler handler;
    public int flags;
    public int slot;
    public AlignmentLinesHolder dragState;
    public KeyedStore scrollState;
    public Function2 pointerInputHandler;

    public ScopeUpdate(ScopeOwner scopeOwner) {
        this.owner = scopeOwner;
    }

    public final boolean hasActiveHandler() {
        ActiveHandler activeHandler;
        // With no owner, the result is false even if a handler is still set.
        return this.owner != null && (activeHandler = this.handler) != null ? activeHandler.isActive() : false;
    }

    public final DispatchResult dispatchEvent(Object object) {
        ScopeOwner scopeOwner = this.owner;
        if (scopeOwner != null) {
            // A null result from the owner is treated the same as having no owner: IGNORED.
            DispatchResult result = scopeOwner.dispatch(this, object);
            if (result != null) {
                return result;
            }
        }
        return DispatchResult.IGNORED;
    }

    public final void reset() {
        ScopeOwner scopeOwner = this.owner;
        if (scopeOwner != null) {
            // The owner is released before the fields are cleared; handler, flags and slot are not
            // reset.
            scopeOwner.release();
        }
        this.owner = null;
        this.dragState = null;
        this.scrollState = null;
        this.pointerInputHandler = null;
    }

    public final void setFlagged(boolean bl) {
        // Bit 0x20 holds the flag. Setting it turns flags 0x01 into 0x21, and the mask 0xFFFFFFDF
        // clears only that bit, leaving the others intact.
        boolean bl2 = (this.flags & 0x20) != 0;
        if (bl != bl2) {
            this.flags = bl ? (this.flags |= 0x20) : (this.flags &= 0xFFFFFFDF);
        }
    }

    public final void setPointerInputHandler(Function2 function2) {
        this.pointerInputHandler = function2;
    }
}
