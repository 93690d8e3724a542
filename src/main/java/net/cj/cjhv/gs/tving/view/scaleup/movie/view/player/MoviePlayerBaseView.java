package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the movie player's section views (info, curation, editions). */
public abstract class MoviePlayerBaseView extends FrameLayout {

    public MoviePlayerBaseView(Context context) {
        this(context, null);
    }

    public MoviePlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
