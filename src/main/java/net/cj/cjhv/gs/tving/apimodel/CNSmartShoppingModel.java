/*
 * Builds shopping-related request URLs with CNAPI and dispatches them through the inherited
 * runTask, keeping no state of its own. Lookups and VOD listings go out as GET with a single URL.
 * The statistics call instead gets a two-element array from CNAPI and is sent as POST with both
 * elements.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

public class CNSmartShoppingModel extends CNModel {

	public CNSmartShoppingModel(CNPresenter presenter) {
		super(presenter);
	}
	
	public void requestSmartShopping(Context context, boolean isBlock, String strChannelCode, String strOption) {
		String strURL = CNAPI.smartShopping(strChannelCode, strOption);
		runTask(context, isBlock, "GET", strURL);
	}
	
	
	public void requestSmartShopping(int nReqId, Context context, boolean isBlock, String strChannelCode, String strOption) {
		String strURL = CNAPI.smartShopping(strChannelCode, strOption);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestSmartShoppingStatistics(int nReqId, Context context, boolean isBlock, String strItemId, String strBroadName, String strSelectedItem) {
		String[] strURL = CNAPI.smartShoppingStatistics(strItemId, strBroadName, strSelectedItem);
		// Element 0 goes where GET calls pass the URL, and element 1 becomes runTask's extra
		// argument, so CNAPI must return at least two elements here.
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestSmartShoppingVod(int nReqId, Context context, boolean isBlock, String strVideoId) {
		String strURL = CNAPI.smartShoppingVod(strVideoId);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestSmartShoppingVodList(int nReqId, Context context, boolean isBlock, int nPage, int nPageSize, String strNotVideoId, String strChannelCode, String strOrder, String strCategoryCode) {
		// The page number, page size and filters are forwarded exactly as given, with no range
		// check.
		String strURL = CNAPI.smartShoppingVodList(nPage, nPageSize, strNotVideoId, strChannelCode, strOrder, strCategoryCode);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
}
