package app.dispatch2;

import loader.LoadTask;

public interface PlaylistSource {

    LoadTask.LoadResult<HlsPlaylist> load(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist);
    LoadTask.LoadResult<HlsPlaylist> loadInitial();

}
