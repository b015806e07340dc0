// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.RolloutAssignment (shrunk names): the served
// firebase-crashlytics builds it through an AutoValue builder, with no public fields.
package rollout;

/** A rollout assignment. */
public final class RolloutEntry {
    public final String parameterKey;
    public final long templateVersion;
    public final RolloutVariant variant;
    public final String parameterValue;

    RolloutEntry(Builder builder) {
        parameterKey = builder.parameterKey;
        templateVersion = builder.templateVersion;
        variant = builder.variant;
        parameterValue = builder.parameterValue;
    }

    /** Collects the parts of an entry. */
    public static final class Builder {
        public String parameterKey;
        public long templateVersion;
        public RolloutVariant variant;
        public String parameterValue;

        public RolloutEntry build() {
            return new RolloutEntry(this);
        }
    }
}
