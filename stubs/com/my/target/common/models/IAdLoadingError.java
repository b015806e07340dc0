// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.common.models;

/** Why an ad was not loaded. */
public interface IAdLoadingError {
    int getCode();

    String getMessage();
}
