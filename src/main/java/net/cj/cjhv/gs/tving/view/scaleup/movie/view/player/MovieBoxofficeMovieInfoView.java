/*
 * Shows box-office movie details inside the player screen and lets the user mark the movie as a
 * fan item, toggle a release alarm, share it or open a booking link. loadMovie sends an info
 * request, and the reply comes back through onResult into handleResult, which parses it, fills the
 * widgets in bindMovieInfo, reveals the view and then asks for the alarm status. Fan and alarm
 * taps flip isFan or isNotify and the icon at once, send a request, and let handleResult set the
 * final flag from the reply. setListener must be called before replies arrive, because
 * handleResult and bindMovieInfo use infoLayout and listener without null checks.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import eventsender.PlayerEventSender;
import trackingevent.FanEventFactory;
import trackingevent.ShareEventFactory;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieBoxofficeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;
import uiutil.TextEllipsizer;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import unnamed.PreferenceStore;
public class MovieBoxofficeMovieInfoView extends MoviePlayerBaseView implements View.OnClickListener, AdBannerListener, ResultCallback<Object> {
    private Context context;
    
    private FrameLayout infoLayout;
    
    private TextView movieTitle;
    private TextView openType;
    private View divider;
    private TextView openDay;
    private ImageView poster;
    private TextView summary;
    private TextView director;
    private TextView actor;
    private TextView story;
    private TextView reserve;
    
    private LinearLayout fanLayout;
    private LinearLayout notifyLayout;
    private LinearLayout shareLayout;
    private ImageView fanButton;
    private ImageView notifyButton;
    private ImageView shareButton;
    
    private MovieInfoListener listener;
    
    private CmsContentPresenter infoPresenter;
    private CmsContentPresenter fanPresenter;
    
    private MovieBoxofficeVo movie;
    
    private String movieCode;
    
    /**
     * Tracking goes through one shared sender instance, while the two factories build the fan and
     * share click events that it sends.
     */
    PlayerEventSender clickTracker = PlayerEventSender.INSTANCE;
    ShareEventFactory shareTracker = new ShareEventFactory();
    FanEventFactory fanTracker = new FanEventFactory();
    
    PreferenceStore helper;
    
    /**
     * Request codes tag each outgoing request, and handleResult switches on the literal numbers 1
     * to 6, so changing a value here means changing the matching case there.
     */
    private final int infoCode = 1;
    private final int fanAddCode = 2;
    private final int fanCancelCode = 3;
    private final int notifyCheckCode = 4;
    private final int uploadCode = 5;
    private final int cancelUploadCode = 6;
    
    /**
     * Both flags mirror the icons and are flipped before the server answers, then confirmed or
     * reverted in handleResult.
     */
    private boolean isFan = false;
    private boolean isNotify = false;
    
    public MovieBoxofficeMovieInfoView(Context context) {
        this(context, null);
    }
    
    public MovieBoxofficeMovieInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    public void clearState() {
    }
    
    /**
     * Inflates into this view itself, so the lookups below search the inflated layout; the view
     * starts INVISIBLE and is shown only after a movie has been bound.
     */
    private void initViews() {
        inflate(context, R.layout.scaleup_layout_movie_boxoffice_movieinfo, this);
        
        movieTitle = (TextView)findViewById(R.id.movieTitle);
        openType = (TextView)findViewById(R.id.openType);
        divider = findViewById(R.id.divider);
        openDay = (TextView)findViewById(R.id.openDay);
        
        fanLayout = (LinearLayout)findViewById(R.id.fanLayout);
        fanButton = (ImageView)findViewById(R.id.fanButton);
        
        notifyLayout = (LinearLayout)findViewById(R.id.notifyLayout);
        notifyButton = (ImageView)findViewById(R.id.notifyButton);
        
        shareLayout = (LinearLayout)findViewById(R.id.shareLayout);
        shareButton = (ImageView)findViewById(R.id.shareButton);
        
        reserve = (TextView)findViewById(R.id.reserve);
        
        poster = (ImageView)findViewById(R.id.poster);
        summary = (TextView)findViewById(R.id.summary);
        director = (TextView)findViewById(R.id.director);
        actor = (TextView)findViewById(R.id.actor);
        story = (TextView)findViewById(R.id.story);
        
        fanLayout.setOnClickListener(this);
        notifyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        reserve.setOnClickListener(this);
        
        // Fan requests go through fanPresenter and info and alarm requests through infoPresenter,
        // but both report to this object, so every reply ends up in handleResult.
        infoPresenter = new CmsContentPresenter(context, this);
        fanPresenter = new CmsContentPresenter(context, this);
        
        setVisibility(INVISIBLE);
    }
    
    private void updateFanIcon() {
        if (isFan) {
            fanButton.setImageResource(R.drawable.scaleup_ic_player_info_fan_c);
        } else {
            fanButton.setImageResource(R.drawable.scaleup_ic_player_info_fan_n);
        }
    }
    
    /**
     * Requires movie to be non-null and listener to be set; the listener hears about the movie
     * before any widget is filled.
     */
    private void bindMovieInfo() {
        listener.onMovieInfo(movie);
        movieTitle.setText(movie.movie_name);
        
        // openType, and the divider after it, are only switched to visible here and never hidden
        // again, so a movie without open_status leaves them as the layout set them.
        if (!TextUtils.isEmpty(movie.open_status)) {
            openType.setVisibility(VISIBLE);
            openType.setText(movie.open_status);
        }
        
        if (openType.getVisibility() == VISIBLE) {
            divider.setVisibility(VISIBLE);
        }
        
        // The open date is shown only when formatting yields a non-empty string.
        String date = DateFormatter.format(movie.open_date, "yyyy.MM.dd");
        if (!TextUtils.isEmpty(date)) {
            openDay.setVisibility(VISIBLE);
            openDay.setText(date);
        }
        
        // Calling equalsIgnoreCase on the literal treats a null fan_yn as not a fan instead of
        // throwing.
        isFan = "Y".equalsIgnoreCase(movie.fan_yn);
        updateFanIcon();
        
        // The alarm row is hidden when kofic_code is empty, since that code is passed to every
        // alarm request.
        if (TextUtils.isEmpty(movie.kofic_code)) {
            notifyLayout.setVisibility(GONE);
        }
        
        ImageLoader.load(getContext(), movie.poster_thum, "360", poster, R.drawable.scaleup_img_poster_empty_low);
        
        String genre = "";
        String rate = "";
        
        // Genres come joined by carets; for "Drama^^Action" the empty piece is skipped, the
        // builder holds "•Drama•Action", and deleting the first character gives "Drama•Action".
        if (!TextUtils.isEmpty(movie.genre)) {
            String[] arr = movie.genre.split("\\^");
            
            StringBuilder sb = new StringBuilder();
            for (String str : arr) {
                if (!TextUtils.isEmpty(str)) {
                    sb.append("\u2022").append(str);
                }
            }
            
            genre = sb.length() > 0 ? sb.deleteCharAt(0).toString() : "";
            
            sb.delete(0, sb.length());
        }
        
        // A switch on a null String would throw, so null is mapped to ""; unknown or missing codes
        // fall to default and get the same grade name as CMMG0100, index 0.
        switch (movie.grade_code == null ? "" : movie.grade_code) {
            case "CMMG0100":
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[0];
                break;
            
            case "CMMG0200":
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[1];
                break;
            
            case "CMMG0300":
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[2];
                break;
            
            case "CMMG0400":
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[3];
                break;
            
            case "CMMG0500":
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[4];
                break;
            
            default:
                rate = StringHelper.getStringArray(R.array.movieboxofficemovieinfo_gradename)[0];
                break;
        }
        
        // over an hour: minutes rounded to whole hours
        int duration = movie.duration;
        // For 135 minutes this gives (135 + 30) / 60 = 2; 61 gives 1, while exactly 60 or less is
        // left as a minute count.
        if (duration > 60) {
            duration += 30;
            duration /= 60;
        }
        
        // The summary format string receives the genre text, the grade name and the duration as
        // its three arguments.
        summary.setText(String.format(StringHelper.getString(context, R.string.movieboxofficemovieinfo_summary), genre,
                                      rate, duration));
        
        director.setText(movie.getFormattedString(movie.director));
        actor.setText(movie.getFormattedString(movie.actor));
        story.setText(movie.story);
        
        // Cuts the story text to three lines.
        TextEllipsizer
                .ellipsize(story, 3, TextEllipsizer.DEFAULT_MODE, true);
    }
    
    private void updateNotifyIcon() {
        if (isNotify) {
            notifyButton.setImageResource(R.drawable.scaleup_ic_player_info_notice_c);
        } else {
            notifyButton.setImageResource(R.drawable.scaleup_ic_player_info_notice_n);
        }
    }
    
    /**
     * The passed context starts the chooser, while the field context supplies the chooser title;
     * an empty param leaves the bare base address as the shared text.
     */
    private void shareMovie(Context context, String title, String param) {
        String shareUrl = "http://www.streaming.example/";
        if (!TextUtils.isEmpty(param)) {
            shareUrl = shareUrl + param;
        }
        
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        context.startActivity(Intent.createChooser(intent, StringHelper.getString(this.context, R.string.movieboxofficemovieinfo_titleshare)));
    }
    
    /**
     * The code is kept because fan requests send this field rather than a value from the parsed
     * movie; infoLayout is shown here when set and hidden again once the info reply arrives.
     */
    public void loadMovie(String movieCode) {
        this.movieCode = movieCode;
        if (infoLayout != null) {
            infoLayout.setVisibility(View.VISIBLE);
        }
        infoPresenter.requestMovieInfo(infoCode, movieCode);
    }
    
    /**
     * Routes each reply by the request code it was sent with; a new parser is made per reply.
     */
    public void handleResult(int command, String result) {
        CNJsonParser parser = new CNJsonParser();
        
        switch (command) {
            case 1:
                // infoLayout is hidden before the null check, so a failed parse still hides it but
                // leaves this view invisible and skips the alarm status request.
                movie = parser.parseResult(result, MovieBoxofficeVo.class);
                infoLayout.setVisibility(View.GONE);
                if (movie == null) {
                    return;
                }
                bindMovieInfo();
                setVisibility(VISIBLE);
                // The alarm status is asked only after binding, because it needs the kofic_code
                // and cgv_code from the parsed movie.
                infoPresenter.requestAlarmStatus(notifyCheckCode, movie.kofic_code, movie.cgv_code);
                break;
            
            case 2:
                // The fan flag was already flipped on tap; success keeps it true and shows a
                // toast, failure puts it back to false.
                if (parser.isSuccess(result)) {
                    isFan = true;
                    Toast.makeText(context, StringHelper.getString(context, R.string.movieboxofficemovieinfo_zzim),
                                   Toast.LENGTH_SHORT).show();
                } else {
                    isFan = false;
                }
                updateFanIcon();
                break;
            
            case 3:
                // Cancelling a fan mark mirrors case 2: success keeps false with a toast, failure
                // restores true.
                if (parser.isSuccess(result)) {
                    isFan = false;
                    Toast.makeText(context, StringHelper.getString(context, R.string.movieboxofficemovieinfo_cancelzzim),
                                   Toast.LENGTH_SHORT).show();
                } else {
                    isFan = true;
                }
                updateFanIcon();
                break;
            
            case 4:
                // The status check sets the flag directly from success, with no toast, since the
                // user did not ask for it.
                if (parser.isSuccess(result)) {
                    isNotify = true;
                } else {
                    isNotify = false;
                }
                updateNotifyIcon();
                break;
            
            case 5:
                // Registering and cancelling an alarm follow the same confirm-or-revert pattern as
                // the fan cases.
                if (parser.isSuccess(result)) {
                    isNotify = true;
                    Toast.makeText(context, StringHelper.getString(context, R.string.movieboxofficemovieinfo_upload),
                                   Toast.LENGTH_SHORT).show();
                } else {
                    isNotify = false;
                }
                updateNotifyIcon();
                break;
            
            case 6:
                if (parser.isSuccess(result)) {
                    isNotify = false;
                    Toast.makeText(context, StringHelper.getString(context, R.string.movieboxofficemovieinfo_cancelupload),
                                   Toast.LENGTH_SHORT).show();
                } else {
                    isNotify = true;
                }
                updateNotifyIcon();
                break;
        }
    }
    
    public void setListener(MovieInfoListener listener, FrameLayout infoLayout) {
        this.listener = listener;
        this.infoLayout = infoLayout;
    }
    
    public void onToggle(boolean toggleState) {
    
    }
    
    @Override
    public void onResult(int requestCode, Object with) {
        // The presenters' reply payload must be a String, or this cast throws.
        String result = (String)with;
        handleResult(requestCode, result);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanLayout:
                // Without login a dialog is shown through the hosting activity, so this view's
                // context must be a MovieBoxofficeActivity; the flag is left untouched.
                if (!LoginManager.isLoggedIn()) {
                    ((MovieBoxofficeActivity)context)
                            .showAlertDialog(3, 1, context.getString(R.string.dialog_description_need_login),
                                StringHelper.getString(context, R.string.movieboxofficemovieinfo_msgboxleft),
                                StringHelper.getString(context, R.string.movieboxofficemovieinfo_msgboxright), false, 0, false);
                    return;
                }
                
                // This tap uses movie fields directly, so it relies on a movie having been bound,
                // which is also what makes the view visible.
                clickTracker.send(fanTracker
                                       .create(null, null, movie.movie_code, movie.movie_name, movie.movie_code, null, null,
                                          movie.genre));
                
                // The icon changes before the request so the tap feels instant; handleResult
                // corrects it if the server refuses.
                isFan = !isFan;
                updateFanIcon();
                
                if (isFan) {
                    // The "B" argument is passed as-is to both fan calls, together with the code
                    // stored by loadMovie.
                    fanPresenter.requestAddFan(fanAddCode, "B", movieCode);
                } else {
                    fanPresenter.requestRemoveFan(fanCancelCode, "B", movieCode);
                }
                
                break;
            
            case R.id.notifyLayout:
                if (!LoginManager.isLoggedIn()) {
                    ((MovieBoxofficeActivity)context)
                            .showAlertDialog(3, 1, context.getString(R.string.dialog_description_need_login),
                                StringHelper.getString(context, R.string.movieboxofficemovieinfo_msgboxleft),
                                StringHelper.getString(context, R.string.movieboxofficemovieinfo_msgboxright), false, 0, false);
                    return;
                }
                
                // Same optimistic flip as the fan toggle, with the alarm request keyed by
                // kofic_code and cgv_code.
                isNotify = !isNotify;
                updateNotifyIcon();
                if (isNotify) {
                    infoPresenter.requestAlarmRegister(uploadCode, movie.kofic_code, movie.cgv_code);
                } else {
                    infoPresenter.requestAlarmCancel(cancelUploadCode, movie.kofic_code, movie.cgv_code);
                }
                break;
            
            case R.id.shareLayout:
                clickTracker.send(shareTracker
                                       .create(null, null, movie.movie_code, movie.movie_name, movie.movie_code, null, null,
                                          movie.genre));
                
                // The title gets a particle attached through attachJosa and is then placed into
                // the share title format string.
                String title = movie.movie_name;
                title = StringHelper.attachJosa(title, StringHelper.getString(context, R.string.movieboxofficemovieinfo_titlejosafrom),
                                            StringHelper.getString(context, R.string.movieboxofficemovieinfo_titlejosato));
                title = String.format(context.getResources().getString(R.string.scaleup_live_player_share_title3), title);
                // The path appended to the share address is built from the movie's cgv_code.
                String param = "movie/player/boxOffice/" + movie.cgv_code;
                
                shareMovie(context, title, param);
                break;
            
            case R.id.reserve:
                // Nothing happens when no movie is bound or it has no deep link.
                if (movie == null || TextUtils.isEmpty(movie.deeplink_url)) {
                    return;
                }
                
                // The deep link opens in a new task; if no app can handle it, mobile_url is opened
                // instead, and when that is empty too the tap does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movie.deeplink_url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    
                } catch (ActivityNotFoundException e) {
                    if (!TextUtils.isEmpty(movie.mobile_url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movie.mobile_url));
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }
    
    public interface MovieInfoListener {
        void onMovieInfo(MovieBoxofficeVo movie);
    }
}
