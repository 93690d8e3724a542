/*
 * Registers each dispatched object in the context's registry under the Class given at
 * construction.
 */
package unnamed;

public final class ClassSerializer extends UiHelpers {
    public final Class type;

    public ClassSerializer(Class cls) {
        this.type = cls;
    }

    @Override // unnamed.UiHelpers
    public final void dispatchEvent(DispatchContext context, Object obj) {
        Class cls = this.type;
        context.registry.register(cls, obj);
    }
}
