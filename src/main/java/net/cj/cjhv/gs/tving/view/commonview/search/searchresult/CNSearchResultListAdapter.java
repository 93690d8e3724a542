/*
 * Adapts one of four kinds of search result list (live channels, VOD episodes, movies, clips) to a
 * list view, chosen once by the type code given to the constructor. getCount and getView both
 * switch on that code, so only the list matching it is ever read. getView hands each row to a
 * per-type binder, which inflates a layout on first use, caches the row's child views as keyed
 * tags, then fills them from the item at that position. The owner reports scroll state through
 * setScrollState: thumbnails are not loaded while the list flings, and the move back to idle
 * triggers a rebind so the visible rows get their images.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

/**
 * Holds a single result type for its whole life, since mViewType is set only in the constructor;
 * showing another type means building another adapter.
 */
public class CNSearchResultListAdapter extends BaseAdapter
{
    /**
     * Type codes accepted by the constructor and getView. They are not consecutive, and any other
     * value leaves every list null, so the adapter shows no rows.
     */
    public static final int UI_LIVETYPE = 0;
    public static final int UI_VODTYPE_LIST = 2;
    public static final int UI_MOVIETYPE = 3;
    public static final int UI_CLIPTYPE = 5;

    private Context mContext;
    private int mViewType;
    /**
     * Only the list matching mViewType is assigned; the other three stay null for the adapter's
     * lifetime. The constructor stores the caller's list by reference, so later changes to it
     * appear once notifyDataSetChanged runs.
     */
    private ArrayList<CNChannelInfo> mChannelInfo = null;
    private ArrayList<CNVodInfo> mVodInfo = null;
    private ArrayList<CNMovieInfo> mMovieInfo = null;
    private ArrayList<CNClipInfo> mClipInfo = null;
    int m_nIndexColor = Color.rgb(53, 161, 192);
    /**
     * Last scroll state reported by setScrollState. It starts as touch-scroll rather than idle, so
     * the first idle report counts as a change and forces a rebind; only the fling state
     * suppresses image loading.
     */
    private int m_nScrollSate = OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
    
    /**
     * searchData must be an ArrayList, or the cast throws ClassCastException right here. Its
     * elements are not checked, so elements of the wrong class fail only when a row is bound,
     * inside getView's catch.
     */
    public CNSearchResultListAdapter(Context context, int type, Object searchData)
    {
        mContext = context;
        mViewType = type;
        
        if (mViewType == UI_LIVETYPE)
        {
            mChannelInfo = (ArrayList<CNChannelInfo>)searchData;
        }
        else if (mViewType == UI_VODTYPE_LIST)
        {
            mVodInfo = (ArrayList<CNVodInfo>) searchData;
        }
        else if (mViewType == UI_MOVIETYPE)
        {
            mMovieInfo = (ArrayList<CNMovieInfo>)searchData;
        }
        else if (mViewType == UI_CLIPTYPE)
        {
            mClipInfo = (ArrayList<CNClipInfo>)searchData;
        }
    }

