/*
 * Shows a reward-video prompt whose title depends on the TaskType it was opened from, with an
 * animated image, a close button and an open button. The constructor records the entrance in
 * TaskRepository and an exposure event, and tapping open runs the open callback and closes the
 * popup only while TaskRepository reports an entrance.
 */
package com.drarivio.pati.ui.home.pop

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopVideoBoxBinding
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.common.EventTracker.trackExposure

class VideoBoxPop(
    lifecycle: Lifecycle,
    val parent: View,
    var entrance: TaskType,
    var open: () -> Unit
) : BasePopWindow<PopVideoBoxBinding>(lifecycle, parent, R.layout.pop_video_box),
    LifecycleObserver,
    View.OnClickListener {

    init {
        when (entrance) {
            TaskType.QUIT_PARTY -> {
                // A quit-party prompt uses the spirit title when the user has no pet and the pet
                // title otherwise; entrances other than these two keep the layout's title.
                mBinding.title.setText(
                    if (UserManager.getSelf().pet == null) R.string.video_box_spirit_title else R.string.video_box_pet_title
                )
            }
            TaskType.DAY_TASK -> {
                mBinding.title.setText(R.string.video_box_task_title)
            }
            else -> {

            }
        }
        (mBinding.img.background as AnimationDrawable).start()
        mBinding.openContainer.setOnClickListener(this)
        mBinding.close.setOnClickListener(this)
        with(TaskRepository){
            // This popup's entrance is stored only when none is recorded yet, so an earlier
            // recorded entrance is kept.
            if(!hasEntrance()){
                setEntrance(entrance)
            }
        }
        // The tracking type is 1 for QUIT_PARTY and 2 for every other entrance.
        trackExposure("homePage", 
            "rewardVideoPopupShow",
            mapOf("id" to UserManager.getUserId().toString(), "type" to (if(entrance == TaskType.QUIT_PARTY) 1 else 2))
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> dismiss()
            R.id.open_container -> {
                // Without a recorded entrance the tap does nothing and the popup stays open.
                if(TaskRepository.hasEntrance()) {
                    open.invoke()
                    dismiss()
                }
            }
        }
    }
}
