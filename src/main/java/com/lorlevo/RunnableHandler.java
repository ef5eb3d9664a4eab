/*
 * Keeps a queue of Runnables; GameMIDlet.update() runs and clears it once per frame.
 */
package com.lorlevo;

import java.util.Vector;

public class RunnableHandler {
	private static RunnableHandler instance;
	
	private Vector runnables = new Vector();
	
	public static RunnableHandler getInstance(){
		if(instance == null){
			instance = new RunnableHandler();
		}
		return instance;
	}
	
	private RunnableHandler(){
	}

	public void InvokeLater(Runnable runnable){
		runnables.addElement(runnable);
	}

	void invoke(){
		// The size is read again on each pass, so tasks added while the loop runs also run before
		// the queue is cleared.
		for(int i = 0; i < runnables.size(); i++){
			((Runnable)runnables.elementAt(i)).run();
		}
		runnables.removeAllElements();
	}
}
