package config

/** The configuration the analytics helpers keep (AppUtils.configHolder). */
class ConfigHolder
