package net.cj.cjhv.gs.tving.api;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;

/**
 * The older screens' API request helper: a request's answer (the response's JSON) reaches the callback with its
 * request id. The kids settings screen holds a field of this type and sends no request through it.
 */
public class ApiRequest3 {
    private final CNUserPresenter userPresenter;

    public ApiRequest3(Context context, ResultCallback<String> callback) {
        userPresenter = new CNUserPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
    }

    /** Signs in with a CJ ONE single sign-on token. */
    public void requestSsoLogin(int nReqId, String ssoToken) {
        userPresenter.requestLoginAsCJSsoq(nReqId, ssoToken);
    }
}
