package app.dialog;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {
    public final int kind;
    public final KeyEvent.Callback target;

    public ValueCallback(KeyEvent.Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean paused = ((Boolean) obj).booleanValue();
                BannerDialog bannerDialog = (BannerDialog) this.target;
                bannerDialog.paused = paused;
                Runnable runnable = bannerDialog.hideRunnable;
                if (paused) {
                    Handler handler = bannerDialog.handler;
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    Handler handler = bannerDialog.handler;
                    if (handler != null) {
                        handler.postDelayed(runnable, 3000);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean holderPaused = ((Boolean) obj).booleanValue();
                BannerDialog editTextHolder = (BannerDialog) this.target;
                editTextHolder.paused = holderPaused;
                Runnable holderRunnable = editTextHolder.hideRunnable;
                if (holderPaused) {
                    Handler handler = editTextHolder.handler;
                    if (handler != null) {
                        handler.removeCallbacks(holderRunnable);
                    }
                } else {
                    Handler handler = editTextHolder.handler;
                    if (handler != null) {
                        handler.postDelayed(holderRunnable, 3000);
                    }
                }
                return Unit.INSTANCE;
            default:
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    ImageView imageView = (ImageView) this.target;
                    imageView.setImageBitmap(bitmap);
                }
                return null;
        }
    }
}
