package adevents;

import mediation.MediationListener;

/** The AdMob rewarded-video adapter's listener. */
public interface MediationManager {

    interface AdEventListener extends MediationListener {
    }
}
