/*
 * Builds GET requests for billing, purchase, product and download inquiries and hands each one to
 * the inherited runTask. Every method asks CNAPI for the request URL, then calls runTask with the
 * context, a blocking flag, the verb "GET" and that URL. No method here keeps state or reads a
 * response. Several endpoints come in pairs: one overload forwards an int request value as
 * runTask's first argument and the other omits it. The later methods take no blocking flag and
 * always pass true.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

/**
 * Declares no fields, so each call builds its URL afresh from CNAPI.
 */
public class CNBillModel extends CNModel {

	/**
	 * Hands the presenter to CNModel unchanged; nothing else is set up here.
	 */
	public CNBillModel(CNPresenter presenter) {
		super(presenter);
	}
	
	/**
	 * Uses the four-argument runTask, which takes no request value; the int overload below builds
	 * the same URL.
	 */
	public void requestInquiryCashOrONEPoint(Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryCashOrONEPoint();
		runTask(context, blockUI, "GET", strURL);
	}
	
	/**
	 * Same URL as the overload above, but the request value is forwarded as runTask's first
	 * argument.
	 */
	public void requestInquiryCashOrONEPoint(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryCashOrONEPoint();
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Takes no profile parameters, so the URL comes entirely from CNAPI.inquiryUserProfile.
	 */
	public void requestInquiryUserProfile(Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryUserProfile();
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestInquiryUserProfile(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryUserProfile();
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Only the date range and paging reach CNAPI; the first three arguments and the sixth and
	 * seventh are fixed empty strings. For example, dates s and e with pageno 1 and pageSize 20
	 * become inquiryProductVOD("", "", "", s, e, "", "", 1, 20).
	 */
	public void requestInquiryProductVOD(int request, Context context, boolean blockUI, String strStartDate, String strEndDate,int pageno, int pageSize) {
		String strURL = CNAPI.inquiryProductVOD("", "","",strStartDate,strEndDate, "","", pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}

	/**
	 * Unlike the VOD query, this passes the search flag first and the product id third. The
	 * second, sixth and seventh arguments stay empty strings.
	 */
	public void requestInquiryProductTicket(int request, Context context, boolean blockUI, String strSearchFlag, String strProdid,String strStartDate, String strEndDate, int pageno, int pageSize) {
		String strURL = CNAPI.inquiryProductTicket(strSearchFlag, "",strProdid,strStartDate,strEndDate, "","", pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Same argument layout as requestInquiryProductVOD, aimed at CNAPI.inquiryProductEpisode.
	 */
	public void requestInquiryProductEpisode(int request, Context context, boolean blockUI, String strStartDate, String strEndDate,int pageno, int pageSize) {
		String strURL = CNAPI.inquiryProductEpisode("", "","",strStartDate,strEndDate, "","", pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Same layout again for movies: only the dates and paging vary from call to call.
	 */
	public void requestInquiryProductMovie(int request, Context context, boolean blockUI, String strStartDate, String strEndDate,int pageno, int pageSize) {
		String strURL = CNAPI.inquiryProductMovie("", "","",strStartDate,strEndDate, "","", pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	
	/**
	 * Product id, use state and paging go to CNAPI.recurProduct in the order received, with no
	 * checks here.
	 */
	public void requestRecurProduct(Context context, boolean blockUI, String strProdID,String strUseState, int pageno, int pageSize) {
		String strURL = CNAPI.recurProduct(strProdID, strUseState, pageno, pageSize);
		runTask(context, blockUI, "GET", strURL);
	}
	
	/**
	 * Identical URL to the overload above; only the forwarded request value differs.
	 */
	public void requestRecurProduct(int request, Context context, boolean blockUI, String strProdID,String strUseState, int pageno, int pageSize) {
		String strURL = CNAPI.recurProduct(strProdID, strUseState, pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Takes no filters; CNAPI.inquiryProductCount builds the whole URL.
	 */
	public void requestInquiryProductCount(Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryProductCount();
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestInquiryProductCount(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryProductCount();
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * CNAPI.inquiryCash takes six arguments here: two fixed empty strings, then the date range and
	 * the paging values.
	 */
	public void requestInquiryCash(int request, Context context, boolean blockUI, String strStartDate, String strEndDate,int pageno, int pageSize) {
		String strURL = CNAPI.inquiryCash("", "",strStartDate,strEndDate, pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * No inputs beyond the context and the blocking flag; the int overload below builds the same
	 * URL.
	 */
	public void requestInquiryDownloadedPackage(Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryDownloadedPackage();
		runTask(context, blockUI, "GET", strURL);
	}

	public void requestInquiryDownloadedPackage(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryDownloadedPackage();
		runTask(request, context, blockUI, "GET", strURL);
	}

	/**
	 * The expired flag, the date range and the paging are passed through unchanged; no validation
	 * happens before the request is sent.
	 */
	public void requestInquiryDownloadedProduct(Context context, boolean blockUI, String strExpired, String strStartDate, String strEndDate, int pageno, int pageSize) {
		String strURL = CNAPI.inquiryDownloadedProduct(strExpired, strStartDate, strEndDate, pageno, pageSize);
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestInquiryDownloadedProduct(int request, Context context, boolean blockUI, String strExpired, String strStartDate, String strEndDate, int pageno, int pageSize) {
		String strURL = CNAPI.inquiryDownloadedProduct(strExpired, strStartDate, strEndDate, pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}

	
	/**
	 * Puts the change number ahead of the same expired, date and paging arguments used by
	 * requestInquiryDownloadedProduct.
	 */
	public void requestInquiryItemListInDownloadedPackage(Context context, boolean blockUI, String strChangeNo, String strExpired, String strStartDate, String strEndDate, int pageno, int pageSize) {
		String strURL = CNAPI.inquiryItemListInDownloadedPackage(strChangeNo, strExpired, strStartDate, strEndDate, pageno, pageSize);
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestInquiryItemListInDownloadedPackage(int request, Context context, boolean blockUI, String strChangeNo, String strExpired, String strStartDate, String strEndDate, int pageno, int pageSize) {
		String strURL = CNAPI.inquiryItemListInDownloadedPackage(strChangeNo, strExpired, strStartDate, strEndDate, pageno, pageSize);
		runTask(request, context, blockUI, "GET", strURL);
	}


	
	/**
	 * Takes no parameters of its own; the URL comes entirely from CNAPI.inquiryCloseRecurPay.
	 */
	public void requestInquiryCloseRecurPay(Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryCloseRecurPay();
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestInquiryCloseRecurPay(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.inquiryCloseRecurPay();
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Like the close-recurring-pay query, the URL depends on nothing the caller passes.
	 */
	public void requestCheckJoinHelloProduct(Context context, boolean blockUI) {
		String strURL = CNAPI.checkJoinHelloProduct();
		runTask(context, blockUI, "GET", strURL);
	}
	
	public void requestCheckJoinHelloProduct(int request, Context context, boolean blockUI) {
		String strURL = CNAPI.checkJoinHelloProduct();
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * The episode code is the only input, and the caller still chooses the blocking flag, unlike
	 * the fixed-true methods further down.
	 */
	public void requestIncludeVodLists(int request, Context context, boolean blockUI, String strEpiosdeCode) {
		String strURL = CNAPI.askIncludeVodLists(strEpiosdeCode);
		runTask(request, context, blockUI, "GET", strURL);
	}
	
	/**
	 * Channel counterpart of requestIncludeVodLists: the channel code is the only input.
	 */
	public void requestIncludeChannelLists(int request, Context context, boolean blockUI, String strChannelCode) {
		String strURL = CNAPI.askIncludeChannelLists(strChannelCode);
		runTask(request, context, blockUI, "GET", strURL);
	}

	/**
	 * bIncludePackage is forwarded as a boolean to CNAPI.offeringProduct, which decides how it
	 * shapes the URL.
	 */
	public void requestOfferingProduct(int request, Context context, boolean blockUI, String strContentCode, boolean bIncludePackage) {
		String strURL = CNAPI.offeringProduct(strContentCode, bIncludePackage);
		runTask(request, context, blockUI, "GET", strURL);
	}

	/**
	 * From here to the end of the class the blocking flag is not a parameter, and runTask always
	 * receives true.
	 */
	public void requestMigrationInfomation(int request, Context context) {
		String strURL = CNAPI.migrationInfomation();
		runTask(request, context, true, "GET", strURL);
	}

	/**
	 * bChannel is forwarded to CNAPI.playerOfferingProduct together with the content code and the
	 * episode id.
	 */
	public void requestPlayerOfferProduct(int request, Context context, String strContentCode, String strEpiosodeID, boolean bChannel) {
		String strURL = CNAPI.playerOfferingProduct(strContentCode, strEpiosodeID, bChannel);
		runTask(request, context, true, "GET", strURL);
	}

	/**
	 * The product code is the only value that varies the gifting URL.
	 */
	public void requestAvailableGift(int request, Context context, String strProductCode) {
		String strURL = CNAPI.availableGifting(strProductCode);
		runTask(request, context, true, "GET", strURL);
	}

	/**
	 * Needs only the request value and the context; the blocking flag is fixed to true.
	 */
	public void requestMyGiftCount(int request, Context context) {
		String strURL = CNAPI.getGiftCount();
		runTask(request, context, true, "GET", strURL);
	}

	/**
	 * Same pattern as requestMyGiftCount: no inputs, and runTask always blocks.
	 */
	public void requestUnregisteredMnetCoupons(int request, Context context) {
		String strURL = CNAPI.unregisteredMnetCoupons();
		runTask(request ,context, true, "GET", strURL);
	}

}
