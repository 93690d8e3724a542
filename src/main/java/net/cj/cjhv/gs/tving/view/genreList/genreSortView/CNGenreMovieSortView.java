/*
 * A three-tab sort bar inflated from the movie menu layout, ordered nation, price/program, then
 * genre; sort item i drives tab i, so the list supplied must follow that order.
 */
package net.cj.cjhv.gs.tving.view.genreList.genreSortView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.genreList.data.GenreItem;

public class CNGenreMovieSortView extends CNGenreBaseSortView {

	public CNGenreMovieSortView(Context context, AttributeSet attrs, int defStyle) {
		// Repeats init after the base constructor has run it; clearing the lists inside init keeps
		// only the newest tab views in them.
		super(context, attrs, defStyle);
		super.init(context);
	}

	public CNGenreMovieSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.init(context);
	}

	public CNGenreMovieSortView(Context context) {
		super(context);
		super.init(context);
	}

	@Override
	protected void initViews() {

		// Attaching the inflated menu before the lookups lets findViewById locate the three tabs
		// and their containers.
		menuView = layoutInflater.inflate(R.layout.layout_genre_list_sort_movie_menu, null, false);
		addView(menuView);
		
		// TextView - Tab
		tabTexts.add((TextView) findViewById(R.id.tv_sort_nation));
		tabTexts.add((TextView) findViewById(R.id.tv_sort_price_program));
		tabTexts.add((TextView) findViewById(R.id.tv_sort_genre));
		// Layout - Tab
		containers.add((RelativeLayout) findViewById(R.id.ll_sort_nation_container));
		containers.add((RelativeLayout) findViewById(R.id.ll_sort_price_program_container));
		containers.add((RelativeLayout) findViewById(R.id.ll_sort_genre_container));
	}

	@Override
	public void setSortMethods(ArrayList<GenreItem> sortMethods) {

		// Ignores null. The first list is stored as given, and later lists are copied into it.
		// Then setCurrentSortMethodPosition(0) labels the three tabs and wires their clicks.
		if (sortMethods != null) {

			if(this.sortMethods == null) {
				this.sortMethods = sortMethods;
			} else {
				this.sortMethods.clear();
				this.sortMethods.addAll(sortMethods);
			}

			setCurrentSortMethodPosition(0);
		}
	}

}
