/*
 * Gives screens billing, purchase and gift inquiries by forwarding each call to one CNBillModel,
 * together with the m_context field inherited from CNPresenter. Either constructor builds that
 * model with this presenter as its argument. Most operations come in pairs: one form takes a
 * caller-chosen nReqId, and the other leaves it out. The id-less form either passes -1 or calls a
 * model overload that has no request id. No method returns a value, so results reach the screen
 * through whatever the model and CNPresenter do with them. exit() must be the last call, because
 * every request method here dereferences m_mdlBill and exit() sets it to null.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNBillModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNBillPresenter extends CNPresenter {
	
	/**
	 * The single model that all requests go through. It is set in both constructors and nulled by
	 * exit(); any request method called after that throws NullPointerException.
	 */
	private CNBillModel m_mdlBill = null;
	
	/**
	 * Hands no result callback to the superclass, unlike the two-argument form. The model is
	 * created only after super() returns.
	 */
	public CNBillPresenter(Context context) {
		super(context);
		m_mdlBill = new CNBillModel(this);
	}
	
	/**
	 * Same as the one-argument constructor, but passes processCallBack on to CNPresenter before
	 * the model is built.
	 */
	public CNBillPresenter(Context context, IProcessable<String> processCallBack) {
		super(context, processCallBack);
		m_mdlBill = new CNBillModel(this);
	}
	
	/**
	 * Shuts the model down first and drops the reference, then lets CNPresenter finish. Because of
	 * that order, the model's exit runs while the superclass state is still in place.
	 */
	@Override
	public void exit() {
		m_mdlBill.exit();
		m_mdlBill = null;
		
		super.exit();
	}
	
	/**
	 * The id-less form calls the model overload that has no request id, rather than passing -1 as
	 * the paged product inquiries below do.
	 */
	public void requestInquiryCashOrONEPoint() {
		m_mdlBill.requestInquiryCashOrONEPoint(m_context, true);
	}
	
	/**
	 * Same inquiry, tagged with the caller's nReqId; the literal true argument is passed unchanged
	 * in both forms.
	 */
	public void requestInquiryCashOrONEPoint(int nReqId) {
		m_mdlBill.requestInquiryCashOrONEPoint(nReqId, m_context, true);
	}
	
	public void requestInquiryUserProfile() {
		m_mdlBill.requestInquiryUserProfile(m_context, true);
	}
	
	public void requestInquiryUserProfile(int nReqId) {
		m_mdlBill.requestInquiryUserProfile(nReqId, m_context, true);
	}
	
	/**
	 * Without a caller id, this forwards -1 as the request id, with the date range and paging
	 * values passed through untouched, so (from, to, 2, 20) reaches the model as (-1, context,
	 * true, from, to, 2, 20).
	 */
	public void requestInquiryProductVOD(final String strStartDate,
										 final String strEndDate,
										 final int    nPageNo,
										 final int    nPageSize) {
		m_mdlBill.requestInquiryProductVOD(-1, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	/**
	 * Same query, but the caller's nReqId replaces the -1.
	 */
	public void requestInquiryProductVOD(int nReqId,
				 						 final String strStartDate,
				 						 final String strEndDate,
				 						 final int    nPageNo,
				 						 final int    nPageSize) {
		m_mdlBill.requestInquiryProductVOD(nReqId, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	/**
	 * strSearchFlag and strProdId are forwarded as given; their accepted values are not checked
	 * here. As above, the id-less form sends -1.
	 */
	public void requestInquiryProductTicket(final String strSearchFlag,
												final String strProdId, 
												final String strStartDate,
												final String strEndDate,
												final int    nPageNo,
												final int    nPageSize) {
		m_mdlBill.requestInquiryProductTicket(-1, m_context, true, strSearchFlag, strProdId, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	public void requestInquiryProductTicket(int nReqId, 
											final String strSearchFlag,
											final String strProdId, 
											final String strStartDate,
											final String strEndDate,
											final int    nPageNo,
											final int    nPageSize) {
		m_mdlBill.requestInquiryProductTicket(nReqId, m_context, true, strSearchFlag, strProdId, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	/**
	 * Episode inquiry, following the same pattern: -1 as the id when none is given.
	 */
	public void requestInquiryProductEpisode(final String strStartDate,
											final String strEndDate,
											final int    nPageNo,
											final int    nPageSize) {
		m_mdlBill.requestInquiryProductEpisode(-1, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	public void requestInquiryProductEpisode(int nReqId, 
											final String strStartDate,
											final String strEndDate,
											final int    nPageNo,
											final int    nPageSize) {
		m_mdlBill.requestInquiryProductEpisode(nReqId, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	/**
	 * Movie inquiry, following the same pattern: -1 as the id when none is given.
	 */
	public void requestInquiryProductMovie(final String strStartDate,
											final String strEndDate,
											final int    nPageNo,
											final int    nPageSize) {
		m_mdlBill.requestInquiryProductMovie(-1, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	public void requestInquiryProductMovie(int nReqId, 
											final String strStartDate,
											final String strEndDate,
											final int    nPageNo,
											final int    nPageSize) {
		m_mdlBill.requestInquiryProductMovie(nReqId, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	/**
	 * Unlike the other paged queries, the id-less form here calls a model overload without a
	 * request id instead of passing -1.
	 */
	public void requestRecurProduct(final String strProdID,
			  						final String strUseState,
			  						final int    nPageNo,
			  						final int    nPageSize) {
		m_mdlBill.requestRecurProduct(m_context, true, strProdID, strUseState, nPageNo, nPageSize);
	}
	
	public void requestRecurProduct(int nReqId,
									final String strProdID,
									final String strUseState,
									final int    nPageNo,
									final int    nPageSize) {
		m_mdlBill.requestRecurProduct(nReqId, m_context, true, strProdID, strUseState, nPageNo, nPageSize);
	}

	/**
	 * No id: calls the model's id-less overload with the context and the literal true.
	 */
	public void requestInquiryProductCount() {
		m_mdlBill.requestInquiryProductCount(m_context, true);
	}
	
	public void requestInquiryProductCount(int nReqId) {
		m_mdlBill.requestInquiryProductCount(nReqId, m_context, true);
	}
	
	/**
	 * Paged cash history; the id-less form substitutes -1, like the product inquiries.
	 */
	public void requestInquiryCash(final String strStartDate,
							final String strEndDate,
							final int    nPageNo,
							final int    nPageSize) {
		m_mdlBill.requestInquiryCash(-1, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	public void requestInquiryCash(int nReqId, 
									final String strStartDate,
									final String strEndDate,
									final int    nPageNo,
									final int    nPageSize) {
		m_mdlBill.requestInquiryCash(nReqId, m_context, true, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	/**
	 * Both forms forward only the context and the literal true, plus nReqId in the second.
	 */
	public void requestInquiryDownloadedPackage() {
		m_mdlBill.requestInquiryDownloadedPackage(m_context, true);
	}
	
	public void requestInquiryDownloadedPackage(int nReqId) {
		m_mdlBill.requestInquiryDownloadedPackage(nReqId, m_context, true);
	}
	
	/**
	 * The id-less form again uses a model overload without an id. strExpired and the dates pass
	 * through unchanged.
	 */
	public void requestInquiryDownloadedProduct(final String strExpired, 
												final String strStartDate, 
												final String strEndDate, 
												final int    nPageNo, 
												final int    nPageSize) {
		m_mdlBill.requestInquiryDownloadedProduct(m_context, true, strExpired, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	public void requestInquiryDownloadedProduct(int nReqId,
												final String strExpired, 
												final String strStartDate, 
												final String strEndDate, 
												final int    nPageNo, 
												final int    nPageSize) {
		m_mdlBill.requestInquiryDownloadedProduct(nReqId, m_context, true, strExpired, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	/**
	 * strChangeNo comes first and is forwarded ahead of the expiry flag, dates and paging, in the
	 * same order the model receives them.
	 */
	public void requestInquiryItemListInDownloadedPackage(final String strChangeNo,
														  final String strExpired, 
														  final String strStartDate, 
														  final String strEndDate, 
														  final int    nPageNo, 
														  final int    nPageSize) {
		m_mdlBill.requestInquiryItemListInDownloadedPackage(m_context, true, strChangeNo, strExpired, strStartDate, strEndDate, nPageNo, nPageSize);
	}
	
	public void requestInquiryItemListInDownloadedPackage(int nReqId,
														  final String strChangeNo,
														  final String strExpired, 
														  final String strStartDate, 
														  final String strEndDate, 
														  final int    nPageNo, 
														  final int    nPageSize) {
		m_mdlBill.requestInquiryItemListInDownloadedPackage(nReqId, m_context, true, strChangeNo, strExpired, strStartDate, strEndDate, nPageNo, nPageSize);
	}

	/**
	 * Each form forwards only the context and the literal true, with nReqId added in the id-taking
	 * form.
	 */
	public void requestInquiryCloseRecurPay() {
		m_mdlBill.requestInquiryCloseRecurPay(m_context, true);
	}
	
	public void requestInquiryCloseRecurPay(int nReqId) {
		m_mdlBill.requestInquiryCloseRecurPay(nReqId, m_context, true);
	}

	/**
	 * Same pair pattern: an id-less model overload, or one that takes nReqId.
	 */
	public void requestCheckJoinHelloProduct() {
		m_mdlBill.requestCheckJoinHelloProduct(m_context, true);
	}
	
	public void requestCheckJoinHelloProduct(int nReqId) {
		m_mdlBill.requestCheckJoinHelloProduct(nReqId, m_context, true);
	}
	
	/**
	 * Only an id-taking form exists for this request and those that follow. strEpiosdeCode is
	 * forwarded as given.
	 */
	public void requestIncludeVodLists(int nReqId, final String strEpiosdeCode) {
		m_mdlBill.requestIncludeVodLists(nReqId, m_context, true, strEpiosdeCode);
	}

	/**
	 * strChannelCode goes to the model unchanged, with the literal true.
	 */
	public void requestIncludeChannelLists(int nReqId, final String strChannelCode) {
		m_mdlBill.requestIncludeChannelLists(nReqId, m_context, true, strChannelCode);
	}
	
	/**
	 * isFreeContent is forwarded as given; the presenter does not branch on it.
	 */
	public void requestOfferingProduct(int nReqId, final String strContentCode, boolean isFreeContent) {
		m_mdlBill.requestOfferingProduct(nReqId, m_context, true, strContentCode, isFreeContent);
	}

	/**
	 * Passes only the id and context, with no literal true. The gift and coupon requests below do
	 * the same.
	 */
	public void requestMigrationInfomation(int nReqId) {
		m_mdlBill.requestMigrationInfomation(nReqId, m_context);
	}
	
	/**
	 * Fixes isIncludePackage to true, so this behaves like the four-argument form called with
	 * true. Here the flag comes last, after the two strings.
	 */
	public void requestPlayerOfferProduct(int nReqId, final String strProductId, final String strOrderType) {
		m_mdlBill.requestPlayerOfferProduct(nReqId, m_context, strProductId, strOrderType, true);
	}

	/**
	 * Caller chooses isIncludePackage; otherwise the call is identical to the three-argument form.
	 */
	public void requestPlayerOfferProduct(int nReqId, final String strProductId, final String strOrderType, boolean isIncludePackage) {
		m_mdlBill.requestPlayerOfferProduct(nReqId, m_context, strProductId, strOrderType, isIncludePackage);
	}
	
	/**
	 * Forwards to the model's requestAvailableGift, whose name differs from this method's.
	 */
	public void requestAvailableGifting(int nReqId, final String strContentCode) {
		m_mdlBill.requestAvailableGift(nReqId, m_context, strContentCode);
	}

	/**
	 * Id and context only.
	 */
	public void requestMyGiftCount(int nReqId) {
		m_mdlBill.requestMyGiftCount(nReqId, m_context);
	}

	/**
	 * Id and context only, with no content argument.
	 */
	public void requestUnregisteredMnetCoupons(int nReqId) {
		m_mdlBill.requestUnregisteredMnetCoupons(nReqId, m_context);
	}
	
}
