package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ralromex.account.customercenter.qnadetail.MyCustomerQnaDetailActivity;

/**
 * The inquiry detail screen's two observers: kind 0 takes the view model's state and fills the
 * question and, once there is one, its answer; kind 1 takes its event (no inquiry number was given)
 * and closes the screen, since there is nothing to show.
 */
public final class DetailObserver implements Observer<Object> {
    public final MyCustomerQnaDetailActivity activity;
    public final int kind;

    public DetailObserver(MyCustomerQnaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 0) {
            activity.finish();
            return;
        }
        // Loading and a failed load leave the views as they are.
        if (!(value instanceof QnaUiStateSuccess)) {
            return;
        }
        QnA qna = (QnA) ((QnaUiStateSuccess) value).getQna();
        if (qna == null) {
            return;
        }
        if (!TextUtils.isEmpty(qna.getTitle())) {
            activity.titleView.setText(qna.getTitle());
        }
        if (!TextUtils.isEmpty(qna.getDate())) {
            activity.dateView.setText(qna.getDate());
        }
        // The question and the answer are HTML.
        if (!TextUtils.isEmpty(qna.getContents())) {
            activity.questionView.setText(Html.fromHtml(qna.getContents(), Html.FROM_HTML_MODE_LEGACY));
        }
        // The answer part stays hidden until there is an answer.
        if (!TextUtils.isEmpty(qna.getAnswer())) {
            activity.answerView.setText(Html.fromHtml(qna.getAnswer(), Html.FROM_HTML_MODE_LEGACY));
            activity.answerLayout.setVisibility(View.VISIBLE);
        }
    }
}
