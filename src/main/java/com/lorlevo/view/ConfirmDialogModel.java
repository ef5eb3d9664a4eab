package com.lorlevo.view;

/**
 * Text and actions of a ConfirmDialogView.
 */
public abstract class ConfirmDialogModel {
	// 对话框显示的提示
	public abstract String getTip();

	// 确定后调用，对话框已移除
	public abstract void confirmAction(ConfirmDialogView view);

	// 关闭或取消后调用，默认不处理
	public void cancel(ConfirmDialogView view) {
	}
}
