package net.cj.cjhv.gs.tving.view.player.mini;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.customview.CNOldMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
/**
 * 미니 동영상 플레이어 하단에 등장하는 관련 영화 List.
 */
class CNOldMiniPlayerMovieListView extends CNListWithMoreSeeView {
  /** 현재 표시되고 있는 영화 정보 */
  private CNMovieInfo currentMovie;

  /** 모든 페이지의 관련 영화 목록 */
  private ArrayList<CNMovieInfo> movies;

  /** 영화 목록 요청 */
  private BannerDataManager moviePresenter;

  /** 응답 문자열 해석 */
  private CNJsonParser movieRepository;

  /** 컨트롤러 콜백 */
  private ActivityCallback presenter;

  /** 페이지 번호 (1부터 시작) */
  private int pageNumber;

  /** 클릭 이벤트 발생 전용 콜백 */
  private MovieClickListener clickListener;

  /** 연속 클릭 방어 */
  private long lastClickTime = 0;

  /**
   * 생성자
   *
   * @param context 안드로이드 플랫폼
   */
  public CNOldMiniPlayerMovieListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    movies = new ArrayList<CNMovieInfo>();

    // presenterCallback is a field initializer, so it is already set when the constructor body
    // runs.
    moviePresenter = new BannerDataManager(context, presenterCallback);
    movieRepository = new CNJsonParser();

    // '데이터가 없습니다' 항목을 추가한다. 등장 여부는 설정에 따라 조정한다.
    View emptyView = inflate(context, R.layout.layout_empty_view, null);
    setEmptyView(emptyView);

