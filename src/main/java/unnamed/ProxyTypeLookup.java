/*
 * Maps Proxy.Type ordinals to switch case numbers: DIRECT to 1, HTTP to 2, and every other type
 * stays 0.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeLookup {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] typeMap = new int[Proxy.Type.values().length];
        // Each catch lets a constant that is missing at runtime leave its entry at 0.
        try {
            typeMap[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = typeMap;
    }
}
