package app.stream;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import diary.journal.lock.mood.daily.activity.SplashActivity;

public final class MarketLinkClickListener implements DialogInterface.OnClickListener {

	public final String url;
	public final SplashActivity activity;

	public MarketLinkClickListener(SplashActivity activity, String url) {
		this.url = url;
		this.activity = activity;
	}

	@SuppressWarnings({"deprecation", "RedundantClassCall"})
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 直接启动市场网页
		if (!TextUtils.isEmpty(url)) {
			try {
				Intent intent =
						new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PackageInfo packageInfo = null;
				try {
					packageInfo = activity
							.getPackageManager().getPackageInfo(
									"com.android.vending",
									PackageManager.GET_UNINSTALLED_PACKAGES);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (null != packageInfo) {
					intent.setPackage("com.android.vending");
				}
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}

		// 退出进程
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

}
