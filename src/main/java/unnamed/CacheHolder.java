package unnamed;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public final rqg owner;
    public final LinkedHashMap cache;

    public CacheHolder(rqg owner) {
        this.owner = owner;
        this.cache = new LinkedHashMap();
    }
}
