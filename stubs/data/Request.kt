// Stands in for a shrunk library class that app.callback4.TextReceiver names as data.Request; no first-commit file
// declares it, and nothing in the first commit calls the callback that takes it.
package data

class Request
