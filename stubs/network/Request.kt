// Stands in for internals of a networking library that the shrinker merged into the app (renamed); no request
// is queued here.
package network

class Request
