package app.passcode;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int type;
    public final PinPadFragment fragment;

    public ModeClickListener(PinPadFragment pinPadFragment, int i) {
        this.type = i;
        this.fragment = pinPadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.addDigit(1);
                return;
            default:
                this.fragment.addDigit(5);
                return;
        }
    }
}
