// Stand-in for an ad-revenue reporting SDK's internals (shrunk names), which can't be had here.
package adrevenue;

/** The details of one paid ad impression. */
public class Settings {
    public String appIds;
    public String adCountry;
    public String adStatus;
    public String adNetworkName;
    public String creativeId;
    public String campaignId;
    public String campaignName;
    public String impressionId;
    public String auctionId;
    public String ilrd;
    public String adNetworkPlacement;
    public double revenue;
}
