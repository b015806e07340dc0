package ui.menu;

import android.view.View;

import click.ClickListener;

public final class SecondOptionClickListener extends ClickListener {

	public final MenuAdapter.DialogCallback callback;
	public final MenuAdapter menuAdapter;

	public SecondOptionClickListener(MenuAdapter menuAdapter, MenuAdapter.DialogCallback callback) {
		this.menuAdapter = menuAdapter;
		this.callback = callback;
	}

	@Override
	public final void handleClick(View view) {
		this.callback.onSelect(MenuAdapter.DialogAction.SECOND_OPTION);
		MenuAdapter menuAdapter = this.menuAdapter;
		menuAdapter.popup.dismiss();
		menuAdapter.popup = null;
	}
}
