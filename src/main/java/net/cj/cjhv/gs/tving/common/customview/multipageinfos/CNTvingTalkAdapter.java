/*
 * Binds each talk message to a recycled list row: name, relative time, text, a profile picture URL
 * built from the user number, social-network badges from a bit mask, a delete button for the
 * user's own messages, and a special last row. A shared click listener reads the row position
 * stored in a button's tag and forwards delete or picture clicks, with the message, to the
 * listener the fragment registers. The "more" button only gets the listener stored when its row is
 * first inflated, so setMoreSeeListener has to be called before rows are built.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;

class CNTvingTalkAdapter extends CNBaseAdapter<CNTvingTalkMessage>
{

    /**
     * Receives picture and delete clicks; the shared click listener skips all forwarding while
     * this is null.
     */
    private ITvingTalkItemClickListener m_itemClickListener;
    private View.OnClickListener m_moreSeeListener;
    /**
     * Read on every bind of the last row, so a change takes effect only after the list is redrawn.
     */
    private boolean m_isShowMoreButton = false;

    /**
     * Callbacks for row actions; onMoreList is not called from this adapter's own code.
     */
    interface ITvingTalkItemClickListener
    {
        void onMoreList(View v);
        void onPictureClick(int index, CNTvingTalkMessage item);
        void onDeleteClick(int index, CNTvingTalkMessage item);
    }

    public void setTvingTalkItemClickListener(ITvingTalkItemClickListener tvingTalkItemClickListener)
    {
        this.m_itemClickListener = tvingTalkItemClickListener;
    }

    public void setShowMoreSee(boolean showMoreButton)
    {
        this.m_isShowMoreButton = showMoreButton;
    }

    public void setMoreSeeListener(View.OnClickListener listener)
    {
        this.m_moreSeeListener = listener;
    }

    CNTvingTalkAdapter(Context activity)
    {
        super(activity);
    }

    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int nPos, View convertView, ViewGroup parent) {
        // Row setup happens only for a new view; recycled views reuse the holder stored in their
        // tag, so every visibility and background below must be set again on each bind.
        if (convertView == null)
        {
            convertView = inflate(R.layout.layout_tving_talk_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.rootView = convertView.findViewById(R.id.rl_root);
            viewHolder.userName= (TextView)convertView.findViewById(R.id.tv_user_name);
            viewHolder.time= (TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.message = (TextView)convertView.findViewById(R.id.tv_message);
            viewHolder.pic = (ImageView)convertView.findViewById(R.id.iv_pic);
            viewHolder.picRound= (ImageView)convertView.findViewById(R.id.iv_pic_round);
            viewHolder.facebook = (ImageView)convertView.findViewById(R.id.iv_facebook);
            viewHolder.twitter= (ImageView)convertView.findViewById(R.id.iv_twitter);
            viewHolder.delete= (ImageButton)convertView.findViewById(R.id.btn_delete);
            // One listener instance serves every row's delete button; the row is identified by the
            // position tag set during each bind, not by the view.
            viewHolder.delete.setOnClickListener(m_clickListener);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.rlMoreSeeButton = convertView.findViewById(R.id.ll_more_see);
            // Captured at inflation time, so a listener set later never reaches rows that already
            // exist.
            viewHolder.rlMoreSeeButton.setOnClickListener(m_moreSeeListener);
            viewHolder.vDummy = convertView.findViewById(R.id.view_dummy_talk);

            convertView.setTag(viewHolder);
            convertView.setFocusable(false);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        CNTvingTalkMessage item = getItem(nPos);

        viewHolder.userName.setText(item.getUserName());
        viewHolder.time.setText(item.getRelativeTimeString());
        viewHolder.message.setText(item.getMessage());

        // Returns an empty string for user numbers of zero or less, which selects the default
        // thumbnail below.
        String userImage = getUserImageUrl(item.getUserNumber());

        if (!TextUtils.isEmpty(userImage))
            displayImage(userImage, viewHolder.pic);
        else
        {
            viewHolder.pic.setImageResource(R.drawable.cmn_thumbnail_profile);
        }

        int withSns = item.getWithSns();

        // withSns is a bit mask: bit value 2 shows the Facebook badge and bit value 1 the Twitter
        // badge, e.g. 3 shows both, 2 only Facebook, 0 neither.
        if ((withSns & 2) == 2)
        {
            viewHolder.facebook.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.facebook.setVisibility(View.GONE);
        }

        if ((withSns & 1) == 1)
        {
            viewHolder.twitter.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.twitter.setVisibility(View.GONE);
        }

        viewHolder.delete.setVisibility(item.isMine() ? View.VISIBLE : View.GONE);
        // Stores the current position so the click listener can look up the message; it must be
        // refreshed on every bind because views move between positions.
        viewHolder.delete.setTag(nPos);

        viewHolder.pic.setTag(nPos);
        viewHolder.picRound.setVisibility(View.GONE);
        
        // Resets the middle-row look first, because a recycled view may still carry the last-row
        // changes.
        viewHolder.divider.setVisibility(View.VISIBLE);
		viewHolder.rootView.setBackgroundResource(R.drawable.phone_list_bg_middle);
        
        // Last row with more pages: the "more" button is shown and the row keeps its divider and
        // middle background. Last row without more pages: a spacer is shown, the divider is hidden
        // and the bottom background is used.
        if (nPos == getCount() - 1 && this.m_isShowMoreButton)
        {
        	viewHolder.rlMoreSeeButton.setVisibility(View.VISIBLE);
        	viewHolder.vDummy.setVisibility(View.GONE);
        }
        else
        {
        	viewHolder.rlMoreSeeButton.setVisibility(View.GONE);
        	if (nPos == getCount() - 1) {
        		viewHolder.vDummy.setVisibility(View.VISIBLE);
        		viewHolder.divider.setVisibility(View.GONE);
        		viewHolder.rootView.setBackgroundResource(R.drawable.phone_list_bg_bottom);
        	}else {
        		viewHolder.vDummy.setVisibility(View.GONE);
        	}
        }
        
        return convertView;
    }

    private View.OnClickListener m_clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (m_itemClickListener != null)
            {
                // The tag arrives as an Object, so it is turned into a String and parsed back into
                // an int; -1 means no position, and the click is dropped.
                int nPosition = Integer.valueOf(String.valueOf(v.getTag()));
                if (nPosition == -1)
                    return;

                CNTvingTalkMessage messageItem = getItem(nPosition);
                int nViweId = v.getId();
                if (nViweId == R.id.iv_pic)
                {
                    m_itemClickListener.onPictureClick(nPosition, messageItem);
                } else if (nViweId == R.id.btn_delete)
                {
                    m_itemClickListener.onDeleteClick(nPosition, messageItem);
                }
            }
        }
    };

    /**
     * For user number 123 this gives the profile prefix followed by "123.jpg?ver=" and today's
     * date as yyyyMMdd, so the URL for the same user changes once per calendar day; zero or
     * negative numbers give "".
     */
    public String getUserImageUrl(long nUserNumber) {
        String strUrl = "";
        if (nUserNumber > 0) {
            strUrl = CNFanInfo.USER_PROFILE_IMG_URL_PREFIX  + nUserNumber + ".jpg";
            strUrl += (("?ver=" + CNUtilTime.getTranslationDateToString(new Date(), "yyyyMMdd")));
        }
        return strUrl;
    }

    /**
     * Caches the row's child views so each bind does no findViewById lookups.
     */
    private class ViewHolder
    {
        private View rootView;
        private TextView userName;
        private TextView time;
        private TextView message;
        private ImageView pic;
        private ImageView picRound;
        private ImageView facebook;
        private ImageView twitter;
        private ImageButton delete;
        private View rlMoreSeeButton;
        private View divider;
        private View vDummy;
    }

    /**
     * Drops the listener references before the base cleanup; rows that are already inflated still
     * hold the click listener they were given.
     */
    @Override
    public void destroy()
    {
        this.m_itemClickListener = null;
        this.m_moreSeeListener = null;
        m_clickListener = null;
        super.destroy();
    }
}
