// Stand-in for the Drive client's request settings (JSON factory and scopes), which can't be had here.
package config;

import java.util.Collection;

public class HttpRequestConfig {
    public final Object jsonFactory;
    public final Collection<String> scopes;

    public HttpRequestConfig(ConfigBuilder builder) {
        this.jsonFactory = builder.jsonFactory;
        this.scopes = builder.scopes;
    }

    public static class ConfigBuilder {
        public final Object jsonFactory;
        public Collection<String> scopes;

        public ConfigBuilder(Object jsonFactory) {
            this.jsonFactory = jsonFactory;
        }
    }
}
