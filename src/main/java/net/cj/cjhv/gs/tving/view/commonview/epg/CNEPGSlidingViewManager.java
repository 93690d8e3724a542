/*
 * Builds a horizontal EPG picker that shows either hourly slots across three days or three dates,
 * and reports the chosen slot to an IScrollStopListener. The constructor inflates the layout and
 * sizes the centre highlight. It takes the current time from a stored server/phone offset, fills
 * m_arrDate with today and the next two days, then attaches SlidingAdapter and the listeners to
 * the gallery and scrolls to the current hour. SlidingAdapter writes labels into each item, and
 * onItemSelected reads them back, encodes them as a compact date/time string and passes it on. In
 * hour mode the live mark stays visible only while the selected item matches the current date,
 * hour and AM/PM.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;

public class CNEPGSlidingViewManager
{
	Context	m_Context = null;

	/**
	 * 상수값 선언
	 */
	public static int TYPE_HOUR = 100;
	public static int TYPE_DATE = 101;
	/**
	 * Fixed at construction; it picks the layout, the adapter's item count and layout, and how a
	 * selection is encoded.
	 */
	private int m_nType;

	private RelativeLayout m_slidingView = null;
	private ImageView m_imgLiveMark = null;
	/**
	 * True while the selected hour item is the current hour; the scroll-stop listener reads it to
	 * decide whether the live mark may stay.
	 */
	private boolean m_bSelectedNowHour;
	/**
	 * Two 12-hour digits, with midnight stored as "00"; together with m_strNowDate (yyyy.MM.dd)
	 * and m_nNowAmPmRscId it is compared with an item's texts.
	 */
	private String m_strNowHour = "";
	private int m_nNowAmPmRscId;
	private String m_strNowDate = "";

	private LayoutInflater lf = null;

	/**
	 * 갤러리 관련
	 */
	private CNEPGSlidingGallery	m_gestureGallery = null;
	/**
	 * Only the first two characters are compared with m_strNowHour, so AM starts at "00" and PM at
	 * "12", matching how setNowTimeInfo writes midnight and noon.
	 */
	private String[] m_arrHourAM = { "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00" };
	private String[] m_arrHourPM = { "12:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00" };
	private String[] m_arrDate = null;

	private int m_nTimeWidth;
	private int m_nSpaceSize;
	/**
	 * In dp, turned into pixels in m_nSpaceSize.
	 */
	private final int SPACEING = 90;

	private String m_strPhoneTime = "";
	private String m_strServerTime = "";

	/**
	 * Server-corrected time in ms, or 0 when no offset is stored, in which case getDateAfter uses
	 * the device clock.
	 */
	private long m_lNowTime = 0L;

	public CNEPGSlidingViewManager(Context context, int nType, IScrollStopListener scorllStopListener)
	{
		m_Context = context;
		m_nType = nType;

		lf = (LayoutInflater) m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(m_nType == TYPE_HOUR)
			m_slidingView = (RelativeLayout) lf.inflate(R.layout.layout_epg_timetable_live, null);
		else
			m_slidingView = (RelativeLayout) lf.inflate(R.layout.layout_epg_datetable_live, null);

		DisplayMetrics metrix = context.getResources().getDisplayMetrics();
		float density = metrix.density;
		int center = 0;
		int nDisplayWith = context.getResources().getDisplayMetrics().widthPixels;

		m_nSpaceSize = (int) (density * SPACEING);
		// Example: 1080 px wide at density 3 gives space 270 and item width 360 + 270 = 630.
		m_nTimeWidth = (nDisplayWith / 3) + m_nSpaceSize;

		ImageView imgCenter = (ImageView) m_slidingView.findViewById(R.id.img_center);
		RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(m_nTimeWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		labelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		imgCenter.setLayoutParams(labelLayoutParams);

		m_lNowTime = setNowTimeInfo();
		RelativeLayout.LayoutParams param = null;
		if(nType == TYPE_HOUR) {
			m_imgLiveMark = (ImageView) m_slidingView.findViewById(R.id.EPG_TIMETABLE_IV_LIVE_TAG);
			param = new RelativeLayout.LayoutParams((int) (density * 35), (int) (density * 22));

			// Puts the mark 60.3% into the centred item; with the numbers above: (1080 - 630) / 2
			// + 630 * 0.603 = 225 + 379.89, truncated to 604.
			int margin = (int) ((nDisplayWith - m_nTimeWidth) / 2 + (m_nTimeWidth) * 0.603);
			param.leftMargin = margin;
			m_imgLiveMark.setLayoutParams(param);

			// Turns the 12-hour reading into a 24-hour adapter position; "03" PM becomes 15, "12"
			// PM stays 12, and midnight ("00" AM) is 0, all on the first day.
			center = Integer.valueOf(m_strNowHour);
			if(m_nNowAmPmRscId == R.drawable.timetable_time_pm && center != 12) center += 12;

			m_imgLiveMark.setVisibility(View.VISIBLE);
		}

		// Must come after setNowTimeInfo has set m_lNowTime, so the dates count from the corrected
		// time.
		initDate(nType);

		/** 
		 * 시간 갤러리 붙이기...
		 */
		m_gestureGallery = (CNEPGSlidingGallery) m_slidingView.findViewById(R.id.EPG_TIMETABLE_GESTURE_GALLERY);
		m_gestureGallery.setSelection(1);
		m_gestureGallery.setViewType(nType);
		// Field initializers run before the constructor body, so both listener fields already hold
		// their instances here.
		m_gestureGallery.setOnItemSelectedListener(m_seletedListener);
		m_gestureGallery.setScrollChangeListner(m_galleyScrollChangeListner);
		m_gestureGallery.setAdapter(new SlidingAdapter());
		m_gestureGallery.setCallbackDuringFling(false);
		m_gestureGallery.setSelection(center);

		// Negative spacing lets neighbouring items overlap; with a space of 270 px the gap is -202
		// px.
		m_gestureGallery.setSpacing((int)-(m_nSpaceSize * 0.75));

		/** 
		 * 갤러리 리스너!!!
		 */
		m_scorllStopListener = scorllStopListener;
	}

	private void initDate(int nType)
	{
		int nPos = 0;
		// Index 0 is today, then +1 and +2 days; an hour item at position p uses index p / 24.
		m_arrDate = new String[3];
		m_arrDate[nPos++] = getDateAfter(0, nType);
		m_arrDate[nPos++] = getDateAfter(1, nType);
		m_arrDate[nPos++] = getDateAfter(2, nType);
	}

	private void settingSelectedItemHourView(View vItem)
	{
		String strSelectedHour = ((TextView) vItem.findViewById(R.id.tv_hour_big)).getText().toString();
		String strSelectedDate = ((TextView) vItem.findViewById(R.id.tv_date)).getText().toString();

		View imgAmPm = vItem.findViewById(R.id.img_am_pm);
		// Reads the drawable id that settingConverterViewTypeHour stored as the image's plain tag.
		int nAmPmRscId = Integer.parseInt(String.valueOf(imgAmPm.getTag()));

		/**
		 * 현재 시간이면 애니메이션 수행하고 라이브 표시한다
		 * 아니면 숨긴다
		 */
		if(!TextUtils.isEmpty(m_strNowHour) && m_strNowHour.equals(strSelectedHour) && !TextUtils.isEmpty(m_strNowDate) && m_strNowDate.equals(strSelectedDate) && nAmPmRscId == m_nNowAmPmRscId) {
			m_bSelectedNowHour = true;

			Animation animation1 = AnimationUtils.loadAnimation(m_Context, R.anim.degree_alpha);
			animation1.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					m_imgLiveMark.setVisibility(View.VISIBLE);
				}
			});
			m_imgLiveMark.startAnimation(animation1);
		} else {
			m_bSelectedNowHour = false;
			m_imgLiveMark.setVisibility(View.GONE);
		}
	}


	public RelativeLayout getSlidingView() 
	{
		return m_slidingView;
	}

	/**
	 * 갤러리 선택 리스너 
	 */
	private AdapterView.OnItemSelectedListener m_seletedListener = new AdapterView.OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id)
		{
			String strDate = "";
			long lNowTime = setNowTimeInfo();

			m_gestureGallery.setSelectedPos(position);

			if(m_nType == TYPE_HOUR) {
				CNTrace.Error("---> onItemSelected()");
				settingSelectedItemHourView(itemView);
				TextView tvDate = (TextView) itemView.findViewById(R.id.tv_date);
				TextView tvHourBig = (TextView) itemView.findViewById(R.id.tv_hour_big);
				ImageView imgAmPM = (ImageView) itemView.findViewById(R.id.img_am_pm);
				boolean bAm = false;
				// The AM/PM image tag is the only source of the half of the day, because the big
				// hour text is 12-hour.
				if(Integer.valueOf(String.valueOf(imgAmPM.getTag())) == R.drawable.timetable_time_am) bAm = true;

				// The date text is yyyy.MM.dd; removing dots leaves yyyyMMdd.
				if(tvDate != null && tvDate.getText() != null) {
					strDate = tvDate.getText().toString();
					while(strDate.contains(".")) strDate = strDate.replace(".", "");
				}

				if(tvHourBig != null && tvHourBig.getText() != null) {
					String strHour = tvHourBig.getText().toString();
					int nHour = Integer.valueOf(strHour);
					// Example: "03" PM becomes 15 with next hour 16, giving yyyyMMdd +
					// "150000160000"; "11" PM gives 23 and 24.
					if(!bAm && nHour != 12) nHour += 12;
					strHour = String.valueOf(nHour);
					String strNextTIme = String.valueOf(nHour + 1);

					if(strHour.length() < 2) strHour = "0" + strHour;
					if(strNextTIme.length() < 2) strNextTIme = "0" + strNextTIme;
					strDate = strDate + strHour + "0000" + strNextTIme + "0000";
				}
				// DATE
			} else if(m_nType == TYPE_DATE) {
				TextView tvDateBig = (TextView) itemView.findViewById(R.id.tv_date_big);
				if(tvDateBig.getText() != null) {
					strDate = tvDateBig.getText().toString();
					// Drops the last two characters, the dot and the one-character Korean weekday,
					// so "yyyy.MM.dd.E" turns into yyyyMMdd once dots are removed.
					strDate = strDate.substring(0, strDate.length() - 2);
				}

				while(strDate.contains(".")) strDate = strDate.replace(".", "");
			}

			// lNowTime is 0 when no server offset is stored.
			m_scorllStopListener.onScrollStop(lNowTime, strDate);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private CNEPGSlidingGallery.ScrollChangeListener m_galleyScrollChangeListner = new CNEPGSlidingGallery.ScrollChangeListener() 
	{
		@Override
		public boolean onScrollStopped() 
		{
			// m_imgLiveMark is only set in hour mode, so the null check covers date mode.
			if(!m_bSelectedNowHour && m_imgLiveMark != null)m_imgLiveMark.setVisibility(View.GONE);
			return false;
		}
	};
	private IScrollStopListener m_scorllStopListener = null;	

	interface IScrollStopListener
	{
		/**
		 * Receives the corrected time (or 0) and the encoded selection, yyyyMMdd in date mode or
		 * yyyyMMddHH0000HH0000 in hour mode.
		 */
		public boolean onScrollStop(long lNowTime, String strSelectedTime);
	}

	private void settingConverterViewTypeHour(int nPos, View vConvertView)
	{
		boolean bAm = true;
		String strDate = "";
		// Position p maps to hour p % 12 and half-day p / 12, where even means AM; for example 39
		// gives hour index 3 in a PM half, "03:00" PM, on m_arrDate[1].
		int nHourPos = nPos % 12;
		int nDay = nPos / 12;

		if(nDay % 2 < 1) bAm = true;
		else bAm = false;

		if(bAm) strDate = m_arrHourAM[nHourPos];
		else strDate = m_arrHourPM[nHourPos];

		TextView tv = (TextView) vConvertView.getTag(R.id.tv_hour);
		tv.setText(strDate);

		TextView tv1 = (TextView) vConvertView.getTag(R.id.tv_hour_big);
		tv1.setText(strDate.substring(0,2));

		TextView tv2 = (TextView) vConvertView.getTag(R.id.tv_minute_big);
		tv2.setText(strDate.substring(3,5));

		ImageView imgAmPm = (ImageView) vConvertView.getTag(R.id.img_am_pm);
		int nRscId = 0;
		if(bAm) nRscId = R.drawable.timetable_time_am;
		else nRscId = R.drawable.timetable_time_pm;
		imgAmPm.setBackgroundResource(nRscId);
		// The plain tag is what onItemSelected and settingSelectedItemHourView parse as an int.
		imgAmPm.setTag(nRscId);

		TextView tvDate = (TextView) vConvertView.getTag(R.id.tv_date);
		tvDate.setText(m_arrDate[nPos / 24]);
		// Kept hidden; it only carries the date that onItemSelected reads back.
		tvDate.setVisibility(View.GONE);

		LinearLayout llRoot = (LinearLayout) vConvertView.getTag(R.id.ll_hour_root);
		// Assumes the item root's layout params are LinearLayout.LayoutParams; every item gets the
		// same width as the centre highlight.
		LinearLayout.LayoutParams param = ((LinearLayout.LayoutParams) llRoot.getLayoutParams());
		param.width = m_nTimeWidth;
		llRoot.setLayoutParams(param);
		llRoot.requestLayout();
	}

	private long setNowTimeInfo()
	{
		long lNowTime = calculateNowTime();
		Date date = null;

		if(lNowTime > 0) 
			date = new Date(lNowTime);
		else 
			date = new Date();

		// The output is yyyy.MM.dd (10 chars), hh (2 chars) and then the marker, which is "오전" or
		// "오후" in the Korean locale.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.ddhha", Locale.KOREAN);
		String strHour = sf.format(date);
		if(strHour != null && strHour.length() > 12) {
			m_strNowDate = strHour.substring(0, 10);
			m_nNowAmPmRscId = R.drawable.timetable_time_pm;
			String strAmPm = strHour.substring(12);
			// Any marker other than "오전" or "am" counts as PM.
			if("오전".equals(strAmPm) || "am".equals(strAmPm)) m_nNowAmPmRscId = R.drawable.timetable_time_am;
			m_strNowHour = strHour.substring(10, 12);
			// "12" AM is stored as "00" so it matches the first AM label; "12" PM stays "12".
			if(m_nNowAmPmRscId == R.drawable.timetable_time_am && "12".equals(m_strNowHour)) m_strNowHour = "00";
		}

		return lNowTime;
	}

	private void settingConverterViewTypeDate(int nPos, View vConvertView)
	{
		CNTrace.Error("--- nPos : " + nPos);
		// getCount returns m_arrDate.length in date mode, so this holds for every adapter
		// position.
		if(nPos <= m_arrDate.length -1) {
			TextView tv = (TextView) vConvertView.getTag(R.id.tv_date);
			// Characters 5 to 10 of "yyyy.MM.dd.E" are "MM.dd".
			String strDate = m_arrDate[nPos].substring(5,10);
			tv.setText(strDate);

			TextView tv1 = (TextView) vConvertView.getTag(R.id.tv_date_big);
			tv1.setText(m_arrDate[nPos]);
			tv1.setVisibility(View.GONE);

			RelativeLayout llRoot = (RelativeLayout) vConvertView.getTag(R.id.ll_hour_root);
			LinearLayout.LayoutParams param = ((LinearLayout.LayoutParams) llRoot.getLayoutParams());
			param.width = m_nTimeWidth;
			llRoot.setLayoutParams(param);
			llRoot.requestLayout();
		}
	}

	private String getDateAfter(int nAfterDay, int nType) 
	{
		Calendar today = null;
		String strFormet = "";
		if(nType == TYPE_HOUR) strFormet = "yyyy.MM.dd";
		else strFormet = "yyyy.MM.dd.E";

		today = Calendar.getInstance();
		if(m_lNowTime > 0) {
			today.setTimeInMillis(m_lNowTime);
		}
		// Calendar.add rolls over month and year ends.
		today.add(Calendar.DAY_OF_MONTH, nAfterDay);

		Date tomorrow = today.getTime();

		SimpleDateFormat sf = new SimpleDateFormat(strFormet, Locale.KOREAN);

		return sf.format(tomorrow);	
	}


	/**
	 * 갤러리 어댑터
	 */
	private class SlidingAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			int nCount = 0;
			// Hour mode has 12 AM + 12 PM labels for each of 3 days, so 72 items.
			if(m_nType == TYPE_DATE && m_arrDate != null) nCount = m_arrDate.length;
			else nCount = m_arrHourAM.length * 2 * 3; // 오전 오후 * 3일치
			return nCount;
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup vGallery) 
		{
			View vConvertView = convertView;

			// New views cache their children as tags keyed by view id, so reused views skip
			// findViewById.
			if(vConvertView == null) {
				if(m_nType == TYPE_HOUR) {
					vConvertView = lf.inflate(R.layout.layout_epg_hour_item, vGallery, false);

					TextView tvHour = (TextView) vConvertView.findViewById(R.id.tv_hour);
					TextView tvDate = (TextView) vConvertView.findViewById(R.id.tv_date);
					TextView tvHourBig = (TextView) vConvertView.findViewById(R.id.tv_hour_big);
					TextView tvMinuteBig = (TextView) vConvertView.findViewById(R.id.tv_minute_big);
					ImageView imgAmPm = (ImageView) vConvertView.findViewById(R.id.img_am_pm);
					LinearLayout llRoot = (LinearLayout) vConvertView.findViewById(R.id.ll_hour_root);

					vConvertView.setTag(R.id.tv_hour, tvHour);
					vConvertView.setTag(R.id.tv_date, tvDate);
					vConvertView.setTag(R.id.tv_hour_big, tvHourBig);
					vConvertView.setTag(R.id.tv_minute_big, tvMinuteBig);
					vConvertView.setTag(R.id.img_am_pm, imgAmPm);
					vConvertView.setTag(R.id.ll_hour_root, llRoot);
				} 

				// DATE TYPE
				else {
					vConvertView = lf.inflate(R.layout.layout_epg_date_item, vGallery, false);

					TextView tvDate = (TextView) vConvertView.findViewById(R.id.tv_date);
					TextView tvDateBig = (TextView) vConvertView.findViewById(R.id.tv_date_big);
					RelativeLayout llRoot = (RelativeLayout) vConvertView.findViewById(R.id.ll_hour_root);

					vConvertView.setTag(R.id.tv_date, tvDate);
					vConvertView.setTag(R.id.tv_date_big, tvDateBig);
					vConvertView.setTag(R.id.ll_hour_root, llRoot);
				}

			}

			if(m_nType == TYPE_HOUR) settingConverterViewTypeHour(position, vConvertView);
			else settingConverterViewTypeDate(position, vConvertView);

			// Stores the adapter position on the item view.
			vConvertView.setTag(R.id.ll_root, position);

			return vConvertView;
		}
	}

	public long calculateNowTime() 
	{
		// Loaded only while empty, so after the first non-empty read the stored strings are kept
		// for this instance.
		if(TextUtils.isEmpty(m_strServerTime)) m_strServerTime = CNUtilPreference.get("SERVER_DATE");
		if(TextUtils.isEmpty(m_strPhoneTime)) m_strPhoneTime = CNUtilPreference.get("PHONE_DATE");
		long nDiffSecond = 0;
		long currentTime = 0L;

		CNTrace.Error("---> strServerTime : " + m_strServerTime);
		CNTrace.Error("---> strPhoneTime : " + m_strPhoneTime);
		if(!TextUtils.isEmpty(m_strServerTime) && !TextUtils.isEmpty(m_strPhoneTime))
		{
			// The meaning of the unit code 102 is defined in CNUtilTime; the result is subtracted
			// from the millisecond clock below.
			nDiffSecond = CNUtilTime.getDiffTime(m_strPhoneTime, m_strServerTime, 102);
			CNTrace.Error("---> nDiffSecond : "  + nDiffSecond);
			currentTime = System.currentTimeMillis();

			// Differences of 30000 or less are ignored, and the device clock is used unchanged.
			if(Math.abs(nDiffSecond) > 30000L) { 
				currentTime = currentTime - nDiffSecond;
			}

			CNTrace.Error("---> currentTime : " + currentTime);
		}

		// Returns 0 when either stored value is missing, which callers treat as "use the device
		// clock".
		return currentTime;
	}
}
