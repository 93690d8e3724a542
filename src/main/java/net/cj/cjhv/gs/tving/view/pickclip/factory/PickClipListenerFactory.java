package net.cj.cjhv.gs.tving.view.pickclip.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;

/** Makes the pick clip lists' row views by item type: a program (1013), a tag (1003) or a clip (1014). */
public class PickClipListenerFactory implements ItemSelectionListener {
	private static final PickClipListenerFactory instance = new PickClipListenerFactory();

	public static PickClipListenerFactory getInstance() {
		return instance;
	}

	public View createItemView(ViewGroup parent, int itemType) {
		int layoutResId = itemType == 1013 ? R.layout.pickclip_program_item
				: itemType == 1003 ? R.layout.pickclip_tag_item : R.layout.pickclip_clip_item;
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}
}
