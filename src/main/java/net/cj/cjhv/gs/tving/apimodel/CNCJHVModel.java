/*
 * Sends GET requests for ID checks, service joining, payment cancellation, service transfer and
 * smart tags. Each URL is built by CNAPI and handed to the inherited runTask. Every method takes a
 * request value and always passes true as the blocking flag.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

/**
 * Declares no fields; each method builds its URL from CNAPI.
 */
public class CNCJHVModel extends CNModel {

	public CNCJHVModel(CNPresenter presenter) {
		super(presenter);
	}
	
	/**
	 * The ID string is passed to CNAPI.checkID unchanged.
	 */
	public void requestCheckID(int request, Context context, String strCcID) {
		String strURL = CNAPI.checkID(strCcID);
		runTask(request, context, true, "GET", strURL);
	}
	
	public void requestJoinHelloVisionService(int request, Context context, String strPurchaseNumber) {
		String strURL = CNAPI.joinHelloVisionService(strPurchaseNumber);
		runTask(request, context, true, "GET", strURL);
	}
	
	/**
	 * Uses the same purchase-number input as joining, but sends it to CNAPI.cancelPayment.
	 */
	public void requestCancelPayment(int request, Context context, String strPurchaseNumber) {
		String strURL = CNAPI.cancelPayment(strPurchaseNumber);
		runTask(request, context, true, "GET", strURL);
	}
	
	public void requestServiceNow(int request, Context context) {
		String strURL = CNAPI.serviceNow();
		runTask(request, context, true, "GET", strURL);
	}


	/**
	 * strCI and strCT are passed to CNAPI.availableTransfer in the order received.
	 */
	public void requestAvailableTransfer(int request, Context context, String strCI, String strCT){
		String strURL = CNAPI.availableTransfer(strCI, strCT);
		runTask(request, context, true, "GET", strURL);
	}


	/**
	 * The four transfer identifiers go to CNAPI.transferService in the same order as the
	 * parameters.
	 */
	public void requestTransferService(int request, Context context, String strDTID, String strOrigUserID, String strOrigTmemNo, String strOrigUserNo){
		String strURL = CNAPI.transferService(strDTID, strOrigUserID, strOrigTmemNo, strOrigUserNo);
		runTask(request, context, true, "GET", strURL);
	}


	public void requestSmartTag(int request, Context context, String tagId){
		String strURL = CNAPI.smartTag(tagId);
		runTask(request, context, true, "GET", strURL);
	}
}
