/*
 * Inflates and scales a header row with two text buttons, each of which opens a movie curation
 * screen through Navigator. Each click builds a Bundle of title, see-all, popular and filter
 * values, plus a history string made by prefixTitle, which joins the prefix chosen by
 * updateTitlePrefix to the title. The constructor chain runs initViews once, and initViews sets
 * the prefix before any click can read it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.ScaleUpItem;

public class MovieHomeHeaderView extends LinearLayout implements ScaleUpItem {
	private Context context;
	private TextView liteButton;
	private TextView premiumButton;

	private String titlePrefix;
	/**
	 * Selects between the two prefixes in updateTitlePrefix and is read only there, so a change
	 * takes effect only after that method is called again.
	 */
	private boolean homeOnly = false;

	public MovieHomeHeaderView(Context context) {
		this(context, null);
	}

	public MovieHomeHeaderView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflating with this view as root adds the layout's children directly to it, and the
		// findViewById calls below rely on that having happened first.
		LinearLayout.inflate(context, R.layout.scaleup_layout_movie_home_header, this);
		ViewUtils.applyScale(this);
		updateTitlePrefix();

		liteButton = (TextView) findViewById(R.id.btnLite);
		liteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Bundle args = new Bundle();
					args.putString("MOVIE_TITLE_TYPE", MovieHomeHeaderView.this.getResources().getString(R.string.scaleup_category_movie_lite));
					args.putInt("MOVIE_SEEALL_TYPE", 1);
					args.putInt("MOVIE_POPULAR_TYPE", 0);
					// The lite and premium buttons send the same bundle except for the title
					// string and this filter value, which is 2 here and 3 for premium.
					args.putInt("MOVIE_FILTER_TYPE", 2);
					args.putString("MOVIE_HISTORY", MovieHomeHeaderView.this.prefixTitle(MovieHomeHeaderView.this.getResources().getString(R.string.scaleup_category_movie_lite)));
					Navigator.openDetail(v.getContext(), "MOVIE_CURATION", args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		premiumButton = (TextView) findViewById(R.id.btnPremium);
		premiumButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Bundle args = new Bundle();
					args.putString("MOVIE_TITLE_TYPE", MovieHomeHeaderView.this.getResources().getString(R.string.scaleup_category_movie_premium));
					args.putInt("MOVIE_SEEALL_TYPE", 1);
					args.putInt("MOVIE_POPULAR_TYPE", 0);
					args.putInt("MOVIE_FILTER_TYPE", 3);
					args.putString("MOVIE_HISTORY", MovieHomeHeaderView.this.prefixTitle(MovieHomeHeaderView.this.getResources().getString(R.string.scaleup_category_movie_premium)));
					Navigator.openDetail(v.getContext(), "MOVIE_CURATION", args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public String prefixTitle(String s) {
		// Plain concatenation with no separator of its own, so with the non-home prefix and a
		// title T the result is "영화 홈 > " followed by T.
		return (titlePrefix + s);
	}

	@Override
	public void release() {
	}

	@Override
	public void refresh(boolean noEdit) {
		// Only reapplies scaling; noEdit is ignored, and the buttons and prefix stay as they are.
		ViewUtils.applyScale(this);
	}

	public void updateTitlePrefix() {
		if(homeOnly) {
			titlePrefix = "홈 > ";
		} else {
			titlePrefix = "영화 홈 > ";
		}
	}
}
