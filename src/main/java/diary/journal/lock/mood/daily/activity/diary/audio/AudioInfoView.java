/*
 * Custom RelativeLayout for one audio item. It inflates content_audio_info into itself and looks
 * up the header, title, round progress bar, playback icons, seek bar, time labels and file action
 * icons. It then sets a starting state: the header takes the audio_header_height dimension, and
 * the subtitle and player area are visible. The seek bar, time labels, file info area, trim icon
 * and lock icon are gone. A ClickHandler on the header receives this view and the value 2.
 */
package diary.journal.lock.mood.daily.activity.diary.audio;

import app.passcode.ClickHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;

public class AudioInfoView extends RelativeLayout {
    /**
     * False after construction, matching the compact starting layout set in the constructor.
     */
    public boolean expanded;
    public final ConstraintLayout extraLayout;
    public final ConstraintLayout headerLayout;
    public final RoundProgressBar progressBar;
    public final ConstraintLayout playerLayout;
    public final AudioSeekbar seekbar;
    public final TextView subtitleText;
    public final TextView elapsedText;
    public final ImageView shareIcon;
    public final TextView durationText;
    public final ImageView renameIcon;
    public final ImageView lockIcon;
    public final ImageView trimIcon;
    public final ImageView volumeIcon;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final TextView titleText;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public AudioInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with this view as root, so the layout's children attach directly; every
        // findViewById below depends on that.
        View.inflate(getContext(), R.layout.content_audio_info, this);
        headerLayout = (ConstraintLayout) findViewById(R.id.collapse_header_layout);
        titleText = (TextView) findViewById(R.id.txtAudiotitle);
        subtitleText = (TextView) findViewById(R.id.txtAudiosubtitle);
        playerLayout = (ConstraintLayout) findViewById(R.id.collapse_expand_layout);
        progressBar = (RoundProgressBar) findViewById(R.id.round_progressbar);
        iconLeft = (ImageView) findViewById(R.id.iconLeft);
        iconCenter = (ImageView) findViewById(R.id.iconCenter);
        iconRight = (ImageView) findViewById(R.id.iconRight);
        seekbar = (AudioSeekbar) findViewById(R.id.audioSeekbar);
        elapsedText = (TextView) findViewById(R.id.txtAudioStart);
        durationText = (TextView) findViewById(R.id.txtAudioEnd);
        volumeIcon = (ImageView) findViewById(R.id.volumeIcon);
        extraLayout = (ConstraintLayout) findViewById(R.id.fileInfoLayout);
        shareIcon = (ImageView) findViewById(R.id.infoShare);
        renameIcon = (ImageView) findViewById(R.id.infoRename);
        trimIcon = (ImageView) findViewById(R.id.infoTrimming);
        lockIcon = (ImageView) findViewById(R.id.infoLock);
        headerLayout.setOnClickListener(new ClickHandler(this, 2));
        expanded = false;
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // The height comes from a dimension resource in pixels and is set through the layout
        // params, so the next layout pass applies it.
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.audio_header_height);
        headerLayout.setLayoutParams(layoutParams);
        // Visibility 0 is VISIBLE and 8 is GONE, so the hidden parts take no space.
        subtitleText.setVisibility(0);
        playerLayout.setVisibility(0);
        seekbar.setVisibility(8);
        elapsedText.setVisibility(8);
        durationText.setVisibility(8);
        extraLayout.setVisibility(8);
        trimIcon.setVisibility(8);
        lockIcon.setVisibility(8);
    }
}
