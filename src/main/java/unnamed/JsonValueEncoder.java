/*
 * Firebase ValueEncoder that branches on the constructor's mode. Mode 0 casts the value to String
 * and passes it to JsonDataEncoderBuilder.c, and any other mode casts it to Boolean and passes it
 * to JsonDataEncoderBuilder.a.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int mode;

    public JsonValueEncoder(int i) {
        this.mode = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // A value of the wrong type for the mode fails with ClassCastException at the cast.
        switch (this.mode) {
            case 0: {
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            }
            default: {
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
            }
        }
    }
}