    // '더 보기' 버튼 문구
    setMoreSeeButtonText(R.string.more_see_genre_famouse);
  }

  /** The movie whose related movies the list shows; each "more" click requests the next page of them. */
  void setCurrentMovie(CNMovieInfo movie) {
    currentMovie = movie;
  }

  /** The receiver of taps on the listed movies. */
  void setMovieClickListener(MovieClickListener listener) {
    clickListener = listener;
  }

  /**
   * Releases the request manager. This view cannot request movies after it is detached.
   */
  @Override
  protected void onDetachedFromWindow() {
    Logger.log("onDetachedFromWindow() - destroying presenter...");

    // Presenter 정리
    moviePresenter.release();
    moviePresenter = null;
    movieRepository = null;

    reload();

    super.onDetachedFromWindow();
  }

  //
  // 문자열 -> 데이터 정보 처리 및 목록 등장.
  //
  private ResultCallback<String> presenterCallback = new ResultCallback<String>() {
    @Override
    public void onResult(int result, String info) {
      Logger.log(">> process()");
      Logger.log(info);

      boolean hasMoreList = false;

      if (info != null) {
        // 텍스트 해석
        ArrayList<CNMovieInfo> movies = movieRepository.parseMovieList(info);

        // 목록에 추가
        if (movies != null) {
          int size = movies.size();
          CNMovieInfo movie;

          // 데이터를 보관하며
          for (int i = 0; i < size; i++) {
            movie = movies.get(i);

            CNOldMiniPlayerMovieListView.this.movies.add(movie);

            // 화면에 등장
            addMovieItemView2(movie);
          }

          //
          // 더 보기 표시 필요 여부
          //
          if (size > 0) {
            // Whether to show "more" is read from the first item of the batch. An empty or null
            // batch hides "more".
            hasMoreList = movies.get(0).hasMoreList();
          }
        }
      }

      // '더 보기' 표시 조정
      finishLoading(hasMoreList);

      // '데이터가 없습니다' 표시 여부 조정
      int emptyViewVisibility = (getListCount() <= 0) ? VISIBLE : GONE;
      setEmptyViweVisibility(emptyViewVisibility);
    }
  };

  /**
   * Requests the next page of related movies. Nothing is requested, and pageNumber stays the same,
   * when currentMovie is null.
   */
  private void requestRelatedMovies(CNMovieInfo currentMovie, int requestedItemsCount) {
    Logger.log(">> requestRelatedMovieList()");

    if (currentMovie != null) {
      // '더 보기' 버튼 상태 로딩중으로 표시
      showLoading();

      //
      // 2페이지 요청 시에는 이미 받은 항목들이 다시 오지 않도록 제외 목록을 만든다.
      //
      String notIncludingList;
      int pageIndex;
      int count = requestedItemsCount;

      // How the server page is derived, with 10 requested per click. Page 1 asks for page 1, count
      // 10, excluding the current movie. Page 2 asks for page 1 again, count 8, excluding the
      // current movie and everything already loaded. Page 3 asks for page 2, count 10, excluding
      // the current movie, and each later page follows the same pattern.
      pageNumber += 1;
      pageIndex = pageNumber;
      if (pageNumber == 2) {
        // 2페이지 요청
        notIncludingList = buildExceptionMovieCodes();

        pageIndex = pageNumber - 1;
        count = requestedItemsCount - 2;  // 2개 적게.
      } else {
        // 그 외 페이지 요청
        notIncludingList = currentMovie.getMovieCode();

        pageIndex = pageNumber > 2 ? pageNumber - 1 : pageNumber;
      }

      //
      // 보고 싶은 페이지를 요청
      //
      String mainCategoryCode = currentMovie.getMainCategoryCode();
      moviePresenter.requestMovieList(55, pageIndex, count, mainCategoryCode, notIncludingList, "simple");
    }
  }

  /**
   * Joins the current movie code and every loaded code with commas. For example, current A with
   * loaded B and C gives "A,B,C". An empty list gives only the current code.
   */
  private String buildExceptionMovieCodes() {
    String r = "";

    if (movies != null) {
      StringBuilder parameterBuilder = new StringBuilder();
      // Reads the currentMovie field, not the argument of requestRelatedMovies.
      parameterBuilder.append(currentMovie.getMovieCode());

      int size = movies.size();
      CNMovieInfo movie;

      for (int i = 0; i < size; i++) {
        movie = movies.get(i);

        parameterBuilder.append(',');
        parameterBuilder.append(movie.getMovieCode());
      }

      r = parameterBuilder.toString();
      // r already holds its own string, so clearing the builder does not change it.
      parameterBuilder.delete(0, parameterBuilder.length());
    }

    Logger.log(">> makeExceptionMovieCodesParameter() " + r);
    return r;
  }

  /**
   * '더 보기' 버튼 클릭시 호출됨.
   */
  @Override
  protected void onMoreSeeClick() {
    int countPerPage = 10;

    // The event below is sent even when no request was made.
    if (currentMovie != null) {
      requestRelatedMovies(currentMovie, countPerPage);
    }

    // 외부(액티비티)에 알림
    if (presenter != null) {
      presenter.onEvent(1300, "/listmore");
    }
  }

  private class MovieItemView extends CNItemView {
    private ImageView posterImage;
    private TextView nameText;
    private TextView durationText;
    private TextView openDateText;
    private TextView priceText;

    /** 별 모양+별점 */
    private CNOldMovieStarPointView starPointView;

    /** 청소년 관람불가 */
    private ImageView ageIcon;

    /** 캐스트 아이콘 */
    private View castIcon;

    /** 이 아이템에 할당된 콘텐츠 정보 */
    private CNMovieInfo movieInfo;

    /** 생성자 (Java 코드) */
    public MovieItemView(Context context) {
      this(context, null);
    }

    /** 생성자 (XML 코드) */
    public MovieItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);

      inflate(context, R.layout.layout_old_movie_list_item_3, this);

      posterImage = (ImageView) findViewById(R.id.iv_poster);

      nameText = (TextView) findViewById(R.id.tv_content_name);
      durationText = (TextView) findViewById(R.id.tv_duration);
      openDateText = (TextView) findViewById(R.id.tv_open_date);
      priceText = (TextView) findViewById(R.id.tv_price);

      starPointView = (CNOldMovieStarPointView) findViewById(R.id.star_point_view);

      // 청소년관람불가
      ageIcon = (ImageView) findViewById(R.id.iv_19);

      // 캐스트 아이콘
      castIcon = findViewById(R.id.v_cast_icon);
    }

    private void bind(CNMovieInfo movieInfo) {
      if (movieInfo == null) {
        return;
      }

      Resources resource = getResources();

      //
      // 콘텐츠 정보 포스터 + 텍스트
      //
      ImageLoader.displayImage(movieInfo.getImageUrl(), posterImage, true);
      nameText.setText(movieInfo.getName());
      durationText.setText(movieInfo.getDurationFormattedString());

      StringBuilder openDatebuilder = new StringBuilder();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN);
      Date releaseDate = movieInfo.getReleaseDate();

      // Shows the date as yyyy.MM.dd followed by the premiere text. A missing release date leaves
      // the text empty.
      if (releaseDate != null) {
        openDatebuilder.append(dateFormat.format(releaseDate));
        openDatebuilder.append(' ');
        openDatebuilder.append(resource.getString(R.string.premiere));
      } else {
        openDatebuilder.append("");
      }

      openDateText.setText(openDatebuilder.toString());
      starPointView.setStarPoint(movieInfo.getStarPoint());
      priceText.setText(movieInfo.getPriceWithUnit());

      // 청소년 관람 불가
      if (movieInfo.isForAdult()) {
        ViewUtil.show(ageIcon);
      } else {
        ViewUtil.hide(ageIcon);
      }

      // 캐스트 아이콘
      if (isCastIconShowingNeeded2(movieInfo)) {
        castIcon.setVisibility(VISIBLE);
      } else {
        castIcon.setVisibility(GONE);
      }

      // Kept so onRouteCountChanged2 can redo the cast icon check later.
      this.movieInfo = movieInfo;
    }
  }

  @Override
  protected void onRouteCountChanged2() {
    Logger.log("notifyDataSetChanged()");

    // Cast 아이콘 표시 정보를 갱신한다.
    List<CNItemView> items = getListItems();
    if (items != null) {
      MovieItemView movieItemView;

      for (CNItemView item : items) {
        // Every list item is cast to MovieItemView, so only MovieItemView rows may be added to
        // this list.
        movieItemView = (MovieItemView) item;

        if (isCastIconShowingNeeded2(movieItemView.movieInfo)) {
          movieItemView.castIcon.setVisibility(VISIBLE);
        } else {
          movieItemView.castIcon.setVisibility(GONE);
        }
      }
    }
  }

  //
  // <<<<----------------------------------------------------------------------------------------
  //   Adapter Event
  // ---------------------------------------------------------------------------------------->>>>
  //

  /** 항목 클릭 처리 (1초 이내 연속 클릭은 무시) */
  private OnClickListener itemClickHandler = new OnClickListener() {
    @Override
    public void onClick(View view) {
      long currentClickTime = System.currentTimeMillis();

      // Clicks within 1000 ms of the last accepted click are dropped. The time is stored before
      // checking for a listener, so a click with no listener still starts the window.
      if (currentClickTime - lastClickTime < 1000L) {
        return;
      }

      // 클릭 방어용 기준 시간 저장
      lastClickTime = currentClickTime;

      if (clickListener != null) {
        if (!(view instanceof CNItemView)) {
          return;
        }

        // 몇 번째 항목을 클릭했는가?
        int index = ((CNItemView) view).getIndex();

        // A row's index is its position in movies, because rows are only appended in the same
        // order as the data.
        CNMovieInfo movieInfo = movies.get(index);
        clickListener.onMovieClick(movieInfo);
      }
    }
  };

  private void addMovieItemView2(CNMovieInfo movieInfo) {
    Logger.log(">> addMovieItemView()");

    // 1. 항목을 만든다
    MovieItemView movieItemView = new MovieItemView(getContext());
    // The index is the row count before adding, which equals this row's position and its position
    // in movies.
    movieItemView.setIndex(getListCount());
    movieItemView.bind(movieInfo);
    movieItemView.setOnClickListener(itemClickHandler);

    // 2. 목록에 추가한다.
    addListItem(movieItemView);
  }

  /**
   * 클릭 이벤트 수신자
   */
  interface MovieClickListener {
    void onMovieClick(CNMovieInfo movieInfo);
  }
}