    public void setScrollState(int nScrollSate)
    {
        // A refresh is due only on a transition into idle; a repeated idle report, or any move
        // into touch-scroll or fling, just records the state. Example: fling then idle refreshes,
        // while idle then idle does not.
        boolean isStopped = m_nScrollSate != nScrollSate && nScrollSate == OnScrollListener.SCROLL_STATE_IDLE;
        m_nScrollSate = nScrollSate;
        // Rows bound during a fling got no image, so the rows on screen are bound again once the
        // list comes to rest.
        if (isStopped)
            notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Returns the size of the list matching mViewType, or 0 when that list is null or empty or
        // the type code is unknown. The binders call it to decide first-row and last-row
        // decoration, so it must agree with the list that getView indexes.
        int nCount = 0;
        
        if (mViewType == UI_LIVETYPE)
        {
            if (mChannelInfo != null)
            {
                if (mChannelInfo == null || (mChannelInfo != null && mChannelInfo.size() > 0))
                {
                    nCount = mChannelInfo.size();
                }
            }
        }
        else if (mViewType == UI_VODTYPE_LIST)
        {
            if (mVodInfo != null)
            {
                if (mVodInfo == null || (mVodInfo != null && mVodInfo.size() > 0))
                {
                    nCount = mVodInfo.size();
                }
            }
        }
        else if (mViewType == UI_MOVIETYPE)
        {
            if (mMovieInfo != null)
            {
                if (mMovieInfo == null || (mMovieInfo != null && mMovieInfo.size() > 0))
                {
                    nCount = mMovieInfo.size();
                }
            }
        }
        else if (mViewType == UI_CLIPTYPE)
        {
            if (mClipInfo != null)
            {
                if (mClipInfo == null || (mClipInfo != null && mClipInfo.size() > 0))
                {
                    nCount = mClipInfo.size();
                }
            }
        }
        
        return nCount;
    }

    @Override
    public Object getItem(int position)
    {
        // Items are not exposed through getItem or getItemId. Each bound row instead carries its
        // item as its plain, unkeyed tag, set at the end of every binder.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Starting from convertView also covers a type code that none of the cases match; no
        // layout is inflated then, and the result may be null.
        View view = convertView;

        try
        {
            switch (mViewType)
            {
                case UI_LIVETYPE:
                    view = getLiveTypeView(position, convertView, parent);
                    break;
                case UI_VODTYPE_LIST:
                    view = getVodListTypeView(position, convertView, parent);
                    break;
                case UI_MOVIETYPE:
                    view = getMovieTypeView(position, convertView, parent);
                    break;
                case UI_CLIPTYPE:
                    view = getClipTypeView(position, convertView, parent);
                    break;
            }
        }
        catch(Exception e)
        {
            // on failure the given view is returned unchanged
        }
        
        return view;
    }

    /**
     * Binds a live channel row. When a row is first created, its children are looked up once and
     * stored as tags keyed by their own resource ids; Android requires such tag keys to be
     * resource ids, which these are. Recycled rows skip the lookups and read the same tags, so
     * every view read below must also be tagged here.
     */
    private View getLiveTypeView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflator = LayoutInflater.from(parent.getContext());
            convertView = inflator.inflate( R.layout.layout_channel_list_item, parent, false );

            ImageView imgvChIcon = (ImageView) convertView.findViewById(R.id.iv_ch_icon);
            ImageView imgv19 = (ImageView) convertView.findViewById(R.id.iv_19);
            ImageView imgvFree = (ImageView) convertView.findViewById(R.id.img_free_icon);
            TextView tvProgramName = (TextView) convertView.findViewById(R.id.tv_program_name);
            TextView tvViewingRate = (TextView) convertView.findViewById(R.id.tv_viewing_rate);
            ImageView imgCover = (ImageView) convertView.findViewById(R.id.iv_round_layer);
            View vDummy = convertView.findViewById(R.id.view_dummy);
            View vDummyBottom = convertView.findViewById(R.id.view_dummy_bottom);

