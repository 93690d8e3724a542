/*
 * Acts as a no-argument callback bound to one inventory. Kind 0 forwards to
 * AggregatedAppFunctionInventory.a and any other kind forwards to b, so one class serves two
 * deferred calls on the same inventory.
 */
package unnamed;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;

import kotlin.jvm.functions.Function0;

public final class AppFunctionInventoryInvoker implements Function0 {
    public final int kind;
    public final AggregatedAppFunctionInventory inventory;

    public AppFunctionInventoryInvoker(AggregatedAppFunctionInventory inventory, int i) {
        this.kind = i;
        this.inventory = inventory;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AggregatedAppFunctionInventory aggregatedAppFunctionInventory = this.inventory;
        switch (i) {
            case 0:
                return AggregatedAppFunctionInventory.a(aggregatedAppFunctionInventory);
            // Any kind other than 0, negative values included, takes this branch.
            default:
                return AggregatedAppFunctionInventory.b(aggregatedAppFunctionInventory);
        }
    }
}
