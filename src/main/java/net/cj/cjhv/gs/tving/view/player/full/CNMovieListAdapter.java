/*
 * Binds movie entries to list rows showing a poster, a 19-rating badge, a price and a cast icon.
 * Each new row stores its child views as tags keyed by their own view ids, so rebinding a recycled
 * row needs no view lookups. When CNUtility.getAdult() returned false at construction, entries
 * whose display categories contain MG310 or MG280 get a placeholder poster with the badge shown
 * instead of their image. Price color depends on whether the entry is free.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

class CNMovieListAdapter extends CNBaseAdapter<CNMovieInfo>
{
    /**
     * Labels are loaded from resources once per adapter; m_sb is a builder kept for reuse across
     * rows.
     */
    protected String m_strCash;
    protected String m_strUsing;
    protected String m_strFree;
    protected StringBuilder m_sb;
    
    /**
     * Read once in the constructor, so a later change of the adult setting is not seen by this
     * adapter instance.
     */
    private boolean isAdult = false;

    CNMovieListAdapter(Context context)
    {
        super(context);

        Resources res = context.getResources();

        m_strCash = res.getString(R.string.cash);
        m_strUsing = res.getString(R.string.using);
        m_strFree = res.getString(R.string.free);
        
        m_sb = new StringBuilder();
        isAdult = CNUtility.getAdult();
    }

    @Override
    public View getView(int nPosition, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflate(R.layout.layout_movie_list_item_2, null);
            // Each tag key is the id of the child view stored under it, so getView can fetch
            // children with getTag(id).
            convertView.setTag(R.id.iv_poster, convertView.findViewById(R.id.iv_poster));
            convertView.setTag(R.id.iv_19, convertView.findViewById(R.id.iv_19));
            convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
            convertView.setTag(R.id.v_cast_icon, convertView.findViewById(R.id.v_cast_icon));
            addFreeTarget(convertView);
        }

        CNMovieInfo info = getItem(nPosition);

        int nVisibility = View.VISIBLE; 
        boolean isAdultConent = false;
        String[] displayCategory = null;
        
		// The loop sets isAdultConent when a non-adult user meets an adult category, so the
		// 19-rated placeholder branch below is taken.
		if (info != null && info.getDisplayCategory() != null && info.getDisplayCategory().length > 0)
		{
			displayCategory = info.getDisplayCategory();
			for (String strCategoryCode : displayCategory) 
			{
				if( isAdult == false && ("MG310".equals(strCategoryCode) || "MG280".equals(strCategoryCode)) ) //contained in dislayCategory
				{
					isAdultConent = true;
					break;
				}
			}
		}

        // For restricted content the poster image is never loaded; the placeholder drawable
        // replaces any image left from a recycled row.
        if( isAdultConent && !isAdult )
        {
            ((ImageView) convertView.getTag(R.id.iv_poster)).setImageResource(R.drawable.cmn_thumbnail_19_movie_dark);
            ImageView iv = (ImageView) convertView.getTag(R.id.iv_19);
            CNUtilView.show(iv);
        }
        else
        {
            ImageView iv = (ImageView) convertView.getTag(R.id.iv_poster);
            String strImageUrl = info.getImageUrl();
            if (TextUtils.isEmpty(strImageUrl) == false) {
                displayImage(strImageUrl, iv, CNImageLoader.getImageLoaderOptions4Player());
            }
            else {
                iv.setImageResource(R.drawable.cmn_thumbnail_no_img_movie_dark);
            }

            // Otherwise the badge follows isForAdult; it is set in both directions, so a recycled
            // row that showed the badge loses it for a non-adult title.
            nVisibility = info.isForAdult() ? View.VISIBLE : View.GONE;
            iv = (ImageView) convertView.getTag(R.id.iv_19);
            iv.setVisibility(nVisibility);
        }

        // Paid prices are grey (102,102,102) and free ones red (205,37,29).
        int nFontColor;
        if (!info.isFree()) {
            nFontColor = Color.rgb(102, 102, 102);
        }
        else {
            nFontColor = Color.rgb(205, 37, 29);
        }

        TextView tv = (TextView) convertView.getTag(R.id.tv_price);
        tv.setText(info.getPriceWithUnit());
        tv.setTextColor(nFontColor);

        View castIcon = (View) convertView.getTag(R.id.v_cast_icon);        
        // Visibility is set in both branches, so a recycled row never keeps the cast icon from its
        // previous item.
        if( isCastIconShowingNeeded(info) )
            castIcon.setVisibility(View.VISIBLE);
        else
            castIcon.setVisibility(View.GONE);

        return convertView;
    }
}
