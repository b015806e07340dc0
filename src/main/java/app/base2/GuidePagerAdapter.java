package app.base2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import app.util5.ColorTints;

import com.bumptech.glide.Glide;

import diary.journal.lock.mood.daily.activity.guide.GuideFunctionActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class GuidePagerAdapter extends PagerAdapter {
	public GuideFunctionActivity activity;
	public ArrayList<HashMap<String, Integer>> pageItems;

	// The names the feature-tour screen gives the two fields.
	public GuideFunctionActivity getContext() {
		return activity;
	}

	public void setContext(GuideFunctionActivity context) {
		this.activity = context;
	}

	public ArrayList<HashMap<String, Integer>> getPages() {
		return pageItems;
	}

	public void setPages(ArrayList<HashMap<String, Integer>> pages) {
		this.pageItems = pages;
	}

	public int getCount() {
		return pageItems.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View piece = activity.getLayoutInflater()
				.inflate(2131558624, null, false);
		ImageView iv = (ImageView) StringDecoder.findView(2131362532, piece);
		if (iv != null) {
			TextView tv1 = (TextView) StringDecoder.findView(2131363634, piece);
			if (tv1 != null) {
				TextView tv2 = (TextView) StringDecoder.findView(2131363844, piece);
				if (tv2 != null) {
					LinearLayout layout = (LinearLayout) piece;

					HashMap map = (HashMap) pageItems.get(position);
					Integer icon = (Integer) map.get(StringDecoder
							.decode("", ""));
					Glide.with(activity)
							.load(icon)
							.into(iv);

					if (activity.theme.dark) {
						tv2.setTextColor(Color.parseColor(StringDecoder
								.decode("", "")));
					} else {
						tv2.setTextColor(
								Color.parseColor(StringDecoder
										.decode("", "")));
					}

					Integer desc = (Integer) map
							.get(StringDecoder.decode("", ""));
					tv2.setText(activity.getString(desc));

					ColorTints.setTextColorRes(activity, activity.theme,
							tv1);

					Integer titleResId = (Integer) map
							.get(StringDecoder.decode("", ""));
					tv1.setText(activity.getString(titleResId));

					container.addView((View) layout);
					return layout;
				} else {
					throw new NullPointerException(
							StringDecoder
									.decode("",
											"").concat(
											piece.getResources()
													.getResourceName(
															2131363844)));
				}
			} else {
				throw new NullPointerException(
						StringDecoder
								.decode("", "")
								.concat(piece.getResources()
										.getResourceName(2131363634)));
			}
		} else {
			throw new NullPointerException(
					StringDecoder
							.decode("", "")
							.concat(piece.getResources().getResourceName(
									2131362532)));
		}
	}

	public void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}
}
