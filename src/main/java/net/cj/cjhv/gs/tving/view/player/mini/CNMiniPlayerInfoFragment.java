package net.cj.cjhv.gs.tving.view.player.mini;

import android.widget.Toast;

import net.cj.cjhv.gs.tving.common.components.CNFragment;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

/**
 * TVING 하단 Talk, 상세 정보, 연관 클립을 담당하는 프레그먼트를 뷰페이저에 넣을 때
 * 이 클래스를 상속받아 구현해서 사용한다.    
 */
public abstract class CNMiniPlayerInfoFragment extends CNFragment implements CNPurchaseOfferView.ProductListener
{
	/**
	 * Message ids that child views can send to this fragment through onMessageFromView.
	 */
	public static final int MSG_RECOMMAND_LOGIN = 1008;
	public static final int MSG_QUEST_DELETE_TVINGTALK = 1009;
	
	/**
	 * 컨텐츠 타입
	 */
	private int m_nContentType;
	
	/**
	 * TV 쇼핑용인가?
	 */
	private boolean m_is4TvShopping;
	
	/**
	 * Cast 아이콘을 보여줘야 하는가?
	 * VISIBLE or INVISIBLE or GONE
	 */
	protected int m_nCastIconVisibility;

	/**
	 * 상세 정보 화면에서는 프로그램, 에피소드, 영화 구분을 위해 필요하고 
	 * 클립 정보 화면에서는 에피소드 클립인가 영화 클립인가 구분을 위해 필요하다.
	 * @param nContentType 컨텐츠 타입
	 */
	public void setContentType(int nContentType)
	{
		// Subclasses use this value as an index into tables, so it must be set before the fragment
		// is created. Common values are 0 program, 1 episode and 2 movie.
		m_nContentType = nContentType;
	}
	
	/**
	 * 상세 정보 화면에서는 프로그램, 에피소드, 영화 구분을 위해 필요하고 
	 * 클립 정보 화면에서는 에피소드 클립인가 영화 클립인가 구분을 위해 필요하다.
	 * @return 컨텐츠 타입
	 */
	protected int getContentType()
	{
		return m_nContentType;
	}
	
	/**
	 * TV 쇼핑용인가?를 지정한다.
	 * @param bIs4TvShopping TV 쇼핑용이면 true
	 */
	public void setIs4TvShopping(boolean bIs4TvShopping)
	{
		m_is4TvShopping = bIs4TvShopping;
	}
	
	/**
	 * TV 쇼핑용인가?를 리턴한다.
	 * @return TV 쇼핑용이면 true
	 */
	public boolean is4TvShopping()
	{
		return m_is4TvShopping;
	}
	
	/**
	 * 상세 정보 데이터를 지정한다.
	 * @param contentInfo
	 */
	public abstract void setContentInfo(CNBaseContentInfo contentInfo);

	/**
	 * TVING Talk 내 특정 Talk를 삭제한다.
	 * @param nTargetTalkSequence 대상 Talk 시퀀스 번호
	 */
	public abstract void deleteTvingTalk(int nTargetTalkSequence);
	
	/**
	 * 즐겨찾기 등록여부 변경을 Fragment들에게 통보한다.
	 * @param bRegister 즐겨찾기 등록인가?
	 */
	public abstract void notifyFavoriteRegistrationChanged(boolean bRegister);
	
	/**
	 * 팬 등록여부 변경을 Fragment들에게 통보한다.
	 * @param bRegister 팬인가?
	 */
	public abstract void notifyFanRegistrationChanged(boolean bRegister);
	
	/**
	 * TVING Talk 목록을 새로이 갱신하도록 Fragment들에게 통보한다.
	 */
	public abstract void refreshTvingTalkList();
	
	/**
	 * Cast 아이콘을 보여줘야 하는가?를 지정한다.
	 * @param nVisibility VISIBLE or INVISIBLE or GONE
	 */
	public void setCastIconVisibility(int nVisibility)
	{
		// Only stores the value. Subclasses such as the fan panel override this and ignore it.
		CNTrace.Debug(getClass().getSimpleName() + ">> setCastIconVisibility() " + nVisibility);
		m_nCastIconVisibility = nVisibility;
	}
	
