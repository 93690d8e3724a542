package com.ralromex.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnBufferingUpdateListener;
import com.ralromex.player.listener.OnCompletionListener;
import com.ralromex.player.listener.OnErrorListener;
import com.ralromex.player.listener.OnInfoListener;
import com.ralromex.player.listener.OnPreparedListener;
import com.ralromex.player.listener.OnRequestRefreshListener;
import com.ralromex.player.util.Trace;

/** The player's layout: holds its PlayerData and playback state, and passes the media player's events to the listeners. */
public class TvingPlayerLayout extends FrameLayout {
    private PlayerData mPlayerData = new PlayerData();
    private boolean mIsPrepared;
    private boolean mIsPlaying;
    private int mLastPosition;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnRequestRefreshListener mOnRequestRefreshListener;

    public TvingPlayerLayout(Context context) {
        this(context, null);
    }

    public TvingPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerData getPlayerData() {
        return mPlayerData;
    }

    public void setPlayerData(PlayerData playerData) {
        mPlayerData = playerData;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    public OnErrorListener getOnErrorListener() {
        return mOnErrorListener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnRequestRefreshListener(OnRequestRefreshListener listener) {
        mOnRequestRefreshListener = listener;
    }

    public boolean onInfo(int what, Object extra) {
        return mOnInfoListener != null && mOnInfoListener.onInfo(what, extra);
    }

    public void onPrepared() {
        mIsPrepared = true;
        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
    }

    public void onStart() {
        mIsPlaying = true;
    }

    public void onSeekStart(int fromPosition, int toPosition) {
        Trace.Debug("onSeekStart() " + fromPosition + " -> " + toPosition);
        mLastPosition = toPosition;
    }

    public void onSeekComplete() {
        Trace.Debug("onSeekComplete() " + mLastPosition);
    }

    public void onBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(percent);
    }

    public void onCompletion() {
        mIsPlaying = false;
        mLastPosition = 0;
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
    }

    public boolean onError(int what, Object extra) {
        mIsPlaying = false;
        mIsPrepared = false;
        return mOnErrorListener != null && mOnErrorListener.onError(what, extra);
    }

    public void requestRefresh(int position) {
        mLastPosition = position;
        if (mOnRequestRefreshListener != null) mOnRequestRefreshListener.onRequestRefresh(position);
    }
}
