/*
 * Binds the schedule as one row per channel: a channel logo plus a horizontal CNGallery of that
 * channel's broadcasts. Each bind creates a fresh CNEPGGalleryAdapter. A logo click passes a tag
 * array of channel code, broadcast date, channel name and row position, together with the
 * channel's adult flag, to ICheckUserGradeLinstener; moveToChannelDetailActivity accepts that
 * array. A gallery item click forwards the tagged broadcast to the reservation manager. The
 * gallery selection is stored back into each CNScheduleInfo, so it survives row recycling.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNGallery;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

public class CNEPGListAdapter extends BaseAdapter {

	private Context m_context;
	private LayoutInflater m_layoutIf;

	private CNEPGReservationManager m_reservationManager = null;

	private ArrayList<CNScheduleInfo> m_arrayData;

	/**
	 * When 0, getView skips loading logos, so a recycled row keeps the image it last showed.
	 */
	private int m_nScrollSate = 1;

	/**
	 * Both values are derived from the screen width in the constructor.
	 */
	private int m_nRight = 0;
	private int m_nItemWidth = 0;

	private boolean m_isAdultUser = false;

	/* 채널 정보 OnClick Listener */
	private View.OnClickListener m_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String[] strTag = (String[]) v.getTag();

			// Only the four-entry array built in getView is handled; entry 3 is the row position,
			// parsed back to look up the adult flag.
			if (strTag.length == 4) {
				/*
				 * 조회 하려는 방송 아이디 : strTag[0] 스케줄의 조회날짜 : strTag[1]
				 */
				CNGoogleAnalysis.setEventClick("/tvingschedule/list/channel");


				String strPosition = strTag[3];
				boolean isAdultChannel = m_arrayData.get(Integer.valueOf(strPosition)).isAdultChannel();

				if (m_checkUserGradeListener != null) {
					m_checkUserGradeListener.onCheck(isAdultChannel, strTag);
				}

			}

		}

	};


	interface ICheckUserGradeLinstener {
		public void onCheck(boolean isAdultChannel, Object Obj);
	}

	private ICheckUserGradeLinstener m_checkUserGradeListener = null;

	private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Reads the broadcast that CNEPGGalleryAdapter tagged on the cell wrapper.
			CNBroadcastInfo tagData = (CNBroadcastInfo) view.findViewById(R.id.ll_tv_wrappter).getTag();
			if (tagData != null) {

				if (m_reservationManager != null) {
					m_reservationManager.selectedBroadcastProgramItem(tagData);
				}
	
			}
		}
	};

	public CNEPGListAdapter(CNEPGActivity context, CNEPGReservationManager manager, ICheckUserGradeLinstener checkListener) {
		m_context = context;
		m_reservationManager = manager;
		m_checkUserGradeListener = checkListener;
		m_layoutIf = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		DisplayMetrics dm = m_context.getResources().getDisplayMetrics();
		// For a 1080-pixel-wide screen at density 3: 1080 - 241.5 gives 838; m_nRight is 134 and
		// each cell is 704 pixels wide.
		int nGallerySpace = (int) (dm.widthPixels - (dm.density * 80.5));
		m_nRight = (int) (nGallerySpace * 0.16);
		m_nItemWidth = nGallerySpace - m_nRight;
	}

	/**
	 * Copies into the adapter's own list; null drops the list so getCount returns 0. It does not
	 * notify the view itself.
	 */
	public void addData(ArrayList<CNScheduleInfo> arrayData) {

		if (arrayData == null) {
			m_arrayData = null;
		} else {
			if (m_arrayData == null) {
				m_arrayData = new ArrayList<CNScheduleInfo>();
			}
			m_arrayData.clear();
			m_arrayData.addAll(arrayData);
		}
	}
	

	public void setIsAdultUser(boolean isAdultUser) {
		m_isAdultUser = isAdultUser;
	}
	
	public void setScrollState(int nScrollSate) {
		m_nScrollSate = nScrollSate;
	}

	@Override
	public int getCount() {
		return m_arrayData == null ? 0 : m_arrayData.size();
	}

	@Override
	public Object getItem(int nPosition) {
		return m_arrayData == null ? null : m_arrayData.get(nPosition);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup listView) {

		if (convertView == null) {
			convertView = m_layoutIf.inflate(R.layout.layout_epg_channel_item, listView, false);

			ViewHolder holder = new ViewHolder();
			holder.btnChannelLogo = (ImageView) convertView.findViewById(R.id.btn_channel_logo);
			holder.hscrollView = (CNGallery) convertView.findViewById(R.id.gallery_horizontal_view);
			convertView.setTag(holder);
		}

		CNScheduleInfo itemData = m_arrayData.get(nPosition);
		ViewHolder holder = (ViewHolder) convertView.getTag();

		String strUrl = itemData.getImageUrl();

		/* ImageLoader 적용, 스크롤 상태가 0 이 아닐 때만 채널 로고를 표시한다 */
		if(m_nScrollSate != 0){
			CNImageLoader.displayImage(strUrl, holder.btnChannelLogo, true);
		}

		// 채널 정보는 리스트아이템의 첫번째 아이템, 즉 방송 정보가 있다면 첫번째 방송 정보의 채널 정보를 사용한다.
		// Reads the first broadcast, so the tag and click handling are only set when the
		// broadcast list is non-empty.
		if (itemData.getBroadCastInfoList() != null && !itemData.getBroadCastInfoList().isEmpty()) {
			holder.btnChannelLogo.setOnClickListener(m_onClickListener);
			String[] strTagData = new String[] { 
					itemData.getBroadCastInfoList().get(0).getChannelInfo().getChannelCode(), 
					String.valueOf(itemData.getBroadCastInfoList().get(0).getBroadcastDate()), 
					String.valueOf(itemData.getBroadCastInfoList().get(0).getChannelInfo().getName()),
					String.valueOf(nPosition)};

			holder.btnChannelLogo.setTag(strTagData);
		} else {
			// Cleared so a recycled row without broadcasts does not keep the previous channel's
			// click target.
			holder.btnChannelLogo.setOnClickListener(null);
			holder.btnChannelLogo.setTag(null);
		}

		/* 방영중인 프로그램 목록을 표시한다. */
		ArrayList<CNBroadcastInfo> arrBroadcastList = null;

		if (itemData.getBroadCastInfoList() != null) {
			arrBroadcastList = itemData.getBroadCastInfoList();
		}

		// A null list gives the gallery zero cells.
		CNEPGGalleryAdapter adapter = new CNEPGGalleryAdapter(m_context, arrBroadcastList, itemData.getNowProgramPosition(), m_isAdultUser);
		holder.hscrollView.setAdapter(adapter);
		holder.hscrollView.setOnItemClickListener(m_itemClickListener);

		// Restores the position saved by the selection listener below, defaulting to the first
		// broadcast.
		int nSelPos = itemData.getSelectedPosition();
		if (nSelPos > -1) {
			holder.hscrollView.setSelection(nSelPos);
		} else {
			holder.hscrollView.setSelection(0);
		}
		// Set after setAdapter; the width reaches the cells through the notifyDataSetChanged at
		// the end of this method.
		adapter.setItemWidth(m_nItemWidth);
		// Offsets the gallery by half of the reserved right margin.
		holder.hscrollView.scrollTo(m_nRight / 2, 0);

		holder.hscrollView.setSpacing(0);
		holder.hscrollView.requestLayout();

		// The row position is stored on the gallery so the listener, recreated on every bind,
		// updates the schedule entry this row currently shows.
		holder.hscrollView.setTag(nPosition);
		holder.hscrollView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int nArrayPosition = (int) parent.getTag();
				if (m_arrayData != null && m_arrayData.size() > nArrayPosition) {
					m_arrayData.get(nArrayPosition).setSelectedPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		adapter.notifyDataSetChanged();
		
		return convertView;
	}

	private class ViewHolder {
		ImageView btnChannelLogo;
		CNGallery hscrollView;
	}

	/**
	 * Needs at least three entries (code, date, title); the four-entry logo tag qualifies. The
	 * receiving activity must read the extras with these exact literal keys.
	 */
	public void moveToChannelDetailActivity(String[] strChannelDetailData) {
		if (strChannelDetailData != null && strChannelDetailData.length >= 3) {
			Intent intent = new Intent(m_context, CNEPGChannelDetailActivity.class);
			intent.putExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_CODE", strChannelDetailData[0]);
			intent.putExtra("CNEPGChannelDetailActivity.KEY_BROADCAST_DATE", strChannelDetailData[1]);
			intent.putExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_TITLE", strChannelDetailData[2]);
			m_context.startActivity(intent);
		}
	}

}
