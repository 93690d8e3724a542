/*
 * Builds a snapshot of a player's settings: its quality options, the two aspect-ratio choices, its
 * playback speeds and whether the gesture guide shows. The static from method reads the Player's
 * PlayerData and returns null when there is none. Each quality item goes through
 * createQualityItem, which turns its code into a QualityType and uses the stream type for the two
 * lower codes via getHighQualityType and getLowQualityType. qualityList stays null when the player
 * has no quality list, and speedList stays null when speed changes are not supported, so readers
 * must check both for null.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import player.Player;

import java.util.ArrayList;
import java.util.List;

import com.ralromex.player.data.PlayerData;
import playerinfo.QualityItem;

import playersetting.QualityType;
import playersetting.RatioType;
import playersetting.SpeedType;

public class PlayerSettingVo {
    /**
     * One quality option; its quality stays null for a code other than the four handled ones, or
     * when the stream type is unknown.
     */
    public static class Quality {
        public boolean isActivated;
        public boolean isSelected;
        public String qualityCode;
        public QualityType quality;
    }

    public static class Ratio {
        public boolean isSelected;
        public RatioType ratio;

        public Ratio(RatioType ratio, boolean isSelected) {
            this.ratio = ratio;
            this.isSelected = isSelected;
        }

        public Ratio() {
        }
    }

    public static class Speed {
        public boolean mIsSelected;
        public SpeedType mType;

        public Speed(SpeedType type, boolean isSelected) {
            this.mType = type;
            this.mIsSelected = isSelected;
        }
    }

    public List<Quality> qualityList;
    public List<Ratio> ratioList;
    public boolean showGestureGuide;
    public List<Speed> speedList;

    public PlayerSettingVo() {
    }

    /**
     * Copies the selected and activated flags from the player's item and maps the code to a
     * QualityType; returns null for a missing item or an empty code.
     */
    private static Quality createQualityItem(PlayerData data, QualityItem from, String qualityCode) {
        if (from == null || TextUtils.isEmpty(qualityCode)) {
            return null;
        }
        Quality quality = new Quality();
        quality.isSelected = from.isSelected();
        quality.isActivated = from.isActivated();
        quality.qualityCode = qualityCode;
        if ("stream50".equals(qualityCode)) {
            quality.quality = QualityType.FHD_1080;
        } else if ("stream40".equals(qualityCode)) {
            quality.quality = QualityType.HD_720;
        } else if ("stream30".equals(qualityCode)) {
            // Example: stream30 on a LIVE stream gives SD_360, and on any other stream type it
            // gives SD_480.
            quality.quality = getHighQualityType(data);
        } else if ("stream25".equals(qualityCode)) {
            quality.quality = getLowQualityType(data);
        }
        return quality;
    }

    public static PlayerSettingVo from(Player player) {
        PlayerData data = player.getPlayerData();
        if (data == null) {
            return null;
        }
        ArrayList<QualityItem> qualityList = data.getQualityList();
        PlayerSettingVo vo = new PlayerSettingVo();
        if (qualityList != null) {
            vo.qualityList = new ArrayList<>();
            // Keeps the order of the player's list, with one entry per item.
            for (QualityItem x : qualityList) {
                vo.qualityList.add(createQualityItem(data, x, x.getQualityCode()));
            }
        }
        // Exactly one of the two ratios is selected, because FULL takes the negation of the
        // original-ratio flag.
        vo.ratioList = new ArrayList<>();
        vo.ratioList.add(new Ratio(RatioType.ORIGINAL, data.isOriginalRatio()));
        vo.ratioList.add(new Ratio(RatioType.FULL, !data.isOriginalRatio()));
        if (player.isSpeedSupported()) {
            // Each SpeedType whose value equals the current play speed is marked selected; if none
            // equals it, no speed is selected.
            int nowSpeed = player.getPlaySpeed();
            vo.speedList = new ArrayList<>();
            for (SpeedType type : SpeedType.values()) {
                vo.speedList.add(new Speed(type, nowSpeed == type.getValue()));
            }
        }
        // Outside full view the guide is never shown, whatever the gesture state.
        if (data.getViewMode() == PlayerData.ViewMode.FULLVIEW) {
            int gestureState = data.getGestureState();
            // The guide is not shown for gesture states 0, 7 and 8
            vo.showGestureGuide = (gestureState == 0 || gestureState == 7 || gestureState == 8) ? false : true;
        } else {
            vo.showGestureGuide = false;
        }
        return vo;
    }

    /**
     * Serves code stream30: live and time-shift streams map to SD_360, other streams to SD_480,
     * and a null stream type gives null.
     */
    private static QualityType getHighQualityType(PlayerData playerData) {
        if (playerData.getStreamType() == null) {
            return null;
        }
        switch (playerData.getStreamType()) {
            case LIVE:
            case TIME_SHIFT:
                return QualityType.SD_360;
            default:
                return QualityType.SD_480;
        }
    }

    /**
     * Serves code stream25 with the same split: MD_270 for live and time-shift streams, SD_360
     * otherwise.
     */
    private static QualityType getLowQualityType(PlayerData playerData) {
        if (playerData.getStreamType() == null) {
            return null;
        }
        switch (playerData.getStreamType()) {
            case LIVE:
            case TIME_SHIFT:
                return QualityType.MD_270;
            default:
                return QualityType.SD_360;
        }
    }
}
