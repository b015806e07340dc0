package config

/** A source of the app's shared helpers ([app.util.CommonHelper]); it asks for no members. */
interface ConfigSource
