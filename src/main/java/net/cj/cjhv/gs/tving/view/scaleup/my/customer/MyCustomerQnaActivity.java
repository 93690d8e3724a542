/*
 * Lists the user's customer inquiries. onCreate attaches a RecyclerView with an empty QnaAdapter,
 * then loadQnaList sends a request through PushStatLogger. CNJsonParser parses the string response
 * asynchronously, and parserCallback puts the parsed QnaVo list into the adapter and shows or
 * hides the empty view. Tapping a row opens MyCustomerQnaDetailActivity with that row's qna_seq.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.StringHelper;

import helper.DateFormatUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import callback.PushResultCallback;

import request.PushStatLogger;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaVo;

public class MyCustomerQnaActivity extends MyBaseActivity
{
	private RecyclerView qnaRecyclerView;
	private QnaAdapter qnaAdapter;


	@Override
	protected int getContentLayoutId()
	{
		return R.layout.scaleup_activity_my_customer_qna;
	}

	@Override
	protected String getTitleText()
	{
		return StringHelper.getString(this, R.string.mycustomerqna_title);
	}
	// 목록 어댑터도 다시 설정해 새로 그린다
	@Override
	public void resetAdapter(boolean isStarted) {
		// This screen defines no tabs, so the base reset finds no pager and only the list adapter
		// is re-set below.
		super.resetAdapter(isStarted);
		if (qnaRecyclerView != null && qnaAdapter != null) {
			qnaRecyclerView.setAdapter(null);
			qnaRecyclerView.setAdapter(qnaAdapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The base onCreate has already inflated getContentLayoutId into the contents frame, so
		// the list can only be found after super.onCreate.
		qnaRecyclerView = (RecyclerView)findViewById(R.id.myCustomerQnaRecyclerView);
		qnaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		qnaAdapter = new QnaAdapter();
		qnaRecyclerView.setAdapter(qnaAdapter);

		loadQnaList();

		ViewUtils.setStatusBarColor(this, R.color.black);
	}


	// 문의 목록을 요청해 파싱한다
	private void loadQnaList()
	{
		new PushStatLogger(this, new PushResultCallback()
				{
					@Override
					public void onPushResult(int status, Object response)
					{
						// The response must be a String or this cast throws.
						handleResult(status, (String)response);
					}

					public void handleResult(int status, String response)
					{
						// A null response or a closing activity skips parsing, leaving the list
						// and the empty view untouched.
						if (response == null) return;
						if (isFinishing()) return;

						CNJsonParser parser = new CNJsonParser();
						// parserCallback is a field initialized when the activity is constructed,
						// so it is ready before this request returns.
						parser.loadQnaListAsync(response, MyCustomerQnaActivity.this.parserCallback);
					}

				}

		).execute();
	}

	private CNJsonParser.ResultHandler parserCallback = new CNJsonParser.ResultHandler()
	{
		@Override
		public void onResult(Object data) {
			// A non-list result keeps the current items but still updates the empty view from
			// them.
			if (data instanceof List) {
				qnaAdapter.items = (List<QnaVo>) data;
				qnaAdapter.notifyDataSetChanged();
			}

			View emptyView = findViewById(R.id.myCustomerQnaEmpty);
			if (emptyView != null) {
				// For example, a parsed list of zero items shows the empty view, while three items
				// hide it.
				emptyView.setVisibility((qnaAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
			}
		}
	};



	private class QnaAdapter extends RecyclerView.Adapter
	{
		/**
		 * Starts as an empty list so getItemCount works before any data arrives.
		 */
		List<QnaVo> items = new ArrayList<QnaVo>();

		@Override
		public QnaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_customer_qna, parent, false);
			return new QnaViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			bindItem((QnaViewHolder)holder, position);
		}

		public int getItemCount()
		{
			return items.size();
		}

		void bindItem(QnaViewHolder holder, int position)
		{
			QnaVo item = items.get(position);

			holder.titleView.setText(item.title);

			String qnaStatus = null;

			// An empty status code clears the status view; any code other than "W",
			// including "S", shows as answered.
			if (!StringHelper.isEmpty(item.cur_treat)) {
				switch (item.cur_treat) {
					case "W":
						qnaStatus = StringHelper.getString(null, R.string.mycustomerqna_statusquerying);
						break;
					case "S":
					default:
						qnaStatus = StringHelper.getString(null, R.string.mycustomerqna_statusanswered);
						break;
				}
			}

			// Status and date are cleared when empty, so a recycled holder does not keep the
			// previous row's text.
			if (!StringHelper.isEmpty(qnaStatus)) {
				holder.statusView.setText(qnaStatus);
			} else {
				holder.statusView.setText("");
			}

			String insertDate = DateFormatUtil.formatDate(item.insert_date);

			if (!StringHelper.isEmpty(insertDate)) {
				holder.dateView.setText(insertDate);
			} else {
				holder.dateView.setText("");
			}
		}


		private class QnaViewHolder extends RecyclerView.ViewHolder
		{
			TextView statusView;
			TextView titleView;
			TextView dateView;

			QnaViewHolder(View itemView)
			{
				super(itemView);

				statusView = itemView.findViewById(R.id.myCustomerQnaStatus);
				titleView = itemView.findViewById(R.id.myCustomerQnaTitle);
				dateView = itemView.findViewById(R.id.myCustomerQnaDate);

				itemView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						Context context = view.getContext();

						int pos = getAdapterPosition();
						// A holder being removed or not yet bound has no adapter position; the
						// click is then ignored instead of indexing the list with NO_POSITION.
						if (pos == RecyclerView.NO_POSITION) return;
						QnaVo item = getOuter().items.get(pos);

						// start does nothing when qna_seq is null.
						MyCustomerQnaDetailActivity.start(context, item.qna_seq);
					}
				});
			}

			/**
			 * Gives the click listener the enclosing adapter, so it reads the items list that is
			 * current at click time.
			 */
			final QnaAdapter getOuter()
			{
				return QnaAdapter.this;
			}

		}

	}

}
