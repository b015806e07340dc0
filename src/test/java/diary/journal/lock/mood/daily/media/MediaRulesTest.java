package diary.journal.lock.mood.daily.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import diary.journal.lock.mood.daily.MainJobsTest.Host;
import app.diary.timeline.StickerUtils;
import app.sticker.StickerData;
import app.util5.PrefsHelper;

/** Which sticker packs an unpaid user may use. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    private static StickerData pack(int id, int type) {
        StickerData pack = new StickerData();
        pack.setId(id);
        pack.setType(type);
        return pack;
    }

    @Test
    public void freePacksAlwaysViewedPacksOnceViewedOthersNever() {
        Host activity = Robolectric.buildActivity(Host.class).get();
        assertTrue(StickerUtils.isStickerAvailable(activity, pack(1, 0)));
        StickerData viewable = pack(7, 1);
        assertFalse(StickerUtils.isStickerAvailable(activity, viewable));
        StickerUtils.markStickerViewed(activity, viewable);
        assertTrue(StickerUtils.isStickerAvailable(activity, viewable));
        assertFalse("another pack of the kind", StickerUtils.isStickerAvailable(activity, pack(8, 1)));
        assertFalse(StickerUtils.isStickerAvailable(activity, pack(7, 2)));

        PrefsHelper.getPrefs(activity).edit().putString("sticker_view_list", "{broken").commit();
        assertFalse("an unreadable list", StickerUtils.isStickerAvailable(activity, viewable));
    }
}
