// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which can't be had here.
package com.google.android.ump;

public class ConsentRequestParameters {
}
