/*
 * Renders one channel's broadcasts as horizontal program cells, each showing a time range, a title
 * with an optional episode number, and an adult badge. Colors depend on where the cell sits
 * relative to the now-playing index. CNEPGListAdapter builds one instance per channel row, passing
 * the list, the now position and the user's adult flag, then sets the cell width. Each cell's
 * wrapper is tagged with its CNBroadcastInfo, which the list adapter's item click reads back.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

public class CNEPGGalleryAdapter extends BaseAdapter {

	private Context m_context = null;
	private ArrayList<CNBroadcastInfo> m_objScheduleInfo = null;
	/**
	 * Index of the broadcast on air; every smaller index is styled as finished and every larger
	 * one as upcoming, so -1 styles all cells as upcoming.
	 */
	private int m_nNowProgramPosition = -1;
	private LayoutInflater m_layoutIf = null;
	private int m_nBroadcastNowItemPosition = -1;
	/**
	 * Pixel width given to each cell wrapper; stays 0 until setItemWidth is called.
	 */
	private int m_nItemWidth;
	/**
	 * When false, titles on adult channels are replaced by the adult-confirmation string.
	 */
	private boolean m_isAdultUser = false;

	public CNEPGGalleryAdapter(Context context, ArrayList<CNBroadcastInfo> arrBroadcastList, int nNowProgramPosition, boolean isAdultUser) {
		m_context = context;
		m_layoutIf = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_objScheduleInfo = arrBroadcastList;
		m_nNowProgramPosition = nNowProgramPosition;
		m_isAdultUser = isAdultUser;
	}

	public void setNowProgramPostion(int position) {
		m_nNowProgramPosition = position;
	}

	public void setItemWidth(int nWidth) {
		m_nItemWidth = nWidth;
	}

	@Override
	public int getCount() {
		return m_objScheduleInfo == null ? 0 : m_objScheduleInfo.size();
	}

	@Override
	public Object getItem(int nPosition) {
		return m_objScheduleInfo == null ? null : m_objScheduleInfo.get(nPosition);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public int getBroadcastNowPosition() {
		return m_nBroadcastNowItemPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = m_layoutIf.inflate(R.layout.layout_epg_program_item, parent, false);

			ViewHolder holder = new ViewHolder();
			holder.tvTimeDuration = (TextView) convertView.findViewById(R.id.tv_duration);
			holder.tvProgramTitle = (TextView) convertView.findViewById(R.id.tv_prgram_title);
			holder.llTvWrapper = (RelativeLayout) convertView.findViewById(R.id.ll_tv_wrappter);
			holder.img19 = (ImageView) convertView.findViewById(R.id.iv_19);

			convertView.setTag(holder);
		}

		// Guards against positions past the list; such a view is returned without being bound.
		if (m_objScheduleInfo != null && m_objScheduleInfo.size() > position) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			CNBroadcastInfo itemInfo = m_objScheduleInfo.get(position);

			StringBuilder sbTime = new StringBuilder(itemInfo.getTransedStartTime());
			sbTime.append(" ~ ");
			sbTime.append(itemInfo.getTransedEndTime());
			holder.tvTimeDuration.setText(sbTime.toString());

			/*
			 * 채널과 프로그램의 타이틀과 , 방송 회차 정보를 보여준다.
			 */

			if (itemInfo.getChannelInfo() != null) {
				
				
				boolean isAdultProgram = false;
				StringBuilder sb = new StringBuilder();
				// The title is the program name, falling back to the channel's current episode
				// name when empty; a frequency of 0 or more appends it, so "News" with frequency
				// 12 becomes "News 12화". Without program info the movie name is used, and with
				// neither the title stays empty.
				if (itemInfo.getChannelInfo().getProgramInfo() != null) {
					/*
					 * 프로그램 정보가 있는 경우에
					 */
					CNProgramInfo prgInfo = itemInfo.getChannelInfo().getProgramInfo();
					String title = prgInfo.getName();
					if (TextUtils.isEmpty(title)) {
						title = itemInfo.getChannelInfo().getCurrentEpisodeName();
					}
					sb.append(title);
					
					if(prgInfo.getFrequency() > -1 ){
						sb.append(" ");
						sb.append(prgInfo.getFrequency());
						sb.append("화");
					}
					//19세 적용
					isAdultProgram = prgInfo.isForAdult();
					
				} else if (itemInfo.getChannelInfo().getMovieInfo() != null) {
					/*
					 * 프로그램 정보가 없고, 팁에서 무비인포를 가지고 있는 경우 영화제목을 설정해준다.
					 */
					CNMovieInfo info = itemInfo.getChannelInfo().getMovieInfo();
					sb.append(info.getName());
					
					isAdultProgram =  info.isForAdult();
				}
				
				boolean isAdultChannel = itemInfo.getChannelInfo().isForAdult();
				
				// Only the channel flag hides the title; an adult program on a non-adult channel
				// keeps its title but still shows the badge.
				if(isAdultChannel && !m_isAdultUser){
					//유져가 성인이 아닐때 타이틀 처리
					holder.tvProgramTitle.setText(m_context.getString(R.string.comfirm_adult));
				}else{
					holder.tvProgramTitle.setText(sb!=null? sb.toString() : "");
				}
				
				
				// The badge follows the channel or program flag, whatever the user's adult status.
				if (isAdultChannel || isAdultProgram) {
					CNUtilView.show(holder.img19);
				} else {
					CNUtilView.gone(holder.img19);
				}

			} else {
				// Cleared explicitly so a recycled cell does not keep the previous channel's title
				// or badge.
				holder.tvProgramTitle.setText("");
				CNUtilView.gone(holder.img19);
			}

			/*
			 * 현재 방영 중인 프로그램의 위치에 따라, 백그라운드 색상 값과 폰트 색상 값을 변경해준다. [백그라운드 색상 값]
			 * 현재 방영 중: #ffffff 방영 예정: #f5f5f5 이미 방영 됨: #f5f5f5 [폰트 색상 값] 현재 방영 중:
			 * #333333 이미 방영 됨: #828282 방영 예정: #333333
			 */
			if (m_nNowProgramPosition == position) {
				// 지금 방송 진행중
				convertView.setBackgroundColor(0xFFFFFFFF);
				// With now position 3, cell 3 gets the white on-air style, cells 0 to 2 the grey
				// finished style, and cells 4 onward the upcoming style. Every branch sets the
				// background and both text colors, so recycled cells are fully restyled.
				holder.tvProgramTitle.setTextColor(0xFF333333);
				holder.tvTimeDuration.setTextColor(0xFF777777);
			} else if (m_nNowProgramPosition > position) {
				// 방송이 종료된
				convertView.setBackgroundColor(0xFFF5F5F5);
				holder.tvProgramTitle.setTextColor(0xFF828282);
				holder.tvTimeDuration.setTextColor(0xFFACACAC);
			} else if (m_nNowProgramPosition < position) {
				// 방송예정
				convertView.setBackgroundColor(0xFFF5F5F5);
				holder.tvProgramTitle.setTextColor(0xFF333333);
				holder.tvTimeDuration.setTextColor(0xFF777777);

			}

			// The wrapper's parent must be a RelativeLayout for this cast; requestLayout applies
			// the changed width.
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.llTvWrapper.getLayoutParams();
			param.width = m_nItemWidth;
			holder.llTvWrapper.requestLayout();
			// CNEPGListAdapter's item click reads this tag to hand the broadcast to the
			// reservation manager.
			holder.llTvWrapper.setTag(itemInfo);
		}
		return convertView;
	}

	private class ViewHolder {
		TextView tvTimeDuration;
		TextView tvProgramTitle;
		ImageView img19;

		RelativeLayout llTvWrapper;

	}

}
