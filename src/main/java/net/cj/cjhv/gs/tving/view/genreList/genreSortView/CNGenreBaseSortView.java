/*
 * A sort bar built from tabs. A subclass inflates a menu and registers matching tab labels and tab
 * containers in initViews. setSortMethods then supplies one GenreItem per tab, and
 * setCurrentSortMethodPosition tags each container with its item and labels it with that item's
 * first sort title. Tapping a tab opens a bottom-sheet list of the item's titles. The chosen entry
 * relabels and highlights that tab and is passed to the OnSortSelectedListener. tabTexts,
 * containers and sortMethods are matched by index, so their order must agree.
 */
package net.cj.cjhv.gs.tving.view.genreList.genreSortView;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralromex.player.util.PlayerLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cj.cjhv.gs.tving.view.dialog.sheet.ListSheetAdapter;
import net.cj.cjhv.gs.tving.view.dialog.sheet.ListSheetDialog;
import net.cj.cjhv.gs.tving.view.genreList.data.GenreItem;

public abstract class CNGenreBaseSortView extends RelativeLayout {

	protected Context        context;
	protected LayoutInflater layoutInflater;
	protected View menuView;

	/**
	 * Index into sortMethods of the tab last tapped; it is read from the item's sort number, which
	 * setCurrentSortMethodPosition sets to the item's list index.
	 */
	protected int currentSortPosition = 0;
	protected ArrayList<GenreItem> sortMethods;

	/**
	 * Tab containers and their labels, filled by initViews in the same order as the sort items
	 * they will show.
	 */
	protected ArrayList<RelativeLayout> containers;
	protected ArrayList<TextView> tabTexts;
	
	/**
	 * Kept in a field so the dialog's item callback can dismiss it.
	 */
	protected BottomSheetDialog sortDialog;

	/**
	 * Receives the final choice; it must be set before the user picks an entry, because
	 * selectSortItem calls it directly.
	 */
	protected OnSortSelectedListener userInteraction;

