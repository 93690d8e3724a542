package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache extends BaseViewModel {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
