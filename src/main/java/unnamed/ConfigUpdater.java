package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigUpdater implements Function0 {
    public final String key;
    public final ConfigItem item;
    public final Function1 onChange;
    public final androidx.compose.runtime.MutableState selectedKey;
    public final androidx.compose.runtime.MutableState selectedItem;

    public ConfigUpdater(String str, ConfigItem configItem, Function1 function1, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.key = str;
        this.item = configItem;
        this.onChange = function1;
        this.selectedKey = mutableState;
        this.selectedItem = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.selectedKey.setValue(this.key);
        this.selectedItem.setValue(this.item);
        Object snapshot = new ConfigItemSnapshot(this.item.defaultValue);
        this.onChange.invoke(snapshot);
        return Unit.a;
    }

}
