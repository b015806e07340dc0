// Stand-in for an ad-revenue reporting SDK's internals (shrunk names), which can't be had here.
package tracking;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Builds and sends revenue reports; there is no reporting server here, so nothing is sent. */
public final class TrackingSender {
    private TrackingSender() {
    }

    public static Map<String, Object> buildPayload(String platformId, String appIds, String adNetworkName,
            String creativeId, String campaignId, String campaignName, String impressionId, String auctionId,
            String ilrd, String adNetworkPlacement, double revenue, String adCountry, String adStatus,
            Context context) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("platform_id", platformId);
        payload.put("app_ids", appIds);
        payload.put("ad_network_name", adNetworkName);
        payload.put("creative_id", creativeId);
        payload.put("campaign_id", campaignId);
        payload.put("campaign_name", campaignName);
        payload.put("impression_id", impressionId);
        payload.put("auction_id", auctionId);
        payload.put("ilrd", ilrd);
        payload.put("ad_network_placement", adNetworkPlacement);
        payload.put("revenue", revenue);
        payload.put("ad_country", adCountry);
        payload.put("ad_status", adStatus);
        return payload;
    }

    public static void send(Context context, Map<String, Object> payload) {
    }
}
