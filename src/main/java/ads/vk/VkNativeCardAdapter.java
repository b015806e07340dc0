/*
 * Adds only a tag to the behaviour inherited from NativeCardBaseAdapter.
 */
package ads.vk;

import ads.adapter.NativeCardBaseAdapter;

public final class VkNativeCardAdapter extends NativeCardBaseAdapter
{

    @Override
    public final String getTag()
    {

        // Always gives "VKNativeCard@null", as no slot is held.
        return "VKNativeCard@" + null;
    }

    public VkNativeCardAdapter()
    {

    }

}
