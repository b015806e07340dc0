package app.callback;

import app.base.BaseFragment;
import app.passcode.PasscodeSetupFragment;

/** Back pressed while a fragment shows: kind 7 is the passcode set-up screen. */
public final class FragmentListener implements BaseFragment.CompletionListener {
    public final Object target;
    public final int kind;

    public FragmentListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        if (this.kind == 7) {
            ((PasscodeSetupFragment) this.target).handleBackPressed();
        } else {
            throw new IllegalArgumentException("FragmentListener kind " + this.kind);
        }
    }
}
