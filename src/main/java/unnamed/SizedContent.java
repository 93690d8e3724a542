/*
 * Contract for renderable content with fixed width, height and extras; the click, long-click and
 * touch handlers are optional and default to null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SizedContent {
    int getHeight();

    int getWidth();

    void render();

    Map getExtras();

    default Function1 getOnClick() {
        return null;
    }

    default Function2 getOnLongClick() {
        return null;
    }

    default Function1 getOnTouch() {
        return null;
    }
}
