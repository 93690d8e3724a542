/*
 * Runs a caller's configuration block on a wrapper around a MenuModel, with the wrapper chosen by
 * mode. Mode 0 wraps the model itself in OnItemClick3, mode 1 wraps its items in OnItemClick1, and
 * any other mode wraps its items in OnItemClick2. The block's own result is discarded, and invoke
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigBuilderLambda implements Function0 {

    public final int mode;
    public final Function1 block;
    public final MenuModel builder;

    public ConfigBuilderLambda(Function1 block, MenuModel builder, int mode) {
        this.mode = mode;
        this.block = block;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {

        switch (mode) {

            case 0: {
                OnItemClick3 block_ = new OnItemClick3(builder);

                this.block.invoke(block_);

                return Unit.INSTANCE;
            }

            case 1: {
                OnItemClick1 block3 = new OnItemClick1(builder.items);

                block.invoke(block3);

                return Unit.INSTANCE;
            }

            default: {
                OnItemClick2 block2 = new OnItemClick2(builder.items);

                block.invoke(block2);

                return Unit.INSTANCE;
            }
        }
    }
}
