/*
 * Screen from "binding_email.bin" that collects an account name and a masked password. Each field
 * button opens a text input box whose callback writes a static field, and getText hands those
 * statics back to the text components. The close button removes the view.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class BindingEmailView extends DefaultView implements TextModel
{
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_TEXT_USERNAME = "账号";
	private final String LABEL_TEXT_PASSWORD = "密码";
	private final String LABEL_BUTTON_USERNAME = "账号框";
	private final String LABEL_BUTTON_PASSWORD = "密码框";
	/**
	 * Static, so a value entered here stays after the view is removed, and every new instance
	 * starts with it.
	 */
	public static String username = "";
	public static String password = "";
	private String passwordDisplay;

	/**
	 * Stores the raw password in the static field and rebuilds the mask with one asterisk per
	 * character, e.g. "abc123" gives "******".
	 */
	private void setPassword(String password)
	{
		BindingEmailView.password = password;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < BindingEmailView.password.length(); i++)
			sb.append("*");
		this.passwordDisplay = sb.toString();
	}

	public BindingEmailView()
	{
		super("binding_email.bin");
	}

	/**
	 * Compares labels with the same literals as LABEL_TEXT_USERNAME and LABEL_TEXT_PASSWORD and
	 * returns "" for any other label; the password mask is null until setPassword first runs.
	 */
	public String getText(TextComponent component)
	{
		if (component.getLabel().equals("账号"))
		{
			return username;
		}
		if (component.getLabel().equals("密码"))
		{
			return passwordDisplay;
		}
		return "";
	}

	protected void init(UI ui, Hashtable nameContainerTable, int id, int page)
	{
	}

	protected void touchAction(Object object)
	{
		if ((object instanceof ButtonComponent))
		{
			ButtonComponent button =(ButtonComponent) object;
			if (button.getLabel().equals("关闭"))
			{
				getParent().removeView(this);
			}
			else
			{
				if (button.getLabel().equals("账号框"))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{

						public void input(String text)
						{
							BindingEmailView.username = text;
						}

					});
					input.toInput(0, 0, username);
				}
				else if (button.getLabel().equals("密码框"))
				{
					TextInput input = TextInputFactory.getTextInput();
					input.setListener(new TextInputListener()
					{

						public void input(String text)
						{
							setPassword(text);
						}
					});
					// The box is pre-filled with the raw stored password, not the mask.
					input.toInput(0, 0, password);
				}
			}
		}
	}

}
