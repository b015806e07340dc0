package mediation;

/** The banner adapters' listener. */
public interface BannerMediation {

    interface BannerListener extends MediationListener {
    }
}
