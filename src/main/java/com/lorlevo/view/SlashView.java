package com.lorlevo.view;

import com.brinefen.component.UI;
import com.framework.view.ViewManager;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.login.view.UserAgreementView;

import java.util.Hashtable;

/**
 * 启动画面 (slash.bin). After SHOW_TIME it gives way to the user agreement the first time, later
 * straight to the login view.
 */
public class SlashView extends DefaultView {
	/** Set from RMS once the agreement has been passed. */
	public static boolean isEnterUserAgreementView;

	// 显示时间(毫秒)
	private static final long SHOW_TIME = 2000L;

	private long startTime;

	public SlashView() {
		this("slash.bin");
	}

	protected SlashView(String uiFile) {
		super(uiFile);
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		startTime = System.currentTimeMillis();
	}

	protected void touchAction(Object obj) {
	}

	protected void update() {
		super.update();
		if (System.currentTimeMillis() - startTime >= SHOW_TIME) {
			ViewManager manager = getParent();
			manager.removeView(this);
			next(manager);
		}
	}

	protected void next(ViewManager manager) {
		if (isEnterUserAgreementView) {
			manager.addView(LoginViewFactory.createLoginView());
		} else {
			manager.addView(new UserAgreementView());
		}
	}
}
