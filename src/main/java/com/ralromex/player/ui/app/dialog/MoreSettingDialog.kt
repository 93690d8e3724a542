/*
 * Shows a player settings dialog as Compose content, built from arguments that newInstance packs:
 * the current quality number, the current speed and a parcelable list of quality items. When the
 * user picks a quality or a speed, it posts one fragment result under
 * "request_key_player_settings" and dismisses itself. The "arg_result_action" string tells the
 * listener which kind of change arrived and which key holds the new value. The argument keys
 * written in newInstance must match the keys read in onCreateView.
 */
package com.ralromex.player.ui.app.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import com.ralromex.player.ui.app.dialog.item.VideoQualityItem
import cw.n0_2
import d4.b_2
import gw.k_2

class MoreSettingDialog : q_2() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        ComposeView(requireContext()).apply {
            setContent {
                // getInt already yields 0 for a missing key, and the elvis covers only a null
                // arguments bundle.
                val currentQuality = arguments?.getInt("arg_video_quality") ?: 0
                val qualityItems = b_2.b(arguments ?: Bundle(), "arg_video_qualities", VideoQualityItem::class.java)
                // A null list becomes empty, so the content then gets no options and no selected
                // quality.
                val qualities = qualityItems?.toList().orEmpty()
                val currentSpeed = arguments?.getFloat("arg_video_speed") ?: 0f

                MoreSettingContent(
                    videoQuality = qualities.firstOrNull { it.getQuality() == currentQuality },
                    currentSpeed = currentSpeed,
                    videoQualities = qualities,
                    onSelectVideoQuality = { selectedQuality ->
                        val resultBundle =
                            Bundle().apply {
                                putString(
                                    "arg_result_action",
                                    "result_action_change_quality",
                                )
                                // Reuses the input key "arg_video_quality" for the chosen value,
                                // so the listener reads the same key name it was given.
                                putInt("arg_video_quality", selectedQuality.getQuality())
                            }
                        setFragmentResult("request_key_player_settings", resultBundle)
                        dismissAllowingStateLoss()
                    },
                    onSelectPlayBackSpeed = { selectedSpeed ->
                        val resultBundle =
                            Bundle().apply {
                                putString(
                                    "arg_result_action",
                                    "result_action_change_speed",
                                )
                                // The speed travels as a Float under the same key name used for
                                // the incoming current speed.
                                putFloat("arg_video_speed", selectedSpeed)
                            }
                        setFragmentResult("request_key_player_settings", resultBundle)
                        dismissAllowingStateLoss()
                    },
                )
            }
        }

    companion object {
        fun newInstance(
            currentVideoQuality: n0_2,
            currentVideoSpeed: Float?,
            videoQualities: List<k_2>,
        ): MoreSettingDialog =
            MoreSettingDialog().apply {
                arguments =
                    Bundle().apply {
                        putInt(
                            "arg_video_quality",
                            currentVideoQuality.c(),
                        )
                        // A null speed is stored as 0f, so onCreateView cannot tell it apart from
                        // a real 0f.
                        putFloat("arg_video_speed", currentVideoSpeed ?: 0f)
                        // putParcelableArrayList needs an ArrayList, so the mapped list is copied
                        // into one.
                        putParcelableArrayList(
                            "arg_video_qualities",
                            ArrayList(
                                videoQualities.map { it.d() },
                            ),
                        )
                    }
            }
    }

    private data class VideoQualityInfoDto(
        private val quality: Int,
        private val title: String,
        private val isAvailable: Boolean,
    ) : Parcelable {
        /**
         * Fields must be read in the same order writeToParcel writes them: quality, title, then
         * the availability int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(quality)
            parcel.writeString(title)
            // The Boolean is stored as 1 or 0, and the reading constructor treats any non-zero
            // value as true.
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VideoQualityInfoDto> =
                object : Parcelable.Creator<VideoQualityInfoDto> {
                    override fun createFromParcel(parcel: Parcel): VideoQualityInfoDto = VideoQualityInfoDto(parcel)

                    override fun newArray(size: Int): Array<VideoQualityInfoDto?> = arrayOfNulls(size)
                }
        }
    }
}
