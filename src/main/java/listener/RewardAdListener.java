package listener;

/** Hears a rewarded-video request list; the user earns the reward by watching to the end. */
public interface RewardAdListener extends FullScreenAdListener {
    void onRewarded();
}
