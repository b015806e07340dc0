/*
 * Process-wide holder for paint editor state: lists of paths, layers and undo/redo entries, the
 * current tool, the tool objects, flags, and selection, zoom and scroll values. getInstance
 * creates the object lazily under the class lock, sets a few defaults, and returns that same
 * object on every later call. Callers share it and change its public fields directly.
 */
package app.paint.support;

import java.util.ArrayList;

import pen.DashStyle;
import app.tools.EraserTool;
import app.tools.FillPicker;
import app.tools.SizePicker;
import app.tools.TextTool;

public final class PaintState {
    public static PaintState instance;
    public ArrayList paths;
    public ArrayList layers;
    public ArrayList undoStack;
    public ArrayList redoStack;
    public int currentTool;
    public DashStyle colorPicker;
    public SizePicker sizePicker;
    public FillPicker fillPicker;
    public EraserTool eraser;
    public TextTool textTool;
    public DashStyle backgroundPicker;
    public boolean dirty;
    public boolean visible;
    public boolean locked;
    public boolean saved;
    public int strokeCount;
    public int selectedIndex;
    public Object lastSelection;
    public int zoomStep;
    public int scrollX;
    public int scrollY;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance. The
     * four lists start out null, because nothing here allocates them.
     */
    public static synchronized PaintState getInstance() {
        if (instance == null) {
            PaintState info = new PaintState();
            info.dirty = false;
            info.saved = false;
            info.locked = false;
            info.selectedIndex = 0;
            // -1 is autoboxed to an Integer because lastSelection is declared as an Object.
            info.lastSelection = -1;
            info.zoomStep = 0;
            info.scrollX = 0;
            info.visible = false;
            instance = info;
        }
        return instance;
    }
}
