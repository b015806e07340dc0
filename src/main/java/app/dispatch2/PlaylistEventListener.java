package app.dispatch2;

import android.net.Uri;

import loader.LoadErrorDetails;

public interface PlaylistEventListener {

    void onPlaylistChanged();

    boolean onPlaylistError(Uri playlistUrl, LoadErrorDetails loadErrorInfo, boolean exclusionEnabled);

}
