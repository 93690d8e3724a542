/*
 * Shows a rating on a 0–10 scale as five star images plus a numeric label. Each star covers two
 * points, with a half star for any remainder. useDetailStarImages switches to a second set of
 * drawables before stars are drawn. The label shows the value rounded to two decimals, and its
 * color and visibility can be changed separately.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;

public class CNOldMovieStarPointView extends LinearLayout {

    private TextView            starPointText;

    private int                 starOffResId    = R.drawable.cmn_movie_star_off,
                                starOnResId     = R.drawable.cmn_movie_star_on,
                                starHalfResId   = R.drawable.cmn_movie_star_half;

    private ImageView           starImageViews[] ;

    public CNOldMovieStarPointView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_old_movie_star_point_view, this);

        starImageViews = new ImageView[5];

        starImageViews[0] = (ImageView) findViewById(R.id.iv_star_1);
        starImageViews[1] = (ImageView) findViewById(R.id.iv_star_2);
        starImageViews[2] = (ImageView) findViewById(R.id.iv_star_3);
        starImageViews[3] = (ImageView) findViewById(R.id.iv_star_4);
        starImageViews[4] = (ImageView) findViewById(R.id.iv_star_5);
        starPointText = (TextView) findViewById(R.id.tv_point);
    }

    public CNOldMovieStarPointView(Context context) {
        this(context, null);
    }

    /**
     * 별점 이미지 리소스를 변경한다.
     */
    public void useDetailStarImages() {
        // Only later setStarPoint calls use these images; stars already drawn keep the old ones
        // until setStarPoint runs again.
        starOffResId = R.drawable.proglam_detail_movie_star_off;
        starOnResId = R.drawable.proglam_detail_movie_star_on;
        starHalfResId = R.drawable.proglam_detail_movie_star_half;
    }

    public void setStarPoint(double point) {
        Logger.debug("setStarPoint() " + point);
        // Capping at 10 keeps the quotient at 5 or below, so starImageViews[quotient] stays in
        // range.
        if (point > 10) {
            point = 10;
        }

        // 전부 비워 놓고..
        for (ImageView imageView : starImageViews) {
            imageView.setBackgroundResource(starOffResId);
        }

        // For example, 5.0 gives quotient 2 and remainder 1.0: two stars on and the third half.
        int quotient = (int) (point / 2);
        double remainder = point % 2;

        Logger.debug("++ quotient : " + quotient);
        Logger.debug("++ remainder : " + remainder);

        // 해당 횟수만큼 보여줌
        for (int i = 0; i < quotient; i++) {
            starImageViews[i].setBackgroundResource(starOnResId);
        }

        // 나머지가 있으면 반 별 추가
        if (remainder > 0) {
            starImageViews[quotient].setBackgroundResource(starHalfResId);
        }

        try {
            // Formats with Locale.KOREA, whose decimal separator is '.', so parseDouble accepts
            // the result. For example, 7.456 becomes "7.46" and then 7.46. Going back to double
            // drops trailing zeros, so 8 shows as 8.0.
            double showPoint = Double.parseDouble(String.format(Locale.KOREA, "%.2f", point));
            starPointText.setText(String.valueOf(showPoint));
        } catch (Exception e) {
            // Any exception leaves the label empty rather than showing a stale value.
            starPointText.setText("");
        }

        invalidate();
    }

    public void setPointTextColor(int color) {
        starPointText.setTextColor(color);
    }

    public void setPointTextVisibility(int visibility) {
        starPointText.setVisibility(visibility);
    }
}
