package app.diary.ui;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Lets the prompt cards settle one at a time, the current card in the middle. */
public final class SnapScroller extends PagerSnapHelper {
}
