package callbacks;

/**
 * Codec ranking used by MatchComparator kind 0: a higher priority sorts first.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    public interface ScoreProvider {
        int getCodecPriority(Object info);
    }
}
