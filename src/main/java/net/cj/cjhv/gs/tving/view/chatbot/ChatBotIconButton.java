/*
 * Shows a floating chatbot launcher that opens CNChatbotActivity when tapped. While its host
 * activity is in the foreground, it repeatedly slides out a gradient pill that carries a random
 * greeting. initViews ties the view to the Activity it was inflated in, records that activity's
 * simple class name and subscribes to application-wide lifecycle callbacks. A resume of the host
 * schedules messages and a pause resets everything; the first cycle runs playHelloMessage, after
 * which playBalloonMessage chains itself. Each cycle builds an expose animator and, from its
 * listener, a hide animator, both held in balloonAnimator. The gradientAnimationRunning flag,
 * checked through canPlayAnimation, keeps a second cycle from starting while one is in flight.
 */
package net.cj.cjhv.gs.tving.view.chatbot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.a.a_2;
import com.c.a.b;
import com.c.a.j;
import com.dorretec.android.view.InterstitialView;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.main.popup.CNAnnouncementActivity;

/**
 * Acts as its own click, drawer and activity-lifecycle listener, so the animator, the flags and
 * the icon animation all live in this one object.
 */
public class ChatBotIconButton extends FrameLayout implements Application.ActivityLifecycleCallbacks, DrawerLayout.DrawerListener, View.OnClickListener {

    /**
     * Selects which icon setIconAnimation animates: TOP for the icon that slides in with the
     * expanded pill, RIGHT for the resting icon.
     */
    private enum IconPosition {
        RIGHT, TOP
    }

    private ImageView rightIcon;
    private ImageView topIcon;

    private ChatBotIconRoundRectangle backgroundButton;
    private View helloMessageFrame;
    private TextView helloMessage;
    private View textBalloonFrame;
    private TextView textBalloon;

    /**
     * Weakly holds only the frame animation that setIconAnimation started most recently, so
     * stopIconAnimation can stop it; at most one is tracked at a time.
     */
    private WeakReference<AnimationDrawable> animationRef;

    private com.c.a.c helloMessageAnimator;
    /**
     * Current expose or hide animator of the running cycle; each stage replaces it, and resetState
     * acts on whichever one it holds when the host pauses.
     */
    private com.c.a.c balloonAnimator;
    private com.c.a.c textBalloonAnimator;
    private Display display;
    private int screenWidth;
    /**
     * Pixel margin from R.dimen.chatBotIconMargin; it widens the expanded frame and offsets the
     * background and right icon in both animators.
     */
    private int iconMargin;

    private String activityName;

    /**
     * Animates a plain View's layout width; the setter creates zero-size LayoutParams when none
     * exist so the width can still be written, then requests layout.
     */
    private com.c.b.c<View, Integer> frameWidthProperty = new com.c.b.c<View, Integer>(Integer.class, "width") {
        @Override
        public void a(View object, Integer value) {
            if (object.getLayoutParams() == null) {
                object.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            }
            object.getLayoutParams().width = value;
            object.requestLayout();
        }

        @Override
        public Integer a(View object) {
            return object == null ? 0 : object.getLayoutParams().width;
        }
    };

    /**
     * Routes width values through setRoundRectangleWidth, which resizes the view and rebuilds its
     * gradient; both overrides tolerate a null target, which reads as 0.
     */
    private com.c.b.c<ChatBotIconRoundRectangle, Integer> roundRectangleWidthProperty = new com.c.b.c<ChatBotIconRoundRectangle, Integer>(Integer.class, "width") {
        @Override
        public void a(ChatBotIconRoundRectangle object, Integer value) {
            if (object != null) {
                object.setRoundRectangleWidth(value);
            }
        }

        @Override
        public Integer a(ChatBotIconRoundRectangle object) {
            return object == null ? 0 : object.getRoundRectangleWidth();
        }
    };
    
    /**
     * Inner width of the background pill at rest, read once from the inflated layout; resetState
     * and both animators return the pill to it.
     */
    private int collapsedWidth = 0;
    /**
     * Resting width of helloMessageFrame, measured once in initViews; the expose animator widens
     * the frame from here and resetState restores it.
     */
    private int helloMessageWidth = 0;
    /**
     * Horizontal offset (dp100) where the top icon waits before sliding to 0.
     */
    private int topIconOffset = 0;

