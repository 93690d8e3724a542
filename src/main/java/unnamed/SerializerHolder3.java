/*
 * Every serializer call returns WatchRouteSerializer.INSTANCE as the KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
public final class SerializerHolder3 {

    public final KSerializer serializer() {
        return WatchRouteSerializer.INSTANCE;
    }
}
