/*
 * Shows one customer inquiry with its answer. start() opens the screen with a qna_seq extra.
 * onCreate binds the views, closes at once if the sequence is missing or empty, and otherwise
 * loadAnswer requests that inquiry through PushStatLogger. The response is parsed into
 * QnaAnswerVo, and its body is applied only when the header status is 200. Each field updates its
 * view only when non-empty, and the answer section is revealed only when answer text exists.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.StringHelper;

import helper.DateFormatUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import callback.PushResultCallback;

import request.PushStatLogger;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaAnswerVo;

public class MyCustomerQnaDetailActivity extends MyBaseActivity
{
	public static void start(Context context, String seq)
	{
		// A null sequence starts nothing; an empty one still launches, and onCreate then closes
		// the screen.
		if (seq == null) return;

		Intent intent = new Intent(context, MyCustomerQnaDetailActivity.class);
		intent.putExtra("qna_seq", seq);
		// An instance already at the top of the task is reused instead of a second one being
		// started.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}


	private TextView titleView;
	private TextView dateView;
	private TextView questionView;
	private TextView answerView;
	private LinearLayout answerLayout;

	@Override
	protected int getContentLayoutId()
	{
		return R.layout.scaleup_activity_my_customer_qna_detail;
	}

	@Override
	protected String getTitleText()
	{
		return StringHelper.getString(this, R.string.mycustomerqnadetail_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// These views belong to the content layout that the base onCreate has already inflated.
		titleView = (TextView)findViewById(R.id.myCustomerQnaDetailTitle);
		dateView = (TextView)findViewById(R.id.myCustomerQnaDetailDate);
		questionView = (TextView)findViewById(R.id.myCustomerQnaDetailQuestion);
		answerView = (TextView)findViewById(R.id.myCustomerQnaDetailAnswer);
		answerLayout = (LinearLayout)findViewById(R.id.myCustomerQnaDetailLayoutAnswer);

		Intent intent = getIntent();
		String seq = intent.getStringExtra("qna_seq");
		if (StringHelper.isEmpty(seq)) {
			finish();
		} else {
			loadAnswer(seq);
		}

		ViewUtils.setStatusBarColor(this, R.color.black);
	}


	// 문의 답변을 요청해 화면에 채운다
	private void loadAnswer(String seq) {
		new PushStatLogger(this, new PushResultCallback()
				{
					@Override
					public void onPushResult(int status, Object response)
					{
						handleResult(status, (String)response);
					}

					public void handleResult(int status, String response)
					{
						if (response == null) return;

						CNJsonParser parser = new CNJsonParser();
						QnaAnswerVo answer = parser.parseQnaAnswer(response);
						if (answer == null) return;

						QnaAnswerVo.Header header = answer.header;
						// A missing header or any status other than 200 leaves the views as the
						// layout set them.
						if (header != null && header.status == 200) {
							QnaAnswerVo.Body body = answer.body;
							if (body != null) {
								applyBody(body);
							}
						}
					}

				}

		).execute(seq);
	}

	private void applyBody(QnaAnswerVo.Body body)
	{
		if (!TextUtils.isEmpty(body.title)) {
			titleView.setText(body.title);
		}

		String date = DateFormatUtil.formatDate(body.insert_date);
		if (!TextUtils.isEmpty(date)) {
			dateView.setText(date);
		}

		if (!TextUtils.isEmpty(body.contents)) {
			// Contents and answer are treated as HTML and rendered as styled text.
			questionView.setText(Html.fromHtml(body.contents));
		}

		if (!TextUtils.isEmpty(body.answer)) {
			answerView.setText(Html.fromHtml(body.answer));
			answerLayout.setVisibility(View.VISIBLE);
		}
	}

}
