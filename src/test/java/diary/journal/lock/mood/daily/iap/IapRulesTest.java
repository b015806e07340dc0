package diary.journal.lock.mood.daily.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util5.PrefsHelper;
import billing2.BillingHelper;

/** The one-hour retention offer of an unpaid user and the discount it shows. */
@RunWith(RobolectricTestRunner.class)
public class IapRulesTest {

    private static boolean offerRunning(Context app, long startedAgo) {
        PrefsHelper.getPrefs(app).edit().putLong(PrefsHelper.KEY_RETENTION_START_TIME, System.currentTimeMillis() - startedAgo).commit();
        return BillingHelper.INSTANCE.isWithinCooldown(app);
    }

    @Test
    public void retentionOfferRunsForAnHourFromItsStartAndRaisesTheDiscount() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse("never started", BillingHelper.INSTANCE.isWithinCooldown(app));
        assertEquals("58", BillingHelper.INSTANCE.getFormattedPrice(app));
        assertTrue(offerRunning(app, 10 * 60_000L));
        assertEquals("65", BillingHelper.INSTANCE.getFormattedPrice(app));
        assertFalse("over", offerRunning(app, 61 * 60_000L));
        assertFalse("a start in the future", offerRunning(app, -60_000L));
    }
}
