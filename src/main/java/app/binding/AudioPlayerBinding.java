/*
 * Holds direct references to the views of an audio player row so callers reach them as fields
 * instead of looking them up. Two constructors fill the same fourteen final fields from two
 * different view arrangements: one is rooted in a RelativeLayout and the other in a
 * ConstraintLayout. The fields are typed broadly enough to accept either arrangement.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar;

public final class AudioPlayerBinding {
    public final RelativeLayout rootLayout;
    public final ImageView playButton;
    public final TextView timeText;
    public final ImageView waveImage;
    /**
     * The barView fields are typed View because the two constructors pass different classes into
     * them. For example, barView5 receives a SurfaceView from the first constructor and a TextView
     * from the second. Code that needs more than View methods has to cast, and must know which
     * constructor built the object.
     */
    public final View barView1;
    public final View barView2;
    public final View barView3;
    public final View barView4;
    public final View barView5;
    public final View barView6;
    public final TextView durationText;
    public final TextView positionText;
    /**
     * progressView holds a ConstraintLayout or a TextView, and touchView holds an AudioSeekbar or
     * a TextView, depending on which constructor ran.
     */
    public final View progressView;
    public final View touchView;

    public AudioPlayerBinding(RelativeLayout layout, RelativeLayout rootLayout, ImageView playButton, TextView timeText, ImageView waveImage, ImageView barView1, ImageView barView2, ImageView barView3, ImageView barView4, SurfaceView barView5, RelativeLayout barView6, TextView durationText, TextView positionText, ConstraintLayout progressView, AudioSeekbar touchView) {
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.timeText = timeText;
        this.waveImage = waveImage;
        this.barView1 = barView1;
        this.barView2 = barView2;
        this.barView3 = barView3;
        this.barView4 = barView4;
        this.barView5 = barView5;
        this.barView6 = barView6;
        this.durationText = durationText;
        this.positionText = positionText;
        this.progressView = progressView;
        this.touchView = touchView;
    }

    /**
     * This constructor takes its arguments in a different order from the first one: playButton
     * comes before rootLayout, and timeText is eighth. A call must follow this list, because
     * swapping two TextView arguments would still compile and put views in the wrong fields.
     */
    public AudioPlayerBinding(ConstraintLayout layout, ImageView playButton, ImageView waveImage, RelativeLayout rootLayout, LinearLayout barView1, LinearLayout barView2, AppCompatTextView barView3, TextView timeText, TextView durationText, TextView positionText, TextView barView4, TextView barView5, TextView barView6, TextView progressView, TextView touchView) {
        this.playButton = playButton;
        this.waveImage = waveImage;
        this.rootLayout = rootLayout;
        this.barView1 = barView1;
        this.barView2 = barView2;
        this.barView3 = barView3;
        this.timeText = timeText;
        this.durationText = durationText;
        this.positionText = positionText;
        this.barView4 = barView4;
        this.barView5 = barView5;
        this.barView6 = barView6;
        this.progressView = progressView;
        this.touchView = touchView;
    }
}
