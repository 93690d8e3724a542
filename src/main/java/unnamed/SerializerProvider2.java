/*
 * Provides the KSerializer for this type by returning the shared AuthWebViewWithCheckSerializer
 * instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return AuthWebViewWithCheckSerializer.INSTANCE;
    }
}
