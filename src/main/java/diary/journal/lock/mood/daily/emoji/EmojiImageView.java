package diary.journal.lock.mood.daily.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import emoji.EmojiPlaceholderTask;

/** One key of the emoji keyboard: shows its emoji as a picture drawn in the background. */
public class EmojiImageView extends AppCompatImageView {
    private EmojiPlaceholderTask task;

    public EmojiImageView(Context context) {
        super(context);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String emoji) {
        if (task != null) {
            task.cancel(true);
        }
        setImageDrawable(null);
        task = new EmojiPlaceholderTask(this);
        task.execute(emoji);
    }
}