	/**
	 * 키보드를 강제로 감춘다.
	 * 기본적으로 아무 일도 하지 않는다.
	 */
	public void hideSoftKeyboardForcibly()
	{
	}

	// 기타
	
	/**
	 * 팬 등록 관련 커스텀 토스트를 띄운다.
	 * @param bRegister 등록이면 true
	 */
	protected void showFanToast(boolean bRegister)
	{
		// Needs an attached activity, because getActivity() is null after detach.
		Toast toast = CNFanToastMaker.makeFanToast(getActivity(), bRegister);
		toast.show();
	}
	
	/**
	 * 즐겨찾기 등록 관련 커스텀 토스트를 띄운다.
	 * @param bRegister 등록이면 true
	 */
	protected void showFavoriteToast(boolean bRegister)
	{
		Toast toast = CNFanToastMaker.makeFavoriteToast(getActivity(), bRegister);
		toast.show();
	}

	/**
	 * 로그인 유도 다이얼로그를 띄워 준다.
	 */
	protected void showLoginRecommendDialog()
	{
		((CNPlayerActivity)getActivity()).showNeedLoginDialog();
	}
	
	/**
	 * 실명 인증을 유도한다.
	 */
	public void showComfirmRealNameDialog()
	{
		((CNPlayerActivity)getActivity()).showRealNameConfirmDialog();
	}
	
	/**
	 * 성인 사용자용 권한이 없음을 알려준다.
	 */
	public void showForNoAdultUserDialog()
	{
		((CNPlayerActivity)getActivity()).showAdultContentsDialog();
	}

	/**
	 * 새로운 정보로 플레이어 액티비티를 띄울 때 호출한다.
	 * @param nContentType 컨텐츠 타입
	 * @param strNewContentCode 새로운 컨텐츠의 코드
	 */
	protected void startPlayerActivityWithNewContent(int nContentType, String strNewContentCode)
	{
		CNTrace.Debug(">> startPlayerActivityWithNewContent()");
		
		// A null code sends nothing, so the player is not restarted.
		if (strNewContentCode != null)
		{
			// 플레이어 액티비티 다시 띄우도록 부모에게 알려줌
			CNPlayerActivity.PlayParams playParams = new CNPlayerActivity.PlayParams();
			playParams.contentType = nContentType;
			playParams.contentCode = strNewContentCode;

			// The owner receives message 1200 with a PlayParams object that carries the new type
			// and code.
			sendMessage2Owner(1200, playParams);
		}
	}
	
	/**
	 * 자식 뷰들로부터 수신된 메시지를 처리하거나 부모에게 전달한다.
	 * @param nMsgFromWhat 메시지 idx
	 * @param param data object
	 */
	@Override
	public void onMessageFromView(int nMsgFromWhat, Object param)
	{
		// Unknown message ids are dropped without reaching the owner.
		switch (nMsgFromWhat)
		{
		case MSG_RECOMMAND_LOGIN :
			showLoginRecommendDialog();
			break;
			
		// Child message 1120 is passed up to the owner as message 1000 with its payload unchanged.
		case 1120 :
			sendMessage2Owner(1000, param);
			break;
		}
	}
	
	/**
	 * 스트리밍 데이터를 넣어 준다.
	 * @param streamingInfo
	 */
	public void setStreamingInfo(CNStreamingInfo streamingInfo)
	{
		// 기본적으로 아무 일도 하지 않는다. 서브 클래스에서 오버라이딩 해서 구현할 수 있도록 한다.
	}

	/**
	 * Passes on the purchase-offer event id unchanged. The offer view's ids therefore share one
	 * number space with the owner's other messages.
	 */
	@Override
	public void onProductSelected(int nEventId, CNProductInfo productInfo)
	{
		// 부모에게 그대로 전달한다.
		sendMessage2Owner(nEventId, productInfo);
	}
}
