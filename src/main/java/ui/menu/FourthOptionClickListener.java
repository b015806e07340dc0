package ui.menu;

import android.view.View;

import click.ClickListener;

public final class FourthOptionClickListener extends ClickListener {

	public final MenuAdapter.DialogCallback callback;
	public final MenuAdapter menuAdapter;

	public FourthOptionClickListener(MenuAdapter menuAdapter, MenuAdapter.DialogCallback callback) {
		this.menuAdapter = menuAdapter;
		this.callback = callback;
	}

	@Override
	public final void handleClick(View view) {
		this.callback.onSelect(MenuAdapter.DialogAction.FOURTH_OPTION);
		MenuAdapter menuAdapter = this.menuAdapter;
		menuAdapter.popup.dismiss();
		menuAdapter.popup = null;
	}
}
