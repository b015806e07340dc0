// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage (shrunk
// names): the served firebase-crashlytics builds it through an AutoValue builder, with no public constructor or fields.
package app.rollout.encoders;

/** A loaded native library of a crash report: name, build id, base address and size. */
public class BinaryImage {
    public final String name;
    public final String uuid;
    public final Long baseAddress;
    public final Long size;

    public BinaryImage(String name, String uuid, Long baseAddress, Long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
