/*
 * Demonstrates the selector: the first category starts as the label and the rest become rows.
 * Picking a row moves its title into the label through the base click handler, and this listener
 * rebuilds the rows from every category except the picked one, then collapses the list.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.app.Activity;
import android.os.Bundle;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector.Item;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector.SelectedListener;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNChannelCategorySelector;

public class SampleCategorySelectorActivity extends Activity {

	private final static String[] categoryNames = { "전체채널", "지상파/홈쇼핑", "음악/연예/오락", "드라마/영화/애니", "스포츠/취미", "증권/뉴스/경제/해외", "어린이/만화/교육", "다큐/정보/여성/종교",
																"스포츠/게임", "키즈/어린이", "패션/뷰티" };

	private Item[] items;
	private CNChannelCategorySelector categorySelector;

	private SelectedListener selectedListener = new SelectedListener() {
		@Override
		public void onItemSelected(int selectedIndex, int previousSelectedIndex, Item item) {
			categorySelector.clearItems();

			// Relies on getIndex matching the position in items, which onCreate guarantees; the
			// adapter position cannot be used because the rows are a filtered subset.
			int count = items.length;
			int index = item.getIndex();
			for (int i = 0; i < count; ++i) {
				if (i != index) {
					categorySelector.addItem(items[i]);
				}
			}

			categorySelector.collapseList2();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sample_category_selector_activity);

		categorySelector = (CNChannelCategorySelector) findViewById(R.id.content_category_selector);
		categorySelector.setSelectedListener(selectedListener);

		items = new Item[categoryNames.length];

		String categoryName;
		Item item;
		for (int i = 0; i < categoryNames.length; ++i) {
			categoryName = categoryNames[i];
			item = new Item(categoryName, i);
			items[i] = item;

			// Category 0 is the label and is left out of the rows, the same state the listener
			// produces after category 0 is picked.
			if (i == 0) {
				categorySelector.setLabel(categoryName);
			} else {
				categorySelector.addItem(item);
			}
		}

	}

}
