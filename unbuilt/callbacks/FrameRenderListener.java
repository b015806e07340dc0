/*
 * Forwards MediaCodec frame-rendered events to a VideoRenderer.FrameCallback. It posts a message
 * to the callback's handler or calls handleFrameRendered directly, depending on the API level.
 */
package callbacks;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import common.Constants;
import video.VideoRenderer;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final EditTextHolder holder;
    public final VideoRenderer.FrameCallback callback;

    public FrameRenderListener(EditTextHolder holder, VideoRenderer.FrameCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Throws NullPointerException when no holder was supplied.
        this.holder.getClass();
        VideoRenderer.FrameCallback callback = this.callback;
        // Before API 30 the callback is posted to the front of the handler queue, split into two ints
        if (Constants.SDK_INT < 30) {
            Handler handler = callback.handler;
            // Splits the 64-bit timestamp into high and low 32-bit halves for arg1 and arg2, so
            // 2^32 + 5 gives 1 and 5, and the receiver must recombine them.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            return;
        }
        callback.handleFrameRendered(presentationTimeUs);
    }
}
