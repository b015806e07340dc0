package progress;

/** A view whose progress, from 0 to 1, can be animated by SmoothPercentHandler. */
public interface ProgressTarget {
    float getPercent();

    void setPercent(float percent);
}
