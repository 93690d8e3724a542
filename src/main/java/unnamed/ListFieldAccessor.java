/*
 * List-field helper for message objects whose list fields are read and written at raw memory
 * offsets through UnsafeAccess. It freezes a list by clearing its mutable flag, appends another
 * message's list onto this one, and hands out a mutable list, copying a frozen list first and
 * writing the copy back into the field.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListFieldAccessor extends ListFieldHandler {
    @Override
    public final void makeImmutable(long offset, Object message) {
        AbstractProtoList protoList = (AbstractProtoList)UnsafeAccess.MEMORY.getObject(offset, message);
        protoList.isMutable = false;
    }

    @Override
    public final void mergeLists(Object msg, long offset, Object addedEntries) {
        MemoryAccessor unsafe = UnsafeAccess.MEMORY;
        ProtoList addedList = (ProtoList)unsafe.getObject(offset, msg);
        Object origin = unsafe.getObject(offset, addedEntries);
        int oldCount = addedList.size();
        int addedCount = ((ProtoList)origin).size();
        // Only when both lists are non-empty are they combined, a frozen target first being copied
        // with room for both. Otherwise the field keeps its own list if non-empty, or takes the
        // other message's list object when its own is empty.
        if (oldCount > 0 && addedCount > 0) {
            ProtoList mutableOrigin = !((AbstractProtoList)addedList).isMutable ? addedList.mutableCopyWithCapacity(oldCount + addedCount) : addedList;
            mutableOrigin.addAll((Collection)origin);
            addedList = mutableOrigin;
        }
        if (oldCount > 0) {
            origin = addedList;
        }
        UnsafeAccess.putObject((Object)msg, offset, origin);
    }

    @Override
    public final List mutableListAt(long offset, Object obj) {
        ProtoList protoList = (ProtoList)UnsafeAccess.MEMORY.getObject(offset, obj);
        if (!((AbstractProtoList)protoList).isMutable) {
            int size = protoList.size();
            // Example: a frozen list of 3 is copied with capacity 6; an empty one gets capacity
            // 10.
            protoList = protoList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(obj, offset, protoList);
        }
        return protoList;
    }
}
