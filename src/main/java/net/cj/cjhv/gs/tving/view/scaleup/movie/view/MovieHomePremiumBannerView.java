package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The movie home's premium banner (ADBM): the exposure's name over its banner slot, inset by the given side and top margins (dp). */
public class MovieHomePremiumBannerView extends LinearLayout {

    public MovieHomePremiumBannerView(Context context, ExposuresVo.Expose expose, int sideMarginDp, int topMarginDp) {
        super(context);
        inflate(context, R.layout.scaleup_view_movie_home_premium_banner, this);
        int side = dp(sideMarginDp);
        setPadding(side, dp(topMarginDp), side, 0);
        TextView title = findViewById(R.id.txt_title);
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            title.setText(expose.expose_nm);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
