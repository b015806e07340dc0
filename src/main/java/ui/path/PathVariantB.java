/*
 * Adds nothing to android.graphics.Path; instances behave exactly like Path.
 */
package ui.path;

import android.graphics.Path;

public final class PathVariantB extends Path {
}
