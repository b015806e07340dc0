// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.ads;

/** Why an ad request ended; here always with no fill. */
public class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
        this.message = "No fill: the InMobi SDK is not in this build";
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public enum StatusCode {
        NO_FILL
    }
}
