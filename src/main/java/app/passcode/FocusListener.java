package app.passcode;

import app.diary.media.MediaFrameView;

import text.StringDecoder;

import android.view.View;

import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (z && ((PasscodeVerifyFragment) obj).errorView != null) {
                    ((PasscodeVerifyFragment) obj).errorView.setVisibility(8);
                    return;
                }
                return;
            default:
                MediaFrameView.ScaleLayoutListener scaleLayoutListener = ((MediaFrameView) obj).getMScaleLayoutListener();
                if (scaleLayoutListener != null) {
                    DeleteListenerEditText editText = (DeleteListenerEditText) view;
                    StringDecoder.decode("", "");
                    scaleLayoutListener.onTextFocusChanged(editText, z);
                    return;
                }
                return;
        }
    }
}
