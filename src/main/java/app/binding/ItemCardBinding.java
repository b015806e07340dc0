/*
 * Holds eight views of a card item in fields typed View or ViewGroup, so three differently shaped
 * layouts can share one class. inflate builds item_card, looks up seven children in a fixed order
 * and passes them with the root to the first constructor. The other two constructors fill the same
 * fields from different view types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class ItemCardBinding {
	public final View root;
	public final ViewGroup card;
	public final ImageView avatar;
	public final ImageView badge;
	public final View startRow;
	public final View endRow;
	public final View titleText;
	public final View subtitleText;

	/**
	 * inflate uses this constructor; root is the inflated ConstraintLayout and card the CardView.
	 */
	public ItemCardBinding(
			ImageView a,
			ImageView b,
			RelativeLayout s,
			RelativeLayout e,
			TextView t,
			TextView st,
			CardView c,
			ConstraintLayout r)
	{
		this.root = r;
		this.card = c;
		this.avatar = a;
		this.badge = b;
		this.startRow = s;
		this.endRow = e;
		this.titleText = t;
		this.subtitleText = st;
	}

	/**
	 * Here root is a TextView and card a ConstraintLayout, so the runtime type of a field depends
	 * on which constructor ran.
	 */
	public ItemCardBinding(
			AppCompatTextView s,
			ImageView a,
			AppCompatTextView e,
			ImageView b,
			TextView r,
			ConstraintLayout c,
			ConstraintLayout t,
			ConstraintLayout st)
	{
		this.startRow = s;
		this.avatar = a;
		this.endRow = e;
		this.badge = b;
		this.root = r;
		this.card = c;
		this.titleText = t;
		this.subtitleText = st;
	}

	/**
	 * The layout parameter is not stored; root is the LinearLayout and card the RecyclerView.
	 */
	public ItemCardBinding(
			RelativeLayout layout,
			ImageView a,
			ImageView b,
			LinearLayout r,
			RecyclerView c,
			AppCompatTextView s,
			AppCompatTextView e,
			AppCompatTextView t,
			AppCompatTextView st)
	{
		this.avatar = a;
		this.badge = b;
		this.root = r;
		this.card = c;
		this.startRow = s;
		this.endRow = e;
		this.titleText = t;
		this.subtitleText = st;
	}

	/**
	 * The inflated root must be a ConstraintLayout, or the cast in the return throws
	 * ClassCastException; the view is created with no parent and is not attached.
	 */
	public static ItemCardBinding inflate(LayoutInflater inflater) {
		int viewId = 0;
		View root = null;
		int viewId2 = 0;


		View root2 = inflater.inflate(R.layout.item_card, null, false);
		root = root2;

		viewId = R.id.card;
		CardView card = (CardView) StringDecoder.findView(viewId, root);
		if (card != null) {
			// viewId is updated before every lookup. If, say, the badge lookup returns null, the
			// nested checks fall through with viewId still at the badge id, and the message names
			// that resource.
			viewId = 2131362549;
			ImageView avatar = (ImageView) StringDecoder.findView(viewId, root);
			if (avatar != null) {

				viewId = 2131362746;
				ImageView badge = (ImageView) StringDecoder.findView(viewId, root);
				if (badge != null) {

					viewId = R.id.emoji_icon_1;
					RelativeLayout startRow = (RelativeLayout) StringDecoder.findView(viewId, root);
					if (startRow != null) {

						viewId = 2131363275;
						RelativeLayout endRow = (RelativeLayout) StringDecoder.findView(viewId, root);
						if (endRow != null) {

							viewId = R.id.title;
							TextView titleText = (TextView) StringDecoder.findView(viewId, root);
							if (titleText != null) {
								viewId = 2131363766;
								TextView subtitleText = (TextView) StringDecoder.findView(viewId, root);
								if (subtitleText != null) {
									return new ItemCardBinding(avatar, badge, startRow, endRow, titleText, subtitleText, card, (ConstraintLayout) root);
								}
							}
						}
					}
				}
			}
		}

		// The id of the first missing view is reported.
		viewId2 = viewId;
		// getResourceName converts the id of the missing view, and the decoded prefix is placed in
		// front of it.
		String resName = root.getResources().getResourceName(viewId2);
		throw new NullPointerException(
				StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpJ2hMSXE6IA==", "Sl5kXPdA")
						.concat(resName));
	}
}
