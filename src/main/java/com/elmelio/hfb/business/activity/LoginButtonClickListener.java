/*
 * Debounced ButterKnife click listener that passes the click to LoginActivity.onViewClicked, which
 * decides the action from the view it receives.
 */
package com.elmelio.hfb.business.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
	final LoginActivity_ViewBinding binding;
	final LoginActivity activity;

	LoginButtonClickListener( LoginActivity_ViewBinding loginActivity_ViewBinding, LoginActivity loginActivity) {
		this.binding = loginActivity_ViewBinding;
		this.activity = loginActivity;
	}

	@Override
	public void doClick( View view) {
		activity.onViewClicked(view);
	}
}
