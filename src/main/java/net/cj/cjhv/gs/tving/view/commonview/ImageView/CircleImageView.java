/*
 * Draws its image clipped to the largest circle centred in the view. An outline provider builds an
 * oval outline from the current width and height, and clipping to that outline cuts off everything
 * outside it. Both shorter constructors chain to the three-argument one, so every instance gets
 * the clip.
 */
package net.cj.cjhv.gs.tving.view.commonview.ImageView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view drawn inside a circle (the channel logos and profile images of the older screens). */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The circle's diameter is the smaller side. For a 100 by 60 view it is 60, which
                // gives the oval 20, 0, 80, 60.
                int size = Math.min(view.getWidth(), view.getHeight());
                outline.setOval((view.getWidth() - size) / 2, (view.getHeight() - size) / 2,
                        (view.getWidth() + size) / 2, (view.getHeight() + size) / 2);
            }
        });
        setClipToOutline(true);
    }
}
