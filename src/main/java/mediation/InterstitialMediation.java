package mediation;

/** The interstitial adapters' listener. */
public interface InterstitialMediation {

    interface AdLoadListener extends MediationListener {
    }
}
