/*
 * Channel-category drop-down built on CNVerticalSelector, whose hooks receive this class's layout
 * and view ids. The constructor hides the expand icon and turns off animation. expandList is
 * overridden with an empty body. The adapter shows each item's title in a recycled row view, and
 * refresh asks it to redraw after the data changes.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;

public class CNChannelCategorySelector extends CNVerticalSelector 
{
    /**
     * This initializer runs only after the base constructor returns, so it finds the icon only if
     * that constructor has already added the layout.
     */
    private ImageView expandIcon = (ImageView)findViewById(R.id.iv_expand);
   
	public CNChannelCategorySelector(Context context, AttributeSet attributeSet) 
	{
		super(context, attributeSet);

		expandIcon.setVisibility(GONE);
		this.animationEnabled = false;
	}
	
    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_channel_category_selector;
    }

    @Override
    protected int getListId() 
    {
        return R.id.lv_expanding_list;
    }

    @Override
    protected int getIconId() 
    {
        return R.id.v_combo_clip_icon;
    }
    
    @Override
    protected int getLabelId() 
    {
        return R.id.tv_selected_category;
    }

    @Override
    protected int getTriggerViewId() 
    {
        return R.id.rl_selected_label;
    }

    /**
     * Left empty, so calling expandList on this selector does not open the list.
     */
    @Override
    public void expandList() 
    {
    }

    @Override
    public void collapseList2()
    {
        super.collapseList2();
        // The base collapse runs first, and then the icon gets its off drawable.
        expandIcon.setBackgroundResource(R.drawable.timetable_dropdown_btn_off);
    }
    
    public void refresh()
    {
        BaseAdapter adapter = getAdapter();
        
        // This call is ignored when no adapter has been set yet.
        if(adapter == null) return;
        
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ItemAdapter createAdapter() 
    {
        return new ChannelCategoryAdapter(getContext());
    }

    class ChannelCategoryAdapter extends CNVerticalSelector.ItemAdapter
    {
        ChannelCategoryAdapter(Context context) 
        {
            super(context);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            if(convertView == null)
            {
            	convertView = inflateView(R.layout.layout_channel_category_selector_item, null);
            	
                // The label is stored as a tag keyed by its own id, so recycled rows skip the
                // findViewById lookup on later bindings.
                convertView.setTag(R.id.tv_category_name, convertView.findViewById(R.id.tv_category_name));
            }
            
            // Items are assumed to be Item instances. Any other type makes this assignment throw.
            Item data = getItem(position);
            
            TextView titleLabel = (TextView)convertView.getTag(R.id.tv_category_name);
            titleLabel.setText(data.getTitle());
            
            return convertView;
        }
    }
	
}
