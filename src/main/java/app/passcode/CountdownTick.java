package app.passcode;

import text.StringDecoder;

public final class CountdownTick implements Runnable {
    public final VerifyCodeFragment.ResendTimer timer;
    public final long millisUntilFinished;

    public CountdownTick(VerifyCodeFragment.ResendTimer resendTimer, long j) {
        this.timer = resendTimer;
        this.millisUntilFinished = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.timer.getFragment().timerText.setText(((int) (this.millisUntilFinished / 1000)) + StringDecoder.decode("", ""));
    }
}
