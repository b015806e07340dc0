package mediation;

/** The rewarded-interstitial adapters' listener. */
public interface VideoMediation {

    interface AdEventListener extends MediationListener {
    }
}
