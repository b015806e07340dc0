package ui.menu;

import app.ads.AdCallback;

import app.binding.MoodPercentageBinding;

import android.view.View;

import click.ClickListener;

public final class PercentagePopupClickListener extends ClickListener {

	public final MoodPercentageBinding binding;
	public final MenuAdapter menuAdapter;

	public PercentagePopupClickListener(MenuAdapter menuAdapter, MoodPercentageBinding binding) {
		this.menuAdapter = menuAdapter;
		this.binding = binding;
	}

	@Override
	public final void handleClick(View view) {
		MenuAdapter menuAdapter = this.menuAdapter;
		MoodPercentageBinding binding = this.binding;
		MenuAdapter.showPopup(menuAdapter, menuAdapter.premium ? binding.dividerBottom : binding.dividerTop, menuAdapter.percentageLabel, true, new AdCallback(4, this, binding));
	}
}
