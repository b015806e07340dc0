// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.common.models;

/** Why an ad was not loaded. */
public interface IAdLoadingError {
    int getCode();

    String getMessage();

    /** The no-fill answer every load of these stand-ins ends in. */
    IAdLoadingError NO_AD = new IAdLoadingError() {
        @Override
        public int getCode() {
            return 1000;
        }

        @Override
        public String getMessage() {
            return "No ad";
        }
    };
}
