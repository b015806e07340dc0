package app.dispatch2;

import java.io.IOException;

public final class PlaylistResetException extends IOException {}
