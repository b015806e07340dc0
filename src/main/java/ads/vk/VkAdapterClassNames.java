/*
 * Holds the fully qualified names of the VK adapter classes as constants, and a shared flag that
 * the banner, interstitial and native adapters set on their first load.
 */
package ads.vk;

public final class VkAdapterClassNames
{
    public static final String bannerAdapterName = VkBannerAdapter.class.getName();
    public static final String nativeCardAdapterName = VkNativeCardAdapter.class.getName();
    public static final String nativeBannerAdapterName = VkNativeBannerAdapter.class.getName();
    public static final String nativeBannerVideoAdapterName = VkNativeBannerVideoAdapter.class.getName();
    public static final String interstitialAdapterName = VkInterstitialAdapter.class.getName();
    public static final String otherAdapterName = VkRewardAdapter.class.getName();
    /**
     * Set to true by the first load call of any of the four loading adapters in this package, and
     * never set back to false here.
     */
    public static boolean initialized = false;
}
