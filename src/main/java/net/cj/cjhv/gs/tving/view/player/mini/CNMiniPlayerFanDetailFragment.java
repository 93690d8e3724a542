package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNFansInfoView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;

/**
 * Fan panel of the mini player: shows up to 14 fans of the current content and up to 9 programs or
 * 4 movies those fans like. The view is drawn only after both lookups have answered.
 */
public class CNMiniPlayerFanDetailFragment extends CNMiniPlayerInfoFragment
{
	/**
	 * 이 컨텐츠의 팬들(프로그램, 에피소드) 목록 조회
	 */
	private static final int REQ_FANS_OF_THIS_CONTENT = 906;

	/**
	 * 팬이 좋아하는 프로그램 목록 조회 
	 */
	private static final int REQ_FANS_LIKES_PROGRAM = 1002;

	/**
	 * 팬이 좋아하는 방송+뮤비/영화 목록 조회 
	 */
	private static final int REQ_FANS_LIKES_MOVIE = 1003;
	
	/**
	 * 팬 등록 신청
	 */
	private static final int REQ_REG_FAN = 909;
	
	/**
	 * 팬 해제 신청
	 */
	private static final int REQ_UNREG_FAN = 910;
	
	/**
	 * 팬관련 스트링 id (방송의 프로그램들, 방송의 에피소드들, 영화, VOD)
	 */
	private static final int[] FANS_OF_STRING_IDS 
		= {R.string.fans_of_this_program, R.string.fans_of_this_program, R.string.fans_of_this_movie, R.string.empty};
	/**
	 * Indexed by content type: 0 program, 1 episode, 2 movie, 3 has no fan text. Any other type
	 * would overrun these arrays.
	 */
	private static final int[] FANS_LIKES_STRING_IDS 
		= {R.string.programs_of_fans, R.string.programs_of_fans, R.string.movies_of_fans, R.string.empty};
	private static final int[] EMPTY_FANS_STRING_IDS
		= {R.string.be_first_fan_of_this_program, R.string.be_first_fan_of_this_program, R.string.be_first_fan_of_this_movie, R.string.empty};

	/**
	 * Gate flags read by updateFansInfoViewIfMeetCondition. All three must be true before the view
	 * is filled.
	 */
	private boolean m_isFanListReqComplete;
	private boolean m_isFansOther1Complete; // 다른 프로그램이나 영화들
	private boolean m_isFansOther2Complete; // 다른 VOD들
	
	/**
	 * 팬들(최대 14개) 데이터
	 */
	private ArrayList<CNFanInfo> m_fanInfos;
	
	/**
	 * 팬들의 좋아하는 프로그램들(컨텐츠 타입이 프로그램, 에피소드인 경우) 혹은 영화들 데이터
	 */
	private ArrayList<CNBaseContentInfo> m_fansLikes1;
	
	/**
	 * 젤 바깥 컨테이너
	 */
	private CNSimpleFanContainer m_fanContainer;
	
	/**
	 * 팬들과 팬들이 좋아하는 컨텐츠 정보들의 뷰
	 */
	private CNFansInfoView m_fansInfoView;
	
	/**
	 * 상세 정보 데이터
	 */
	private CNBaseContentInfo m_contentInfo;
	
	/**
	 * Resolved once in onCreate, so setContentInfo must be called before the fragment is created.
	 * It is "" when there is no content info, and the null checks on it then still let requests go
	 * out.
	 */
	private String m_strContentCode;

	/**
	 * 데이터 조회를 위한 프리젠터
	 */
	private CNCommunityPresenter m_communityPresenter;
	
