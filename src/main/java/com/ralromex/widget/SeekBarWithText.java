/*
 * Wraps an inflated SeekBar in a FrameLayout and adds a time popup placed above the current thumb
 * position. The constructor inflates the layout, then initSeekBarWithText2 finds the SeekBar,
 * installs a touch gate, prepares the text paint and popup, and scales the thumb image to 15 dp.
 * onMeasure caches the left padding, usable track width and text offset that drawTimeText later
 * uses, so the popup position only makes sense after a measure pass. Progress, max and listener
 * calls pass straight to the inner SeekBar, while the enabled flag both blocks touches and hides
 * the thumb.
 */
package com.ralromex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.ralromex.res.PlayerResources;
import com.ralromex.player.util.PlayerLog;
import com.ralromex.player.util.DisplayUtil2;

public class SeekBarWithText extends FrameLayout {

    private SeekBar seekBar;
    private Drawable thumbDrawable;

    private String timeText;
    private Rect textBounds;
    private Paint textPaint;
    private boolean timeTextVisible;
    private NinePatchDrawable popupDrawable;
    private int overTextHeight;

    private boolean seekbarEnabled;

    private int thumbSize;

    private int trackWidth;

    private int paddingLeft;

    private int textTop;

    public SeekBarWithText(Context context) {
        this(context, null);
    }

    public SeekBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        PlayerLog.debug(">> SeekBarWithText()");

        this.seekbarEnabled = true;

        // As a ViewGroup, FrameLayout skips onDraw by default; clearing this flag lets onDraw
        // place the time popup.
        setWillNotDraw(false);
        inflate(context, PlayerResources.layout.player_seekbar_with_text, this);

        initSeekBarWithText2(context);
    }

    private void initSeekBarWithText2(Context context) {
        PlayerLog.debug(">> initSeekBarWithText()");

        this.seekBar = (SeekBar) findViewById(PlayerResources.id.seek_bar);
        this.seekBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While enabled, the listener returns false so the SeekBar still handles the
                // touch, and it invalidates so the popup follows the thumb. While disabled, it
                // returns true to consume the event, which blocks dragging.
                if (SeekBarWithText.this.seekbarEnabled) {
                    SeekBarWithText.this.invalidate();
                    return false;
                }
                return true;
            }
        });

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setShadowLayer(3.0f, 0.0f, 0.0f, 0xbfffffff);
        this.timeText = "0:00:00";
        this.textPaint.setTextSize(getResources().getDimension(PlayerResources.dimen.seekbar_text_size));
        this.textBounds = new Rect();

        // The cast requires a nine-patch resource, which lets the popup stretch to fit the text
        // width.
        this.popupDrawable = (NinePatchDrawable) getResources().getDrawable(PlayerResources.drawable.player_timeshift_popup);

        overTextHeight = (int) getResources().getDimension(PlayerResources.dimen.seekbar_over_text_image_height);

        Resources resources = context.getResources();

        Drawable thumb = resources.getDrawable(PlayerResources.drawable.player_seeking_btn);

        // Scale the thumb image to a fixed square size
        int thumbSize = (int) DisplayUtil2.dpToPx(context, 15.0F);
        // The cast requires a bitmap resource; any other drawable type throws ClassCastException
        // here.
        Bitmap dstBitmap = ((BitmapDrawable) thumb).getBitmap();
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(dstBitmap, thumbSize, thumbSize, true);
        Drawable scaledThumb = new BitmapDrawable(resources, thumbBitmap);
        scaledThumb.setBounds(0, 0, scaledThumb.getIntrinsicWidth(), scaledThumb.getIntrinsicHeight());
        this.seekBar.setThumb(scaledThumb);
        // Kept so that setSeekbarEnabled can put the scaled thumb back after hiding it.
        this.thumbDrawable = scaledThumb;
        this.thumbSize = thumbSize;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached on each measure because drawTimeText runs on every draw. textTop is half the
        // popup height plus half the text height plus 2 px.
        this.textTop = (overTextHeight / 2) + (textBounds.height() / 2) + 2;
        this.paddingLeft = seekBar.getPaddingLeft();
        // Example: a measured width of 500 with paddings of 16 and 16 and a thumbSize of 45 px
        // gives 500 - 16 - 16 - 2 = 466 px of track.
        this.trackWidth = getMeasuredWidth() - paddingLeft - seekBar.getPaddingRight() - (thumbSize / 16);

        if (seekbarEnabled) {
            ((MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = 0;
        } else {
            ((MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = 0;
        }

    }

    public void setSeekbarEnabled(boolean enabled) {
        this.seekbarEnabled = enabled;
        if (seekbarEnabled) {
            seekBar.setThumb(thumbDrawable);
        } else {
            // A transparent drawable hides the thumb while the track still shows. thumbDrawable
            // restores it when the bar is enabled again.
            seekBar.setThumb(new ColorDrawable(Color.TRANSPARENT));
        }
        invalidate();
    }

    public void setTime(String time) {
        // Only stores the text and redraws nothing; the new text appears after the next
        // invalidate, such as one from setProgress or a touch.
        this.timeText = time;
    }

    public int getMax() {
        return this.seekBar.getMax();
    }

    public void setMax(int max) {
        this.seekBar.setMax(max);
        this.invalidate();
    }

    public void setProgress(int progress) {
        this.seekBar.setProgress(progress);
        this.invalidate();
    }

    public int getProgress() {
        return this.seekBar.getProgress();
    }

    public void setTimeTextBoxVisible(int visibility) {
        PlayerLog.debug(">> setOverTextVisible() " + visibility);
        // INVISIBLE and GONE both hide the popup. No invalidate is issued, so the change shows on
        // the next draw.
        if (visibility == View.VISIBLE) {
            this.timeTextVisible = true;
        } else {
            this.timeTextVisible = false;
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        PlayerLog.debug(">> setOnSeekBarChangeListener()");
        this.seekBar.setOnSeekBarChangeListener(l);
    }

    public SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The popup is positioned before the children draw.
        drawTimeText(canvas);
        super.onDraw(canvas);
    }

    // Positions the time popup centred above the current progress
    private void drawTimeText(Canvas canvas) {
        if (this.timeTextVisible) {
            float timeLength = textPaint.measureText(timeText);
            // Progress is cast to float so the ratio isn't truncated to 0 or 1. Example:
            // paddingLeft 16, progress 30 of max 120, trackWidth 400 and text 60 px wide give 16 +
            // 100 - 30 = 86.
            int textLeft = (int) (paddingLeft + (float) seekBar.getProgress() / seekBar.getMax() * trackWidth - timeLength / 2);

            // Pads the popup 14 px on each side of the text, so the example above spans 72 to 160,
            // and gives it the full overTextHeight from the view's top.
            popupDrawable.setBounds((textLeft - 14), 0, (int) (textLeft + timeLength) + 14, overTextHeight);
        }
    }
}
