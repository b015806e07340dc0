// Stands in for an internal of the InMobi SDK (a banner load step, renamed by the shrinker); no banner loads here.
package app.banner

class BannerTask