	/**
	 * 파서
	 */
	private CNJsonParser m_parser;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo)
	{
		m_contentInfo = contentInfo;
	}

	@Override
	public void deleteTvingTalk(int nTargetTalkSequence)
	{
		
	}
	
	@Override
	public void notifyFavoriteRegistrationChanged(boolean bRegister)
	{
		
	}
	
	@Override
	public void notifyFanRegistrationChanged(boolean bRegister)
	{
		// The container exists only after onCreateView, so a notice that arrives earlier just
		// triggers the refresh.
		if (m_fanContainer != null)  
		{
			m_fanContainer.setFanSelected(bRegister);
		}
		
		refresh(); // 팬의 수가 바뀌었으므로 갱신
	}

	@Override
	public void refreshTvingTalkList()
	{
		
	}
	
	@Override
	public void setCastIconVisibility(int nVisibility)
	{
		// 아무 처리도 하지 않는다.
	}

	// Lifecycle /////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		CNTrace.Debug(">> onCreate()");
		super.onCreate(savedInstanceState);
		
		// 데이터 초기화 및 객체 초기화 ///////////////////////////////////////////////////////////
		
		m_fanInfos = new ArrayList<CNFanInfo>();
		m_fansLikes1 = new ArrayList<CNBaseContentInfo>();
		
		// Callbacks for every request id below arrive through m_presenterCallback.
		m_communityPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), m_presenterCallback);
		
		m_parser = new CNJsonParser();

		m_isFanListReqComplete = false;
		m_isFansOther1Complete = false;
		// Only one "fans like" list is fetched, so the second gate starts out already satisfied.
		m_isFansOther2Complete = true; // VOD 목록은 조회하지 않는다.
		
		// Depends on the content type and info set before onCreate. A type-1 or type-2 content
		// whose info is not a CNVodInfo or CNMovieInfo throws ClassCastException here.
		m_strContentCode = getContentCode(m_contentInfo);

		refresh(); // 데이터 조회
	}

	/**
	 * Sends both requests again but leaves the completion flags as they are. After the first load,
	 * each answer redraws the view on its own.
	 */
	private void refresh()
	{
		// 팬 목록 조회
		requestFansOfThisContent(m_strContentCode);
		
		// 팬의 다른 관심사항 목록들 조회
		requestFansOtherLikeList(getFansLikesOtherRequestId(), m_strContentCode);
	}
	
	/**
	 * Content type 3 and unknown types return 0. No case in the callback matches 0, so
	 * m_isFansOther1Complete stays false and the view is never drawn.
	 */
	private int getFansLikesOtherRequestId()
	{
		int nReqId = 0;
		
		switch (getContentType())
		{
		case 0 : // 프로그램
			nReqId = (m_contentInfo instanceof CNMovieInfo) ? REQ_FANS_LIKES_MOVIE : REQ_FANS_LIKES_PROGRAM;
			break;
			
		case 1 : // 에피소드
			nReqId = REQ_FANS_LIKES_PROGRAM;
			break;
			
		case 2 : // 영화
			nReqId = REQ_FANS_LIKES_MOVIE;
			break;
		}
		
		return nReqId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		CNTrace.Debug(">> onCreateView()");
		
		// The data callbacks may already have arrived before this point. Calling
		// updateFansInfoViewIfMeetCondition right after lookup draws anything that came in while
		// there was no view.
		ViewGroup vgRoot = (ViewGroup)inflater.inflate(R.layout.layout_mini_player_fan_detail_fragment, null);
		int nContentType = getContentType();
		
		m_fanContainer = (CNSimpleFanContainer)vgRoot.findViewById(R.id.fan_container);
		m_fanContainer.setFanListener(m_fanContainerClickListener);
		m_fanContainer.setContentName(m_contentInfo.getName());
		m_fanContainer.setFanSelected(m_contentInfo.isFanContent());
		
		m_fansInfoView = (CNFansInfoView)vgRoot.findViewById(R.id.fan_detail_info);
		updateFansInfoViewIfMeetCondition(m_fansInfoView);
		m_fansInfoView.setFansInfoViewClickListener(m_fansInfoViewClickListener);
		// A code starting with "M" gets the movie texts whatever the content type. This covers a
		// type-0 content that holds a CNMovieInfo.
		if (m_strContentCode != null 
			 && m_strContentCode.startsWith("M")) // 영화 코드인 경우
		{
			m_fansInfoView.setFansOf(getString(FANS_OF_STRING_IDS[2]));
			m_fansInfoView.setEmptyMessage(getString(EMPTY_FANS_STRING_IDS[2]));
		}
		else
		{
			m_fansInfoView.setFansOf(getString(FANS_OF_STRING_IDS[nContentType]));
			m_fansInfoView.setEmptyMessage(getString(EMPTY_FANS_STRING_IDS[nContentType]));
		}
		m_fansInfoView.setUsingExpanding(false);
		
		setContentView4AvoidMemoryLeak(vgRoot);
		
		return vgRoot;
	}

	@Override
	public void onDestroy()
	{
		// Presenter and parser are set to null here, and callbacks use them without checks. Any
		// answer still queued after exit() must not reach them.
		if (m_communityPresenter != null)
		{
			m_communityPresenter.exit();
		}
		m_communityPresenter = null;
		
		m_parser = null;
		
		super.onDestroy();
	}

	// Others /////////////////////////////////////////////////////////////////////////////////////////////

	private String getContentCode(CNBaseContentInfo contentInfo)
	{
		String strContentCode = "";
		
		if (contentInfo == null)
		{
			return strContentCode;
		}
		
		// For type 0, either a program or a movie info is accepted. Any other class leaves the
		// code as "".
		switch (getContentType())
		{
		case 0 : // 프로그램
			if (contentInfo instanceof CNProgramInfo)
			{
				strContentCode = ((CNProgramInfo)contentInfo).getProgramCode();
			}
			else if (contentInfo instanceof CNMovieInfo)
			{
				strContentCode = ((CNMovieInfo)contentInfo).getMovieCode();
			}
			break;
			
		case 1 : // 에피소드
			strContentCode = ((CNVodInfo)contentInfo).getProgramCode();
			break;
			
		case 2 : // 영화
			strContentCode = ((CNMovieInfo)contentInfo).getMovieCode();
			break;
		}
		
		return strContentCode;
	}
	
	// Communication /////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 이 프로그램, 이 에피소드를 좋아하는 팬 목록 조회
	 * 
	 * @param strContentCode 영화를 보는 중인 경우 영화 코드, TV를 보는 중인경우 방송 코드 또는 에피소드 코드
	 */
	public void requestFansOfThisContent(String strContentCode)
	{
		if (strContentCode != null)
		{
			CNTrace.Debug(">> requestFansOfThisContent()");
			// Asks for page 1 with 14 entries, which matches the 14-fan cap in the callback.
			m_communityPresenter.requestFanListWithCode(REQ_FANS_OF_THIS_CONTENT, 1, 14, strContentCode);
		}
	}
	
	/**
	 * 팬들이 관심 있어하는 프로그램/영화 목록 조회
	 * 
	 * @param nReqId 요청 id
	 * @param strContentCode 컨텐츠 코드
	 */
	private void requestFansOtherLikeList(int nReqId, String strContentCode)
	{
		if (strContentCode != null)
		{
			CNTrace.Debug(">> requestFansOtherLikeList() req id : " + nReqId + ", content code : " + strContentCode);
			m_communityPresenter.requestFansOtherLikeList(nReqId, strContentCode);
		}
	}
	
	// Action ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 팬 / 언팬 작업의 처리 수행
	 * @param bRequest 요청이 필요한 상황이면 true
	 * @return 처리 자체가 되었으면 true, 처리 안되었으면 false
	 */
	private boolean toggleFanRegistration(boolean bRequest)
	{
		CNTrace.Debug(">> toggleFanRegistration() withRequest : " + bRequest);
		
		boolean bSuccess = false;
		// Users who are not logged in get the login dialog, and the fan state stays unchanged.
		if (CNLoginProcessor.isLogin())
		{
			// 토스트 한번 토글해 준다.
			boolean bIsFan = !m_contentInfo.isFanContent();
			showFanToast(bIsFan);
			
			// 요청이 필요하면 등록 또는 해제를 요청한다.
			if (bRequest)
			{
				if (bIsFan)
				{
					registerFan();
				}
				else
				{
					unregisterFan();
				}
			}
			
			// Also changed when bRequest is false, so callers that skip the request still flip the
			// stored flag.
			m_contentInfo.setIsFanContent(bIsFan);
			bSuccess = true;
		}
		else
		{
			// 로그인 안한 사람임.
			// 로그인 유도 다이얼로그를 띄운다.
			showLoginRecommendDialog();
		}
		
		return bSuccess;
	}
	
	/**
	 * 팬 등록 신청
	 */
	private void registerFan()
	{
		if (m_strContentCode != null)
		{
			CNTrace.Debug(">> registerFan() code : " + m_strContentCode);
			m_communityPresenter.requestFanRegistration(REQ_REG_FAN, m_strContentCode);
		}
	}
	
	/**
	 * 팬 해제 신청
	 */
	private void unregisterFan()
	{
		if (m_strContentCode != null)
		{
			CNTrace.Debug(">> unregisterFan() code : " + m_strContentCode);
			m_communityPresenter.requestFanDelete(REQ_UNREG_FAN, m_strContentCode);
		}
	}
	
	/**
	 * 팬 목록, 팬이 좋아하는 것들 조회가 모두 완료된 경우, 
	 * 데이터를 취합해서 뷰에 넣어 준다.
	 */
	private void updateFansInfoViewIfMeetCondition(CNFansInfoView fansInfoView)
	{
		if (fansInfoView != null)
		{
			CNTrace.Debug(">> updateFansInfoViewIfMeetACondition() " + m_isFanListReqComplete + m_isFansOther1Complete + m_isFansOther2Complete);
			
			if (m_isFanListReqComplete 
				&& m_isFansOther1Complete
				&& m_isFansOther2Complete)
			{
				CNTrace.Debug("-- m_fanInfos size : " + m_fanInfos.size());
				CNTrace.Debug("-- m_fansLikes1 size : " + m_fansLikes1.size());
				
				// 1) 프로그램, 에피소드 => 프로그램들을 좋아하는 팬들임
				// 2) 영화 => 영화들을 좋아하는 팬들임
				Resources r = getResources();
				// The total count is taken from the first fan entry, and is 0 when the list is
				// empty.
				final long lFansTotalCount 
					= (m_fanInfos.size() > 0) ?  m_fanInfos.get(0).getTotalCount() : 0L;
					
				// 팬이 있는 경우 타이틀 텍스트 교체
				if (m_fanInfos.size() > 0)
				{
					int nContentType = getContentType();
					// Type 0 may hold either a program or a movie, so the heading follows the info
					// class. Other types use the string table.
					if (nContentType == 0)
					{
						if (m_contentInfo instanceof CNProgramInfo)
						{
							fansInfoView.setFansLikeText1(r.getString(R.string.programs_of_fans));
						}
						else if (m_contentInfo instanceof CNMovieInfo)
						{
							fansInfoView.setFansLikeText1(r.getString(R.string.movies_of_fans));
						}
					}
					else
					{
						fansInfoView.setFansLikeText1(r.getString(FANS_LIKES_STRING_IDS[nContentType]));
					}
				}
				
				// 데이터 교체
				fansInfoView.setFansCount(lFansTotalCount);
				fansInfoView.setFans(m_fanInfos);
				fansInfoView.setFansLikes1(m_fansLikes1);
				fansInfoView.refresh();
			}
		}
	}
	
	// Moving /////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * TV프로그램 상세 정보로 화면 전환
	 */
	private void move2ProgramDetail(CNVodInfo contentInfo)
	{
		CNTrace.Debug(">> move2ProgramDetail()");
		if (contentInfo != null)
		{
			CNTrace.Debug("-- program code : " + contentInfo.getProgramCode());
			CNTrace.Debug("-- episode code : " + contentInfo.getEpisodeCode());

			Intent intent = new Intent(getActivity(), CNProgramDetailActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO"
				, contentInfo.getProgramCode());
			startActivity(intent);
		}
	}
	
	/**
	 * 영화 상세 정보로 화면 전환
	 */
	private void move2MovieDetail(CNMovieInfo movieInfo)
	{
		CNTrace.Debug(">> move2MovieDetail()");
		if (movieInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNMovieDetailActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO"
				, movieInfo.getMovieCode());
			startActivity(intent);
		}
	}

	/**
	 * 사용자 기본 정보 화면으로 화면 전환
	 */
	private void move2SocialProfile(CNFanInfo fanInfo)
	{
		CNTrace.Debug(">> showSocialProfile()");
		if (fanInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNSocialProfileActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO", fanInfo);
			startActivity(intent);
		}
	}
	
	// Listener /////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 팬, 팬이 좋아하는 프로그램/영화들을 클릭 시 상세 정보로 전환을 하는 등
	 * 팬 정보를 보여주는 과정에서의 이벤트 발생 핸들러
	 */
	private CNFansInfoView.FansInfoClickListener m_fansInfoViewClickListener
		= new CNFansInfoView.FansInfoClickListener()
	{
		@Override
		public void onContentClick(CNBaseContentInfo fanslike)
		{
			CNTrace.Debug(">> onFansLikeClick()");
			
			if (fanslike != null)
			{
				CNTrace.Debug("++ fanslike : " + fanslike.getName());
				// Program entries are cast to CNVodInfo. This only works if CNProgramInfo is a
				// subtype of CNVodInfo, and any other class reaching the last branch needs the
				// same relation.
				if (fanslike instanceof CNProgramInfo)
				{
					move2ProgramDetail((CNVodInfo)fanslike);
				}
				else if (fanslike instanceof CNMovieInfo)
				{
					move2MovieDetail((CNMovieInfo)fanslike);
				}
				else
				{
					move2ProgramDetail((CNVodInfo)fanslike);
				}
			}
		}

		@Override
		public void onFanClick(CNFanInfo fan)
		{
			CNTrace.Debug(">> onFanClick()");
			
			// fan is dereferenced before any null check. move2SocialProfile's own check never runs
			// for null.
			CNTrace.Debug("++ fan : " + fan.getUserId());
			move2SocialProfile(fan);
		}
	};
	
	/**
	 * 젤 바깥쪽 컨테이너 이벤트
	 */
	private CNSimpleFanContainer.FanListener m_fanContainerClickListener = new CNSimpleFanContainer.FanListener()
	{
		@Override
		public boolean canToggleFan()
		{
			return toggleFanRegistration(true);
		}

		@Override
		public void onRootClicked()
		{
			sendMessage2Owner(701, null);
		}	
	};
	
	// Communication Callback ////////////////////////////////////////////////////////////////////////////
	
	/**
	 * CNCommunityPresenter 로부터 콜백을 받음.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String param)
		{
			CNTrace.Debug(">> process()");
			CNTrace.Debug("++ nReqId : " + nReqId);
			CNTrace.Debug("++ param : " + param);
			
			// A null answer sets no completion flag, so the view stays undrawn until the next
			// answer arrives.
			if (param != null)
			{
				switch (nReqId)
				{
				case REQ_FANS_LIKES_PROGRAM : { // 팬이 좋아하는 프로그램
					ArrayList<CNProgramInfo> programInfos = m_parser.refineProgramInfoList(param);
					
					// An answer that cannot be parsed still marks the lookup as complete and keeps
					// the previous list.
					if (programInfos != null)
					{
						m_fansLikes1.clear();
						
						// 보여주자 : 9개만
						int nCapacity = Math.min(9, programInfos.size());
						for(int i = 0; i < nCapacity ; ++i)
						{
							m_fansLikes1.add(programInfos.get(i));
						}
					}
					
					// The flag is set even when parsing fails, so one bad answer cannot block
					// drawing for good.
					m_isFansOther1Complete = true;
					
					updateFansInfoViewIfMeetCondition(m_fansInfoView);
					break;
				}
				
				case REQ_FANS_LIKES_MOVIE : { // 팬이 좋아하는 영화
					ArrayList<CNMovieInfo> movieInfos = m_parser.parseMovieList(param);
					
					if (movieInfos != null)
					{
						m_fansLikes1.clear();
						
						// 보여주자 : 4개만
						int nCapacity = Math.min(4, movieInfos.size());
						for(int i = 0; i < nCapacity ; ++i)
						{
							m_fansLikes1.add(movieInfos.get(i));
						}
					}
					
					m_isFansOther1Complete = true;
					
					updateFansInfoViewIfMeetCondition(m_fansInfoView);
					break;
				}
				
				case REQ_FANS_OF_THIS_CONTENT : { // 이 프로그램/영화을 좋아하는 팬들
					ArrayList<CNFanInfo> fanInfos = m_parser.refineFanInfoList(param);
					
					if (fanInfos != null)
					{
						m_fanInfos.clear();
						
						// 보여주자 : 14개만
						int nCapacity = Math.min(14, fanInfos.size());
						for(int i = 0; i < nCapacity ; ++i)
						{
							m_fanInfos.add(fanInfos.get(i));
						}
					}
					
					m_isFanListReqComplete = true;
					
					updateFansInfoViewIfMeetCondition(m_fansInfoView);
					break;
				}
				
				case REQ_REG_FAN : { // 팬 등록 신청 결과
					boolean bSuccess = m_parser.isSuccess(param);
					if (bSuccess)
					{
						// 데이터 교체
						// 부모에게 해당 사항을 알려준다.
						requestFansOfThisContent(m_strContentCode);

						// Tells the owner the content is now a fan content. The owner may call
						// notifyFanRegistrationChanged, which refreshes again.
						sendMessage2Owner(600, true);
					}
					else
					{
						// The toggle changed m_contentInfo optimistically, so the button and the
						// content flag are put back here.
						m_contentInfo.setIsFanContent(false);
						m_fanContainer.setFanSelected(false);
						Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
					}
					break;
				}
				
				case REQ_UNREG_FAN : { // 팬 해제 신청 결과
					boolean bSuccess = m_parser.isSuccess(param);
					if (bSuccess)
					{
						// 데이터 교체
						// 부모에게 해당 사항을 알려준다.
						requestFansOfThisContent(m_strContentCode);
						
						// bSuccess is true here, so this passes false, meaning no longer a fan.
						sendMessage2Owner(600, !bSuccess);
					}
					else
					{
						m_contentInfo.setIsFanContent(true);
						m_fanContainer.setFanSelected(true);
						Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
					}
					break;
				}
				}
			}
		}
	};
}
