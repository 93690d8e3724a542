/*
 * Forwards ID checks, service joining, payment cancellation, transfer and smart-tag requests to
 * one CNCJHVModel, which both constructors build with this presenter. Every method passes its
 * arguments straight through, including a Context supplied by the caller rather than the inherited
 * one. exit() shuts the model down and clears it before CNPresenter's exit runs, so no request may
 * follow it.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNCJHVModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNCJHVPresenter extends CNPresenter {
	/**
	 * Request ids that callers may pass as nReqId; nothing in this class reads them.
	 */
	public static final int REQID_CHECKING_IDS = 100;
	public static final int REQID_JOIN_SERVICE = 101;
	
	private CNCJHVModel m_mdlCJHV = null;
	
	public CNCJHVPresenter(Context context) {
		super(context);
		m_mdlCJHV = new CNCJHVModel(this);
	}
	
	public CNCJHVPresenter(Context context, IProcessable<String> processCallBack) {
		super(context, processCallBack);
		m_mdlCJHV = new CNCJHVModel(this);
	}
	
	@Override
	public void exit() {
		m_mdlCJHV.exit();
		m_mdlCJHV = null;
		
		super.exit();
	}
	
	/**
	 * These methods take the caller's Context instead of the inherited m_context, so the caller
	 * decides which context reaches the model.
	 */
	public void requestCheckID(int nReqId, Context context, final String strCustNum) {
		m_mdlCJHV.requestCheckID(nReqId, context, strCustNum);
	}
	
	public void requestJoinHelloVisionService(int nReqId, Context context, final String strSubscribe) {
		m_mdlCJHV.requestJoinHelloVisionService(nReqId, context, strSubscribe);
	}
	
	public void requestCancelPayment(int nReqId, Context context, final String strPurchaseNum) {
		m_mdlCJHV.requestCancelPayment(nReqId, context, strPurchaseNum);
	}

	public void requestServiceNow(int nReqId, Context context) {
		m_mdlCJHV.requestServiceNow(nReqId, context);
	}
	
	public void requestAvailableTransfer(int nReqId, Context context, final String strId, final String strPassword) {
		m_mdlCJHV.requestAvailableTransfer(nReqId, context, strId, strPassword);
	}
	
	/**
	 * The four strings are forwarded in the order given, with no checks for null or empty values.
	 */
	public void requestTransferService(int nReqId, Context context, 
			final String strSubscribe, 
			final String strOrgUserId, 
			final String strOrgUserNo,
			final String strChangeNo) {
		m_mdlCJHV.requestTransferService(nReqId, context, strSubscribe, strOrgUserId, strOrgUserNo, strChangeNo);
	}
	
	public void requestSmartTag(int nReqId, Context context, final String strSmartTagNumber) {
		m_mdlCJHV.requestSmartTag(nReqId, context, strSmartTagNumber);
	}
	
}
