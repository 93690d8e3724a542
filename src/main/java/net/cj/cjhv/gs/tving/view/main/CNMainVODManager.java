/*
 * Runs a main-page tab of VOD items: it gives its base class fixed category and preference keys
 * and decides what happens when an item is tapped. In category "VOD_FAN", a tap on an item whose
 * content type is not "vod" shows a block popup. In "VOD_NEW", a tap opens the player by episode
 * code, but only after an adult check passes. In any other category, a tap opens the detail page
 * by program code. addDatas appends fetched items to the base class's content list and records the
 * content type of the first item seen.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

public class CNMainVODManager extends CNMainCommonManager implements IMainPageManager {

	private int m_nContentType = -1;
	
	public CNMainVODManager(Context context, View parentView, HashMap<String, Object> categories, int nPagerPosition) {
		super(context, parentView, categories, nPagerPosition);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int nPos, long id) {
		// The clicked view must carry its CNVodInfo under the R.id.iv_thumbnail tag, since every
		// branch except the first short-circuit reads it.
		CNVodInfo mInfo = (CNVodInfo)v.getTag(R.id.iv_thumbnail);
		if ("VOD_FAN".equals(getSelectedCategoryKey()) && !"vod".equals(mInfo.getContentType())) {
			showPopupBlock2();
		} else {
			if ("VOD_NEW".equals(getSelectedCategoryKey())) {
				if (isComfirmedAdultContent(mInfo.isForAdult()) ) {
					moveToPlayer(mInfo.getEpisodeCode());
				}
			} else {
				moveToDetailPage(mInfo.getProgramCode());
			}
		}
	}

	@Override
	String getBigCategory() {
		return "category_vod";
	}

	@Override
	String getSubCategory() {
		return "category_vod_main";
	}

	@Override
	String getfilterCategory() {
		return "allow_channel_filter";
	}

	@Override
	String getDefaultCategory() {
		return "VOD_TOP50";
	}

	@Override
	void onItemClickListener(CNBaseContentInfo contentInfo) {
		CNVodInfo vodInfo = ((CNVodInfo) contentInfo);
		if ("VOD_FAN".equals(getSelectedCategoryKey()) && !"vod".equals(vodInfo.getContentType()) ) {
			showPopupBlock2();
		} else {
			if ("VOD_NEW".equals(getSelectedCategoryKey()) ) {
				// The player opens only when the item is not adult or the user is already adult.
				// Otherwise the popup follows the user's state: no login gives the login popup,
				// login without real-name confirmation gives the confirmation popup, and anything
				// else gives the adult popup.
				if (vodInfo.isForAdult() && !CNUtility.isAdult()) {
					if (!CNLoginProcessor.isLogin()) {
						showPopupLoginOfAdultId();
					} else if (!CNLoginProcessor.isConfirmRealName()) {
						showPopupConfirmRealName();
					} else {
						showPopupAdult();
					}
				} else {
					moveToPlayer(vodInfo.getEpisodeCode());
				}
			} else {
				moveToDetailPage(vodInfo.getProgramCode());
			}
		}
	}

	@Override
	String getPrefKeyOfSelectedCategory() {
		return "CATEGORY_VOD_KEY";
	}

	@Override
	void addDatas(int nReqType, ArrayList<?> arrData) {
		ArrayList<CNBaseContentInfo> list = (ArrayList<CNBaseContentInfo>)getContents();
		// Items from request types 100 and 101 are flagged with setManageYN(true) one by one
		// before they are appended; any other type is appended unchanged.
		if (nReqType == 100 || 
				nReqType == 101) {
			for (CNBaseContentInfo item : (ArrayList<CNBaseContentInfo>)arrData) {
				item.setManageYN(true);
				list.add(item);
			}
		} else {
			list.addAll((ArrayList<CNBaseContentInfo>)arrData);
		}
		// m_nContentType stays -1 until the first call that leaves the list non-empty. After that,
		// only setContentType changes it.
		if (m_nContentType < 0 && list != null && list.size() > 0) {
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
