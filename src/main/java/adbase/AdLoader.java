package adbase;

/**
 * The root of the ad adapters of the mediation: each loads one network's ad for an entry of an ad
 * request list and reports to the list's loader through an {@link AdLoadCallback}.
 */
public abstract class AdLoader {

    /** What an adapter reports to; each kind of ad adds its calls ({@code mediation.MediationListener}). */
    public interface AdLoadCallback {
    }
}
