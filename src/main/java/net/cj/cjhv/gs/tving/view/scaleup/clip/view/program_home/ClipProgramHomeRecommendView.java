/*
 * Shows a list of programs where each row has a logo, a title and its own list of recent clips,
 * and loads both levels of data page by page. loadPage receives a raw response, parses it into
 * programs, and fills ProgramAdapter: page 1 replaces the rows, and later pages append them and
 * clear the scroll listener's loading flag. Each ProgramViewHolder.bind creates its own
 * CmsContentPresenter and requests the first clips for its program, and its callback fills that
 * row's ClipAdapter. The row's more button asks for the next clip page, and that page is appended.
 * ScrollLoadListener increments the shared page field and requests the next program page when the
 * list's bottom is reached.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nd.ClipProgramHome;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import qd.DateUtil;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class ClipProgramHomeRecommendView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    private RecyclerView clipList;
    private ProgramAdapter programAdapter;

    private ScrollLoadListener scrollListener;
    private ClipProgramHome.ProgramLoadListener programLoadListener;
    /**
     * Presenter that the scroll listener calls to request the next page of programs.
     */
    private CmsContentPresenter clipLoader;

    /**
     * One-based program page; loadPage reads it to choose between replacing and appending, and
     * ScrollLoadListener increments it before each further request.
     */
    private int page = 1;

    private Context context;

    /**
     * Layout inflation from XML calls this two-argument constructor, so the list is built here
     * rather than in a later setup call.
     */
    public ClipProgramHomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        View dsView = inflate(context, R.layout.scaleup_layout_clip_program_home_list, this);
        ViewUtils.applyScale(dsView);

        clipList = findViewById(R.id.clipList);
        // The cast needs the list's layout manager to be a LinearLayoutManager, which the layout
        // must supply, because none is set in code.
        scrollListener = new ScrollLoadListener((LinearLayoutManager) clipList.getLayoutManager());
        clipList.addItemDecoration(new GridSpacingDecoration(getContext(), 1, 30.0F));

        programAdapter = new ProgramAdapter();
        clipList.setAdapter(programAdapter);
    }

    public void setProgramLoadListener(ClipProgramHome.ProgramLoadListener listener) {
        programLoadListener = listener;
    }

    /**
     * Detaching and re-attaching the same adapter makes RecyclerView discard its holders and bind
     * every visible row again, so each row's bind sends a new clip request.
     */
    public void refresh(boolean isCleanUp) {
        if (clipList != null && programAdapter != null) {
            clipList.setAdapter(null);
            clipList.setAdapter(programAdapter);
        }
    }

    public void release() {
    }
    
    @SuppressLint("HandlerLeak")
	@Override
	public void loadPage(int requestId, String defId) {

		new CNJsonParser().parseProgramList(defId, new CNJsonParser.ResultHandler() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(Object resp) {
				List<CNPickProgramInfo> programList;
				if (resp != null && ((List<CNPickProgramInfo>) resp).size() != 0) {
					programList = (List<CNPickProgramInfo>) resp;
					// A page above 1 means the scroll listener asked for this page, so the rows
					// are appended and loading is cleared to let the next bottom-of-list scroll
					// request another page.
					if(page > 1) {
						programAdapter.appendPrograms(programList);
						scrollListener.setLoading(false);
					}
					else 
						programAdapter.setPrograms(programList);
					
				}
				
			}
		});
	}
    
	public void setScrollView(NestedScrollView scrollView) {
	}

    private class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The synchronized wrapper guards each single call such as add or size, not a series of
         * calls taken together.
         */
        private List<CNPickProgramInfo> programs = Collections.synchronizedList(new ArrayList<CNPickProgramInfo>());

        @Override
        public int getItemCount() {
            return programs.size();
        }
        
        public void appendPrograms(List<CNPickProgramInfo> newPrograms) {
            // Rebinds the former last row before adding, for example row 9 when there are 10 rows.
            int fromIndex = programs.size() - 1;
            notifyItemChanged(fromIndex);

            programs.addAll(newPrograms);

            // Notifies the new rows as one range; for example, 10 rows plus 10 new inserts rows
            // 10 to 19.
            notifyItemRangeInserted(getItemCount() - newPrograms.size(), newPrograms.size());
        }

        /**
         * Replaces the whole list and redraws every row, as used for page 1.
         */
        public void setPrograms(List<CNPickProgramInfo> newPrograms) {
            programs.clear();
            programs.addAll(newPrograms);

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_program_home_recommend, parent, false);
            ViewUtils.applyScale(view);

            return new ProgramViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            if (holder instanceof ProgramViewHolder) {
                final CNPickProgramInfo program = programs.get(position);
                if (program == null) {
                    return;
                }

                final ProgramViewHolder programHolder = (ProgramViewHolder) holder;
                programHolder.bind(program, position);
                programHolder.totalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// setProgramLoadListener must be called before a row can be clicked, or
                    	// this line throws a NullPointerException.
                    	programLoadListener.loadProgram(program.getPick_pgm_id());
                    }
                });

                programHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row keeps its own clip page, separate from the outer program page.
                        // The callback in bind sees a page above 1 and appends the clips.
                        programHolder.page++;
                        programHolder.loader.requestClipList(2, programHolder.page, 3, "new","", "", "", program.getPick_pgm_id(), "");
                    }
                });

                programHolder.allViewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards to the total view so both buttons open the program through the
                        // same listener.
                        programHolder.totalView.performClick();
                    }
                });
            }
        }

        private class ProgramViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView logo;
            private TextView title;
            private TextView totalView;

            private RecyclerView programList;
            private RelativeLayout moreButton;
            private TextView allViewButton;

            /**
             * Each holder owns its clip adapter and presenter, and the presenter is replaced on
             * every bind.
             */
            private ClipAdapter clipAdapter;
            private CmsContentPresenter loader;

            /**
             * One-based clip page for this row; only the more button increments it.
             */
            private int page = 1;


            public ProgramViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.itemProgramLogo);
                title = itemView.findViewById(R.id.itemProgramTitle);
                totalView = itemView.findViewById(R.id.itemTotalView);

                programList = itemView.findViewById(R.id.itemProgramList);
                moreButton = itemView.findViewById(R.id.moreButton);
                allViewButton = itemView.findViewById(R.id.allViewButton);

                // Added once here and not in bind, so rebinding a holder does not stack spacing
                // decorations.
                programList.addItemDecoration(new GridSpacingDecoration(getContext(), 1, 10.0F));

                clipAdapter = new ClipAdapter();
                programList.setAdapter(clipAdapter);


            }

            @SuppressLint("HandlerLeak")
            public void bind(CNPickProgramInfo programInfo, int position) {
                String imagePath = programInfo.getProgram_info().getProgramthumimg();
                ImageLoader.load(getContext(), imagePath, "360", logo, R.drawable.empty_square);

                title.setText(programInfo.getProgram_info().getTitle());

                loader = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
                    @Override
                    public void onResult(int requestId, String defId) {
                    	
                    	new CNJsonParser().parseClipList(defId, new CNJsonParser.ResultHandler() {
                    		@SuppressWarnings("unchecked")
                            @Override
                            public void onResult(Object resp) {
                    			
                    			List<CNPickClipInfo> clipList;
                                if (resp != null && ((List<CNPickClipInfo>) resp).size() != 0) {
                                	clipList = (List<CNPickClipInfo>) resp;
                                	// Fewer than 3 clips hides the more button; for example, a
                                	// response of 2 clips on page 1 removes it. The 3 is the same
                                	// value passed as the third request argument.
                                	if(clipList.size() < 3)
                                    	moreButton.setVisibility(View.GONE);
                                    // After a clip page beyond the first, the more button is
                                    // hidden and the all-view button is shown instead. No shown
                                    // code makes the more button visible again.
                                    if (page > 1) {
                                        clipAdapter.appendClips(clipList);
                                        moreButton.setVisibility(View.GONE);
                                        allViewButton.setVisibility(View.VISIBLE);
                                    } else {
                                        clipAdapter.setClips(clipList);
                                    }	
                    			}
                    		}
                    	});
                    }

                });

                // Requests the clip page held in page, which is 1 for a newly created holder.
                loader.requestClipList(2, page, 3, "new", "", "", "", programInfo.getPick_pgm_id(), "");
            }
        }

        private class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            /**
             * Clips for one program row, filled by setClips for the first page and by appendClips
             * for later pages.
             */
            private List<CNPickClipInfo> clips = Collections.synchronizedList(new ArrayList<CNPickClipInfo>());

            @Override
            public int getItemCount() {
                return clips.size();
            }
            
            public void appendClips(List<CNPickClipInfo> newClips) {
                // Same notify pattern as appendPrograms: change at size-1, then the range of the
                // new rows.
                int fromIndex = clips.size() - 1;
                notifyItemChanged(fromIndex);

                clips.addAll(newClips);

                notifyItemRangeInserted(getItemCount() - newClips.size(), newClips.size());
            }

            public void setClips(List<CNPickClipInfo> newClips) {
                clips.clear();
                clips.addAll(newClips);

                notifyDataSetChanged();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);
                ViewUtils.applyScale(view);

                return new ClipViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder == null) {
                    return;
                }

                final CNPickClipInfo clip = clips.get(position);
                if (clip == null) {
                    return;
                }

                if (holder instanceof ClipViewHolder) {
                    final ClipViewHolder clipHolder = (ClipViewHolder) holder;
                    clipHolder.bind(clip);
                    clipHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the clip by its pick clip id as clip content.
                            Navigator.openContent(v.getContext(), ContentType.CLIP, clip.getPick_clip_id());
                        }
                    });
                }

            }

            private class ClipViewHolder extends RecyclerView.ViewHolder {
                private ImageView thumbnail;
                private TextView playTime;
                private TextView desc;
                private TextView title;
                private TextView ago;

                public ClipViewHolder(View itemView) {
                    super(itemView);
                    thumbnail = itemView.findViewById(R.id.itemImage);
                    playTime = itemView.findViewById(R.id.itemPlayTime);
                    desc = itemView.findViewById(R.id.itemDesc);
                    title = itemView.findViewById(R.id.itemTitle);
                    ago = itemView.findViewById(R.id.itemAgo);
                }

                /**
                 * The desc view shows the clip's own title, and the title view shows the title of
                 * the clip's program.
                 */
                public void bind(CNPickClipInfo clip) {
                    CNPickClipData data = clip.getClip_info();
                    // Uses the outer view's context field and loads the thumbnail with an
                    // empty-thumbnail placeholder.
                    ImageLoader.load(context, data.getSavecontentimg(), "720", thumbnail, R.drawable.empty_thumnail);
                    playTime.setText(DateFormatter.formatPlayTime(data.getPlaytime()));
                    desc.setText(data.getTitle());
                    title.setText(data.getProgram().getTitle());
                    ago.setText(DateUtil.getTimeAgo(data.getRegdate()));
                }
            }
        }
    }

    // Requests the next page once the scroll view reaches the bottom.
    private class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {
        private LinearLayoutManager layoutManager;
        /**
         * Set to true when a request is posted, and only setLoading can reset it, which loadPage
         * does after appending a later page.
         */
        private boolean loading = false;

        public ScrollLoadListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (loading) {
                return;
            }

            final int itemCount;
            final int lastVisibleItem;

            if (v.getChildAt(v.getChildCount() - 1) != null
                    && scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                    && scrollY > oldScrollY) {
                // Last adapter index; for example, 20 items gives 19, and the position from k2
                // must reach it.
                itemCount = layoutManager.getItemCount() - 1;
                lastVisibleItem = layoutManager.k2();

                if (lastVisibleItem >= itemCount) {
                    // The flag is set before posting, so further scroll events are ignored until
                    // the posted request has been made and its page appended.
                    loading = true;
                    // new Handler() uses the current thread's Looper, so the page increment and
                    // the request run after this scroll callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            clipLoader.requestProgramList(1, page, 10);
                        }
                    });

                }
            }
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
