/*
 * Main-page manager for the free section: hands the free category and filter keys to
 * CNMainCommonManager, routes a tapped item to a detail page or the player by its content type,
 * and appends loaded contents. The content type is taken from the first item added and kept until
 * setContentType changes it.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

public class CNMainFreeManager extends CNMainCommonManager implements IMainPageManager{
    
    private int m_nContentType = -1;

	public CNMainFreeManager(Context context, View view, HashMap<String, Object> data, int nItemPos) {
		super(context, view, data, nItemPos);
	}

	@Override
	String 	getBigCategory() {
		return CNMainCategoryMgr.CATEGORY_FREE;
	}

	@Override
	String getSubCategory() {
		return CNMainCategoryMgr.CATEGORY_FREE_MAIN;
	}

	@Override
	String getfilterCategory() {
		return CNMainCategoryMgr.ALLOW_CHANNEL_FILTER;
	}

	@Override
	String getDefaultCategory() {
		// Starts on CLIP_NEW when that category exists, otherwise on CLIP_FREE.
		return (getCategoryItem(CNMainCategoryMgr.CLIP_NEW) != null)
				? CNMainCategoryMgr.CLIP_NEW : CNMainCategoryMgr.CLIP_FREE;
	}

	@Override
	void onItemClickListener(CNBaseContentInfo contentInfo) {
		// Types 2 and 5 open a detail page by movie code or program code; type 1 also opens
		// detail, except in VOD_NEW, where the episode plays directly.
		int nContentType = getCurrentContentType();
		if(nContentType == 2 
				|| nContentType == 5){
			moveToDetailPage(nContentType == 2 ? ((CNVodInfo)contentInfo).getMovieCode() : ((CNVodInfo)contentInfo).getProgramCode());
		} else {
			if (nContentType == 1 && !CNMainCategoryMgr.VOD_NEW.equals(getSelectedCategoryKey())) {
				moveToDetailPage(((CNVodInfo)contentInfo).getProgramCode());
			} else {
				// Adult content for a user who is not adult asks, in this order, for login, then
				// real-name confirmation, then shows the adult notice, and nothing is played.
				if (contentInfo.isForAdult() && !CNUtility.isAdult()) {
					if(!CNLoginProcessor.isLogin()){
						showPopupLoginOfAdultId();
					} else if (!CNLoginProcessor.isConfirmRealName()) {
						showPopupConfirmRealName();
					} else {
						showPopupAdult();
					}
					return;
				}
				// Types without a case here, such as 4, do nothing on tap.
				switch(nContentType){
				case 0:
					moveToPlayer(((CNChannelInfo)contentInfo).getChannelCode());
					break;
				case 1:
					moveToPlayer(((CNVodInfo)contentInfo).getEpisodeCode());
					break;
				case 3:
					moveToPlayer(((CNClipInfo)contentInfo).getClipCode());
					break;
				}
			}
		}
	}
	@Override
	String getPrefKeyOfSelectedCategory() {
		return "CATEGORY_FREE_KEY";
	}
	@Override
	void addDatas(int nReqType, ArrayList<?> arrData) {
		ArrayList<CNBaseContentInfo> list = (ArrayList<CNBaseContentInfo>)getContents();
		CNTrace.Debug(">>>> Category nReqType : " + nReqType);
		// Request types 100 and 101 mark every item as having a more list, and 100 also sets its
		// manage flag; other request types are appended unchanged.
		if (nReqType == 100 || nReqType == 101) {
			for(CNBaseContentInfo data : (ArrayList<CNBaseContentInfo>)arrData){
				data.setHasMoreList(true);
				if (nReqType == 100) {
					data.setManageYN(true);
				}
				list.add(data);
			}	
		}else {
			list.addAll((Collection<? extends CNBaseContentInfo>)arrData);
		}
		// Only the first item of a non-empty list sets the type, and only while it is still
		// negative.
		if (m_nContentType <0 && list != null && list.size() >0) {
			m_nContentType = CNBaseContentInfo.getContentTypeInteger(list.get(0));
		}
	}
	@Override
	int getContentType() {
		return m_nContentType;
	}
	@Override
	void setContentType(int nContentType) {
		m_nContentType = nContentType;
	}
}
