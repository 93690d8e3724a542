/*
 * Fetches category contents through one CNCMSModel that is built with this presenter and released
 * by exit() before CNPresenter's own exit runs.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNCMSModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNCategoryPresenter extends CNPresenter {

	private CNCMSModel m_cmsModel = null;

	public CNCategoryPresenter(Context context) {
		super(context);
		m_cmsModel = new CNCMSModel(this);
	}

	public CNCategoryPresenter(Context context,
			IProcessable<String> processCallBack) {
		super(context, processCallBack);
		m_cmsModel = new CNCMSModel(this);
	}

	@Override
	public void exit() {
		m_cmsModel.exit();
		m_cmsModel = null;

		super.exit();
	}

	
	/**
	 * nRank, nRows, strMediaType and strExpds pass unchanged to the model's
	 * requestCategoryCommonAPI, using the inherited m_context.
	 */
	public void requestContents(int nReqId, final int nRank, final int nRows, final String strMediaType, final String strExpds) {
		m_cmsModel.requestCategoryCommonAPI(nReqId, m_context, nRank, nRows, strMediaType, strExpds);
	}
}
