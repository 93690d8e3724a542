/*
 * Renders a 0–10 score as five star images plus the numeric text, each star worth two points. The
 * constructor inflates the layout and caches the five star views and the text view. setStarPoint
 * then resets every star to empty before filling full and half stars, so repeated calls leave no
 * stale images.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;

public class CNKidsMovieStarPointView extends LinearLayout {

    private ImageView[] starViews;
    private TextView pointView;

    private int emptyStarRes = R.drawable.icon_contentview_rating_empty;

    private int fullStarRes = R.drawable.icon_contentview_rating_full;
    private int halfStarRes = R.drawable.icon_contentview_rating_half;

    public CNKidsMovieStarPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_kids_movie_star_point_view, this);
        // The index order matters because setStarPoint fills stars from index 0 upward, so
        // IV_STAR_1 is the first star to be filled.
        starViews = new ImageView[5];

        starViews[0] = (ImageView) findViewById(R.id.IV_STAR_1);
        starViews[1] = (ImageView) findViewById(R.id.IV_STAR_2);
        starViews[2] = (ImageView) findViewById(R.id.IV_STAR_3);
        starViews[3] = (ImageView) findViewById(R.id.IV_STAR_4);
        starViews[4] = (ImageView) findViewById(R.id.IV_STAR_5);

        pointView = (TextView) findViewById(R.id.TV_POINT);
    }

    public CNKidsMovieStarPointView(Context context) {
        this(context, null);
    }

    public void setStarPoint(double point) {
        Logger.debug(new Object[]{"setStarPoint() " + point});
        // Scores above 10 are capped, so at most five full stars are set.
        if (point > 10)
            point = 10;

        for (ImageView starImg : starViews) {
            starImg.setBackgroundResource(emptyStarRes);
        }

        // Example: 7.5 gives 3 full stars (indexes 0–2) and a remainder of 1.5, so index 3 gets a
        // half star. An 8 gives 4 full stars and no half star.
        int fullStarCount = (int) (point/2d);
        double restPoint = point%2;

        Logger.debug("++ quotient : " + fullStarCount);
        Logger.debug("++ remainder : " + restPoint);

        for (int i = 0; i < fullStarCount; i++) {
            starViews[i].setBackgroundResource(fullStarRes);
        }

        if (restPoint > 0) {
            starViews[fullStarCount].setBackgroundResource(halfStarRes);
        }

        // Shows the capped value as a double string, so 7.5 stays "7.5" and 8 becomes "8.0".
        pointView.setText(String.valueOf(point));

        invalidate();
    }
}
