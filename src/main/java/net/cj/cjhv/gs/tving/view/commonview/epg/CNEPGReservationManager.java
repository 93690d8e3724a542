/*
 * Handles a tap on a broadcast schedule entry. It first classifies the entry against a clock
 * corrected by stored server and phone dates. A broadcast that is on air opens the player; an
 * upcoming one goes through a reservation check, then a confirmation popup, then a reserve or
 * cancel request. Every server reply arrives in one callback keyed by request id, which shows its
 * result through the IShowPopupListener the context implements. The selected broadcast and its
 * state stay in fields between calls, so selectedBroadcastProgramItem must run before
 * requestReservationOperate or moveToPlayer(), which do nothing while no selection is held.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNEPGReservationManager
{
	/**
	 * State codes produced by getProgramState. All of them are at least 200, and
	 * reservationProgram relies on that by treating any lower value, such as the reset value 0, as
	 * nothing pending.
	 */
	public static final int STATE_CAST_CURRENTLY = 200;
	public static final int STATE_CAST_END = 201;
	public static final int STATE_CAST_BEFORE = 202;
	public static final int STATE_CAST_3MINUTE_BEFORE = 203;

	/**
	 * State of the current selection. It is set back to 0 once the tap has been handled directly,
	 * by opening the player or asking for a login.
	 */
	private int m_nSelectedProgramState;

	private Context m_context;
	private IShowPopupListener m_showPopupListener;

	/**
	 * Request ids passed to CNCMSPresenter and handed back to m_callback, which uses them to tell
	 * the three replies apart.
	 */
	private final int REQID_RESERVATION = 102;
	private final int REQID_RESERVATION_CANCEL = 103;
	private final int REQID_CHECKING_RESERVATION = 104;
	
	private CNCMSPresenter m_presenterCMS;
	/**
	 * Broadcast being reserved. It is stored before the check request and read again when that
	 * reply and the user's confirmation come back.
	 */
	private CNBroadcastInfo m_selectedInfo = null;

	private CNJsonParser m_parser;
	
	public CNEPGReservationManager(Context context)
	{
		m_context = context;
		// The context must implement IShowPopupListener; otherwise this cast throws
		// ClassCastException.
		m_showPopupListener = (IShowPopupListener) context;
		
		// m_callback is declared further down, but as an instance field initializer it is assigned
		// before this constructor body runs, so the presenter gets a non-null callback.
		m_presenterCMS = new CNCMSPresenter(m_context, m_callback);
	}
	
	/**
	 * Single reply handler for all three request ids; a null param counts as a failed request for
	 * whichever id sent it.
	 */
	private IProcessable<String> m_callback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String param)
		{
			int nNotiStringId = -1;
			
			if(param != null)
			{
				CNTrace.Error("++ param : " + param);
				// The parser is created on the first non-null reply and reused for later ones.
				if(m_parser == null) m_parser = new CNJsonParser();

				switch(nReqId)
				{
					case REQID_RESERVATION:
					case REQID_RESERVATION_CANCEL:
					{
						// Both ids are parsed the same way and only the chosen message differs;
						// for example, a cancel whose reply is not a success shows
						// noti_reservation_cancel_fail.
						boolean bSuccessCancel = m_parser.isSuccess(param);
						
						if(bSuccessCancel)
						{
							if(nReqId == REQID_RESERVATION)		nNotiStringId = R.string.noti_reservation;
							else	nNotiStringId = R.string.noti_reservation_cancel_success;
						}
						else
						{
							if(nReqId == REQID_RESERVATION)		nNotiStringId = R.string.noti_reservation_fail;
							else	nNotiStringId = R.string.noti_reservation_cancel_fail;
						}
						m_showPopupListener.onShowOneButtonInfoPopup(nNotiStringId);
						
						// clear.
						m_selectedInfo = null;
					}
					break;
					
					case REQID_CHECKING_RESERVATION:
					{
						boolean isAvailableReservation = m_parser.refineAvailableReservation(param);
						// reservationProgram reads the m_selectedInfo and m_nSelectedProgramState
						// saved when the entry was tapped.
						if(isAvailableReservation) 	reservationProgram();
						else
						{
							// The "already reserved" message is raised once, through the listener.
							m_showPopupListener.onShowTwoButtonPopup(48, 1, R.string.noti_already_reservation, "취소", "확인");
						}
					}
					break;
				}
			}
			else
			{
				// Each id maps to its own failure message. The selection is then dropped, so a
				// later requestReservationOperate returns without sending anything.
				switch(nReqId)
				{
					case REQID_RESERVATION:				nNotiStringId = R.string.noti_reservation_fail;			break;
					case REQID_RESERVATION_CANCEL:		nNotiStringId = R.string.noti_reservation_cancel_fail;	break;
					case REQID_CHECKING_RESERVATION:	nNotiStringId = R.string.noti_checking_reservation_fail; break;
				}
				m_showPopupListener.onShowOneButtonInfoPopup(nNotiStringId);
				// clear.
				m_selectedInfo = null;
			}
		}
	};

	public void selectedBroadcastProgramItem(CNBroadcastInfo objBroadcastInfo)
	{
		if(objBroadcastInfo != null)
		{
			CNChannelInfo channelInfo = objBroadcastInfo.getChannelInfo();
			if(channelInfo != null)
			{
				// An ended broadcast stops here with no popup at all.
				m_nSelectedProgramState = getProgramState(objBroadcastInfo.getBroadcastStartTimeString(), objBroadcastInfo.getBroadcastEndTimeString());

				if(m_nSelectedProgramState != STATE_CAST_END)
				{
					// 성인 여부 나누기...
					CNBaseContentInfo contentInfo = getUsingContent(channelInfo);
					// Passes when neither the channel nor its program or movie is marked adult;
					// otherwise isComfirmAdult decides, and when it refuses it has already shown
					// its own popup.
					if(((channelInfo != null && channelInfo.isForAdult()) || (contentInfo != null && contentInfo.isForAdult())) == false || isComfirmAdult(true) == true)
					{
						if(m_nSelectedProgramState == STATE_CAST_CURRENTLY)
						{
							moveToPlayer(channelInfo.getChannelCode());
							
							// state.
							m_nSelectedProgramState = 0;
						}
						else if(m_nSelectedProgramState == STATE_CAST_BEFORE || m_nSelectedProgramState == STATE_CAST_3MINUTE_BEFORE)
						{
							// The selection is stored and the check request sent only for a
							// logged-in user; a logged-out user gets the login popup and the state
							// is reset.
							if(CNLoginProcessor.isLogin()) {
								m_selectedInfo = objBroadcastInfo;
								
								// execute.
								requestCheckingReservation();
							}
							else {
								// 로그인 팝업 노출.
								if(m_showPopupListener != null)
								{
									m_showPopupListener.onShowLoginPopup(R.string.dialog_description_need_login);
								}
							
								// state.
								m_nSelectedProgramState = 0;
							}
						}
						else {
							m_selectedInfo = objBroadcastInfo;
							
							// execute.
							requestCheckingReservation();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Asks the server whether the selected broadcast can still be reserved; the reply lands in the
	 * REQID_CHECKING_RESERVATION case. The program code is empty when the channel carries no
	 * program info, for example a movie.
	 */
	private void requestCheckingReservation() {
		if(m_selectedInfo == null || m_selectedInfo.getChannelInfo() == null) return;
		
		CNChannelInfo channelInfo = m_selectedInfo.getChannelInfo();
		String strChannelCode = channelInfo.getChannelCode();
		String strProgramCode = channelInfo.getProgramInfo() != null ? channelInfo.getProgramInfo().getProgramCode() : "";
		m_presenterCMS.requestCheckingReservation(REQID_CHECKING_RESERVATION, m_selectedInfo.getBroadcastStartTimeString(), strChannelCode, strProgramCode);
	}
	
	/**
	 * true sends a reservation and false a cancel. Program info supplies name, code, episode name
	 * and episode code; a movie supplies only its name; every missing value is sent as an empty
	 * string.
	 */
	public void requestReservationOperate(boolean isReservation) {
		if(m_selectedInfo == null || m_selectedInfo.getChannelInfo() == null) {
			return ;
		}
		
		CNChannelInfo channelInfo = m_selectedInfo.getChannelInfo();
		String strChannelCode = channelInfo.getChannelCode();
		String strChannelName = channelInfo.getName();
		String strBroadCastStartTim = m_selectedInfo.getBroadcastStartTimeString();
		String strProgramName = "";
		String strProgramCode = "";
		String strEpisodeName = "";
		String strEpisodeCode = "";
		
		if(channelInfo.getProgramInfo() != null) {
			CNProgramInfo prgInfo = channelInfo.getProgramInfo();
			
			strProgramName = prgInfo.getName();
			strProgramCode = prgInfo.getProgramCode();
			strEpisodeName = channelInfo.getCurrentEpisodeName();
			strEpisodeCode = prgInfo.getEpisodeCode();
		}
		else if(channelInfo.getMovieInfo() != null) {
			strProgramName = channelInfo.getMovieInfo().getName();
		}
		
		if(isReservation) {
			m_presenterCMS.requestScheduleReservationProgram(REQID_RESERVATION, strBroadCastStartTim, strChannelCode, strChannelName, strProgramCode, strProgramName, strEpisodeCode, strEpisodeName);
		}
		else {
			// A cancel drops the selection as soon as it is sent, whereas a reservation keeps it
			// until the reply clears it.
			m_presenterCMS.requestScheduleReservationCancel(REQID_RESERVATION_CANCEL, strBroadCastStartTim, strChannelCode, strProgramCode, strEpisodeCode);
			
			// clear.
			m_selectedInfo = null;
		}
	}

	private void reservationProgram()
	{
		// The state check stops a selection whose state was already reset to 0 from being acted on
		// again.
		if(m_selectedInfo == null || m_selectedInfo.getChannelInfo() == null || m_nSelectedProgramState < STATE_CAST_CURRENTLY) return;
		
		CNChannelInfo channelInfo = m_selectedInfo.getChannelInfo();
		if(m_nSelectedProgramState == STATE_CAST_CURRENTLY)
		{
			if(channelInfo != null)
			{
				moveToPlayer(channelInfo.getChannelCode());
			}
		}
		else if(m_nSelectedProgramState == STATE_CAST_3MINUTE_BEFORE)
		{
			if(m_showPopupListener != null)
			{
				m_showPopupListener.onShowTwoButtonPopup(47, 1, R.string.calendar_delay_time, "취소", "확인");
			}
		}
		else if(m_nSelectedProgramState == STATE_CAST_BEFORE && channelInfo != null)
		{
			showReservationPopup(channelInfo);
		}
	}

	/**
	 * Builds the reservation popup text. For program "News" on channel "CH1" it is "News/CH1", cut
	 * to 60 by CNUtilString.subStringBytes, then a line with the start and end times joined by " ~
	 * ", then the dialog_reservation_program text. A program with an empty name falls back to the
	 * current episode name.
	 */
	private void showReservationPopup(CNChannelInfo channelInfo)
	{
		// title.
		String strTitle = "";
		CNBaseContentInfo contentInfo = getUsingContent(channelInfo);
		if(contentInfo != null)
		{
			if(contentInfo instanceof CNProgramInfo == true)
			{
				strTitle = contentInfo.getName();
				if(TextUtils.isEmpty(strTitle))
				{
					strTitle = channelInfo.getCurrentEpisodeName();
				}
			}
			else if(contentInfo instanceof CNMovieInfo == true)
			{
				strTitle = contentInfo.getName();
			}
		}
		
		StringBuilder sb = new StringBuilder(strTitle);
		sb.append("/").append(channelInfo.getName());
		String strSelectedProgamInfo = sb.toString();
		if(TextUtils.isEmpty(strSelectedProgamInfo) == false) strSelectedProgamInfo = CNUtilString.subStringBytes(strSelectedProgamInfo, 60, true);
		else strSelectedProgamInfo = "";
        
		if(sb != null && sb.length() > 0) sb.delete(0, sb.length());
		
		sb.append(strSelectedProgamInfo).append("\n");
		StringBuilder sbTime = new StringBuilder(m_selectedInfo.getTransedStartTime());
		sbTime.append(" ~ ");
		sbTime.append(m_selectedInfo.getTransedEndTime());
		sbTime.append("\n");
		String strSelectedProgramTimeDurtaion = sbTime.toString();
        if(strSelectedProgramTimeDurtaion == null) strSelectedProgramTimeDurtaion = "";
		sb.append(strSelectedProgramTimeDurtaion);
		sb.append(m_context.getResources().getString(R.string.dialog_reservation_program));
   
		if(m_showPopupListener != null)
		{
			m_showPopupListener.onShowReservationPopup(37, 22, sb.toString());

		}
		
		if(sbTime != null && sbTime.length() > 0) sbTime.delete(0, sbTime.length());
		if(sb != null && sb.length() > 0) sb.delete(0, sb.length());
	}

	/**
	 * Program info wins over movie info; returns null when the channel has neither.
	 */
	private CNBaseContentInfo getUsingContent(CNChannelInfo info)
	{
		if(info != null)
		{
			if(info.getProgramInfo() != null) 	return info.getProgramInfo();
			else if(info.getMovieInfo() != null) 	return info.getMovieInfo();
		}
		return null;
	}

	/**
	 * A non-negative difference is treated as that time having passed. Ended means both
	 * differences are non-negative, and current means the start has passed but the end has not.
	 * Upcoming splits on the magnitude of the start difference: -2 gives STATE_CAST_3MINUTE_BEFORE
	 * and -5 gives STATE_CAST_BEFORE.
	 */
	public int getProgramState(String strStartTime, String strEndTime)
	{
		long lDateNow = calculateNowTime();
		// calculateNowTime gives 0 when a stored date is missing, so the plain system clock is
		// used instead.
		if(lDateNow <= 0) lDateNow = System.currentTimeMillis();

		long nDiffStart = CNUtilTime.getDiffTime(lDateNow, strStartTime, 100);
		long nDiffEnd = CNUtilTime.getDiffTime(lDateNow, strEndTime, 100);

		if(nDiffStart >= 0)
		{
			if(nDiffEnd >= 0)
			{
				return STATE_CAST_END;
			}
			else if(nDiffEnd < 0)
			{
				return STATE_CAST_CURRENTLY;
			}
		}
		else if(nDiffStart < 0)
		{
			if(Math.abs(nDiffStart) < 3) return STATE_CAST_3MINUTE_BEFORE;
			else return STATE_CAST_BEFORE;
		}
		return 0;
	}
	
	private String m_strServerTime, m_strPhoneTime;

	/**
	 * Both dates are read from preferences and cached in the fields once non-empty. Returns 0 if
	 * either is still missing. Otherwise it returns the system clock, shifted by the
	 * phone-to-server difference only when that difference's magnitude exceeds 30000, so smaller
	 * offsets are ignored.
	 */
	public long calculateNowTime()
	{
		if(TextUtils.isEmpty(m_strServerTime))
		{
			m_strServerTime = CNUtilPreference.get("SERVER_DATE");
		}
		if(TextUtils.isEmpty(m_strPhoneTime))
		{
			m_strPhoneTime = CNUtilPreference.get("PHONE_DATE");
		}

		long lNowTime = 0;
		if(!TextUtils.isEmpty(m_strServerTime) && !TextUtils.isEmpty(m_strPhoneTime))
		{
			long nDiffSecond = CNUtilTime.getDiffTime(m_strPhoneTime, m_strServerTime, 102);
			lNowTime = System.currentTimeMillis();
			if(Math.abs(nDiffSecond) > 30000) lNowTime = lNowTime - nDiffSecond;
		}
		return lNowTime;
	}
	public void moveToPlayer() {
	    if(m_selectedInfo != null && m_selectedInfo.getChannelInfo() != null && !TextUtils.isEmpty(m_selectedInfo.getChannelInfo().getChannelCode())) {
	    	 moveToPlayer(m_selectedInfo.getChannelInfo().getChannelCode());
	    }
	}
	private void moveToPlayer(String strCode) {
		// Opens the player with content type 0 and the channel code as the content code.
		Intent intent = new Intent(m_context, CNPlayerActivity.class);
	 	intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strCode);
		m_context.startActivity(intent);		
	}
    /**
     * Returns true for non-adult content. For adult content it checks login, then real-name
     * confirmation, then adult status, and stops at the first check that fails, showing that
     * check's popup and returning false.
     */
    private boolean isComfirmAdult(boolean isForAdultContent)
	{
		boolean isGoDetailPage = true;
		if(isForAdultContent == true)
		{
			if(CNLoginProcessor.isLogin() == false)
			{
				isGoDetailPage = false;
				if(m_showPopupListener != null)
				{
					m_showPopupListener.onShowLoginPopup(R.string.dialog_description_need_adult_login);
				}
			}
			else if(CNLoginProcessor.isConfirmRealName() == false)
			{
				isGoDetailPage = false;

				if(m_showPopupListener != null)
				{
					m_showPopupListener.onShowTwoButtonPopup(18, 1, R.string.dialog_description_confirm_realname, "취소", "확인");
				}
			}
			else if(CNUtility.getAdult() == false)
			{
				isGoDetailPage = false;
				if(m_showPopupListener != null)
				{
					m_showPopupListener.onShowOneButtonInfoPopup(R.string.dialog_description_adult_contents);
				}
			}
		}
		return isGoDetailPage;
	}
	/**
	 * Implemented by the context given to the constructor; every popup raised by this class goes
	 * through it.
	 */
	interface IShowPopupListener
	{
		public void onShowOneButtonInfoPopup(int nPopupStringResId);
		public void onShowTwoButtonPopup(int nPopupStyle, int nPopupButtoneType, int nPopupStringResId, String strButton1, String strButton2);
		public void onShowReservationPopup(int nPopupStyle, int nPopupButtoneType, String message);
		public void onShowLoginPopup(int nPopupStringResId);
	}
	interface INowTimeListener
	{
		public void onNowTime(long lNowTime);
	}
}
