/*
 * Shows a horizontal, hidden-at-first list of programs found by a search. The presenter is created
 * with this view as its callback, so each response reaches onResponse, which hands the address to
 * CNJsonParser with a callback holding the view weakly. On completion that callback keeps the
 * entries with a non-empty mast_cd that differs from excludedMastCd, gives them to the adapter and
 * makes the view visible. The adapter binds the poster, icons, badges and a keyword-highlighted
 * title, and a tap opens the program. On detach the adapter is dropped and the presenter released,
 * so later results no longer reach the list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import af.BaseProgramAdapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchProgramVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchProgramVo.DataList;

import qd.DateUtil;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import wb.DateConverter;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class VodPlayerPersonView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
	private Context context;
	private PersonAdapter adapter;
	private String keyword;
	/**
	 * Compared with equals against each mast_cd; if null, no entry is excluded.
	 */
	private String excludedMastCd;																													//제외목록

	private CmsContentPresenter presenter;
	private RecyclerView recyclerView;
	
	/**
	 * The weak reference keeps a pending parse from holding the view alive; if the view has been
	 * collected, the result is dropped.
	 */
	private static class PersonSearchCallback extends CNJsonParser.ResultHandler {
		private final WeakReference<VodPlayerPersonView> viewRef;

		@Override
		@SuppressWarnings("unchecked")
		public void onComplete(Object result) {
			VodPlayerPersonView view = viewRef.get();
			if (view != null) {
				SearchProgramVo searchProgramVo = null;
				// The parser may deliver either an ArrayList or an Object array; in both cases
				// only the first element is used, as a SearchProgramVo.
				if (result instanceof ArrayList) {
					ArrayList list = (ArrayList) result;
					searchProgramVo = (SearchProgramVo) list.toArray(new Object[list.size()])[0];
				} else {
					Object[] objArrayResult = (Object[]) result;
					if (objArrayResult != null)
						searchProgramVo = (SearchProgramVo) objArrayResult[0];
				}

				// A count of zero leaves the view as it was, which is GONE if no earlier result
				// was shown.
				if (searchProgramVo != null && searchProgramVo.count != 0) {
					List<DataList> datalist = new ArrayList<>();
					for (int i = 0; i < searchProgramVo.dataList.size(); i++) {
						if (searchProgramVo.dataList.get(i) instanceof DataList) {
							DataList data = searchProgramVo.dataList.get(i);
							// Example: with excludedMastCd "P1" and entries whose mast_cd is "P1",
							// "" and "P2", only the "P2" entry is kept.
							if (data != null && !TextUtils.isEmpty(data.mast_cd) && !data.mast_cd.equals(view.excludedMastCd)) {	//제외조건 (프로그램 코드가 다를 때만 추가)
								datalist.add(data);
							}
						}
					}

					// If filtering removes every entry, the adapter keeps its old items and the
					// visibility is not changed.
					if (datalist.size() > 0) {
						if (view.adapter != null) {
							view.adapter.setItems(datalist);
						}
						
						view.setVisibility(VISIBLE);
					}
				}
			}
		}

		private PersonSearchCallback(VodPlayerPersonView view) {
			viewRef = new WeakReference<>(view);
		}
	}

	public VodPlayerPersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		setupViews();
	}

	private void setupViews() {
		ViewUtils.applyScale(inflate(context, R.layout.scaleup_layout_vod_player_person, this));

		TextView title = findViewById(R.id.title);

		recyclerView = findViewById(R.id.vodPersonList);
		// Passing this as the callback is what routes presenter responses to onResponse.
		presenter = new CmsContentPresenter(context, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		recyclerView.addItemDecoration(new BaseProgramAdapter.ItemSpacingDecoration());
		adapter = new VodPlayerPersonView.PersonAdapter();
		recyclerView.setAdapter(adapter);

		// Stays hidden until a search returns at least one entry that passes the filter.
		setVisibility(GONE);
	}

	/**
	 * Escapes angle brackets before adding <b> tags so content text cannot inject markup into
	 * Html.fromHtml. An empty keyword sets the content as plain text without highlighting.
	 */
	public static void highlightKeyword(String aContent, TextView aView, String keyword) {
		// This early return also matters for the loop below: an empty keyword matches at every
		// index, so the loop would never end.
		if (TextUtils.isEmpty(keyword)) {
			aView.setText(aContent);
			return;
		}
		int keywordLength = keyword.length();
		int startSearchIndex = 0;

		aContent = aContent.replace("<", "&lt;");
		aContent = aContent.replace(">", "&gt;");
		// The search is case-sensitive and runs on the escaped text. Example: "Run Run" with
		// keyword "Run" becomes "<b>Run</b> Run", and the search restarts at index 10, which finds
		// the second match and gives "<b>Run</b> <b>Run</b>".
		while (true) {
			int index = aContent.indexOf(keyword, startSearchIndex);
			if (index < 0)
				break;

			String beforeKeyword = aContent.substring(0, index);
			String strKeyword = aContent.substring(index, index + keywordLength);
			String afterKeyword = aContent.substring(index + keywordLength);
			strKeyword = "<b>" + strKeyword + "</b>";
			aContent = beforeKeyword + strKeyword + afterKeyword;

			// Resuming after the inserted closing tag stops the same match, or letters inside the
			// tags, from being matched again; for keyword "b" this skips "<b>b</b>".
			startSearchIndex = (beforeKeyword + strKeyword).length();
		}

		aView.setText(Html.fromHtml(aContent));
		aView.invalidate();
	}
	
	/**
	 * Failures are ignored, so the view keeps its current items and visibility.
	 */
	public void onFailure() {
	}

	public void onOrientationChanged(boolean isLandScape) {
		// 화면 방향 변경 시 어댑터를 다시 설정
		if (recyclerView != null && adapter != null) {
			recyclerView.setAdapter(null);
			recyclerView.setAdapter(adapter);
		}
	}

	@Override@SuppressWarnings({"all"})
	public void onResponse(int reason, String address) {
		// The reason code is not used; each response starts a new parse whose result replaces the
		// adapter's items.
		new CNJsonParser().searchProgram(address, new VodPlayerPersonView.PersonSearchCallback(this));
	}
	
	private class PersonAdapter extends BaseProgramAdapter {
		/**
		 * The synchronized wrapper locks each call on its own, but the clear and addAll in
		 * setItems are two separate calls.
		 */
		private List<DataList> items = Collections.synchronizedList(new ArrayList<DataList>());

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			if (viewHolder == null) {
				return;
			}

			ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
			DataList item = items.get(position);

			if (item == null) {
				return;
			}

			holder.itemRoot.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					if (item instanceof DataList) {
						Navigator.moveToProgram(view.getContext(), item.mast_cd);
					}
				}
			});

			// Tablets load a poster resized to 160 by 229, phones load it unresized, and both fall
			// back to empty_poster.
			if (DeviceUtils.isTablet(context)) {
				ImageLoader.loadResized(context, item.web_url4, "480", holder.posterImage, R.drawable.empty_poster, 160, 229);
			} else {//폰
				ImageLoader.load(context, item.web_url4, "480", holder.posterImage, R.drawable.empty_poster);
			}

			//19세 아이콘
			if ("CPTG0500".equalsIgnoreCase(item.grade_cd)) {
				holder.adultIcon.setVisibility(VISIBLE);
			} else {
				holder.adultIcon.setVisibility(GONE);
			}

			// Rows are recycled, so these icons are hidden on every bind to clear what an earlier
			// item showed.
			holder.hdIcon.setVisibility(GONE);
			holder.dolbyIcon.setVisibility(GONE);
			holder.freeIcon.setVisibility(GONE);
			holder.uhdIcon.setVisibility(GONE);

			// 최근 방영 여부
			try {
				// Any exception while converting or checking broad_dt is swallowed, so the badges
				// keep their current visibility and binding continues.
				if (DateUtil.isRecent(DateConverter.toDate(item.broad_dt))) {
					holder.originalBadge.setVisibility(VISIBLE);
					holder.exclusiveBadge.setVisibility(VISIBLE);
				} else {
					holder.originalBadge.setVisibility(GONE);
					holder.exclusiveBadge.setVisibility(GONE);
				}
			} catch (Exception e) {}

			highlightKeyword(item.mast_nm, holder.titleView, keyword);

			// Being set last, this listener replaces the one above and is the one a tap runs.
			holder.itemRoot.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					Navigator.moveToProgram(view.getContext(), (item).mast_cd);
				}
			});

			//tving original, tving exclusive 체크
			holder.bindBadges(item.tving_original_yn, item.tving_exclusive_yn);
		}
		
		public void setItems(List<DataList> items) {
			// The caller's entries are copied into the adapter's own list, so later changes to the
			// caller's list do not reach the adapter.
			this.items.clear();
			this.items.addAll(items);
			
			notifyDataSetChanged();
		}
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// With adapter set to null, a late search callback skips setItems and onOrientationChanged
		// does nothing.
		context = null;

		adapter = null;
		if (recyclerView != null) recyclerView.setAdapter(null);
		if (presenter != null) {
			presenter.release();
			presenter = null;
		}
	}
}
