/*
 * Shows a panel of recommended items to become a fan of (live channels, VOD programs or movies)
 * and registers the items the user checks. initView must run first: it fixes the content type from
 * the category key, inflates the matching layout and stores the context that the presenters and
 * toasts use. requestRecommendData sends a list request. m_networkCallback routes each reply by
 * request id to the parser, and m_parserListener fills the slots and tells the host listener
 * whether to show the panel or an empty view. Checking a slot adds its tagged code to
 * m_arrRegistFansCodes. The add button then sends one registration request per code, and the
 * callback counts replies until the batch is done.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;

public class CNMainRecommendedFanContentsManager extends RelativeLayout
{
    // content type
    private final int TYPE_LIVE = 0;
    /**
     * Like TYPE_LIVE, these values double as indexes into m_arrLayoutIds and m_arrItemAreaIds, so
     * their order must match the order of those arrays.
     */
    private final int TYPE_VOD = 1;
    private final int TYPE_MOVIE = 2;
    /**
     * The request id for registration calls. process tells registration replies apart from list
     * replies by this id, so it must stay different from the list ids 0, 1 and 2.
     */
    private final int REQ_REGISTER_FAN = 10;

    
    /**
     * Set only by setCategoryKey. It starts at 0 (live) and stays unchanged for an unknown key.
     */
    private int m_nContentType;
    
    private LayoutInflater m_inflater;
    private Context m_context;
    
    // constant : layout id
    private final int[] m_arrLayoutIds = {R.layout.layout_main_tv_recommend_contents, R.layout.layout_main_vod_recommend_contents,  R.layout.layout_main_movie_recommend_contents};
    /**
     * Slot container ids: six for TV, four for VOD and six for movies. Each container holds a
     * checkbox and a thumbnail.
     */
    private final int[] m_arrTVItemArea = {R.id.ll_tv_fan_add_01, R.id.ll_tv_fan_add_02, R.id.ll_tv_fan_add_03, R.id.ll_tv_fan_add_04, R.id.ll_tv_fan_add_05, R.id.ll_tv_fan_add_06};
    private final int[] m_arrVODItemArea = {R.id.ll_vod_fan_add_01, R.id.ll_vod_fan_add_02, R.id.ll_vod_fan_add_03, R.id.ll_vod_fan_add_04};
    private final int[] m_arrMovieItemArea = {R.id.ll_movie_fan_add_01, R.id.ll_movie_fan_add_02, R.id.ll_movie_fan_add_03, R.id.ll_movie_fan_add_04, R.id.ll_movie_fan_add_05, R.id.ll_movie_fan_add_06};
    /**
     * Indexed by m_nContentType, so the length of a row is the slot count for that type.
     */
    private final int[][] m_arrItemAreaIds = {m_arrTVItemArea, m_arrVODItemArea, m_arrMovieItemArea };
    
    // TV, Movie : maximun size -> 6 / VOD : maximun size -> 4
    private int m_nRemmendContentsCount = -1;

    // 추천 프로그램 클릭 시 팬 등록 리스너
    private IRegisterRecommendedFanListener m_lRegestRecommendedFansListener;

    /**
     * Codes of the currently checked slots. The checkbox listener creates the list on first use,
     * so it can be null until a box is checked.
     */
    private ArrayList<String> m_arrRegistFansCodes;
    
    private ProgressBar m_progressbar;
    
    /**
     * Both presenters are created lazily and share m_networkCallback, so all replies arrive in
     * process.
     */
    private CNCMSPresenter m_ptPresenters = null;
    private CNCommunityPresenter m_ptCommunityPresenters = null;

    /**
     * m_nAddedFansCount counts registration replies received, and m_nRegisterFansCount holds the
     * number of requests sent in the current batch.
     */
    private int m_nAddedFansCount = 0;
    private int m_nRegisterFansCount = 0;
    
    public CNMainRecommendedFanContentsManager(Context context)
    {
        super(context);
    }
    
    /**
     * The attribute set is ignored, and setup is left to initView.
     */
    public CNMainRecommendedFanContentsManager(Context context, AttributeSet attrs)
    {
        this(context);
    }
    
    // 초기화
    public void initView(Context context, String strCategoryKey)
    {
        // category key로 caontent type 조회 set
        setCategoryKey(strCategoryKey);
        
        //layout Inflate
        inflate(context, m_arrLayoutIds[m_nContentType], this);
        
        // context setup
        m_context = context;
     
        // Fills the parent and sits below the view with id sub_category_view, which must be a
        // sibling for the rule to take effect.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) ;
        layoutParams.addRule(RelativeLayout.BELOW, R.id.sub_category_view) ;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
        
        findViewById(R.id.btn_add_fan).setOnClickListener(m_clickListener);
        
        m_progressbar = (ProgressBar)findViewById(R.id.progress_register_fans);
        // A visible progress bar marks a registration batch in flight. Both click paths check for
        // GONE, so it must start hidden.
        m_progressbar.setVisibility(View.GONE);
    }
    
    /**
     * Both live keys map to type 0. Any other key leaves the previous type in place, so call this
     * before inflating.
     */
    public void setCategoryKey(String strCategoryKey)
    {
        if("LIVE_FAVORITE".equals(strCategoryKey))
            m_nContentType = 0;
        else if("LIVE_MY".equals(strCategoryKey))
            m_nContentType = 0;
        else if("VOD_FAN".equals(strCategoryKey))    
            m_nContentType = 1;
        else if("MOVIE_FAN".equals(strCategoryKey))    
            m_nContentType = 2;
    }
        
    /**
     * Counters and checked codes are reset before the request, so replies from the new list start
     * from a clean state.
     */
    public void requestRecommendData()
    {
        initializeData();
        requestRecommentContent();
    }
    
    private void initializeData()
    {   
        m_nAddedFansCount = 0;
        m_nRegisterFansCount = 0;
        // -1 means no slots have been filled. endRegisterFan uses this to skip rebuilding the
        // checked codes.
        m_nRemmendContentsCount = -1;
        if(m_arrRegistFansCodes != null && m_arrRegistFansCodes.size() > 0)
            m_arrRegistFansCodes.clear();
    }

    // 추천 프로그램 setting
    public void settingRecommendedFansLive(ArrayList<CNLastViewContentInfo> arrLastContents)
    {
        // An empty list leaves the slots and m_nRemmendContentsCount untouched.
        if(arrLastContents == null || arrLastContents.size() <= 0)
            return;
        
        int nConetentSize = arrLastContents.size();
        // 추천 프로그램 size가 영역 개수보다 클경우 영역 개수만큼만 추천
        int nDefalutSize = m_arrItemAreaIds[m_nContentType].length;
        // Example: 9 items with the six TV slots become 6, and the remaining 3 items are dropped.
        if(nConetentSize > nDefalutSize)
        {
            nConetentSize = nDefalutSize;   
        }
        
        m_nRemmendContentsCount = nConetentSize;
        
        // The loop covers every slot so that surplus slots become INVISIBLE, which keeps their
        // space in the layout.
        for(int i = 0; i < nDefalutSize; i++)
        {
            final View viewItem = findViewById(m_arrItemAreaIds[m_nContentType][i]);
            if(i < m_nRemmendContentsCount)
            {
                CNLastViewContentInfo itemData = arrLastContents.get(i);
                   
                viewItem.setVisibility(View.VISIBLE);
                viewItem.setOnClickListener(m_clickListener);
                
                CheckBox checkbox = (CheckBox)viewItem.findViewById(R.id.checkbox);
                // The listener is attached before setChecked(false) below, so unchecking a box
                // that was checked before also fires the listener.
                checkbox.setOnCheckedChangeListener(m_checkboxListner);
                
                // add fan을 위한 임시 값
                String strCode = "";
                // For live items the live code is preferred, and the channel code is used when the
                // live code is empty.
                if(m_nContentType == TYPE_LIVE)
                {                   
                    if(!TextUtils.isEmpty(itemData.getLiveCode()))
                    {
                        strCode = itemData.getLiveCode(); 
                    }
                    else
                    {
                        strCode = itemData.getChannelCode();   
                    }
                }
                
                // The tag carries the code to m_checkboxListner, which ignores tags that are not
                // Strings.
                checkbox.setTag(strCode);
                checkbox.setChecked(false);
             
                // thumbnail image
                CNImageLoader.displayImage(itemData.getNoResizeUrl(), (ImageView)viewItem.findViewById(R.id.iv_thumbnail), true);
            }
            else
            {
                viewItem.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Fills the VOD or movie slots the same way as the live method. VOD items must be
     * CNProgramInfo because of the cast below.
     */
    public void settingRecommendedFansVOD(ArrayList<CNBaseContentInfo> arrContents)
    {
        if(arrContents == null || arrContents.size() <= 0)
            return;
        
        int nConetentSize = arrContents.size();
        // 추천 프로그램 size가 영역 개수보다 클경우 영역 개수만큼만 추천
        int nDefalutSize = m_arrItemAreaIds[m_nContentType].length;
        if(nConetentSize > nDefalutSize)
        {
            nConetentSize = nDefalutSize;   
        }
        
        m_nRemmendContentsCount = nConetentSize;
        
        for(int i = 0; i < nDefalutSize; i++)
        {
            final View viewItem = findViewById(m_arrItemAreaIds[m_nContentType][i]);
            if(i < m_nRemmendContentsCount)
            {
                final CNBaseContentInfo itemData = arrContents.get(i);
                   
                viewItem.setVisibility(View.VISIBLE);
                viewItem.setOnClickListener(m_clickListener);
                
                CheckBox checkbox = (CheckBox)viewItem.findViewById(R.id.checkbox);
                checkbox.setOnCheckedChangeListener(m_checkboxListner);
                
                // add fan을 위한 임시 값
                String strCode;
                String strImgUrl;
                if(m_nContentType == TYPE_VOD)
                {
                    strCode = ((CNProgramInfo)itemData).getProgramCode();
                    // VOD prefers the poster URL. When it is empty, the general image URL is used,
                    // and the check below falls back to that URL again.
                    if(!TextUtils.isEmpty(itemData.getPosterUrl()))
                        strImgUrl = itemData.getPosterUrl();
                    else
                        strImgUrl = itemData.getImageUrl();
                    
                    if(TextUtils.isEmpty(strImgUrl))
                    {
                        strImgUrl = itemData.getImageUrl();
                    }
                }
                else
                {
                    // Movies use the content code and the general image URL.
                    strCode = itemData.getContentCode();
                    strImgUrl = itemData.getImageUrl();
                }
                
                checkbox.setTag(strCode);
                checkbox.setChecked(false);
             
                // thumbnail image
                CNImageLoader.displayImage(strImgUrl, (ImageView)viewItem.findViewById(R.id.iv_full_thumbnail), true);
            }
            else
            {
                viewItem.setVisibility(View.INVISIBLE);
            }
        }
    }
     
    public void setRegistFansListener(IRegisterRecommendedFanListener listener)
    {
        m_lRegestRecommendedFansListener = listener; 
    }
    
    // 프로그램 팬 가입 결과
    public void endRegisterFan(boolean isSuccess)
    {
        // Called when the last registration reply arrives. On failure, the code list is rebuilt
        // from the boxes that are still checked, so pressing add again retries them. On success,
        // the list stays as the click handler left it: cleared.
        if(m_progressbar != null)
            m_progressbar.setVisibility(View.GONE);
        
        // 추천 프로그램 등록 실패
        if (isSuccess == false && m_nRemmendContentsCount != -1)
        {
            if (m_arrRegistFansCodes != null && m_arrRegistFansCodes.size() > 0)
            {
                m_arrRegistFansCodes.clear();
            }
            
            for (int i = 0; i < m_nRemmendContentsCount; i++)
            {
                // Only the first m_nRemmendContentsCount slots have tags and listeners, so the
                // scan stops there.
                CheckBox checkbox = (CheckBox) findViewById(m_arrItemAreaIds[m_nContentType][i]).findViewById(R.id.checkbox);
                if (checkbox.isChecked() == true)
                {
                    m_arrRegistFansCodes.add((String) (checkbox.getTag()));
                }
            }
        }
    }

    /**
     * The add button starts a registration batch. Any other clicked view is a slot container, and
     * clicking it toggles that slot's checkbox.
     */
    private View.OnClickListener m_clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btn_add_fan:
                {
                    // While a batch is in flight, further presses are ignored.
                    if(m_progressbar != null && m_progressbar.getVisibility() == View.GONE)
                    {
                        if (m_arrRegistFansCodes != null && m_arrRegistFansCodes.size() > 0)
                        {
                            if(m_progressbar != null)
                                m_progressbar.setVisibility(View.VISIBLE);
                            
                            m_nAddedFansCount = 0;
                            // Replies are matched only by count. With 3 codes the batch ends on
                            // the third reply, whichever request it answers.
                            m_nRegisterFansCount = m_arrRegistFansCodes.size();
                            
                            for (String strCode : m_arrRegistFansCodes)
                            {
                                if (m_ptCommunityPresenters == null)
                                    m_ptCommunityPresenters = new CNCommunityPresenter(m_context, m_networkCallback);
                               
                                // Live items use the favorite registration call, and VOD and movie
                                // items use fan registration. Both use the same request id.
                                if(m_nContentType == TYPE_LIVE)
                                    m_ptCommunityPresenters.requestFavoriteRegister(REQ_REGISTER_FAN, strCode);
                                else
                                    m_ptCommunityPresenters.requestFanRegistration(REQ_REGISTER_FAN, strCode);
                            }

                            // 프로그램 팬 가입 요청 후 요청 데이터 삭제
                            m_arrRegistFansCodes.clear();
                        }
                        else
                        {
                            // Nothing is checked, so the host is asked to show a dialog with a
                            // message for this content type.
                            int nStringId = -1;
                            
                            switch(m_nContentType)
                            {
                                case TYPE_LIVE:         nStringId = R.string.main_tv_pan_text3;     break;
                                case TYPE_VOD:          nStringId = R.string.main_vod_pan_text3;    break;
                                case TYPE_MOVIE:        nStringId = R.string.main_movie_pan_text3;  break;
                            }

                            if (m_lRegestRecommendedFansListener != null)
                                m_lRegestRecommendedFansListener.showDialog(nStringId);
                        }
                    }
                }
                break;

                default:
                {
                    if(m_progressbar != null && m_progressbar.getVisibility() == View.GONE)
                    {
                        CheckBox checkbox = (CheckBox)v.findViewById(R.id.checkbox);
                        // Toggling fires m_checkboxListner, which updates the code list. Slot
                        // clicks are also ignored while a batch is in flight.
                        checkbox.setChecked(!checkbox.isChecked() ? true : false);
                    }
                }
                break;
            }
        }
    };
    
    private CompoundButton.OnCheckedChangeListener m_checkboxListner = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            Object objTag = buttonView.getTag();
            // Checking adds the tagged code, and unchecking removes one matching entry. The list
            // therefore follows the checked state only while each box changes once per state.
            if (objTag != null && objTag instanceof String)
            {
                if(m_arrRegistFansCodes == null)
                    m_arrRegistFansCodes = new ArrayList<String>();
                
                // check -> true, unchecked -> false
                if(isChecked)
                    m_arrRegistFansCodes.add((String)objTag);
                else
                    m_arrRegistFansCodes.remove(objTag);
            }
        }
    };
    
    private IProcessable<String> m_networkCallback = new IProcessable<String>()
    {
        @Override
        public void process(int nReqId,  String strResult)
        {
            // A null reply is treated as an empty string before parsing.
            if(strResult == null)
                strResult = "";

            CNJsonParser jsonParser = new CNJsonParser();
            // 0 : 최근 시청 목록, 1, 2 : 추천 팬 목록
            if(nReqId == 0)
            {
                jsonParser.refineMyLastContentListAsync(strResult, m_parserListener);
            }
            else if(nReqId == 1
                 || nReqId == 2)
            {
                jsonParser.refineRecommendFanListAsync(strResult, m_parserListener);
            }
            else if(nReqId == REQ_REGISTER_FAN)
            {
                // 프로그램 팬 가입 요청 결과 값 비교
                boolean isSuccess = jsonParser.isSuccess(strResult);
                // A toast is shown for each failed reply, while the fan toast and completion are
                // raised only once, at the end.
                if(!isSuccess)
                    Toast.makeText(m_context, R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();

                CNTrace.Error(">> m_nAddedFansCount : " + m_nAddedFansCount + ", m_nRegisterFansCount : " + m_nRegisterFansCount);
                
                // The pre-increment counts this reply. Example: 2 requests, and the second reply
                // makes 2 >= 2. Only the success of this last reply is passed on. The listener is
                // called without a null check here, so it must be set before registering.
                if(++m_nAddedFansCount >= m_nRegisterFansCount)
                {
                    if(isSuccess)
                        CNFanToastMaker.makeFanToast(m_context, true).show();
                    m_lRegestRecommendedFansListener.completeRegisterFans();
                    endRegisterFan(isSuccess);
                }
            }
        }
    };
    
    /**
     * Chooses the setter from the runtime class of the first element. The subclass check comes
     * first because CNLastViewContentInfo is tested before the more general CNBaseContentInfo.
     */
    private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener()
    {
        @Override
        public void onParsingComplete(Object result)
        {
            CNTrace.Error(">> onParsingComplete()");
           
            if(result != null && result instanceof ArrayList && ((ArrayList<?>)result).size() > 0)
            {
                Object objItem = ((ArrayList<?>)result).get(0);
                if(objItem != null)
                {
                    if(objItem instanceof CNLastViewContentInfo)
                    {
                        settingRecommendedFansLive((ArrayList<CNLastViewContentInfo>)result);
                    }
                    else if(objItem instanceof CNBaseContentInfo)
                     {
                        settingRecommendedFansVOD((ArrayList<CNBaseContentInfo>)result);
                    }   
                }
                
                // The host shows the panel even when the first element is null or of neither type.
                if(m_lRegestRecommendedFansListener != null)
                    m_lRegestRecommendedFansListener.showRecommendFanContentsView();
            }
            else
            {
                // A null, non-list or empty result makes the host show the empty view.
                if(m_lRegestRecommendedFansListener != null)
                    m_lRegestRecommendedFansListener.showRecommnedEmptyView();
            }
        }
    };
    
    // 추천 컨텐츠 목록 요청
    public void requestRecommentContent()
    {
        // The leading argument of each request matches the id that process routes to the matching
        // parser.
        switch(m_nContentType)
        {
            case TYPE_LIVE:   
            {
                if (m_ptPresenters == null)
                    m_ptPresenters = new CNCMSPresenter(m_context, m_networkCallback);
                
                m_ptPresenters.requestContinuesWatchLastContentList(0, 0, CNUtilTime.getDate(-90), 0, 12);
            }
            break;
                
            case TYPE_VOD:
            {
                if (m_ptCommunityPresenters == null)
                    m_ptCommunityPresenters = new CNCommunityPresenter(m_context, m_networkCallback);
                // VOD and movie requests differ in id, type letter and final count, with 12 and 8
                // as the last argument.
                m_ptCommunityPresenters.requestRecommendFanList(1, "P", 1, 12);
            }
            break;
                
            case TYPE_MOVIE:
            {
                if (m_ptCommunityPresenters == null)
                    m_ptCommunityPresenters = new CNCommunityPresenter(m_context, m_networkCallback);
                m_ptCommunityPresenters.requestRecommendFanList(2, "M", 1, 8);
            }
            break;
        }
    }
    
    /**
     * Host callbacks: a message dialog when nothing is checked, completion of a registration
     * batch, and the choice between the empty view and the recommendation view.
     */
    interface IRegisterRecommendedFanListener
    {
        public void showDialog(int nStringId);
        public void completeRegisterFans();
        public void showRecommnedEmptyView();
        public void showRecommendFanContentsView();
    }
}
