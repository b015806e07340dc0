package audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import calendar.TaskRunnable;

/**
 * Follows audio focus for a player: focus changes arrive on the main thread (TaskRunnable), which
 * sets the focus state (1 held, 2 lost for a while, 3 may duck) and sends the player a command
 * (-1 stop, 0 pause, 1 play).
 */
public final class FocusController {

    /** The player that obeys the commands. */
    public interface PlayerControl {
        void executePlayerCommand(int command);
    }

    public final AudioManager audioManager;
    public final PlayerControl player;
    public final FocusListener listener = new FocusListener();
    public int focusState;

    public FocusController(Context context, PlayerControl player) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.player = player;
    }

    public void setFocusState(int state) {
        this.focusState = state;
    }

    public void sendPlayerCommand(int command) {
        if (player != null) {
            player.executePlayerCommand(command);
        }
    }

    public void abandonFocus() {
        if (focusState == 0) {
            return;
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        setFocusState(0);
    }

    /** Hands each focus change to the main thread. */
    public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
        public final FocusController outer = FocusController.this;
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onAudioFocusChange(int focusChange) {
            handler.post(new TaskRunnable(this, focusChange, 3));
        }
    }
}
