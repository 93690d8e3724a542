package net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The base of the movie home's recommendation rows: a row view that inflates its layout into itself. */
public class RecommendBaseView extends LinearLayout {
	public RecommendBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
