/*
 * Main-page manager for the movie section: supplies the movie category keys, starts on MOVIE_NEW,
 * opens movie detail pages and plays clips when tapped. In MOVIE_FAN, a movie whose content type
 * is not "vod" is blocked with a popup; this is checked in onItemClick before the base handler
 * runs and again in onItemClickListener. The content type comes from the first item added and
 * stays until setContentType resets it.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;

public class CNMainMovieManager extends CNMainCommonManager {
    
    private int m_nContentType = -1;

	public CNMainMovieManager(Context context, View view, HashMap<String, Object> data, int nItemPos) {
		super(context, view, data, nItemPos);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's data is kept as a view tag under the thumbnail id; rows without a CNMovieInfo
		// tag go straight to the base handler.
		Object data = view.getTag(R.id.iv_thumbnail);
		if (data != null && data instanceof CNMovieInfo) {
			CNMovieInfo contentInfo = (CNMovieInfo)data;
			if (CNMainCategoryMgr.MOVIE_FAN.equals(getSelectedCategoryKey())
					&& !"vod".equals(contentInfo.getContentType())) {
				showPopupBlock2();
				return;
			}
		}
		
		// Reached only when the tapped item was not blocked above.
		super.onItemClick(parent, view, position, id);
	}
	
	@Override
	String 	getBigCategory() {
		return CNMainCategoryMgr.CATEGORY_MOVIE;
	}
	
	@Override
	String getSubCategory() {
		return CNMainCategoryMgr.CATEGORY_MOVIE_MAIN;
	}
	
	@Override
	String getfilterCategory() {
		return CNMainCategoryMgr.ALLOW_CHANNEL_FILTER;
	}
	
	@Override
	String getDefaultCategory() {
		return CNMainCategoryMgr.MOVIE_NEW;
	}
	@Override
	void onItemClickListener(CNBaseContentInfo contentInfo) {
		// Content that is neither a movie nor a clip is ignored on tap.
		if(contentInfo instanceof CNMovieInfo){
			CNMovieInfo movieInfo = (CNMovieInfo)contentInfo;
			if (CNMainCategoryMgr.MOVIE_FAN.equals(getSelectedCategoryKey())
					&& !"vod".equals(movieInfo.getContentType())) {
				showPopupBlock2();
			} else {
				moveToDetailPage(movieInfo.getMovieCode());
			}
		}else if (contentInfo instanceof CNClipInfo) {
			CNClipInfo clipInfo = (CNClipInfo)contentInfo;
			moveToPlayer(clipInfo.getClipCode());
		}
	}
	@Override
	String getPrefKeyOfSelectedCategory() {
		return "CATEGORY_MOVIE_KEY";
	}
	@Override
	void addDatas(int nReqType, ArrayList<?> arrData) {
		ArrayList<CNBaseContentInfo> list = (ArrayList<CNBaseContentInfo>)getContents();
		list.addAll((Collection<? extends CNBaseContentInfo>)arrData);
		// The type is fixed from the first item once and stays until setContentType changes it.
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
