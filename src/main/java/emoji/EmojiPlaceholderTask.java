package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.AsyncTask;
import android.widget.ImageView;

import diary.journal.lock.mood.daily.emoji.EmojiImageView;

import java.lang.ref.WeakReference;

public final class EmojiPlaceholderTask extends AsyncTask<String, Void, Drawable> {
	public final WeakReference<ImageView> imageRef;
	public final WeakReference<Context> contextRef;

	public EmojiPlaceholderTask(EmojiImageView imageView) {
		imageRef = new WeakReference<>(imageView);
		contextRef = new WeakReference<>(imageView.getContext());
	}

	@Override
	public final Drawable doInBackground(String... params) {
		final Context context = contextRef.get();
		if (context == null || isCancelled()) {
			return null;
		}
		final TextDrawable.Builder builder = new TextDrawable.Builder();
		builder.shape = new RectShape();
		builder.color = 0;
		builder.text = params[0];
		return new TextDrawable(builder);
	}

	@Override
	public final void onPostExecute(Drawable result) {
		final ImageView imgView = imageRef.get();
		if (result == null || imgView == null || isCancelled()) {
			return;
		}
		imgView.setImageDrawable(result);
	}
}
