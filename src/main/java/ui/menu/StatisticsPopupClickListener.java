package ui.menu;

import app.ads.AdCallback;

import app.binding.MoodStatisticsBinding;

import android.view.View;

import click.ClickListener;

public final class StatisticsPopupClickListener extends ClickListener {

	public final MoodStatisticsBinding binding;
	public final MenuAdapter menuAdapter;

	public StatisticsPopupClickListener(MenuAdapter menuAdapter, MoodStatisticsBinding binding) {
		this.menuAdapter = menuAdapter;
		this.binding = binding;
	}

	@Override
	public final void handleClick(View view) {
		MenuAdapter menuAdapter = this.menuAdapter;
		MoodStatisticsBinding binding = this.binding;
		MenuAdapter.showPopup(menuAdapter, menuAdapter.premium ? binding.dividerBottom : binding.dividerTop, menuAdapter.statisticsLabel, true, new AdCallback(5, this, binding));
	}
}
