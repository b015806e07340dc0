// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.ads;

/** The reward of a watched rewarded ad. */
public final class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
