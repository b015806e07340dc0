// Stand-in for Firebase's rollout internals (shrunk names), which can't be had here.
package rollout;

/** A rollout's variant. */
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
