package app.passcode

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.widget.RadioButton
import bigday.BigDayOptionsDialog
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity
import editor.AudioAnimatorListener
import editor.AudioUpdateListener
import app.view.effects.OptionItemView
import click.ClickListener
import ui.menu.MainFragment
import lock.LockSettings
import text.StringDecoder
import app.tracking.EventLogger

class ClickHandler(
    val target: Any,
    val action: Int
) : ClickListener() {

    override fun onViewClick(view: View) {
        if (action == 0) {
            (target as PasscodeSetupFragment).let { fragment ->
                val settings = LockSettings.getInstance(fragment.hostActivity)
                settings.newPasscode = fragment.inputField.text.toString().trim()
                for (title in fragment.titles) {
                    if (fragment.itemContainer.getChildAt(0) is OptionItemView &&
                        (fragment.itemContainer.getChildAt(0) as OptionItemView).getTitle() == title) {
                        when (title) {
                            fragment.getString(R.string.destroy_self) -> {
                                EventLogger.logEvent(fragment.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            }
                            fragment.getString(R.string.destroy_and_notify) -> {
                                EventLogger.logEvent(fragment.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            }
                            fragment.getString(R.string.destroy_without_finger) -> {
                                EventLogger.logEvent(fragment.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            }
                        }
                        fragment.selectedPosition = if (title == fragment.getString(R.string.destroy_self)) {
                            0
                        } else if (title == fragment.getString(R.string.destroy_and_notify)) {
                            1
                        } else if (title == fragment.getString(R.string.destroy_without_finger)) {
                            2
                        } else {
                            0
                        }
                        LockSettings.getInstance(fragment.hostActivity).selectedOption = fragment.selectedPosition.toString()
                    }
                }
                fragment.hideKeyboard()
                fragment.hostActivity.setResult(Activity.RESULT_OK)
                fragment.hostActivity.finish()
            }
            return
        }
        if (action == 1) {
            (target as MainFragment).let { fragment ->
                val activity = fragment.hostActivity
                ThemeSelectActivity.start(activity, activity.appTheme.id)
            }
            return
        }
        if (action == 2) {
            (target as AudioInfoView).let { view ->
                val expanded = view.expanded
                if (!expanded) {
                    view.subtitleText.setVisibility(View.GONE)
                    view.playerLayout.setVisibility(View.GONE)
                    view.extraLayout.setVisibility(View.VISIBLE)
                    view.trimIcon.setVisibility(View.VISIBLE)
                    view.lockIcon.setVisibility(View.VISIBLE)
                } else {
                    view.subtitleText.setVisibility(View.VISIBLE)
                    view.playerLayout.setVisibility(View.VISIBLE)
                    view.seekbar.setVisibility(View.GONE)
                    view.elapsedText.setVisibility(View.GONE)
                    view.durationText.setVisibility(View.GONE)
                    view.extraLayout.setVisibility(View.GONE)
                    view.trimIcon.setVisibility(View.GONE)
                    view.lockIcon.setVisibility(View.GONE)
                }
                val dimensionPixelOffset = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dp160)
                val dimensionPixelOffset2 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dp93)
                val iArr = if (!expanded) {
                    intArrayOf(dimensionPixelOffset, dimensionPixelOffset2)
                } else {
                    intArrayOf(dimensionPixelOffset2, dimensionPixelOffset)
                }
                val ofInt = ValueAnimator.ofInt(*iArr)
                ofInt.setDuration(200L)
                ofInt.addUpdateListener(AudioUpdateListener(view, 0))
                ofInt.addListener(AudioAnimatorListener(view, !expanded))
                ofInt.start()
            }
            return
        }
        (target as BigDayOptionsDialog).let { dialog ->
            dialog.selectedOption = 1
            (dialog.binding.firstRadio as RadioButton).setChecked(false)
            (dialog.binding.secondRadio as RadioButton).setChecked(true)
        }
    }
}
