package indicator;

/**
 * Where the user is in the rate dialog: the star picked (0 for one star up to 4 for five), -1
 * before any, and whether the dialog has settled on screen.
 */
public final class RatingProgress {
    public int step = -1;
    public boolean shown;

    public void setStep(int step) {
        this.step = step;
    }
}
