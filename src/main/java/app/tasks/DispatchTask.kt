/*
 * A single Runnable whose work is chosen by mKind. Each kind casts mTarget to a different type and
 * does one small UI, playback or timer step. Several kinds post this same instance again on a
 * Handler, so it ticks about once per second until its guard fails. Kind 11 instead schedules a
 * new instance. Callers must pair each kind with the matching target type, because a mismatch
 * fails at the cast inside run. The LoadingDialog constructor fixes the kind at 17.
 */
package app.tasks

import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import app.anim.FadeTask
import app.app.CommonUtils
import bindings.ActivityAiChatBinding as AIChatBinding
import binding.AIDrawBinding
import databinding.AiImageUnderstandingBinding
import app.databinding.VoiceTranslationBinding
import playback.EventBus
import app.main.MainThreadPoster
import app.audio.FeatureLogger
import app.audio.PlayerCallback
import app.permission.PermissionMediaHelper
import playback.PlayerHandle
import app.util.TimeFormatter
import app.viewparams.ViewParamsStore
import app.thread.ThreadTask
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.utils.TimerTaskManager
import com.lzx.starrysky.notification.CustomNotification
import com.luck.picture.lib.magical.MagicalView
import com.tencent.bugly.proguard.ak
import com.tencent.bugly.proguard.au
import com.tencent.bugly.proguard.r_2
import com.selviro.ai.ui.AIChatActivity
import com.selviro.ai.ui.AIDrawActivity
import com.selviro.ai.ui.AIImageUnderstandingActivity
import com.selviro.ai.ui.VoiceTranslationActivity
import com.selviro.ai.ui.customview.CustomRecyclerView
import common.Reports
import dialog.LoadingDialog

/**
 * mKind selects the branch in run. mTarget is the object that branch casts and acts on. Both are
 * fields, and a rescheduled instance reads them again on every tick.
 */