    /**
     * Starts false so the first host resume plays the hello greeting; set true once that greeting
     * shows and cleared when an announcement or interstitial screen resumes.
     */
    private boolean helloMessageExposed = false;

    /**
     * Set true for the length of a message cycle; canPlayAnimation refuses to start a new cycle
     * while it is set.
     */
    private boolean gradientAnimationRunning = false;
    private boolean bounceAnimationRunning = false;
    private boolean textBalloonAnimationRunning = false;

    public ChatBotIconButton(Context context) {
        super(context);

        initViews(context, null);
    }

    public ChatBotIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public ChatBotIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, attrs);
    }

    /**
     * Requires the context to be an Activity: the cast is needed to read the window display and
     * the host class name, and a non-Activity context throws ClassCastException.
     */
    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_chatbot_icon_button, this);

        Activity activity = (Activity) context;
        // Stored so that lifecycle callbacks from other activities in the app can be told apart
        // from the host.
        activityName = activity.getClass().getSimpleName();

        rightIcon = (ImageView) findViewById(R.id.chatBotRightIcon);
        topIcon = (ImageView) findViewById(R.id.chatBotTopIcon);

        backgroundButton = (ChatBotIconRoundRectangle) findViewById(R.id.chatBotBackgroundButtonImage);
        helloMessageFrame = findViewById(R.id.chatBotHelloMessageFrame);
        helloMessage = (TextView) findViewById(R.id.chatBotHelloMessage);
        textBalloonFrame = findViewById(R.id.chatBotTextBalloonFrame);
        textBalloon = (TextView) findViewById(R.id.chatBotTextBalloon);

        setOnClickListener(this);

        display = activity.getWindowManager().getDefaultDisplay();
        screenWidth = ViewUtil.getScreenWidth(getContext());

        // Read right after inflation and before any animation runs, so these values are the
        // layout's resting sizes.
        collapsedWidth = backgroundButton.getRoundRectangleWidth();
        helloMessageWidth = ViewUtil.getMeasuredWidth(display, helloMessageFrame);
        topIconOffset = ViewUtil.getDimension(getContext(), R.dimen.dp100);
        iconMargin = ViewUtil.getDimension(getContext(), R.dimen.chatBotIconMargin);

        // Registers on the Application, which outlives this view; it is unregistered when the
        // host activity instance is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(this);

        // Run once at construction to put every child at the resting position the expose animator
        // starts from.
        resetState();
    }

    /**
     * Returns the button to its collapsed look: acts on any held animators, stops the icon frame
     * animation, restores the pill and frame widths, parks the top icon hidden at topIconOffset
     * and clears all three running flags, so canPlayAnimation allows the next cycle.
     */
    private void resetState() {
        if (balloonAnimator != null) {
            balloonAnimator.g();
            balloonAnimator.c();
        }
        if (helloMessageAnimator != null) {
            helloMessageAnimator.g();
            helloMessageAnimator.c();
        }
        if (textBalloonAnimator != null) {
            textBalloonAnimator.g();
            textBalloonAnimator.c();
        }

        stopIconAnimation();

        // The setter is called only on a change, because it rebuilds the gradient and requests
        // layout.
        if (backgroundButton.getRoundRectangleWidth() != collapsedWidth) {
            backgroundButton.setRoundRectangleWidth(collapsedWidth);
        }
        // The values collapsedWidth, topIconOffset and 0 written here are the same starting values
        // that createExposeAnimator uses for the background, top icon and right icon.
        com.c.c.a_2.f(backgroundButton, collapsedWidth);

        topIcon.setVisibility(INVISIBLE);
        com.c.c.a_2.f(topIcon, topIconOffset);

        int helloMessageSize = ViewUtil.getDimension(getContext(), R.dimen.dp80);
        com.c.c.a_2.g(helloMessage, helloMessageSize);

        // Restores the frame width that frameWidthProperty may have changed during a cycle.
        if (helloMessageFrame.getMeasuredWidth() != helloMessageWidth) {
            helloMessageFrame.getLayoutParams().width = helloMessageWidth;
            helloMessageFrame.requestLayout();
        }

        com.c.c.a_2.f(rightIcon, 0.0F);

        setGradientAnimationRunning(false);
        setBounceAnimationRunning(false);
        setTextBalloonAnimationRunning(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /**
     * Only the destruction of this exact host instance unregisters; the identity check means
     * another instance of the same activity class does not remove this listener.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == getContext()) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Callbacks arrive for every activity in the application, so the host is matched by class name
     * before anything is scheduled.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (isCurrentActivity(activity)) {
            scheduleHelloMessage();
        } else if (isAnnouncementActivity(activity)) {
            // Clearing the flag makes the next host resume replay the hello greeting instead of a
            // plain balloon message.
            setHelloMessageExposed(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing the host resets the button and clears the guard flags.
        if (isCurrentActivity(activity)) {
            stopAnimations();
        }
    }

    @Override
    public void onClick(View v) {
        openChatBot();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Opening the drawer resets the cycle and closing it schedules a new one, the same pairing
        // as pause and resume.
        stopAnimations();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        scheduleHelloMessage();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Does nothing unless the button is VISIBLE. Otherwise it starts the resting icon's frame
     * animation, then picks the stage: the hello greeting with 3000 as delay while the flag is
     * false, else a balloon message with 15000.
     */
    private void scheduleHelloMessage() {
        if (this.getVisibility() == VISIBLE) {
            setIconAnimation(IconPosition.RIGHT);

            if (isHelloMessageHidden()) {
                playHelloMessage(3000);
            } else {
                playBalloonMessage(15000);
            }
        }
    }

    private void stopAnimations() {
        stopIconAnimation();

        resetState();
    }

    /**
     * Stops the tracked animation first, then loads the resource into the chosen icon and starts
     * it; the drawable must be an AnimationDrawable or the cast throws. A null position changes
     * nothing, and any value other than TOP uses the right icon.
     */
    private void setIconAnimation(IconPosition iconPosition) {
        if (iconPosition != null) {
            stopIconAnimation();

            AnimationDrawable animation = null;

            switch (iconPosition) {
                case TOP: {
                    topIcon.setImageResource(R.drawable.anim_chatbot_icon_1);
                    animation = (AnimationDrawable) topIcon.getDrawable(); }
                break;

                case RIGHT:
                default: {
                    rightIcon.setImageResource(R.drawable.anim_chatbot_icon_2);
                    animation = (AnimationDrawable) rightIcon.getDrawable(); }
                break;
            }

            // Only a freshly started animation is tracked; one that is already running is not
            // stored here.
            if (animation != null && !animation.isRunning()) {
                animation.start();

                animationRef = new WeakReference<>(animation);
            }
        }
    }

    /**
     * Returns without effect while canPlayAnimation is false. Otherwise it sets a random greeting
     * and raises the guard flag, then builds an expose animator whose listeners mark the greeting
     * exposed, switch to the top icon and chain a hide animator with 3000. That hide's listener
     * lowers the guard and hands over to playBalloonMessage with 15000.
     */
    private void playHelloMessage(int delay) {
        if (canPlayAnimation()) {
            setRandomHelloMessage();

            setGradientAnimationRunning(true);

            balloonAnimator = createExposeAnimator();

            balloonAnimator.a(new b() {
                @Override
                public void a(a_2 animation) {
                    super.a(animation);

                    // From here on isHelloMessageHidden is false, so later schedules go straight
                    // to playBalloonMessage.
                    setHelloMessageExposed(true);
                }

                @Override
                public void b(a_2 animation) {
                    super.b(animation);

                    setIconAnimation(IconPosition.TOP);

                    balloonAnimator = createHideAnimator();
                    balloonAnimator.a(3000L);
                    balloonAnimator.a(new b() {
                        @Override
                        public void b(a_2 animation) {
                            super.b(animation);

                            // Lowered before the next call, otherwise canPlayAnimation would
                            // reject the chained cycle.
                            setGradientAnimationRunning(false);

                            playBalloonMessage(15000);
                        }
                    });
                    balloonAnimator.a();
                }
            });

            // A delay of 0 or less is not passed on.
            if (delay > 0) {
                balloonAnimator.a(delay);
            }
            balloonAnimator.a();
        }
    }

    /**
     * Same expose-then-hide chain as playHelloMessage, but with a random chatbot_message text and
     * no change to the exposed flag. The hide listener calls this method again with the same delay
     * value, so balloon messages keep repeating.
     */
    private void playBalloonMessage(int delay) {
        if (canPlayAnimation()) {
            setRandomMessage();

            setGradientAnimationRunning(true);

            balloonAnimator = createExposeAnimator();
            balloonAnimator.a(new b() {
                @Override
                public void b(a_2 animation) {
                    super.b(animation);

                    setIconAnimation(IconPosition.TOP);

                    balloonAnimator = createHideAnimator();
                    balloonAnimator.a(3000L);
                    balloonAnimator.a(new b() {
                        @Override
                        public void b(a_2 animation) {
                            super.b(animation);

                            setGradientAnimationRunning(false);

                            playBalloonMessage(delay);
                        }
                    });
                    balloonAnimator.a();
                }
            });

            if (delay > 0) {
                balloonAnimator.a(delay);
            }
            balloonAnimator.a();
        }
    }

    /**
     * Builds the expanding animation from the current width of the message text, so the text must
     * be set before the call. It holds two groups. The slide group widens the frame, shifts the
     * background and icons and grows the pill from collapsedWidth to the text width. The other
     * group targets the message's translationY, from the pill diameter to 0.
     */
    private com.c.a.c createExposeAnimator() {
        int messageWidth = ViewUtil.getMeasuredWidth(display, helloMessage);

        com.c.a.c animatorSet_Slide = new com.c.a.c();

        /*****************/
        /***** Slide *****/
        /*****************/
        int frameEndWidth = helloMessageWidth + (messageWidth - collapsedWidth) + iconMargin;
        // The frame's end width adds the pill's growth and one margin to its resting width; e.g.
        // resting 100, text 180, collapsed 40 and margin 12 give 100 + 140 + 12 = 252.
        j slide_helloMessageWidth = j.a(helloMessageFrame, frameWidthProperty, helloMessageWidth, frameEndWidth);
        slide_helloMessageWidth.a(300);
        slide_helloMessageWidth.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        // The background runs from collapsedWidth to -iconMargin, while the right icon runs from 0
        // to dp70 plus the margin; createHideAnimator passes the same pairs reversed.
        j slide_backgroundButton = j.a(backgroundButton, "translationX", (float) collapsedWidth, -(float) iconMargin);
        slide_backgroundButton.a(300);
        slide_backgroundButton.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        float topSlideStartPosition = ViewUtil.getDimension(getContext(), R.dimen.dp70);
        float offsetMargin = (float) iconMargin;
        j slide_rightIcon = j.a(rightIcon, "translationX", 0.0f, topSlideStartPosition + offsetMargin);
        slide_rightIcon.a(200);

        // The pill's inner width grows from collapsedWidth to the measured text width through
        // roundRectangleWidthProperty, that is, setRoundRectangleWidth.
        j slide_backgroundButton_Bound = j.a(backgroundButton, roundRectangleWidthProperty, collapsedWidth, messageWidth);
        slide_backgroundButton_Bound.d(200);
        slide_backgroundButton_Bound.a(300);
        slide_backgroundButton_Bound.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        j slide_topIcon = j.a(topIcon, "translationX", (float) topIconOffset, 0.0f);
        slide_topIcon.d(200);
        slide_topIcon.a(300);
        // The top icon becomes VISIBLE from this listener; resetState and the hide animator's
        // listener set it INVISIBLE again.
        slide_topIcon.a(new b() {
            @Override
            public void a(a_2 animation) {
                super.a(animation);

                topIcon.setVisibility(VISIBLE);
            }
        });
        slide_topIcon.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        animatorSet_Slide.a(
            slide_helloMessageWidth,

            slide_backgroundButton,
            slide_rightIcon,
            slide_backgroundButton_Bound,
            slide_topIcon
        );
        /**************************/
        /***** Slide :: end *******/
        /**************************/

        com.c.a.c animatorSet_TextBalloonExit = new com.c.a.c();

        /***************************/
        /***** Text Balloon ********/
        /***************************/
        int bottomUpStartPosition = ViewUtil.getDimension(getContext(), R.dimen.chatBotRoundRectangleDiameter);
        j bottomUp_helloMessage = j.a(helloMessage, "translationY", (float) bottomUpStartPosition, 0.0f);
        bottomUp_helloMessage.a(400);
        bottomUp_helloMessage.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.overshoot_interpolator));

        animatorSet_TextBalloonExit.a(bottomUp_helloMessage);
        /*******************************/
        /***** Text Balloon :: end *****/
        /*******************************/

        com.c.a.c animatorSetTotal = new com.c.a.c();
        // Passes the slide group before the message group; createHideAnimator passes its two
        // groups in the opposite order.
        animatorSetTotal.b(animatorSet_Slide, animatorSet_TextBalloonExit);

        return animatorSetTotal;
    }

    /**************************************************/
    /*** compact button icon hide animate - start *****/
    /**************************************************/
    private com.c.a.c createHideAnimator() {
        // Mirror of createExposeAnimator with every start and end value swapped. It measures the
        // text again, so it collapses from the widths the expose animator reached only while the
        // text is unchanged.
        int messageWidth = ViewUtil.getMeasuredWidth(display, helloMessage);

        com.c.a.c animatorSet_Compact = new com.c.a.c();

        /********************/
        /***** Compact ******/
        /********************/
        int frameEndWidth = helloMessageWidth + (messageWidth - collapsedWidth) + iconMargin;
        // The frame width returns from the same frameEndWidth to helloMessageWidth.
        j compact_helloMessageWidth = j.a(helloMessageFrame, frameWidthProperty, frameEndWidth, helloMessageWidth);
        compact_helloMessageWidth.a(300);
        compact_helloMessageWidth.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        j compact_backgroundButton = j.a(backgroundButton, "translationX", -(float) iconMargin, (float) collapsedWidth);
        compact_backgroundButton.a(300);
        compact_backgroundButton.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        float topSlideStartPosition = ViewUtil.getDimension(getContext(), R.dimen.dp70);
        float offsetMargin = (float) iconMargin;
        j compact_rightIcon = j.a(rightIcon, "translationX", topSlideStartPosition + offsetMargin, 0.0f);
        compact_rightIcon.d(100);
        compact_rightIcon.a(200);

        // The pill's inner width returns from the text width to collapsedWidth.
        j compact_backgroundButton_Bound = j.a(backgroundButton, roundRectangleWidthProperty, messageWidth, collapsedWidth);
        compact_backgroundButton_Bound.a(300);
        compact_backgroundButton_Bound.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        j compact_topIcon = j.a(topIcon, "translationX", 0.0f, (float) topIconOffset);
        compact_topIcon.a(300);
        compact_topIcon.a(new b() {
            @Override
            public void b(a_2 animation) {
                super.b(animation);

                // Hides the top icon again, matching the VISIBLE set by the expose animator's
                // listener.
                topIcon.setVisibility(INVISIBLE);
            }
        });
        compact_topIcon.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.accelerate_interpolator));

        animatorSet_Compact.a(
            compact_helloMessageWidth,

            compact_backgroundButton,
            compact_rightIcon,
            compact_backgroundButton_Bound,
            compact_topIcon
        );
        /****************************/
        /***** Compact :: end *******/
        /****************************/

        com.c.a.c animatorSet_TextBalloonExit = new com.c.a.c();

        /***************************/
        /***** Text Balloon ********/
        /***************************/
        int bottomUpStartPosition = ViewUtil.getDimension(getContext(), R.dimen.chatBotRoundRectangleDiameter);
        // The message's translationY goes back from 0 to the pill diameter.
        j bottomUp_helloMessage = j.a(helloMessage, "translationY", 0.0f, (float) bottomUpStartPosition);
        bottomUp_helloMessage.a(400);
        bottomUp_helloMessage.a(AnimationUtils.loadInterpolator(getContext(), android.R.anim.overshoot_interpolator));

        animatorSet_TextBalloonExit.a(bottomUp_helloMessage);
        /*******************************/
        /***** Text Balloon :: end *****/
        /*******************************/

        com.c.a.c animatorSetTotal = new com.c.a.c();
        animatorSetTotal.b(animatorSet_TextBalloonExit, animatorSet_Compact);
        /************************************************/
        /**** compact button icon hide animate - end ****/
        /************************************************/

        animatorSetTotal.a(new b() {
            @Override
            public void b(a_2 animation) {
                super.b(animation);

                // Restarts the right icon's frame animation; through stopIconAnimation this also
                // stops the top icon's animation.
                setIconAnimation(IconPosition.RIGHT);
            }
        });

        return animatorSetTotal;
    }

    /**
     * Stops the tracked drawable only if it is still reachable and running, then clears the
     * reference; with nothing tracked the call does nothing.
     */
    private void stopIconAnimation() {
        if (animationRef != null) {
            final AnimationDrawable animation = animationRef.get();

            if (animation != null && animation.isRunning()) {
                animation.stop();
            }
            animationRef.clear();
        }
    }

    private void openChatBot() {
        // The view's context is the host Activity, so the chatbot activity starts in the host's
        // task without extra flags.
        Intent intent = new Intent(getContext(), CNChatbotActivity.class);
        getContext().startActivity(intent);
    }

    public boolean isHelloMessageHidden() {
        return !helloMessageExposed;
    }

    public void setHelloMessageExposed(boolean helloMessageExposed) {
        this.helloMessageExposed = helloMessageExposed;
    }

    public boolean isGradientAnimationRunning() {
        return gradientAnimationRunning;
    }

    public void setGradientAnimationRunning(boolean gradientAnimationRunning) {
        this.gradientAnimationRunning = gradientAnimationRunning;
    }

    public boolean isBounceAnimationRunning() {
        return bounceAnimationRunning;
    }

    public void setBounceAnimationRunning(boolean bounceAnimationRunning) {
        this.bounceAnimationRunning = bounceAnimationRunning;
    }

    public boolean isTextBalloonAnimationRunning() {
        return textBalloonAnimationRunning;
    }

    public void setTextBalloonAnimationRunning(boolean textBalloonAnimationRunning) {
        this.textBalloonAnimationRunning = textBalloonAnimationRunning;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Changes which activity isCurrentActivity treats as the host.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * True only when all three running flags are false; the message cycles set only the gradient
     * flag.
     */
    public boolean canPlayAnimation() {
        return !isGradientAnimationRunning() &&
                !isTextBalloonAnimationRunning() &&
                !isBounceAnimationRunning();
    }

    /**
     * Case-insensitive match of simple names against the recorded host name, so any instance of
     * that class matches; null gives false.
     */
    public boolean isCurrentActivity(Activity activity) {
        return activity != null && activity.getClass().getSimpleName().equalsIgnoreCase(activityName);
    }

    /**
     * True when the resumed activity's simple name matches CNAnnouncementActivity or
     * InterstitialView, ignoring case; null gives false.
     */
    public boolean isAnnouncementActivity(Activity activity) {
        if (activity != null) {
            String className = activity.getClass().getSimpleName();

            return CNAnnouncementActivity.class.getSimpleName().equalsIgnoreCase(className)
                    || InterstitialView.class.getSimpleName().equalsIgnoreCase(className);
        }
        return false;
    }

    public void setRandomHelloMessage() {
        // nextInt(10) yields 0 to 9, so the name runs from chatbot_helloMessage0 to
        // chatbot_helloMessage9; e.g. 4 looks up chatbot_helloMessage4 among the app's string
        // resources.
        int rand = new Random().nextInt(10);

        int stringResId = getResources().getIdentifier("chatbot_helloMessage" + rand, "string", getContext().getPackageName());

        if (stringResId > -1) {
            helloMessage.setText(stringResId);
        }
    }

    public void setRandomMessage() {
        // Same lookup over chatbot_message0 to chatbot_message9, written into the same
        // helloMessage view that the expose animator measures.
        int rand = new Random().nextInt(10);

        int stringResId = getResources().getIdentifier("chatbot_message" + rand, "string", getContext().getPackageName());

        if (stringResId > -1) {
            helloMessage.setText(stringResId);
        }
    }
}
