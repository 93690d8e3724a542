/*
 * Renders a clip's comma-separated hashtags as tappable, colored spans and keeps their colors in
 * step with the shared tag cache. setPickCleData splits the clip's hashtag string and passes the
 * pieces to setSharpTagListText. That method shows at most five tags plus a tappable more label,
 * and tapping the label expands the full list in place. Each tag span comes from createTagSpan,
 * and tapping it opens the playlist screen for that tag. When the cache notifies with a
 * CNPickTagInfo, update repeats the same split on the main thread so active tags are recolored.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipPlayListActivity;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;
import net.cj.cjhv.gs.tving.view.pickclip.store.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;

public class PickTagListTextView extends AppCompatTextView implements Observer, ApiCallback
{
    private CNPickClipInfo pickClipInfo;

    public PickTagListTextView(Context context)
    {
        super(context);
        initView(context, null);
    }

    public PickTagListTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public PickTagListTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs)
    {
        // Registers with the shared tag cache so active-tag colors refresh; the cache then holds a
        // reference to this view until it is detached from its window.
        PickClipTagCache.getInstance().addObserver(this);
    }

    /**
     * Registers again after a detach removed this view from the cache, so a view reattached to a
     * window starts receiving tag updates again.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        PickClipTagCache.getInstance().addObserver(this);
    }

    /**
     * Deregistering before the superclass call stops cache notifications for a view no longer on
     * screen and releases the cache's hold on it.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        PickClipTagCache.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, final Object arg)
    {
        // Only tag notifications are handled; other argument types and a view without a context
        // are ignored.
        if (arg instanceof CNPickTagInfo && getContext() != null)
        {
            // The rebuild is posted to the main looper so the text is set on the UI thread even
            // when the cache notifies from another thread.
            Handler handler = new Handler(getContext().getMainLooper());
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The clip can be cleared or still unset when the posted task runs, so the
                    // null check is repeated inside it.
                    if (pickClipInfo == null || pickClipInfo.getClip_info() == null)
                    {
                        return;
                    }

                    String tag = pickClipInfo.getClip_info().getHashtag();

                    if (!TextUtils.isEmpty(tag))
                    {
                        String[] tags = tag.split(",");
                        setSharpTagListText(tags);
                    }
                }
            });
        }
    }

    public CNPickClipInfo getPickCleData()
    {
        return pickClipInfo;
    }

    /**
     * Stores the clip and redraws its tags; a null clip, missing clip info or empty hashtag leaves
     * the previous text in place. Example: "drama,#comedy" becomes {"drama", "#comedy"}.
     */
    public void setPickCleData(CNPickClipInfo clipInfo)
    {
        this.pickClipInfo = clipInfo;

        if (pickClipInfo == null || pickClipInfo.getClip_info() == null)
        {
            return;
        }

        String tag = pickClipInfo.getClip_info().getHashtag();

        if (!TextUtils.isEmpty(tag))
        {
            String[] tags = tag.split(",");
            setSharpTagListText(tags);
        }
    }

    public String getPickClipId()
    {
        return pickClipInfo == null ? null : pickClipInfo.getPick_clip_id();
    }

    /**
     * Builds at most five tag spans, each followed by two spaces, and appends the more label only
     * when the array holds more than five entries. Example: six tags a to f show "#a  #b  #c  #d
     * #e  " and then the label; tapping the label replaces the text with all six. A null or empty
     * array returns without touching the text.
     */
    public void setSharpTagListText(final String[] tags)
    {
        if (tags == null || tags.length <= 0)
        {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        final int normalColor = ViewUtil.getColor(getContext(), R.color._666666);
        final int activeColor = ViewUtil.getColor(getContext(), R.color.pickClipMainActiveColor);
        // Caps the visible tags at five; the full array is still held by the more-label click
        // handler.
        final int count = tags.length > 5 ? 5 : tags.length;

        for (int i = 0; i < count; i++)
        {
            String tag = tags[i];
            StringBuilder tagToAppend = new StringBuilder();

            // A "#" is prefixed only when the piece holds none anywhere, so "#drama" stays as is
            // and "drama" becomes "#drama"; an empty piece becomes "#", so createTagSpan never
            // returns null here.
            if (!tag.contains("#"))
            {
                tagToAppend.append("#");
            }

            tagToAppend.append(tag);
            // The active check uses the raw piece, not the "#"-prefixed text.
            int tagColor = PickClipTagCache.getInstance().isActiveTag(tag) ? activeColor : normalColor;

            SpannableStringBuilder tagBuilder = new SpannableStringBuilder();
            tagBuilder.append(createTagSpan(tagToAppend.toString(), tagColor));
            tagBuilder.append(" ");
            tagBuilder.append(" ");
            builder.append(tagBuilder);
        }

        if (tags.length > 5)
        {
            String moreString = "더보기";
            SpannableString spanString = new SpannableString(moreString);
            ClickableTagSpan clickableSpan = new ClickableTagSpan()
            {
                @Override
                public void onClick(View view)
                {
                    // Marks the view with a true tag and rebuilds every tag with the colors
                    // captured when the short list was built, re-reading active state at click
                    // time; the more label is not added again.
                    TextView tv = (TextView) view;
                    tv.setTag(true);
                    SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
                    for (int j = 0; j < tags.length; j++)
                    {
                        String tag = tags[j];
                        StringBuilder tsb = new StringBuilder();

                        if (!tag.contains("#"))
                        {
                            tsb.append("#");
                        }

                        tsb.append(tag);
                        int color = normalColor;

                        if (PickClipTagCache.getInstance().isActiveTag(tag))
                        {
                            color = activeColor;
                        }

                        SpannableStringBuilder tb = new SpannableStringBuilder();
                        tb.append(createTagSpan(tsb.toString(), color));
                        tb.append(" ");
                        tb.append(" ");
                        resultBuilder.append(tb);
                    }

                    tv.setText(resultBuilder);
                }
            };
            // The clickable range 0 to 3 covers the whole three-character label.
            spanString.setSpan(clickableSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanString);
        }

        // LinkMovementMethod routes taps on the text to the spans' onClick handlers; without it
        // the tags and the label would not react.
        setMovementMethod(LinkMovementMethod.getInstance());
        setLinkTextColor(ViewUtil.getColor(getContext(), R.color._999999));
        setText(builder);
    }

    /**
     * Returns null for an empty tag; otherwise the whole text carries both a click span and a
     * foreground color span.
     */
    public SpannableString createTagSpan(final String tag, int color)
    {
        if (TextUtils.isEmpty(tag))
        {
            return null;
        }

        SpannableString spanString = new SpannableString(tag);
        ClickableTagSpan clickableSpan = new ClickableTagSpan()
        {
            @Override
            public void onClick(View view)
            {
                CNPickTagInfo tagInfo = new CNPickTagInfo();
                tagInfo.setmPickClipItemType(1003);
                // Every "#" is stripped, so "#drama" becomes "drama" for both the tag info and the
                // playlist, each typed 1003.
                tagInfo.setTag(tag.replace("#", ""));

                PickClipPlayList<String> list = new PickClipPlayList<>();
                list.setTag(tagInfo.getTag());
                list.setItemType(1003);

                Intent intent = new Intent(getContext(), CNPickClipPlayListActivity.class);
                intent.putExtra("PLAY_ITEM_LIST", list);
                intent.putExtra("PLAYLIST_TAG", tagInfo);
                // CLEAR_TOP with SINGLE_TOP reuses a playlist activity already on the back stack
                // instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The activity is started from the tapped view's context; a null view skips the
                // launch.
                if (view != null)
                {
                    view.getContext().startActivity(intent);
                }
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(colorSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }
}
