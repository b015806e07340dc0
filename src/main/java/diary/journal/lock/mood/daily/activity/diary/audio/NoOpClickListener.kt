package diary.journal.lock.mood.daily.activity.diary.audio

import android.view.View

import click.ClickListener

class NoOpClickListener : ClickListener() {
    override fun onSingleClick(v: View?) {
    }
}
