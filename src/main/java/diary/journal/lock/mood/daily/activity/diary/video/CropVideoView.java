/*
 * Plays video through a TextureView that fills this FrameLayout, with the frame scaled to crop or
 * to fit. The player, its prepared flag, the video size and the surface live in public fields that
 * other code fills in. updateTransform derives the texture matrix from these fields and reruns on
 * each size change. Detaching releases the player and surface.
 */
package diary.journal.lock.mood.daily.activity.diary.video;

import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import dispatch.VideoSurfaceListener;

public class CropVideoView extends FrameLayout {
    private static final int CENTER_CROP = 0;
    private static final int CENTER_INSIDE = 1;
    public static final int DEFAULT_MODE;
    public final TextureView textureView;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public int scaleMode = CENTER_CROP;
    public Surface surface;

    static {
        DEFAULT_MODE = 0;
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepared = false;
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, Styleable.VideoView);
                // Attribute index 0 selects the scale mode and defaults to center crop.
                scaleMode = a.getInt(0, DEFAULT_MODE);
            } finally {
                if (a != null) a.recycle();
            }
        }
        textureView = new TextureView(getContext());
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    public final boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public final void updateTransform() {
        // The method returns early until both the video and view sizes are known, which avoids
        // dividing by zero.
        if (videoWidth == 0 || videoHeight == 0) return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) return;

        float baseScaleX = (float) viewWidth / videoWidth;
        float baseScaleY = (float) viewHeight / videoHeight;

        // A TextureView stretches the frame to the view, so the matrix rescales it to the true
        // aspect ratio and centers it. For a 1080x1920 view and 1920x1080 video, center crop takes
        // the larger scale, 1.778, giving 3413x1920. That scales x by 3.16, and the -1166 px shift
        // centers the crop. Center inside takes 0.5625, giving 1080x607, which shifts down 656 px
        // to letterbox.
        float uniformScale = scaleMode == CENTER_INSIDE
                ? Math.min(baseScaleX, baseScaleY)
                : Math.max(baseScaleX, baseScaleY);

        int scaledPosX = (int) (videoWidth * uniformScale);
        int scaledPosY = (int) (videoHeight * uniformScale);

        int deltaX = (scaledPosX - viewWidth) / 2;
        int deltaY = (scaledPosY - viewHeight) / 2;

        Matrix scaleMap = new Matrix();
        scaleMap.setScale((float) scaledPosX / viewWidth, (float) scaledPosY / viewHeight);
        scaleMap.postTranslate(-deltaX, -deltaY);

        textureView.setTransform(scaleMap);
    }

    public int getCurrentPosition() {
        // These accessors return 0 until a player exists and is flagged prepared, so callers never
        // query an unprepared player.
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing prepared with the player makes isPlaying, getCurrentPosition and getDuration
        // fall back to false or 0 after detach.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }
}
