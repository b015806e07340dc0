package app.passcode;

import android.view.View;

/** PIN pad keys: type 0 deletes the last digit, any other type enters 6. */
public final class DigitButtonListener4 implements View.OnClickListener {
    public final int type;
    public final PinPadFragment fragment;

    public DigitButtonListener4(PinPadFragment pinPadFragment, int i) {
        this.type = i;
        this.fragment = pinPadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinPadFragment pinPadFragment = this.fragment;
        switch (this.type) {
            case 0:
                int size = pinPadFragment.getDigits().size();
                if (size == 0) {
                    return;
                }
                pinPadFragment.getDigits().remove(size - 1);
                // The dot of the removed digit shows as empty again.
                if (size == 1) {
                    pinPadFragment.binding.dot1.setSelected(false);
                } else if (size == 2) {
                    pinPadFragment.binding.dot2.setSelected(false);
                } else if (size == 3) {
                    pinPadFragment.binding.dot3.setSelected(false);
                } else {
                    pinPadFragment.binding.dot4.setSelected(false);
                }
                return;
            default:
                pinPadFragment.addDigit(6);
                return;
        }
    }
}
