package app.dispatch2;

import loader.LoadTask;

public interface PlaylistSource {

    LoadTask.LoadResult<Playlist> load(MultivariantPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist);
    LoadTask.LoadResult<Playlist> loadInitial();

}
