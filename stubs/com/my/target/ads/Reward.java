// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.ads;

/** The reward of a watched rewarded ad (none is ever watched here). */
public final class Reward {
}
