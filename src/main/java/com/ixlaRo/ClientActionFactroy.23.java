package com.ixlaRo;
import framework.server.game.IReader;

// Holds an inner reader class that implements IReader and keeps a reference to the enclosing instance.
public class ClientActionFactroy 
{
	
	/**
	 * Non-static, so construct through an existing factory instance: factory.new
	 * User_newCreatePlayer_Reader().
	 */
	public class User_newCreatePlayer_Reader implements IReader
	{
		
	}
}
