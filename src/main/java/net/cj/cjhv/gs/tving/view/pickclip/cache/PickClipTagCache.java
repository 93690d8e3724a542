package net.cj.cjhv.gs.tving.view.pickclip.cache;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;

/** The user's pick tags last loaded, kept for the pick clip screens. */
public class PickClipTagCache {
	private static final PickClipTagCache instance = new PickClipTagCache();
	private final ArrayList<CNPickTagInfo> tags = new ArrayList<>();

	public static PickClipTagCache getInstance() {
		return instance;
	}

	public synchronized void setTags(ArrayList<CNPickTagInfo> tags) {
		this.tags.clear();
		this.tags.addAll(tags);
	}

	public synchronized void clear() {
		tags.clear();
	}
}
