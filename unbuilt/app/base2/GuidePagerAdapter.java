package app.base2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pager.BasePagerAdapter;
import app.util5.ColorTints;
import app.util5.GlideRequests;

import com.bumptech.glide.c_2;

import diary.journal.lock.mood.daily.activity.guide.GuideFunctionActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class GuidePagerAdapter extends BasePagerAdapter {
	public GuideFunctionActivity activity;
	public ArrayList<HashMap<String, Integer>> pageItems;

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
					((GlideRequests) c_2.c(activity)
							.c(activity))
							.loadResourceId(icon)
							.J(iv);

					if (activity.theme.isDark) {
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
