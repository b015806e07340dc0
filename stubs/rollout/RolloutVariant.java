// Stand-in for Firebase Crashlytics' RolloutAssignment.RolloutVariant (shrunk names): the served firebase-crashlytics
// builds it through an AutoValue builder, with no public constructor or fields.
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
