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

	/** Adds a tag the user picked, once. */
	public synchronized void addTag(CNPickTagInfo tag) {
		for (CNPickTagInfo t : tags) {
			if (t.getTag() != null && t.getTag().equals(tag.getTag())) return;
		}
		tags.add(tag);
	}

	public synchronized void addTags(ArrayList<CNPickTagInfo> tags) {
		for (CNPickTagInfo tag : tags) addTag(tag);
	}

	public synchronized boolean containsTag(String tag) {
		for (CNPickTagInfo t : tags) {
			if (t.getTag() != null && t.getTag().equals(tag)) return true;
		}
		return false;
	}

	/** Whether the tag is one of them (a missing tag is not). */
	public boolean contains(CNPickTagInfo tag) {
		return tag != null && containsTag(tag.getTag());
	}

	public synchronized ArrayList<CNPickTagInfo> getTags() {
		return new ArrayList<>(tags);
	}

	public synchronized void clear() {
		tags.clear();
	}
}
