// Stands in for a callback of the InMobi SDK's internals (renamed by the shrinker); the SDK can't be had here.
package callbacks

interface Callback
