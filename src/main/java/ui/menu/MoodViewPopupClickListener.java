package ui.menu;

import app.ads.AdCallback;

import app.binding.MoodViewBinding;

import android.view.View;

import click.ClickListener;

public final class MoodViewPopupClickListener extends ClickListener {

	public final MoodViewBinding binding;
	public final MenuAdapter menuAdapter;

	public MoodViewPopupClickListener(MenuAdapter menuAdapter, MoodViewBinding binding) {
		this.menuAdapter = menuAdapter;
		this.binding = binding;
	}

	@Override
	public final void handleClick(View view) {
		MenuAdapter menuAdapter = this.menuAdapter;
		MoodViewBinding binding = this.binding;
		MenuAdapter.showPopup(menuAdapter, menuAdapter.premium ? binding.dividerBottom : binding.dividerTop, menuAdapter.moodViewLabel, false, new AdCallback(6, this, binding));
	}
}
