/*
 * A zero-argument function whose mode, fixed at construction, picks one of eleven computations on
 * the stored int value and target object. The two constructors differ only in argument order and
 * set the same three fields. Most modes forward to a library call, modes 2, 3 and 6 search or
 * transform the target themselves, and mode 4 builds a SessionBase. The target must have the type
 * its mode casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class BrazeUtilsInvoker implements Function0 {
    public final int mode;
    public final int value;
    public final Object target;

    public BrazeUtilsInvoker(int i, Object obj, int i2) {
        this.mode = i2;
        this.value = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object found = null;
        int value = this.value;
        Object target = this.target;
        switch (mode) {
            case 0:
                return BrazeImageUtils.d(value, (URL) target);
            case 1:
                return JsonUtils.d(value, (JSONArray) target);
            case 2:
                FetchState fetchState = (FetchState) target;
                CanvasSnapshot snapshot = fetchState.getSnapshot();
                // The high 32 bits of getSize(), read as an int, are halved; 1000 gives a center
                // of 500.
                float center = (int) (snapshot.getSize() >> 32) / 2.0f;
                for (Object element : snapshot.elements) {
                    if (((Span) ((Element2) element)).key == value) {
                        found = element;
                        break;
                    }
                }
                Element2 element2 = (Element2) found;
                float f3 = 1.0f;
                if (element2 != null) {
                    Span span = (Span) element2;
                    float start = span.start;
                    // Distance from the span's midpoint to the center, divided by that half size,
                    // is given to kotlin.ranges.f.b with bounds 0 and 1: start 100 and length 200
                    // give |200 - 500| / 500 = 0.6. With no element whose key equals value, the
                    // result stays 1.0.
                    f3 = kotlin.ranges.f.b(Math.abs(span.length / 2.0f + start - center) / ((int) (snapshot.getSize() >> 32) / 2.0f), 0.0f, 1.0f);
                }
                return Float.valueOf(f3);
            case 3:
                Iterable rows = ((SourceHolder) target).getState().rows;
                // Each row index is taken modulo value, so value must not be 0 or the % throws
                // ArithmeticException. Indices 0 to 4 with value 3 give [0, 1, 2, 0, 1], and a
                // negative index keeps a negative remainder.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(rows, 10));
                Iterator<Row> it = rows.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((IndexedRow) it.next()).index % value));
                }
                return arrayList;
            case 4:
                return new SessionBase(value, 0.0f, (Function0) target);
            case 5:
                return ((LayoutResult) ((TextLayoutLines) target).layout).lines.lineAt(value);
            case 6:
                // Returns the first item whose position equals value, or null when none does;
                // every item passed over is cast to ShortDramaContent.
                Iterator it2 = ((List) target).iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((ShortDramaContent) next).position == value) {
                        found = next;
                        break;
                    }
                }
                return (ShortDramaContent) found;
            case 7:
                return ViewUtils.b(value, (Activity) target);
            case 8:
                return ViewUtils.a(value, (Orientation) target);
            case 9:
                return com.braze.managers.w.a(value, (com.braze.managers.w) target);
            // Any mode above 9, or below 0, lands here.
            default:
                return com.braze.managers.z0.a((Integer) target, value);
        }
    }

    public BrazeUtilsInvoker(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }
}
