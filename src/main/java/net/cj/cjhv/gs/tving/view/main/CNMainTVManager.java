/*
 * Drives the live TV tab on top of CNMainCommonManager. It supplies the live category keys, blocks
 * adult channels until login, real-name check and adult status allow them, and appends fetched
 * channel batches to the shared contents list. Under LIVE_RATING, channels from result codes 100
 * and 101 are remembered. When a later page arrives with code 102, those channels are appended
 * ahead of that page's channels. The content type is taken from the first channel once the list
 * has items, and it stays fixed until setContentType changes it.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

// TV 매니저
public class CNMainTVManager extends CNMainCommonManager implements IMainPageManager
{
    /**
     * The latest batch from result 100 or 101 under LIVE_RATING. It is re-added for pages after
     * the first and freed by destroyCommonMemery.
     */
    private ArrayList<CNChannelInfo> m_arrShoppingChannels;
    
    /**
     * -1 until addDatas sees a non-empty contents list.
     */
    private int m_nContentType = -1;

    public CNMainTVManager(Context context, View parentView, HashMap<String, Object> hashPagers, int nPagerPosition)
    {
        super(context, parentView, hashPagers, nPagerPosition);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // The channel is read from the view tag stored under the thumbnail id. A view without that
        // tag makes the click do nothing.
        CNChannelInfo mInfo = (CNChannelInfo) v.getTag(R.id.iv_thumbnail);

        if (mInfo != null)
        {
            // && binds tighter than ||, so the channel opens when it is not adult, has no current
            // program with the listed grade and no current movie with either listed grade. It also
            // opens whenever CNUtility.isAdult() is true.
            if ((!mInfo.isForAdult())
                    && !(mInfo.isCurrentProgram() && "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode()))
                    && !(mInfo.isCurrentMovie() && ("CMMG0400".equals(mInfo.getMovieInfo().getGradeCode()) || "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode())))
                    || CNUtility.isAdult())
            {
                super.onItemClick(parent, v, position, id);
            }
            else
            {
                    // Blocked channels lead to the first missing step: login, then real-name
                    // confirmation, then the adult popup.
                    if (!CNLoginProcessor.isLogin())
                    {
                        showPopupLoginOfAdultId();
                    }
                    else if (!CNLoginProcessor.isConfirmRealName())
                    {
                        showPopupConfirmRealName();
                    }
                    else
                    {
                        showPopupAdult();
                    }
            }
        }
    }

    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getBigCategory()
     */
    @Override
    String getBigCategory()
    {
        return "category_live";
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getSubCategory()
     */
    @Override
    String getSubCategory()
    {
        return "category_live_main";
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getfilterCategory()
     */
    @Override
    String getfilterCategory()
    {
        return "allow_channel_filter";
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getDefaultCategory()
     */
    @Override
    String getDefaultCategory()
    {
        // The category used when no saved choice exists.
        return "LIVE_RATING";
    }

    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#onItemClickListener(net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo)
     */
    @Override
    void onItemClickListener(CNBaseContentInfo data)
    {
        // Assumes every item of this tab is a CNChannelInfo. This applies the same adult rule as
        // onItemClick but opens the player with the channel code.
        CNChannelInfo mInfo = (CNChannelInfo) data;

        if (!mInfo.isForAdult()
                && !(mInfo.isCurrentProgram() && "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode()))
                && !(mInfo.isCurrentMovie() && ("CMMG0400".equals(mInfo.getMovieInfo().getGradeCode()) || "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode())))
                || CNUtility.isAdult())
        {
            // 시청 가능한 경우
            moveToPlayer(mInfo.getChannelCode());
        }
        else
        {
            // 성인 컨텐츠이고 성인 인증이 안된 경우
                if (!CNLoginProcessor.isLogin())
                {
                    showPopupLoginOfAdultId();
                }
                else if (!CNLoginProcessor.isConfirmRealName())
                {
                    showPopupConfirmRealName();
                }
                else
                {
                    showPopupAdult();
                }
        }
    }

    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getPrefKeyOfSelectedCategory()
     */
    @Override
    String getPrefKeyOfSelectedCategory()
    {
        return "CATEGORY_LIVE_KEY";
    }

    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#addDatas(int, java.util.ArrayList)
     */
    @SuppressWarnings("unchecked")
    @Override
    void addDatas(int nResultCode, ArrayList<?> arrData)
    {
        // An empty batch changes neither the contents nor the content type.
        if(arrData == null || arrData.size() == 0)
            return;
        
        // 상품 라인 채널 저장
        if((nResultCode == 100
            || nResultCode == 101)
           && "LIVE_RATING".equals(getSelectedCategoryKey()))
        {
                // The list is reused and cleared, so only the most recent 100/101 batch is kept.
                if(m_arrShoppingChannels == null)
                    m_arrShoppingChannels = new ArrayList<CNChannelInfo>();
                else
                    m_arrShoppingChannels.clear();
                
                for(CNChannelInfo mInfo : (ArrayList<CNChannelInfo>)arrData)
                    m_arrShoppingChannels.add(mInfo);
        }
        
        // Only batches whose first element is a CNChannelInfo are appended, and the whole batch is
        // cast on that basis.
        Object objData = arrData.get(0);
        // The base class's contents list is appended in place.
        ArrayList<CNChannelInfo> contents = (ArrayList<CNChannelInfo>)getContents();
        if(objData instanceof CNChannelInfo)
        {
            boolean isMyChannelCategory = false;
            boolean hasMore = false;
            
            if("LIVE_MY".equals(getSelectedCategoryKey()))
            {
                isMyChannelCategory = true;
                
                // Example: on page 2 the product is 52. With a total count of 60, hasMore becomes
                // true, and with a total of 52 it stays false.
                if(m_nPageNum * 26 < ((CNChannelInfo)objData).getTotalCount())
                {
                    hasMore = true;
                    
                    CNTrace.Error(">>++ hasMore : " + hasMore);
                }
            }
            
            // 상품라인 처리를 위해서 offset 이하 request인경우만 처리한다.
            if (nResultCode == 102
                && m_nPageNum > 1
                && m_arrShoppingChannels != null
                && "LIVE_RATING".equals(getSelectedCategoryKey()))
            {
                // The remembered channels are appended before this batch, and only for result 102
                // on pages after the first.
                for(CNChannelInfo mInfo : m_arrShoppingChannels)
                {
                    // 하위 페이지부터 상품 라인으로 처리
                    contents.add(mInfo);
                }
            }
            
            for (CNChannelInfo mInfo : (ArrayList<CNChannelInfo>)arrData)
            {
                if (mInfo == null) continue;
                
                String strContentCode = mInfo.getContentCode();
                // In T store mode, channels with this one content code are left out.
                if (isTstoreMode() && "C02721".equals(strContentCode))
                    continue;

                // 내가 본 채널인 경우는 더 보축이 존저해야 하는 경우다.
                if(isMyChannelCategory)
                {
                    // Every channel in a LIVE_MY batch carries the same more-pages flag.
                    mInfo.setHasMoreList(hasMore);
                }
                
                contents.add(mInfo);
            }
        }
        
        if(m_nContentType < 0 && contents != null && contents.size() > 0)
        {
            // Set only once. Later batches do not change it unless setContentType resets it.
            m_nContentType = CNBaseContentInfo.getContentTypeInteger(contents.get(0));
        }
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#getContentType()
     */
    @Override
    int getContentType()
    {
        return m_nContentType;
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#setContentType(int)
     */
    @Override
    void setContentType(int nType)
    {
        m_nContentType = nType;
    }
    
    /* (non-Javadoc)
     * @see net.cj.cjhv.gs.tving.view.main.CNMainCommonManager#destroyCommonMemery()
     */
    @Override
    public void destroyCommonMemery()
    {
        // Frees the remembered channels before the base class releases its own data.
        if(m_arrShoppingChannels != null)
        {
            m_arrShoppingChannels.clear();
            m_arrShoppingChannels = null;
        }
        
        super.destroyCommonMemery();
    }

}
