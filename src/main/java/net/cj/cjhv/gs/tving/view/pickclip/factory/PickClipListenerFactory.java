/*
 * One shared instance both inflates the pick clip rows and fills them. Adapters call
 * createItemView from onCreateViewHolder with the item type as the view type, then onBindItem for
 * each row. Binding finds views by id, so a row layout without that id is left as it is.
 */
package net.cj.cjhv.gs.tving.view.pickclip.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;

/**
 * Makes the pick clip lists' row views by item type: a program (1013), a tag (1003) or a clip (1014); binds a play list's
 * clip rows (its title) and a brand page's program rows (its thumbnail).
 */
public class PickClipListenerFactory implements ItemSelectionListener, ItemClickListener {
	/**
	 * Created once with the class; PickClipAdapter's setItemClickListener takes this instance as
	 * its factory.
	 */
	private static final PickClipListenerFactory instance = new PickClipListenerFactory();

	public static PickClipListenerFactory getInstance() {
		return instance;
	}

	public View createItemView(ViewGroup parent, int itemType) {
		// Any type other than 1013 or 1003 falls to the clip layout, so an unknown type still gets
		// a clip row.
		int layoutResId = itemType == 1013 ? R.layout.pickclip_program_item
				: itemType == 1003 ? R.layout.pickclip_tag_item : R.layout.pickclip_clip_item;
		// Inflated against the parent but not attached, so the parent's layout params apply and
		// RecyclerView attaches the row itself.
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}

	@Override
	public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(Context context, VH holder, int position, D data) {
		// Each step checks the view, the item's class and its nested info, and a miss skips just
		// that step: a program item in a clip row binds nothing.
		TextView title = holder.itemView.findViewById(R.id.pickClipSubTitle);
		if (title != null && data instanceof CNPickClipInfo && ((CNPickClipInfo) data).getClip_info() != null) {
			title.setText(((CNPickClipInfo) data).getClip_info().getTitle());
		}
		ImageView thumbnail = holder.itemView.findViewById(R.id.pickClipProgramThumbNail);
		if (thumbnail != null && data instanceof CNPickProgramInfo && ((CNPickProgramInfo) data).getProgram_info() != null) {
			ImageLoader.loadImage(((CNPickProgramInfo) data).getProgram_info().getSaveprogramthumimg(), thumbnail, 0);
		}
	}
}
