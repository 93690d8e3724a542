package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNSmartShoppingModel;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

/**
 * 
 * 스마트 쇼핑 presenter
 *
 */
public class CNSmartShoppingPresenter extends CNPresenter {
	/**
	 * Presenter for smart shopping, forwarding each request to CNSmartShoppingModel with the
	 * context and a fixed true flag.
	 */
	private CNSmartShoppingModel m_mdlSmartShopping = null;

	public CNSmartShoppingPresenter(Context ctx) {
		super(ctx);
		this.m_mdlSmartShopping = new CNSmartShoppingModel(this);
	}

	public CNSmartShoppingPresenter(Context ctx, IProcessable<String> cb) {
		super(ctx, cb);
		this.m_mdlSmartShopping = new CNSmartShoppingModel(this);
	}

	/** The answers reach the callback with their request id. */
	public CNSmartShoppingPresenter(Context ctx, ResultCallback<String> cb) {
		this(ctx, (IProcessable<String>) cb::onResult);
	}

	/**
	 * The model exits first and then the base class clears the context and callback.
	 */
	@Override
	public void exit() {

		this.m_mdlSmartShopping.exit();
		this.m_mdlSmartShopping = null;

		super.exit();
	}

	/**
	 * 스마트 쇼핑 정보 요청 
	 * 
	 * @param strChannelCode		연동 채널코드
	 * */
	public void requestSmartShopping(String strChannelCode, String strOption) {
		this.m_mdlSmartShopping.requestSmartShopping(this.m_context, true, strChannelCode, strOption);
	}
	
	/**
	 * Identical to the overload above, but it adds an id so the callback can match the reply.
	 */
	public void requestSmartShopping(int id, String strChannelCode, String strOption) {
		this.m_mdlSmartShopping.requestSmartShopping(id, this.m_context, true, strChannelCode, strOption);
	}
	
	/**
	* 스마트 쇼핑 통계
	* 
	* @param strItemId		상품디테일코드
	* @param strBroadName	방송명
	*/
	public void requestSmartShoppingStatistics(int id, String strItemId, String strBroadName, String strSelectedItem) {
		// The selected item is passed after the broadcast name; only an id overload exists.
		this.m_mdlSmartShopping.requestSmartShoppingStatistics(id, this.m_context, true, strItemId, strBroadName, strSelectedItem);
	}
	
	/**
	 * VOD에 대한 스마트 쇼핑 정보 요청
	 * 
	 * @param strVideoId  비디오 아이디
	 * 
	 */
	public void requestSmartShoppingVod(int id, String strVideoId) {
		this.m_mdlSmartShopping.requestSmartShoppingVod(id, this.m_context, true, strVideoId);
	}
	
	/**
	 * 다시보기 정보를 가지고 있는 스마트 쇼핑 리스트 정보 요청
	 * 
	 * @param nPage		페이지 번호
	 * @param nPageSize 페이지 당 개수
	 * @param strNotVideoId	제외할 비디오 아이디
	 * @param strChannelCode 상품이 있는 방송 코드
	 * @param strOrder	정렬 순서
	 * @param strCategory 카테고리 코드
	 * */
	public void requestSmartShoppingVodList(int id, int nPage, int nPageSize, String strNotVideoId, String strChannelCode, String strOrder, String strCategory) {
		// The arguments are forwarded in the model's order, with page and size ahead of the string
		// filters.
		this.m_mdlSmartShopping.requestSmartShoppingVodList(id, this.m_context, true, nPage, nPageSize, strNotVideoId, strChannelCode, strOrder, strCategory);
	}
}
