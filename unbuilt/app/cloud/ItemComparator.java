package app.cloud;

import observable.ObservableList;
import paint.ConfigHolder;
import scoring.ScoreRanking.ScoreItem;
import text.StringDecoder;

import java.util.Comparator;
import java.util.HashMap;

public final class ItemComparator implements Comparator {

    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                HashMap map = (HashMap) obj;
                return Long.compare(((Long) ((HashMap) obj2).get(StringDecoder.decode("", ""))).longValue(), ((Long) map.get(StringDecoder.decode("", ""))).longValue());
            case 1:
                Integer paintId = (Integer) obj;
                Integer paintId2 = (Integer) obj2;
                ObservableList<Integer> items = ConfigHolder.items;
                return 0;
            default:
                return Float.compare(((ScoreItem) obj).score, ((ScoreItem) obj2).score);
        }
    }
}
