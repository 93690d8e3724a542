/*
 * Binds chat messages to rows showing the user name, a relative time, the text, SNS icons and a
 * delete button that appears only on the user's own messages. A ViewHolder stored in each row's
 * tag caches its child views. One click listener is shared by all rows: it finds the clicked row's
 * position through the host list view, then forwards the position and message to the callback set
 * by the owner, choosing the callback method by the clicked view's id.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

class CNTvingTalkListAdapter extends CNBaseAdapter<CNTvingTalkMessage> 
{
	/**
	 * Callbacks the owner implements to handle picture and delete taps, given the list position
	 * and the message.
	 */
	interface ITvingTalkItemClickListener
	{
		void onPictureClick(int nPosition, CNTvingTalkMessage msg);
		void onDeleteClick(int nPosition, CNTvingTalkMessage msg);
	}
	
	/**
	 * While this is null, clicks on row buttons do nothing.
	 */
	private ITvingTalkItemClickListener m_itemClickListener;  
	
	public void setTvingTalkItemClickListener(ITvingTalkItemClickListener l)
	{
		m_itemClickListener = l;
	}
	
    CNTvingTalkListAdapter(Context context)
    {
        super(context);
        stopObservingChromecast();     //Tving Talk does not need chromecast display
    }
    
    private View.OnClickListener m_clickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			if(m_itemClickListener != null)
			{
				// If there is no host list view, the position stays 0, so the click is reported
				// for the first message.
				int nPosition = 0;
				
				AbsListView hostListView = getListView();
				if(hostListView != null)
				{
					// Views that are not in the list give INVALID_POSITION, and those clicks are
					// dropped.
					nPosition = hostListView.getPositionForView(v);
				}
				
				if(nPosition != AbsListView.INVALID_POSITION)
				{
					CNTvingTalkMessage msg = getItem(nPosition);
					
					int nViweId = v.getId();
					// Dispatches by view id; in getView this listener is attached only to the
					// delete button.
					if(nViweId == R.id.iv_pic)
					{
						m_itemClickListener.onPictureClick(nPosition, msg);
					} else if(nViweId == R.id.btn_delete)
					{
						m_itemClickListener.onDeleteClick(nPosition, msg);
					}
				}
			}
		}
	};
    
    @Override
    public View getView(int nPos, View convertView, ViewGroup parent)
    {
        CNTrace.Debug(">> CNTvingTalkListAdapter::getView()");
        CNTrace.Debug("++ Position = " + nPos);

        // The holder is created only for newly inflated rows; recycled rows reuse the one stored
        // in their tag.
        ViewHolder holder = null;
        if ( convertView == null )
        {
            convertView = inflate(R.layout.layout_tving_talk_item_fullview, null);
            holder = new ViewHolder();
            holder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.message = (TextView) convertView.findViewById(R.id.tv_message);
            holder.facebook = (ImageView) convertView.findViewById(R.id.iv_facebook);
            holder.twitter = (ImageView) convertView.findViewById(R.id.iv_twitter);
            holder.delete = (ImageButton) convertView.findViewById(R.id.btn_delete);
            holder.delete.setOnClickListener(m_clickListener);
            
            convertView.setTag(holder);
            addFreeTarget(convertView);
        }

        CNTvingTalkMessage msg = getItem(nPos);
        holder = (ViewHolder) convertView.getTag();
        
        CNTrace.Debug("++ User Name = " + msg.getUserName());    
        holder.userName.setText(msg.getUserName());
        holder.time.setText(msg.getRelativeTimeString());
        holder.message.setText(msg.getMessage());
        
        // getWithSns is read as bit flags: bit value 2 shows the Facebook icon and bit value 1 the
        // Twitter icon, so 3 shows both and 0 neither.
        int nWithSns = msg.getWithSns();
        if ((nWithSns & 2) == 2) {
            holder.facebook.setVisibility(View.VISIBLE);
        }
        else {
            holder.facebook.setVisibility(View.GONE);
        }	  
        
        if ((nWithSns & 1) == 1) {
            holder.twitter.setVisibility(View.VISIBLE);
        }
        else {
            holder.twitter.setVisibility(View.GONE);
        }

        // Visibility is set on every bind, so a recycled row from someone else's message never
        // keeps a visible delete button.
        int nDeleteVisibility = msg.isMine() ? View.VISIBLE: View.GONE; 
        holder.delete.setVisibility(nDeleteVisibility);

        return convertView;
    }

    /**
     * Holds a row's child views so rebinding avoids findViewById.
     */
    private class ViewHolder
    {
    	private TextView userName;
        private TextView time;
        private TextView message;
        
		private ImageView facebook;
		private ImageView twitter;
		
		private ImageButton delete;    
    }
}
