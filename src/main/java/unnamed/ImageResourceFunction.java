/*
 * Shows the drawable id that the selector's current index picks from imageResIds. Kind 0 takes a
 * Context and returns a new ImageView with that image. Any other kind takes an existing ImageView,
 * sets its image and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageResourceFunction implements Function1 {
    public final int kind;
    public final List imageResIds;
    public final SelectedIndexState selector;

    public ImageResourceFunction(List list, SelectedIndexState selector, int kind) {
        this.kind = kind;
        this.imageResIds = list;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SelectedIndexState selector = this.selector;
        List imageResIds = this.imageResIds;
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                context.getClass();
                ImageView imageView = new ImageView(context);
                // The index is read on every call, so the image follows the selector. It must be
                // within the list's bounds, or List.get throws.
                imageView.setImageResource(((Number) imageResIds.get(selector.currentIndex())).intValue());
                return imageView;
            default:
                ImageView imageView2 = (ImageView) obj;
                imageView2.getClass();
                imageView2.setImageResource(((Number) imageResIds.get(selector.currentIndex())).intValue());
                return Unit.INSTANCE;
        }
    }
}
