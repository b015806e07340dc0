/*
 * MediaPlayer completion listener that routes the end of playback to one of four receivers chosen
 * by mode. Mode 0 forwards the player to l9_2.a, mode 1 tells a DiaryActivity its audio finished,
 * and mode 2 stops audio in a DiaryPreviewActivity. Any other value stops playback in an
 * AudioSearchActivity. Each branch casts the stored callback, so its type must fit the mode.
 */
package app.dispatch4;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.inmobi.media.l9_2;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSearchActivity;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public CompletionDispatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                l9_2.a((l9_2) callback, mediaPlayer);
                return;
            case 1:
                String str = DiaryActivity.TAG;
                ((DiaryActivity) callback).onAudioComplete(true);
                return;
            case 2:
                String str2 = DiaryPreviewActivity.TAG;
                ((DiaryPreviewActivity) callback).stopAudio();
                return;
            default:
                String str3 = ((AudioSearchActivity) callback).logTag;
                ((AudioSearchActivity) callback).stopPlayback();
                return;
        }
    }
}
