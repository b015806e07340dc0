/*
 * Holds seven views of the list_item layout, mostly in View-typed fields. inflate builds the
 * layout, finds six children in a fixed order and passes them with the root to the first
 * constructor. It throws a NullPointerException naming the first child that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class ListItemBinding {
	public final View root;
	public final View card;
	public final ImageView icon;
	public final View recyclerList;
	public final View container;
	public final TextView label;
	public final View extraView;

	/**
	 * inflate uses this constructor; root is the RelativeLayout root and container the
	 * RelativeLayout found under label_rl.
	 */
	public ListItemBinding(
			RelativeLayout r,
			CardView c,
			ImageView a,
			RecyclerView rv,
			RelativeLayout rel,
			TextView t,
			ConstraintLayout ce)
	{
		this.root = r;
		this.card = c;
		this.icon = a;
		this.recyclerList = rv;
		this.container = rel;
		this.label = t;
		this.extraView = ce;
	}

	/**
	 * The ConstraintLayout p is not stored. root receives an ImageView, and card and recyclerList
	 * receive TextViews, so their names say nothing about what this constructor puts there.
	 */
	public ListItemBinding(
			ConstraintLayout p,
			ImageView i,
			ImageView r,
			TextView t,
			TextView t1,
			TextView t2,
			View v,
			View v1)
	{
		this.icon = i;
		this.root = r;
		this.label = t;
		this.card = t1;
		this.recyclerList = t2;
		this.container = v;
		this.extraView = v1;
	}
	/**
	 * The layout root must be a RelativeLayout for the final cast. viewId is set before each
	 * lookup, so on failure it holds the id of the first missing child.
	 */
	public static ListItemBinding inflate(LayoutInflater inflater) {
		int viewId = 0;
		View root = null;
		int viewId2 = 0;

		View root2 = inflater.inflate(R.layout.list_item, null, false);
		root = root2;

		viewId = R.id.card;
		CardView card = (CardView) StringDecoder.findView(viewId, root);
		if (card != null) {
			viewId = R.id.card_image;
			ImageView icon = (ImageView) StringDecoder.findView(viewId, root);
			if (icon != null) {

				viewId = R.id.mood_count_rv;
				RecyclerView recyclerList = (RecyclerView) StringDecoder.findView(viewId, root);
				if (recyclerList != null) {

					viewId = R.id.label_rl;
					RelativeLayout container = (RelativeLayout) StringDecoder.findView(viewId, root);
					if (container != null) {

						viewId = R.id.value;
						TextView label = (TextView) StringDecoder.findView(viewId, root);
						if (label != null) {

							viewId = R.id.extra_content;
							ConstraintLayout extraView = (ConstraintLayout) StringDecoder.findView(viewId, root);
							if (extraView != null) {
								return new ListItemBinding((RelativeLayout) root, card, icon, recyclerList, container, label, extraView);
							}
						}
					}
				}
			}
		}

		viewId2 = viewId;
		// Reached only when a lookup returned null; the resource name of that id is appended to
		// the decoded message.
		String resName = root.getResources().getResourceName(viewId2);
		throw new NullPointerException(
				StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpAmhMSRE6IA==", "vlU0rCv2")
						.concat(resName));
	}
}