            convertView.setTag(R.id.iv_ch_icon, imgvChIcon);
            convertView.setTag(R.id.iv_19, imgv19);
            convertView.setTag(R.id.img_free_icon, imgvFree);
            convertView.setTag(R.id.tv_program_name, tvProgramName);
            convertView.setTag(R.id.tv_viewing_rate, tvViewingRate);
            convertView.setTag(R.id.iv_round_layer, imgCover);
            convertView.setTag(R.id.view_dummy, vDummy);
            convertView.setTag(R.id.view_dummy_bottom, vDummyBottom);
        }

        // Binding needs a non-empty channel list. A null item at the position returns the row
        // untouched, so a recycled row keeps its previous contents.
        if (mChannelInfo == null || (mChannelInfo != null && mChannelInfo.size() > 0))
        {
            CNChannelInfo mInfo = mChannelInfo.get(position);
            if (mInfo == null)
            {
                return convertView;
            }
    
            String strTitle = "";
            String strTraffic = "";
            String strIconUrl = "";
    
            strIconUrl = mInfo.getNoResizeUrl();
    
            ImageView imgvChIcon = (ImageView) convertView.getTag(R.id.iv_ch_icon);
            ImageView imgv19 = (ImageView) convertView.getTag(R.id.iv_19);
            ImageView imgvFree = (ImageView) convertView.getTag(R.id.img_free_icon);
            TextView tvProgramName = (TextView) convertView.getTag(R.id.tv_program_name);
            TextView tvViewingRate = (TextView) convertView.getTag(R.id.tv_viewing_rate);
            ImageView imgCover = (ImageView) convertView.getTag(R.id.iv_round_layer);
            
            View vDummy = (View)convertView.getTag(R.id.view_dummy);
            // The top extra view appears only on row 0 and the bottom one only on the last row.
            // Both are reset on every bind because a recycled row may come from another position.
            vDummy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            
            View vDummyBottom = (View)convertView.getTag(R.id.view_dummy_bottom);
            vDummyBottom.setVisibility(position == getCount()-1 ? View.VISIBLE : View.GONE);
    
            imgCover.setVisibility(View.VISIBLE);
    
            // While the list flings, the icon is not requested, so a recycled row keeps the image
            // it last showed until the idle transition in setScrollState rebinds it.
            if (m_nScrollSate != OnScrollListener.SCROLL_STATE_FLING)
            {
                CNImageLoader.displayImage(strIconUrl, imgvChIcon, true);
            }
    
            // Without program info, both the title and the viewing-rate text stay empty. With it,
            // the rate is the traffic value with a percent sign appended (for example 12 becomes
            // "12%"), and the name is used only when non-empty.
            CNProgramInfo pInfo = mInfo.getProgramInfo();
            if( pInfo != null )
            {
                if( !TextUtils.isEmpty( mInfo.getProgramInfo().getName() ) )
                {
                    strTitle = mInfo.getProgramInfo().getName();
                }   
    
                strTraffic = String.valueOf(pInfo.getTraffic()) + "%";
            }
    
            tvProgramName.setText(strTitle);
            tvViewingRate.setText(strTraffic);
    
            // The adult and free badges follow the channel flags on every bind, so a recycled row
            // never keeps another channel's badges.
            imgv19.setVisibility( (mInfo.isForAdult()) ? View.VISIBLE : View.GONE);
            imgvFree.setVisibility( (mInfo.isFree()) ? View.VISIBLE : View.GONE);
    
            CNUtilString.setColorText(tvProgramName);
            CNUtilString.setColorText(tvViewingRate);
    
            CNUtilView.show(tvProgramName);
            CNUtilView.show(tvViewingRate);
    
            // Picks the cover background by position. With three rows, row 0 gets index 0, row 1
            // gets index 1 and row 2 gets index 2; with two rows, the indexes are 0 and 2; a
            // single-row list gets index 3.
            int nBgPos = 0;
            int[] nCoverImgId = new int[] {R.drawable.top_list_bg, R.drawable.list_bg_middle, R.drawable.bottom_list_bg, R.drawable.cmn_round_layer};
    
            if (getCount() > 1)
            {
                if (position == getCount()-1)
                    nBgPos = 2;
                else if (position > 0)
                    nBgPos = 1;
            }
            else
            {
                nBgPos = 3;
            }
            imgCover.setBackgroundResource(nCoverImgId[nBgPos]);
    
            // The plain tag is separate from the keyed tags set at inflation, so storing the
            // channel here leaves the cached child views intact.
            convertView.setTag(mInfo);
        }

        return convertView;
    }

    /**
     * Binds a VOD episode row with the same keyed-tag caching as the live rows; the divider next
     * to the episode number is shown or hidden together with that number.
     */
    private View getVodListTypeView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflator = LayoutInflater.from(parent.getContext());
            convertView = inflator.inflate(R.layout.layout_search_result_vod_row, parent, false);

            ImageView ivThumbnail = (ImageView) convertView.findViewById(R.id.iv_thumbnail);
            ImageView ivIcon19 = (ImageView) convertView.findViewById(R.id.iv_19);
            TextView tvProgreamName = (TextView) convertView.findViewById(R.id.tv_progream_name);
            TextView tvInfoFrequency = (TextView) convertView.findViewById(R.id.tv_info_inning);
            TextView tvInfoEpiName = (TextView) convertView.findViewById(R.id.tv_info_epi_name);
            TextView tvInfoTime = (TextView) convertView.findViewById(R.id.tv_info_time);
            View vDivider = convertView.findViewById(R.id.LineView);
            View vDummy = convertView.findViewById(R.id.view_dummy);
            View vDummyBottom = convertView.findViewById(R.id.view_dummy_bottom);

            convertView.setTag(R.id.iv_thumbnail, ivThumbnail);
            convertView.setTag(R.id.iv_19, ivIcon19);
            convertView.setTag(R.id.tv_progream_name, tvProgreamName);
            convertView.setTag(R.id.tv_info_inning, tvInfoFrequency);
            convertView.setTag(R.id.tv_info_epi_name, tvInfoEpiName);
            convertView.setTag(R.id.tv_info_time, tvInfoTime);
            convertView.setTag(R.id.LineView, vDivider);
            convertView.setTag(R.id.view_dummy, vDummy);
            convertView.setTag(R.id.view_dummy_bottom, vDummyBottom);
        }

        if (mVodInfo == null || (mVodInfo != null && mVodInfo.size() > 0))
        {
            CNVodInfo mInfo = mVodInfo.get(position);
            if (mInfo == null)
            {
                return convertView;
            }
            
            ImageView ivThumbnail = (ImageView) convertView.getTag(R.id.iv_thumbnail);
            ImageView ivIcon19 = (ImageView) convertView.getTag(R.id.iv_19);
            TextView tvProgreamName = (TextView) convertView.getTag(R.id.tv_progream_name);
            TextView tvInfoFrequency = (TextView) convertView.getTag(R.id.tv_info_inning);
            TextView tvInfoEpiName = (TextView) convertView.getTag(R.id.tv_info_epi_name);
            TextView tvInfoTime = (TextView) convertView.getTag(R.id.tv_info_time);
            View vDivider = (View) convertView.getTag(R.id.LineView);

            View vDummy = (View)convertView.getTag(R.id.view_dummy);
            vDummy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            
            View vDummyBottom = (View)convertView.getTag(R.id.view_dummy_bottom);
            vDummyBottom.setVisibility(position == getCount()-1 ? View.VISIBLE : View.GONE);
    
            String strTitle = mInfo.getName();
    
            // Builds the episode-number label. A non-empty frequency string gets the episode
            // suffix appended; otherwise the numeric frequency is used when positive. Example:
            // string "7" gives "7화"; an empty string with number 3 gives "3화"; an empty string
            // with number 0 leaves the label empty.
            String strFrequency = mInfo.getFrequencyString();
            if (TextUtils.isEmpty(strFrequency))
            {
                int nFrequency = mInfo.getFrequency();
                if (nFrequency > 0)
                {
                    strFrequency = nFrequency + "화";
                }
            }
            else
            {
                strFrequency += "화";
            }
            
            String strEpisodeName = mInfo.getEpisodeName();
            // The broadcast date is formatted by CNUtilTime and followed directly by the aired
            // suffix, with no space between them.
            String strTime = CNUtilTime.getTranseDateFormat(mInfo.getBroadcastDateOnly()) + "방영";
            String strImageUrl = mInfo.getEpisodeImgUrl();
    
            // fall back to the program image when there is no episode image
            if ( TextUtils.isEmpty(strImageUrl) )
            {
                strImageUrl = mInfo.getImageUrl();
            }
    
            // Same fling rule as the live rows: the thumbnail waits for the idle rebind.
            if (m_nScrollSate != OnScrollListener.SCROLL_STATE_FLING)
            {
                CNImageLoader.displayImage(strImageUrl, ivThumbnail, true);
            }
    
            if (mInfo.isForAdult())
            {
                CNUtilView.show(ivIcon19);
            }
            else
            {
                CNUtilView.gone(ivIcon19);
            }
    
            tvProgreamName.setText(strTitle);
            tvInfoEpiName.setText(strEpisodeName);
            tvInfoTime.setText(strTime);
    
            // The label and its divider are hidden both when the label is empty and when the
            // string path produced a zero, as a frequency string of "0" does.
            if (!TextUtils.isEmpty(strFrequency) && !strFrequency.equals("0화"))
            {
                tvInfoFrequency.setText(strFrequency);
                CNUtilView.show(tvInfoFrequency);
                CNUtilView.show(vDivider);
            }
            else
            {
                CNUtilView.gone(tvInfoFrequency);
                CNUtilView.gone(vDivider);
            }
    
            CNUtilString.setColorText(tvProgreamName);
            CNUtilString.setColorText(tvInfoFrequency);
            CNUtilString.setColorText(tvInfoEpiName);
            CNUtilString.setColorText(tvInfoTime);
    
            CNUtilView.show(tvInfoEpiName);
            CNUtilView.show(tvInfoTime);

            convertView.setTag(mInfo);
        }

        return convertView;
    }

    /**
     * Binds a movie row. The price view is hidden on every bind, and a non-empty poster URL takes
     * precedence over the general image URL.
     */
    private View getMovieTypeView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflator = LayoutInflater.from(parent.getContext());
            convertView = inflator.inflate(R.layout.layout_search_result_movie_item, parent, false);

            TextView tvTitle = (TextView)convertView.findViewById(R.id.tv_content_name);
            ImageView ivThumbnail = (ImageView)convertView.findViewById(R.id.iv_poster);
            ImageView imgv19 = (ImageView)convertView.findViewById(R.id.iv_19);
            TextView tvDuration = (TextView)convertView.findViewById(R.id.tv_duration);
            TextView tvOpenDate = (TextView)convertView.findViewById(R.id.tv_open_date);
            View tvDivider = convertView.findViewById(R.id.divider);
            CNMovieStarPointView starPointView = (CNMovieStarPointView)convertView.findViewById(R.id.star_point_view);
            View price = convertView.findViewById(R.id.tv_price);
            View vDummy = convertView.findViewById(R.id.view_dummy);
            View vDummyBottom = convertView.findViewById(R.id.view_dummy_bottom);

            convertView.setTag(R.id.tv_content_name, tvTitle);
            convertView.setTag(R.id.iv_poster, ivThumbnail);
            convertView.setTag(R.id.iv_19, imgv19);
            convertView.setTag(R.id.tv_duration, tvDuration);
            convertView.setTag(R.id.tv_open_date, tvOpenDate);
            convertView.setTag(R.id.divider, tvDivider);
            convertView.setTag(R.id.star_point_view, starPointView);
            convertView.setTag(R.id.tv_price, price);
            convertView.setTag(R.id.view_dummy, vDummy);
            convertView.setTag(R.id.view_dummy_bottom, vDummyBottom);
        }

        if (mMovieInfo == null || (mMovieInfo != null && mMovieInfo.size() > 0))
        {
            CNMovieInfo mInfo = mMovieInfo.get(position);
            if (mInfo == null)
            {
                return convertView;
            }
    
            TextView tvTitle = (TextView)convertView.getTag(R.id.tv_content_name);
            ImageView ivThumbnail = (ImageView)convertView.getTag(R.id.iv_poster);
            ImageView imgv19 = (ImageView)convertView.getTag(R.id.iv_19);
            TextView tvDuration = (TextView)convertView.getTag(R.id.tv_duration);
            TextView tvOpenDate = (TextView)convertView.getTag(R.id.tv_open_date);
            View tvDivider = (View)convertView.getTag(R.id.divider);
            CNMovieStarPointView starPointView = (CNMovieStarPointView)convertView.getTag(R.id.star_point_view);
            View price = (View)convertView.getTag(R.id.tv_price);
            price.setVisibility(View.GONE);

            View vDummy = (View)convertView.getTag(R.id.view_dummy);
            vDummy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            
            View vDummyBottom = (View)convertView.getTag(R.id.view_dummy_bottom);
            vDummyBottom.setVisibility(position == getCount()-1 ? View.VISIBLE : View.GONE);
    
            String strImageUrl;
            if (!TextUtils.isEmpty(mInfo.getPosterUrl()))
            {
                strImageUrl = mInfo.getPosterUrl();
            }
            else
            {
                strImageUrl = mInfo.getImageUrl();
            }
    
            String strMovieName = mInfo.getName();
            // Duration is rendered as the raw value plus a minutes suffix, e.g. 120 becomes
            // "120분".
            String strDuration = String.valueOf(mInfo.getDuration()) + "분";
            double dPoint = mInfo.getStarPoint();
            // The release-date suffix is passed inside the format pattern rather than appended to
            // the result, so how it renders depends on how CNUtilTime treats that pattern.
            String strOpenDate = CNUtilTime.getTranslationDateToString(mInfo.getReleaseDate(), "yyyy.MM.dd" + " 개봉");
    
            if (m_nScrollSate != OnScrollListener.SCROLL_STATE_FLING)
            {
                CNImageLoader.displayImage(strImageUrl, ivThumbnail, true);
            }
    
            tvTitle.setText(strMovieName);
            tvDuration.setText(strDuration);
            tvOpenDate.setText(strOpenDate);
    
            if (mInfo.isForAdult())
            {
                CNUtilView.show(imgv19);
            }
            else
            {
                CNUtilView.gone(imgv19);
            }
    
            // The star rating is set on every bind from the item's double value, so a recycled row
            // never shows a previous movie's rating.
            starPointView.setStarPoint(dPoint);
    
            CNUtilString.setColorText(tvTitle);
            CNUtilString.setColorText(tvDuration);
            CNUtilString.setColorText(tvOpenDate);
            CNUtilView.show(tvDuration);
            CNUtilView.show(tvOpenDate);
            CNUtilView.show(starPointView);
            CNUtilView.show(tvDivider);

            convertView.setTag(mInfo);
        }

        return convertView;
    }
    
    /**
     * Binds a clip row. Unlike the other binders, it resets the container background and the
     * duration text colour on every bind, and the thumbnail always comes from the clip's image
     * URL, with no fallback.
     */
    private View getClipTypeView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflator = LayoutInflater.from(parent.getContext());
            convertView = inflator.inflate(R.layout.layout_search_result_clip_item, parent, false);

            View container = convertView.findViewById(R.id.ll_container);
            ImageView ivThumbnail = (ImageView) convertView.findViewById(R.id.iv_thumb);
            ImageView ivIcon19 = (ImageView) convertView.findViewById(R.id.img_19);
            View tvDivider = convertView.findViewById(R.id.divider);
            TextView tvInfoTitle = (TextView) convertView.findViewById(R.id.tv_content_name);
            TextView tvOpenDate = (TextView) convertView.findViewById(R.id.tv_on_aired_date);
            TextView tvHitCount = (TextView) convertView.findViewById(R.id.tv_view_count);
            TextView tvDuration = (TextView) convertView.findViewById(R.id.tv_duration);
            View vDummy = convertView.findViewById(R.id.view_dummy);
            View vDummyBottom = convertView.findViewById(R.id.view_dummy_bottom);

            convertView.setTag(R.id.ll_container, container);
            convertView.setTag(R.id.iv_thumb, ivThumbnail);
            convertView.setTag(R.id.img_19, ivIcon19);
            convertView.setTag(R.id.divider, tvDivider);
            convertView.setTag(R.id.tv_content_name, tvInfoTitle);
            convertView.setTag(R.id.tv_on_aired_date, tvOpenDate);
            convertView.setTag(R.id.tv_view_count, tvHitCount);
            convertView.setTag(R.id.tv_duration, tvDuration);
            convertView.setTag(R.id.view_dummy, vDummy);
            convertView.setTag(R.id.view_dummy_bottom, vDummyBottom);
        }

        if (mClipInfo == null || (mClipInfo != null && mClipInfo.size() > 0))
        {
            CNClipInfo mInfo = mClipInfo.get(position);
            if (mInfo == null)
            {
                return convertView;
            }
            
            View container = (View) convertView.getTag(R.id.ll_container);
            ImageView ivThumbnail = (ImageView) convertView.getTag(R.id.iv_thumb);
            ImageView ivIcon19 = (ImageView) convertView.getTag(R.id.img_19);
            View tvDivider = (View) convertView.getTag(R.id.divider);
            TextView tvInfoTitle = (TextView) convertView.getTag(R.id.tv_content_name);
            TextView tvOpenDate = (TextView) convertView.getTag(R.id.tv_on_aired_date);
            TextView tvHitCount = (TextView) convertView.getTag(R.id.tv_view_count);
            TextView tvDuration = (TextView) convertView.getTag(R.id.tv_duration);
            container.setBackgroundResource(R.drawable.channel_item_background);
            // Integer.MAX_VALUE read as an ARGB colour is 0x7FFFFFFF, which is white at about half
            // opacity.
            tvDuration.setTextColor(Integer.MAX_VALUE);
            View vDummy = (View)convertView.getTag(R.id.view_dummy);
            vDummy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            
            View vDummyBottom = (View)convertView.getTag(R.id.view_dummy_bottom);
            vDummyBottom.setVisibility(position == getCount()-1 ? View.VISIBLE : View.GONE);

            String imgUrl = mInfo.getImageUrl();
            String strTitle = mInfo.getName();
            // Unlike the VOD row, a space separates the formatted date from the aired suffix here,
            // and the view count gets a leading word before the formatted number.
            String strOpenDate = CNUtilTime.getTranseDateFormat(mInfo.getBroadcastDateOnly()) + " 방영";
            String strDuration = String.valueOf(mInfo.getDurationFormattedString());
            String strHitCount = "조회 " + mInfo.getViewCountFormattedString();

            // Images are skipped during a fling, as in the other binders, and fetched on the idle
            // rebind.
            if (m_nScrollSate != OnScrollListener.SCROLL_STATE_FLING)
            {
                CNImageLoader.displayImage(imgUrl, ivThumbnail, true);
            }

            tvInfoTitle.setText(strTitle);
            tvOpenDate.setText(strOpenDate);
            tvHitCount.setText(strHitCount);
            tvDuration.setText(strDuration);

            CNUtilString.setColorText(tvInfoTitle);
            CNUtilString.setColorText(tvOpenDate);
            CNUtilString.setColorText(tvHitCount);
            CNUtilString.setColorText(tvDuration);

            if (mInfo.isForAdult())
            {
                CNUtilView.show(ivIcon19);
            }
            else
            {
                CNUtilView.gone(ivIcon19);
            }

            CNUtilView.show(tvOpenDate);
            CNUtilView.show(tvHitCount);
            CNUtilView.show(tvDuration);
            CNUtilView.show(tvDivider);

            convertView.setTag(mInfo);
        }

        return convertView;
    }

    /**
     * Only delegates to BaseAdapter; setScrollState calls it so the list rebinds the rows on
     * screen.
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

}