class DispatchTask(
    @JvmField var mKind: Int,
    @JvmField val mTarget: Any?
) : Runnable {

    /**
     * Kind 17 dismisses the given dialog, passing false for both flags.
     */
    constructor(loadingDialog: LoadingDialog) : this(17, loadingDialog)

    override fun run() {
        when (mKind) {
            0 -> {
                val loadMoreDialog = mTarget as LoadMoreDialog
                val mediaAdapter = loadMoreDialog.adapter
                val position = loadMoreDialog.position
                // With no holder for this position there is no view to adjust, so the task ends
                // without effect.
                val photoViewHolder =
                    mediaAdapter.getPhotoViewHolder(position) ?: return
                val localMedia = mediaAdapter.getMedia(position)
                val photoView = photoViewHolder.photoView
                // A nonzero value in either s or t selects CENTER_CROP. Only s == 0 and t == 0
                // together fall back to FIT_CENTER.
                if (localMedia.s != 0 || localMedia.t != 0) {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                } else {
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }
            }

            1 -> {
                val holder = mTarget as ProgressHolder
                // The position also sets the next delay: at 2300 the task waits 1000 - 300 = 700,
                // so it runs again at 3000.
                val runnableStartAt = holder.player.getCurrentPosition()
                    .toLong()
                val formatTime = TimeFormatter.formatTime(
                    runnableStartAt
                )
                // The views change only when the formatted text differs, so a tick that lands in
                // the same second as the last one leaves both label and bar untouched.
                if (!TextUtils.equals(formatTime, holder.timeText.getText())) {
                    holder.timeText.setText(formatTime)
                    // With 1000 or less remaining, the bar jumps to the full duration. For
                    // example, position 59500 of 60000 sets 60000 instead of 59500.
                    if (holder.player.duration - runnableStartAt > 1000) {
                        holder.progressBar.setProgress(runnableStartAt.toInt())
                    } else {
                        holder.progressBar.setProgress(holder.player.duration)
                    }
                }
                // run again at the next whole second
                holder.handler
                    .postDelayed((this), 1000L - runnableStartAt % 1000L)
            }

            2 -> {
                val fadeDrawable = mTarget as FadeTask
                // Detaches the fade's listeners and then marks its animation as no longer running.
                FadeTask.removeAllListener(fadeDrawable)
                fadeDrawable.animationRunning = false
            }

            3 -> {
                val magicalView = mTarget as MagicalView
                // Change Bounds :  width, height ,coordinates of changing animations
                // Change Image Transform : transform of view contents
                // Change Transform : rotation of view
                TransitionManager.beginDelayedTransition(
                    (magicalView.p.parent as ViewGroup),
                    TransitionSet()
                        .setDuration(250L)
                        .addTransition(ChangeBounds())
                        .addTransition(ChangeTransform())
                        .addTransition(ChangeImageTransform())
                )
                val previewHost =
                    magicalView.w as PreviewHost
                val previewDialog1 = previewHost.dialog
                // When showNext is set, the sizes come from the following item: position 4 reads
                // the params stored for 5.
                val targetPosition =
                    if (previewDialog1.showNext) previewDialog1.position + 1 else previewDialog1.position
                val viewParams = ViewParamsStore.get(
                    targetPosition
                )
                // If no params are stored for that position, the photo view keeps its current size
                // and scale type.
                if (viewParams != null) {
                    val previewHolder =
                        previewDialog1.adapter.getPhotoViewHolder(previewDialog1.pager.currentItem)
                    if (previewHolder != null) {
                        val photoView =
                            previewHolder.photoView
                        photoView.layoutParams.width = viewParams.c
                        photoView.layoutParams.height = viewParams.d
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                }
                val contentView = magicalView.p
                // Translation is reset to zero before the stored size and margins are copied into
                // configHolder, and magicalView.b(true) is called only after all of these.
                contentView.translationX = 0.0f
                contentView.translationY = 0.0f
                val configHolder = magicalView.r
                configHolder.setWidth(magicalView.e)
                configHolder.setHeight(magicalView.d)
                configHolder.setTopMargin(magicalView.c)
                configHolder.setLeftMargin(magicalView.b)
                magicalView.b(true)
            }

            4 -> {
                val task = mTarget as ThreadTask
                // Logs the thread that performs the cancel at error level, then cancels the task.
                Log.e(
                    "ThreadUtils",
                    "onCancel: " + Thread.currentThread()
                )
                task.cancelTask()
            }

            5 -> {
                Reports.report(mTarget)
                throw NullPointerException()
            }

            6 -> {
                val eventBus = mTarget as EventBus
                val queue = eventBus.playerQueue
                CommonUtils.unboxOrZero(queue.currentState()?.let { (it as PlayerHandle).position() })
                CommonUtils.unboxOrZero(queue.currentState()?.let { (it as PlayerHandle).duration() })
                val iterator = eventBus.listeners.entries.iterator()
                if (iterator.hasNext()) {
                    Reports.report(iterator.next().value)
                    throw NullPointerException()
                }
            }

            7 -> {
                mTarget as CustomNotification
                throw NullPointerException("null cannot be cast to non-null type com.lzx.starrysky.service.MusicService")
            }

            8 -> {
                val musicService = mTarget as MusicService
                // Counts down by 1000 on each run. Starting at 1500 it becomes 500 and then -500,
                // so the second run enters the branch below.
                musicService.d -= 1000L
                if (musicService.d <= 0L) {
                    musicService.c?.c()
                    // Pausing or playing, and the reset that follows, happen only while f is
                    // false; the choice between pause and play follows e.
                    if (!musicService.f) {
                        if (musicService.e) {
                            (musicService.a?.player as PlayerHandle?)?.pause()
                        } else {
                            (musicService.a?.player as PlayerHandle?)?.play()
                        }
                        musicService.d = -1L
                        musicService.f = false
                    }
                }
            }

            9 -> {
                val manager = mTarget as TimerTaskManager
                val task = manager.c
                // Runs only when a task is stored. The flag is set before the task is posted to
                // the main-thread handler.
                if (task != null) {
                    manager.d = true
                    MainThreadPoster.handler.post(task)
                }
            }

            10 -> au::class.java.getDeclaredMethod("a", au::class.java).apply { isAccessible = true }.invoke(null, mTarget as au)
            11 -> {
                val nowTime = System.currentTimeMillis()
                val reportTask = mTarget as r_2
                // If the time read from reportTask is still in the future, a new kind-11 task is
                // scheduled for that moment plus 5000. With 2000 left, it waits 7000.
                if (nowTime < r_2.b(reportTask)) {
                    ak.a()
                        .a(
                            DispatchTask(
                                11,
                                reportTask
                            ), r_2.b(reportTask) - nowTime + 5000L
                        )
                } else {
                    // Once that time has passed, the two calls on reportTask run in this order and
                    // no new task is scheduled.
                    reportTask.a(3, false)
                    reportTask.a()
                }
            }

            12 -> {
                val aiChatActivity = mTarget as AIChatActivity
                // The timer stops when lastTime is 0 or binding is null, because no further post
                // is made. Otherwise the label shows the time elapsed since lastTime and the task
                // posts itself again one second later.
                if (aiChatActivity.lastTime != 0L && aiChatActivity.binding != null) {
                    val elapsedMs = System.currentTimeMillis() - aiChatActivity.lastTime
                    val formattedTime = CommonUtils.formatMs(elapsedMs)
                    val binding = aiChatActivity.binding as AIChatBinding
                    binding.timeText.setText(formattedTime)
                    aiChatActivity.mainHandler.postDelayed(this, 1000)
                }
            }

            13 -> {
                val aiDrawActivity = mTarget as AIDrawActivity
                // Same one-second loop as kind 12, driven by startTime. It ends once startTime is
                // 0 or binding is null.
                if (aiDrawActivity.startTime != 0L && aiDrawActivity.binding != null) {
                    val elapsedMs = System.currentTimeMillis() - aiDrawActivity.startTime
                    val formattedTime = CommonUtils.formatMs(elapsedMs)
                    (aiDrawActivity.binding as AIDrawBinding).elapsedText.setText(formattedTime)
                    aiDrawActivity.handler.postDelayed(this, 1000)
                }
            }

            14 -> {
                val aiImageUnderstandingActivity =
                    mTarget as AIImageUnderstandingActivity
                // Same one-second loop as kind 12, driven by lastTimeMillis. It ends once that
                // value is 0 or binding is null.
                if (aiImageUnderstandingActivity.lastTimeMillis != 0L && aiImageUnderstandingActivity.binding != null) {
                    val elapsedMs =
                        System.currentTimeMillis() - aiImageUnderstandingActivity.lastTimeMillis
                    val formattedTime = CommonUtils.formatMs(elapsedMs)
                    (aiImageUnderstandingActivity.binding as AiImageUnderstandingBinding).elapsedText
                        .setText(formattedTime)
                    aiImageUnderstandingActivity.mainHandler.postDelayed(
                        this,
                        1000L
                    )
                }
            }

            15 -> {
                val voiceTranslationActivity =
                    mTarget as VoiceTranslationActivity
                // Ticking continues only while isActive is true. When it turns false, nothing is
                // posted and the loop ends.
                if (voiceTranslationActivity.isActive) {
                    // Whole seconds since lastActionTime; integer division drops any fraction.
                    val duration =
                        (System.currentTimeMillis() - voiceTranslationActivity.lastActionTime) / 1000
                    // Under a minute shows seconds alone, for example 45". From 60 on it splits
                    // into minutes and seconds without zero padding, so 125 shows 2'5".
                    if (duration < 60L) {
                        (voiceTranslationActivity.binding as VoiceTranslationBinding).durationText
                            .setText("${duration}\"")
                    } else {
                        val minutes = duration / 60L
                        val remainingSeconds = duration % 60L
                        (voiceTranslationActivity.binding as VoiceTranslationBinding).durationText
                            .setText("$minutes'$remainingSeconds\"")
                    }
                    voiceTranslationActivity.handler.postDelayed(this, 1000)
                }
            }

            16 -> {
                val currentTime = System.currentTimeMillis()
                val recyclerView = mTarget as CustomRecyclerView
                // Scrolling is cleared only when at least 3000 has passed since lastScrollTime. A
                // run that comes earlier changes nothing and does not reschedule itself.
                if (currentTime - recyclerView.lastScrollTime >= 3000L) {
                    recyclerView.scrolling = false
                }
            }

            17 -> (mTarget as LoadingDialog).dismissInternal(
                false,
                false
            )

            else -> {
                // Every mKind not matched above lands here, including negative values and values
                // above 17.
                val mediaPlayerUtil2 = mTarget as PermissionMediaHelper
                // Ticks only while the player reports it is playing. Once playback stops, no
                // further post is made and the loop ends.
                if ((mediaPlayerUtil2.primary as MediaPlayer?)?.isPlaying == true) {
                    val totalSec =
                        (mediaPlayerUtil2.primary as MediaPlayer).duration
                    val currentSec =
                        (mediaPlayerUtil2.primary as MediaPlayer)
                            .currentPosition
                    var totalPercent: Int
                    // A duration of zero would divide by zero below, so the task returns here
                    // without rescheduling.
                    if (0 == totalSec) {
                        return
                    }
                    // Integer percentage: 30000 of 120000 gives 25, and any fraction is dropped.
                    totalPercent = (currentSec * 100 / totalSec)
                    FeatureLogger.logDebug(
                        "MediaPlayerUtil",
                        " $currentSec $totalSec"
                    )
                    // The callback is optional. The task reschedules whether or not a callback is
                    // set.
                    if (null != (mediaPlayerUtil2.secondary as PlayerCallback?)) {
                        (mediaPlayerUtil2.secondary as PlayerCallback?)!!
                            .onBufferingUpdate(totalPercent)
                    }
                    (mediaPlayerUtil2.tertiary as Handler).postDelayed(
                        this,
                        1000
                    )
                }
            }
        }
    }
}