	/**
	 * 정렬 방식 선택 리스너
	 */
	protected OnClickListener tabClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Only containers tagged by setCurrentSortMethodPosition carry a GenreItem, so other
			// views are ignored.
			if (v != null && v.getTag() instanceof GenreItem) {

				try {

					GenreItem sortItem = (GenreItem) v.getTag();

					// Remembers which tab opened the dialog, so that selectSortItem updates that
					// tab's item.
					currentSortPosition = sortItem.getSortNumber();
					int selectedPosition = sortItem.getSelectedPosition();
					HashMap<String, String> params = sortItem.getSortParams();
					// Dialog titles are the keys of the item's sort map in iteration order;
					// selectSortItem rebuilds the same list, so the picked index maps back to the
					// same key.
					ArrayList<String> titles = new ArrayList<String>();

					for (Map.Entry<String, String> entry : params.entrySet()) {
						titles.add(entry.getKey());
					}

					showSortDialog(titles, selectedPosition);

				} catch (Exception e) {

					PlayerLog.error(e.getMessage());
				}
			}
		}
	};

	public CNGenreBaseSortView(Context context) {
		super(context);
		init(context);
	}

	public CNGenreBaseSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CNGenreBaseSortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Runs from every constructor; the lists are cleared rather than replaced, so after a repeated
	 * call they hold only the views added by the latest initViews.
	 */
	protected void init(Context context) {
		this.context = context;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		layoutInflater = LayoutInflater.from(this.context);

		if (tabTexts == null) {
			tabTexts = new ArrayList<TextView>();
		} else {
			tabTexts.clear();
		}

		if (containers == null) {
			containers = new ArrayList<RelativeLayout>();
		} else {
			containers.clear();
		}

		initViews();
	}

	public ArrayList<TextView> getTabText() {
		return tabTexts;
	}
	
	/**
	 * 화면 구성
	 */
	protected abstract void initViews();

	/**
	 * 각 화면별 데이터 설정
	 */
	public abstract void setSortMethods(ArrayList<GenreItem> sortMethods);

	public void setUserInteraction(OnSortSelectedListener interaction) {
		this.userInteraction = interaction;
	}

	protected void showSortDialog(ArrayList<String> titles, int selPosition) {

		// The dialog closes before the choice is applied; an exception from selectSortItem, such
		// as an index outside the title list, is logged instead of propagating.
		sortDialog = ListSheetDialog.create(context, titles, new ListSheetAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(ListSheetAdapter.Item item, int selectedPosition) {

				sortDialog.dismiss();

				try {

					selectSortItem(selectedPosition);

				} catch (Exception e) {

					e.printStackTrace();
					PlayerLog.error(e.getMessage());
				}
			}
		}, selPosition);

		sortDialog.show();
	}

	/**
	 * Stores the chosen index on the active item, finds its title by rebuilding the key list,
	 * relabels the active tab, greys the others, and then reports the sort number, index, mapped
	 * value and title. Example: with keys [A, B] and selectedItem 1, the tab reads B and the
	 * listener gets params.get(B).
	 */
	protected void selectSortItem(int selectedItem) throws Exception {

		if (sortMethods == null) {
			PlayerLog.debug("-- mSortMethods is null");
			return;
		}

		// Throws IndexOutOfBoundsException when currentSortPosition lies outside the list; the
		// dialog callback catches it.
		GenreItem sortItem = sortMethods.get(currentSortPosition);

		if (sortItem == null) {
			PlayerLog.debug("-- CNSortGenreData is null");
			return;
		}

		sortItem.setSelectedPosition(selectedItem);
		HashMap<String, String> params = sortItem.getSortParams();
		ArrayList<String> titles = new ArrayList<String>();

		for (Map.Entry<String, String> entry : params.entrySet()) {
			titles.add(entry.getKey());
		}

		String sortTitle = titles.get(selectedItem);

		// tab item.
		for (int position = 0; position < tabTexts.size(); position++) {

			if (position == currentSortPosition) {
				tabTexts.get(position).setText(sortTitle);
				// White marks the active tab; the grey used for the others matches the reset
				// colour in setCurrentSortMethodPosition.
				tabTexts.get(position).setTextColor(0xFFFFFFFF);
			} else {
				tabTexts.get(position).setTextColor(0xFF5E5E5E);
			}

		}

		userInteraction.onSortSelected(currentSortPosition, selectedItem, params.get(sortTitle), sortTitle);
	}

	/**
	 * 정렬 메뉴 탭 초기화
	 */
	protected void setCurrentSortMethodPosition(int position) {

		// After the active index is set, every tab is reset: each item's sort number becomes its
		// list index, and its label becomes its first title in grey. Its container also gets the
		// click listener and the item as its tag.
		currentSortPosition = position;

		if (sortMethods == null) {
			return;
		}

		try {

			int sortMethodCount = sortMethods.size() ;

			for (int methodPosition = 0; methodPosition < sortMethodCount; methodPosition++) {

				GenreItem sortItem = sortMethods.get(methodPosition);

				sortItem.setSortNumber(methodPosition);
				HashMap<String, String> params = sortItem.getSortParams();
				ArrayList<String> titles = new ArrayList<String>();

				for (Map.Entry<String, String> entry : params.entrySet()) {
					titles.add(entry.getKey());
				}

				// An item with an empty sort map throws here; the catch below ends the loop, so
				// later tabs are left unset.
				String sortTitle = titles.get(0);

				tabTexts.get(methodPosition).setText(sortTitle);
				tabTexts.get(methodPosition).setTextColor(0xFF5E5E5E);

				containers.get(methodPosition).setOnClickListener(tabClickListener);
				containers.get(methodPosition).setTag(sortItem);
			}
			
		} catch (Exception e) {
			
			PlayerLog.error(e.getMessage());
		}
	}

	/**
	 * Reports the tab index, the chosen entry index, the value mapped to the chosen title, and
	 * that title.
	 */
	public interface OnSortSelectedListener {

		void onSortSelected(int sortNumber, int position, String value, String title);

	}
}
