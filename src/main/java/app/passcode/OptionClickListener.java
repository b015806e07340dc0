package app.passcode;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final PinPadFragment fragment;

    public OptionClickListener(PinPadFragment pinPadFragment, int i) {
        this.type = i;
        this.fragment = pinPadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PinPadFragment pinPadFragment = this.fragment;
        switch (i) {
            case 0:
                pinPadFragment.addDigit(0);
                return;
            case 1:
                pinPadFragment.addDigit(3);
                return;
            default:
                pinPadFragment.addDigit(8);
                return;
        }
    }
}
