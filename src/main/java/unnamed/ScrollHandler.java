/*
 * A single Function1 whose behavior is chosen by kind, which is fixed at construction and switched
 * on in each invoke. Many kinds only cast or null-check the argument and return Unit. Others
 * URL-encode a map entry as key=value, log a failure, wrap saved state in snapshot state, give a
 * grid item span 1, draw content through a recorded layer, or test a character for '-', 'T' or
 * 't', ':' or a decimal digit. The default kind copies JSON element descriptors into a class
 * descriptor builder. Anything thrown inside a branch is rethrown as it is.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment;

import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.logger.TvingLog;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class ScrollHandler implements Function1 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int kind;

    public ScrollHandler(int i) {
        this.kind = i;
    }

    public ScrollHandler(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // An argument of the wrong type fails with ClassCastException, and a null Long
                // fails with NullPointerException on unboxing.
                case 0:
                    ((Long) obj).longValue();
                    return Unit.INSTANCE;
                case 1:
                    Object placeable = obj;
                    return Unit.INSTANCE;
                case 2:
                    Object secondPlaceable = obj;
                    return Unit.INSTANCE;
                case 3:
                    Object record = obj;
                    return Unit.INSTANCE;
                case 4:
                    Object secondRecord = obj;
                    return Unit.INSTANCE;
                case 5:
                    // Only checks for null: getClass throws NullPointerException on a null
                    // argument.
                    obj.getClass();
                    return Unit.INSTANCE;
                case 6:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    Charset charset = Charsets.UTF_8;
                    // URLEncoder uses form encoding, so a space becomes + and & or = are
                    // percent-escaped; for example, the entry ("q", "a b&c") yields q=a+b%26c.
                    String encodedKey = URLEncoder.encode(key, charset.name());
                    encodedKey.getClass();
                    String encodedValue = URLEncoder.encode(value, charset.name());
                    encodedValue.getClass();
                    return encodedKey + "=" + encodedValue;
                case 7:
                    throw new IllegalStateException("ScrollHandler case 7 (Compose runtime snapshot apply observers) is a library lambda: see ScrollHandlerLibraryCopy.java");
                case 8:
                    Long l = (Long) obj;
                    Map map = GoogleCastManager.accessibilityRoleMap;
                    l.getClass();
                    // Returns the same Long once the null check passes.
                    return l;
                case 9:
                    Throwable error = (Throwable) obj;
                    Map episodeMap = GoogleCastManager.accessibilityRoleMap;
                    error.getClass();
                    // Concatenation uses the throwable's toString, which gives the class name
                    // followed by the message when one is set.
                    TvingLog.d("getNextEpisodeCode with error code: " + error);
                    return Unit.INSTANCE;
                case 10:
                    Throwable mediaError = (Throwable) obj;
                    Map mediaMap = GoogleCastManager.accessibilityRoleMap;
                    mediaError.getClass();
                    TvingLog.d("getNextMediaInfo with error code: " + mediaError);
                    return Unit.INSTANCE;
                case 11:
                    Fragment.SavedState savedState = (Fragment.SavedState) obj;
                    savedState.getClass();
                    // Structural equality means that writing an equal saved state later does not
                    // count as a state change.
                    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(savedState, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                case 12:
                    ((Long) obj).longValue();
                    return Unit.INSTANCE;
                case 13:
                    ((Boolean) obj).booleanValue();
                    return Unit.INSTANCE;
                case 14:
                    ((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj).getClass();
                    // Every grid item takes a single cell.
                    return ComposeJavaBridge.gridItemSpan(1);
                case 15:
                    OffsetValue offset = (OffsetValue) obj;
                    return Unit.INSTANCE;
                case 16:
                    ((Boolean) obj).booleanValue();
                    return Unit.INSTANCE;
                case 17:
                    OffsetValue secondOffset = (OffsetValue) obj;
                    return Unit.INSTANCE;
                case 18:
                    obj.getClass();
                    // Any non-null argument is accepted.
                    return Boolean.TRUE;
                case 19:
                    // Records the content into a graphics layer of the cache scope and draws that layer
                    // (Compose's obtainGraphicsLayer/record/drawLayer; kind 20 is the recorded block).
                    androidx.compose.ui.draw.CacheDrawScope request = (androidx.compose.ui.draw.CacheDrawScope) obj;
                    ScrollHandler scrollHandler = new ScrollHandler(20);
                    return DrawLayerCalls.recordContentLayer(request, scrollHandler);
                case 20:
                    ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj).drawContent();
                    return Unit.INSTANCE;
                case 21:
                    Object thirdPlaceable = obj;
                    return Unit.INSTANCE;
                case 22:
                    Object videoSize = obj;
                    return Unit.INSTANCE;
                case 23:
                    // Kinds 23 and 24 are identical predicates, and so are kinds 26 and 27.
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 24:
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 25:
                    char charValue = ((Character) obj).charValue();
                    // Accepts both the upper-case and the lower-case letter.
                    return Boolean.valueOf(charValue == 'T' || charValue == 't');
                case 26:
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 27:
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 28:
                    char digitChar = ((Character) obj).charValue();
                    // ':' directly follows '9' in ASCII, so this test accepts exactly '0' through
                    // '9'.
                    return Boolean.valueOf('0' <= digitChar && digitChar < ':');
                default:
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder receiver = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                    receiver.getClass();
                    // The five element names with the served JSON element descriptors (JsonPrimitive,
                    // JsonNull, JsonLiteral, JsonObject, JsonArray, in that order).
                    kotlinx.serialization.descriptors.SerialDescriptor json = kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor();
                    // Copies each element's name, descriptor, annotations and optional flag in
                    // index order, so the builder mirrors the descriptor of JsonElementSerializer.
                    for (int i = 0; i < json.getElementsCount(); i++) {
                        receiver.element(json.getElementName(i), json.getElementDescriptor(i), json.getElementAnnotations(i), json.isElementOptional(i));
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors also pass through unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
