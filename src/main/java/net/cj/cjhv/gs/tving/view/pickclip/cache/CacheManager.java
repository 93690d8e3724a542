package net.cj.cjhv.gs.tving.view.pickclip.cache;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.item.ListItem;

/** The pick clip rows kept between the pick clip screens (a play list of one clip fills up from them). */
public class CacheManager {
	private static final CacheManager instance = new CacheManager();
	private final ArrayList<ListItem> items = new ArrayList<>();

	public static CacheManager getInstance() {
		return instance;
	}

	public synchronized int getCount() {
		return items.size();
	}

	public synchronized ArrayList<ListItem> getItems() {
		return new ArrayList<>(items);
	}
}
