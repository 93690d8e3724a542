package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The size state is created on first read rather than in the constructor, so initializer may be
 * set after construction and is used only once.
 */
public final class LazySizeHolder implements SizeProvider {
    public Function0 initializer;
    public final MutableState visibleState;
    public MutableState value;
    public LazySizeHolder() {
        // 初始化 visibleState，默认值为 Boolean.FALSE
        this.visibleState = androidx.compose.runtime.d.j(Boolean.FALSE);
    }

    // 获取尺寸值（懒加载逻辑）
    public final long getCachedSize() {
        // 若 value 未初始化，执行初始化逻辑
        if (this.value == null) {
            // 获取 initializer 提供的初始值函数
            kotlin.jvm.functions.Function0 initBlock = this.initializer;
            SizeValue initialSize;
            // 若 initializer 存在且返回非空，使用其结果；否则使用默认值 SizeValue.DEFAULT
            if (initBlock == null || (initialSize = (SizeValue) initBlock.invoke()) == null) {
                initialSize = SizeValue.DEFAULT;
            }

            // 用 MutableState 包装初始 SizeValue 对象
            this.value = androidx.compose.runtime.d.j(initialSize);

            // 初始化完成后，清空 initializer 引用
            this.initializer = null;
        }

        // 读取 value 中的 SizeValue 对象，并返回其长整型值
        MutableState stateHolder = this.value;
        SizeValue sizeObj = (SizeValue) ((AnimatedValue) stateHolder).getValue();
        return sizeObj.packedValue;
    }

    // 获取可见状态（isShown）
    public final boolean isShown() {
        Boolean visibleValue = (Boolean) ((AnimatedValue) this.visibleState).getValue();
        // Unboxing fails if the state ever holds null; the constructor stores FALSE.
        return visibleValue;
    }
}
