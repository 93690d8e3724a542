/*
 * Serializes maps for kotlinx.serialization in two modes chosen by kind: 0 builds a HashMap and
 * any other value builds a LinkedHashMap. The constructor requires both element serializers to be
 * non-null and builds the map descriptor from their descriptors. When decoding, createBuilder
 * supplies the map and toResult hands back that same map. When encoding, the size and entries are
 * read through collectionSize and entryIterator.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapSerializer extends AbstractMapSerializer {
    public final int kind;
    public final MapSerialDescriptor descriptor;

    public MapSerializer(KSerializer kSerializer, KSerializer kSerializer2, int i) {
        super(kSerializer, kSerializer2);
        this.kind = i;
        kSerializer.getClass();
        kSerializer2.getClass();
        // Only kind 1 gets the LinkedHashMap name; every other kind, including 0, gets the HashMap
        // name.
        switch (i) {
            case 1:
                SerialDescriptor descriptor = kSerializer.getDescriptor();
                SerialDescriptor descriptor2 = kSerializer2.getDescriptor();
                descriptor.getClass();
                descriptor2.getClass();
                this.descriptor = new MapSerialDescriptor("kotlin.collections.LinkedHashMap", descriptor, descriptor2);
                break;
            default:
                SerialDescriptor descriptor3 = kSerializer.getDescriptor();
                SerialDescriptor descriptor4 = kSerializer2.getDescriptor();
                descriptor3.getClass();
                descriptor4.getClass();
                this.descriptor = new MapSerialDescriptor("kotlin.collections.HashMap", descriptor3, descriptor4);
                break;
        }
    }

    @Override
    public final Object createBuilder() {
        // builderSize and toResult cast with the same 0-versus-other split, so a builder passed to
        // them must come from this method with the same kind.
        switch (this.kind) {
            case 0:
                return new HashMap();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public final int builderSize(Object obj) {
        int size;
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) obj;
                hashMap.getClass();
                size = hashMap.size();
                break;
            default:
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
                linkedHashMap.getClass();
                size = linkedHashMap.size();
                break;
        }
        // Reports twice the entry count, one slot for each key and one for each value, so a
        // 3-entry map gives 6.
        return size * 2;
    }

    @Override
    public final Iterator entryIterator(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                map.getClass();
                return map.entrySet().iterator();
            default:
                Map map2 = (Map) obj;
                map2.getClass();
                return map2.entrySet().iterator();
        }
    }

    /**
     * Both branches read the size through the Map interface, so either map type works here.
     */
    @Override
    public final int collectionSize(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                map.getClass();
                return map.size();
            default:
                Map map2 = (Map) obj;
                map2.getClass();
                return map2.size();
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return this.descriptor;
            default:
                return this.descriptor;
        }
    }

    @Override
    public final Object toResult(Object obj) {
        // The builder map itself is returned as the result; no copy is made.
        switch (this.kind) {
            case 0:
                HashMap hashMap = (HashMap) obj;
                hashMap.getClass();
                return hashMap;
            default:
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
                linkedHashMap.getClass();
                return linkedHashMap;
        }
    }
}
