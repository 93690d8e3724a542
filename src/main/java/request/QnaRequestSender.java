package request;

import android.content.Context;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaVo;

/**
 * The older customer center's 1:1 question, sent through the operator API; the answer (the
 * response's JSON, null when the request failed) reaches the callback.
 */
public class QnaRequestSender {
	private final CNOperatorPresenter m_operatorPresenter;

	public QnaRequestSender(Context context, final ResultCallback<String> callback) {
		m_operatorPresenter = new CNOperatorPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
	}

	/** Writes the question: its category, title, contents, e-mail and phone parts. */
	public void send(QnaVo vo) {
		m_operatorPresenter.requestQnaWrite(0, vo.category_id, vo.title, vo.contents, vo.email, vo.tel1, vo.tel2, vo.tel3);
	}
}
