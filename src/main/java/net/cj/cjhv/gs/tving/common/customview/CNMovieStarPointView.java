/*
 * Shows a rating on a 0–10 scale as five star images plus the numeric value. Each star covers two
 * points: whole pairs become full stars, and any leftover fraction adds one half star.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;

public class CNMovieStarPointView extends LinearLayout {

    private TextView            starPointText;

    private int                 starEmptyResId          = R.drawable.img_rating_star_empty,
                                starFullResId           = R.drawable.img_rating_star_filled,
                                starHalfResId           = R.drawable.img_rating_star_half;

    private ImageView           starImageViews[]        = new ImageView[5];

    public CNMovieStarPointView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_movie_star_point_view, this);

        starImageViews[0] = (ImageView) this.findViewById(R.id.IV_STAR_1);
        starImageViews[1] = (ImageView) this.findViewById(R.id.IV_STAR_2);
        starImageViews[2] = (ImageView) this.findViewById(R.id.IV_STAR_3);
        starImageViews[3] = (ImageView) this.findViewById(R.id.IV_STAR_4);
        starImageViews[4] = (ImageView) this.findViewById(R.id.IV_STAR_5);
        starPointText = (TextView) this.findViewById(R.id.TV_POINT);
    }

    public CNMovieStarPointView(Context context) {
        this(context, null);
    }

    public void setStarPoint(double point) {
        Logger.debug("setStarPoint() " + point);
        // Capping at 10 keeps the quotient at 5 or below. No lower bound is applied.
        if (point > 10) {
            point = 10;
        }

        // 전부 비워 놓고..
        for (ImageView imageView : starImageViews) {
            // Resetting all five stars first clears any left over from a previous, higher value.
            imageView.setBackgroundResource(starEmptyResId);
        }

        // For example, 7.4 gives quotient 3 and remainder 1.4: three full stars and a half fourth
        // star. 10 gives quotient 5 and remainder 0, so index 5 is never touched.
        int quotient = (int) (point / 2);
        double remainder = point % 2;

        Logger.debug("++ quotient : " + quotient);
        Logger.debug("++ remainder : " + remainder);

        // 해당 횟수만큼 보여줌
        for (int i = 0; i < quotient; i++) {
            starImageViews[i].setBackgroundResource(starFullResId);
        }

        // 나머지가 있으면 반 별 추가
        if (remainder > 0) {
            starImageViews[quotient].setBackgroundResource(starHalfResId);
        }

        // Shows the capped value through String.valueOf, for example 10.0, rather than the
        // original input.
        starPointText.setText(String.valueOf(point));
        invalidate();
    }

}
