/*
 * Continuation frame for MapOwner.mapSuspend that keeps a LinkedHashMap, the resume result and a
 * label. On resume it sets the label's sign bit and re-enters mapSuspend with null arguments and
 * itself.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapContinuation extends BaseContinuation {
    public final MapOwner owner;

    public LinkedHashMap map;

    public Object result;

    public int label;

    public MapContinuation(MapOwner mapOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = mapOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapSuspend(null, null, this);
    }
}
