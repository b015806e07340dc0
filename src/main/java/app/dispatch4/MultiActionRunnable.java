/*
 * Runnable with a target and an int, where the mode decides what the int means. In mode 0 both go
 * to v6_2.a. In mode 1 the int is an audio-focus change code for a media presenter. In other modes
 * it is a page position whose background adapter in a DiaryPagerAdapter is refreshed. Each branch
 * casts the target to its own type.
 */
package app.dispatch4;

import C5.d_2;

import app.backgrounds.BgAdapter;
import app.backgrounds.DiaryPagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import text.StringDecoder;
import app.analytics.AppUtils;

import com.inmobi.media.v6_2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;

    /**
     * Note the order: the int value comes before the mode.
     */
    public MultiActionRunnable(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                v6_2.a((v6_2) this.target, this.index);
                return;
            case 1:
                com.my.target.w_2 presenter = (com.my.target.w_2) this.target;
                presenter.getClass();
                int i = this.index;
                // -1 and -2 are AudioManager's AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT. Any
                // other code, including a gain or a -3 duckable loss, is ignored. Example: index
                // -2 calls h and logs, while index 1 does nothing.
                if (i == -2 || i == -1) {
                    presenter.h();
                    d_2.g(null, "InterstitialPromoMediaPresenterS2: Audiofocus loss, pausing");
                    return;
                }
                return;
            default:
                DiaryPagerAdapter diaryPagerAdapter = (DiaryPagerAdapter) this.target;
                diaryPagerAdapter.getClass();
                try {
                    // Iterates over a copied list of the entries, so puts or removes on adapters
                    // during the loop cannot throw ConcurrentModificationException here.
                    Iterator<Map.Entry<Integer, BgAdapter>> it = new CopyOnWriteArrayList<>(diaryPagerAdapter.adapters.entrySet()).iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, BgAdapter> next = it.next();
                        int intValue = next.getKey().intValue();
                        int i2 = this.index;
                        // Only the entry whose key equals the position is updated. A missing key
                        // means no update.
                        if (intValue == i2) {
                            BgAdapter value = next.getValue();
                            // The size check keeps pages.get within bounds. Example: index 3 with
                            // only 3 pages skips the update.
                            if (value != null && diaryPagerAdapter.pages.size() > i2) {
                                value.update(diaryPagerAdapter.pages.get(i2));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppUtils.logCommon(StringDecoder.decode("B2coaTB0B2QFcCdlcg==", "j9hjJkSv"), StringDecoder.decode("OXATYRxlJmcpaUF0emURcg5y", "GVKADCXo"));
                }
                // Runs on both the normal and the failure path, so the adapter's observers hear of
                // the change either way.
                diaryPagerAdapter.notifyDataSetChanged();
                return;
        }
    }
}
