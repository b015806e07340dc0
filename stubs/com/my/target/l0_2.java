// Stand-in for the myTarget ads SDK, which can't be had here.
package com.my.target;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.Reference;

/**
 * A media controller (shrunk name), with plain fields: {@code d} its audio focus listener,
 * {@code n} whether its dialog shows, {@code q} its state, {@code t} its context, {@code w}
 * whether it is full screen.
 */
public class l0_2 {
    public AudioManager.OnAudioFocusChangeListener d;
    public boolean n;
    public int q;
    public Reference<Context> t;
    public boolean w;

    public void c() {
    }
}
