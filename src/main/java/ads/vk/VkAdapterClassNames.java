package ads.vk;

/**
 * Holds the fully qualified class names of the VK adapters, plus one process-wide flag that every
 * adapter's load sets on its first call.
 */
public final class VkAdapterClassNames
{
    public static final String bannerAdapterName = "ads.vk.VkBannerAdapter";
    public static final String nativeCardAdapterName = "ads.vk.VkNativeCardAdapter";
    public static final String nativeBannerAdapterName = "ads.vk.VkNativeBannerAdapter";
    public static final String nativeBannerVideoAdapterName = "ads.vk.VkNativeBannerVideoAdapter";
    public static final String interstitialAdapterName = "ads.vk.VkInterstitialAdapter";
    public static final String otherAdapterName = "ads.vk.VkRewardAdapter";
    /**
     * Shared by all VK adapters and never reset in this code; load only sets it to true and does
     * nothing else with it.
     */
    public static boolean initialized = false;
}
