/*
 * A list of ordered requests that also keeps the ad listener given at construction as its fixed
 * owner.
 */
package nodes;

import app.ads.AdListener;
import app.crash.OrderedRequest;

import java.util.ArrayList;

public final class AdRequestQueue extends ArrayList<OrderedRequest> {
    public final AdListener owner;

    public AdRequestQueue(AdListener owner) {
        this.owner = owner;
    }
}
