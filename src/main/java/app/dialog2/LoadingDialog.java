package app.dialog2;

import app.analytics.MoodAnimStep;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.LottieView;

import diary.journal.lock.mood.daily.R;

public final class LoadingDialog extends Dialog {
    public int delayMillis;
    public TimeoutListener timeoutListener;

    public interface TimeoutListener {
        void onTimeout();
    }

    public LoadingDialog(Context context, int i) {
        super(context, i);
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final synchronized void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_wait);
        LottieView lottieView = (LottieView) findViewById(R.id.lottie_view);
        if (lottieView != null) {
            lottieView.setLottiePath("ad_full_loading.json");
            lottieView.setVisibility(0);
            try {
                lottieView.a.setVisibility(0);
                lottieView.a.setEnabled(true);
                lottieView.a.setProgress(0.0f);
                lottieView.a.playAnimation();
            } catch (Exception e) {
                lottieView.setVisibility(8);
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LoadingDialog loadingDialog = LoadingDialog.this;
                if (loadingDialog.isShowing()) {
                    LoadingDialog.TimeoutListener timeoutListener = loadingDialog.timeoutListener;
                    if (timeoutListener != null) {
                        timeoutListener.onTimeout();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new MoodAnimStep(loadingDialog, 3), 1000L);
                }
            }
        }, this.delayMillis);
    }

    @Override // android.app.Dialog
    public final void onStart() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(-1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
