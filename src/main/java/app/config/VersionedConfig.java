package app.config;

/** The name the sticker and mood configurations give [DefaultPrefs]. */
public abstract class VersionedConfig extends DefaultPrefs {
    protected VersionedConfig(String configName, String versionKey, String jsonKey, String idsKey) {
        super(configName, versionKey, jsonKey, idsKey);
    }
}
