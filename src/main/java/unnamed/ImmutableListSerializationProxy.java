package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

public final class ImmutableListSerializationProxy implements Serializable {
    // Field name is part of the serialized form.
    public final Object[] a;

    public ImmutableListSerializationProxy(Object[] elements) {
        this.a = elements;
    }

    public Object readResolve() {
        // Rebuilds the ImmutableList from the stored array when deserialized.
        return ImmutableList.copyOf(a);
    }
}
