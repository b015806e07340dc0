/*
 * Binds four children of an existing row, two Lottie animations, a LinearLayout and a TextView,
 * and keeps them with the root. bind works on a view the caller already has rather than inflating
 * one. The six-view constructor fills the same five fields from its parameters shifted by one, and
 * the getters expose the fields under other names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class LottieRowBinding {
	public final View root;
	public final ImageView primaryAnimation;
	public final View secondaryAnimation;
	public final View contentLayout;
	public final View labelText;

	/**
	 * r is not stored. root gets p, primaryAnimation gets s, secondaryAnimation gets c,
	 * contentLayout gets t and labelText gets v.
	 */
	public LottieRowBinding(
			ViewGroup r,
			ImageView p,
			ImageView s,
			ViewGroup c,
			TextView t,
			View v)
	{
		this.root = p;
		this.primaryAnimation = s;
		this.secondaryAnimation = c;
		this.contentLayout = t;
		this.labelText = v;
	}

	public LottieRowBinding(
			LinearLayout r,
			LottieAnimationView primary,
			LottieAnimationView secondary,
			LinearLayout content,
			TextView label)
	{
		this.root = r;
		this.primaryAnimation = primary;
		this.secondaryAnimation = secondary;
		this.contentLayout = content;
		this.labelText = label;
	}
	/**
	 * rootView must be a LinearLayout for the final cast. viewId starts at the first id and
	 * changes before each later lookup, so the message names the first child not found.
	 */
	public static LottieRowBinding bind(View rootView) {
		int viewId = 2131362815;
		LottieAnimationView primary = (LottieAnimationView) StringDecoder.findView(viewId, rootView);
		if (primary != null) {
			viewId = 2131362818;
			LottieAnimationView secondary = (LottieAnimationView) StringDecoder.findView(viewId, rootView);
			if (secondary != null) {
				viewId = R.id.date;
				LinearLayout content = (LinearLayout) StringDecoder.findView(viewId, rootView);
				if (content != null) {
					viewId = R.id.heading;
					TextView label = (TextView) StringDecoder.findView(viewId, rootView);
					if (label != null) {
						return new LottieRowBinding((LinearLayout) rootView, primary, secondary, content, label);
					}
				}
			}
		}
		String resName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException(
				StringDecoder.decode("D2kqcyxuHSA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "HnBYEzXr")
						.concat(resName));
	}

	// The home list's tip card (the six-view constructor) under the names the list gives its views.
	public View getCloseButton() {
		// Holds p, an ImageView, when the six-view constructor made this object, and the
		// LinearLayout root when bind did.
		return root;
	}

	public ImageView getImage() {
		return primaryAnimation;
	}

	public View getCard() {
		return secondaryAnimation;
	}

	public View getText() {
		return contentLayout;
	}

	public View getContent() {
		return labelText;
	}
}
