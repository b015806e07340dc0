// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

/** An internal type of the SDK (shrunk name); the app only casts to it. */
public class D1_2 {
}
