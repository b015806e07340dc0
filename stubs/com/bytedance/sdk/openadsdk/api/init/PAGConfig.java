// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.api.init;

/** The SDK's init settings. */
public final class PAGConfig {
    public String appId;
    public int appIcon;

    public static final class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            config.appIcon = appIcon;
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
