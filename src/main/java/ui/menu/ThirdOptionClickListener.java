package ui.menu;

import android.view.View;

import click.ClickListener;

public final class ThirdOptionClickListener extends ClickListener {

	public final MenuAdapter.DialogCallback callback;
	public final MenuAdapter menuAdapter;

	public ThirdOptionClickListener(MenuAdapter menuAdapter, MenuAdapter.DialogCallback callback) {
		this.menuAdapter = menuAdapter;
		this.callback = callback;
	}

	@Override
	public final void handleClick(View view) {
		this.callback.onSelect(MenuAdapter.DialogAction.THIRD_OPTION);
		MenuAdapter menuAdapter = this.menuAdapter;
		menuAdapter.popup.dismiss();
		menuAdapter.popup = null;
	}
}
