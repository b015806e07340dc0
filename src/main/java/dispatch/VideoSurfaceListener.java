package dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import diary.journal.lock.mood.daily.activity.diary.video.CropVideoView;

/**
 * Hands the TextureView's surface to the CropVideoView's player once it exists, and releases it
 * when the texture goes away.
 */
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CropVideoView view;

    public VideoSurfaceListener(CropVideoView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        view.surface = new Surface(surfaceTexture);
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setSurface(view.surface);
        }
        view.updateTransform();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        view.updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setSurface(null);
        }
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
