// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.api.init;

/** The SDK's init settings. */
public final class PAGConfig {
}
