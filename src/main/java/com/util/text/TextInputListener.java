package com.util.text;

/**
 * Receives the text typed into a TextInput.
 */
public interface TextInputListener {

	void input(String s);
}
