/*
 * Orders objects of one of eight shapes depending on the kind fixed at construction, so a caller
 * picks the rule once and reuses the instance with List.sort. Every case casts its arguments
 * without checking, so a wrong element type fails with ClassCastException, except in case 5, where
 * the catch swallows it and returns 0.
 */
package app.dialog;

import app.backdrop.model.BaseItem;
import model.ListItem;
import app.media.InsightTicketsData;
import app.sticker.StickerData;

import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

// One comparator for several lists; kind selects the ordering.
public final class MoodComparator implements Comparator {
    /**
     * Values 0 to 6 pick a case below; any other value, negative included, falls to the sticker
     * rank ordering.
     */
    public final int kind;

    public MoodComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch(this.kind) {
            case 0:
                // Arguments are swapped, so higher priority sorts first: items with priorities 5
                // and 2 give a negative result, placing the 5 first. MoodDialog sorts its tips
                // list this way.
                return Integer.compare(((ListItem)p2).priority, ((ListItem)p1).priority);
            case 1:
                // Each argument is a list and only its first element is compared; an empty list
                // throws IndexOutOfBoundsException.
                return ((InsightTicketsData.MoodEntry)((List)p1).get(0)).compareTo((InsightTicketsData.MoodEntry)((List)p2).get(0));
            case 2:
                return InsightTicketsData.DayGroup.compare((InsightTicketsData.DayGroup)p1, (InsightTicketsData.DayGroup)p2);
            case 3: {
                com.google.android.exoplayer2.ui.b_2.b_3 first = (com.google.android.exoplayer2.ui.b_2.b_3)p1;
                com.google.android.exoplayer2.ui.b_2.b_3 second = (com.google.android.exoplayer2.ui.b_2.b_3)p2;
                // Descending on b (second compared before first), then ascending on c and then on
                // d to break ties.
                int result = Integer.compare(second.b, first.b);
                if (result == 0) {
                    result = first.c.compareTo(second.c);
                    if (result == 0) {
                        result = first.d.compareTo(second.d);
                    }
                }
                return result;
            }
            case 4:
                // Labels must parse as decimal longs or NumberFormatException propagates; swapped
                // arguments put the larger value first, so labels "20" and "3" order as 20, 3.
                return Long.compare(Long.parseLong(((BaseItem)p2).label), Long.parseLong(((BaseItem)p1).label));
            case 5:
                try {
                    // Ascending by the priority key; optInt yields 0 when the key is missing or
                    // not numeric, so such objects sort as priority 0.
                    return Integer.compare(((JSONObject)p1).optInt("priority"), ((JSONObject)p2).optInt("priority"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            case 6:
                return ((String)p1).compareTo((String)p2);
            default:
                // Descending by rank through subtraction: ranks 3 and 7 give 7 - 3 = 4, a positive
                // result, so the rank-7 sticker comes first.
                return ((StickerData)p2).getRank() - ((StickerData)p1).getRank();
        }
    }
}
