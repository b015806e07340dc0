/*
 * Compares two objects in one of four ways chosen by kind, with target supplying the rule. Kind 0
 * orders by a ScoreProvider's codec priority, highest first. Kind 1 puts strings matching a
 * Pattern ahead of non-matching ones. Kind 2 returns the integer result of a two-argument
 * function, and any other kind orders AbsoluteSizeSpans by their start offset in an Editable.
 */
package callbacks;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import app.config.ElementFunction2;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class MatchComparator implements Comparator {
    public final int kind;
    public final Object target;

    public MatchComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CodecUtil.ScoreProvider scoreProvider = (CodecUtil.ScoreProvider) target;
                return scoreProvider.getCodecPriority(second) - scoreProvider.getCodecPriority(first);
            case 1:
                String firstText = (String) first;
                String secondText = (String) second;
                Pattern pattern = (Pattern) target;
                if (pattern.matcher(firstText).find() && !pattern.matcher(secondText).find()) {
                    return -1;
                }
                // Returns 0 when both match or neither matches, and 1 only when just the second
                // matches.
                if (pattern.matcher(firstText).find() || !pattern.matcher(secondText).find()) {
                    return 0;
                }
                return 1;
            case 2:
                return ((Number) ((ElementFunction2) target).invoke(first, second)).intValue();
            default:
                AbsoluteSizeSpan firstSpan = (AbsoluteSizeSpan) first;
                AbsoluteSizeSpan secondSpan = (AbsoluteSizeSpan) second;
                Spanned spanned = (Editable) target;
                return Integer.compare(spanned.getSpanStart(firstSpan), spanned.getSpanStart(secondSpan));
        }
    }
}
