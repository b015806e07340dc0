package app.diary.timeline;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.base.BaseActivity;

import app.util5.FeedbackLauncher;

public final class UnderlineClickSpan extends ClickableSpan {
    public final StickerPkgAdapter adapter;

    public UnderlineClickSpan(StickerPkgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = adapter.activity;
        if (activity.transitioning) return;
        activity.markTemporarilyBusy();
        FeedbackLauncher.start(adapter.activity, false, false);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
