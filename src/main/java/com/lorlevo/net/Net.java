/*
 * Socket client that keeps blocking I/O off the game loop. reconnect opens the socket on a
 * background thread. A Reader thread then queues length-prefixed frames, and a Writer thread
 * drains the byte arrays queued by senders from createSender. The game loop must call
 * readMessage() regularly. Each call dispatches queued frames to the subclass, checks the response
 * timeout and the heartbeat, and delivers at most one connection event to listeners on the
 * caller's thread. The I/O threads hand events over through the synchronized type field.
 */
package com.lorlevo.net;

import framework.server.game.IMessageSender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public abstract class Net
{
	private String url;
	private SocketConnection conn;
	private DataInputStream dis;
	private DataOutputStream dos;
	private Vector sendQueue;
	private Vector readQueue;
	private Vector listeners;

	/**
	 * The I/O threads store one of these in type, and readMessage() consumes it. A later event
	 * overwrites one that has not yet been consumed.
	 */
	private final int NONE = 0;
	private final int SUCCESS = 1;
	private final int BROKEN = 2;
	private final int FAIL = 3;
	private int type;
	private long requestTime;
	private long heartTime;
	/**
	 * Set false when the Writer sends. Set true by any received frame or by testResponse. While
	 * false, requestTime is checked against overTime.
	 */
	private boolean responsed;
	private long overTime = 30000;// 30秒未响应则认定为连接断开
	private long heartRate = 300000;// 5分钟发送一个心跳
	protected boolean run;

	public Net()
	{
		sendQueue = new Vector();
		readQueue = new Vector();
		listeners = new Vector();
		type = NONE;
		// Starting true means no timeout can fire before the first send.
		responsed = true;
	}

	public void addListener(NetListener listener)
	{
		if (!listeners.contains(listener))
		{
			listeners.addElement(listener);
		}
	}

	private void connectionBrokenNotify()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			NetListener listener = (NetListener) listeners.elementAt(i);
			listener.connectionBroken();
		}
	}

	/**
	 * BROKEN is reported only while running, so a repeated failure or a call after close() adds no
	 * new event. It always stops both thread loops.
	 */
	public synchronized void broken()
	{
		if (run)
		{
			type = BROKEN;
		}
		run = false;
	}

	private void connectionFailNotify()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			NetListener listener = (NetListener) listeners.elementAt(i);
			listener.connectionFail();
		}
	}

	private void connectionSuccessNofity()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			NetListener listener = (NetListener) listeners.elementAt(i);
			listener.connectionSuccess();
		}
	}

	private synchronized void fail()
	{
		run = false;
		type = FAIL;
	}

	public void connect(String host, int port)
	{
		url = "socket://" + host + ":" + port;
		reconnect();
	}

	protected IMessageSender createSender()
	{
		IMessageSender sender = new IMessageSender()
		{
			public void sendMessage(byte[] msg)
			{
				// This only queues the message. The Writer thread does the write, so this works
				// from any thread, even before the socket opens.
				sendQueue.addElement(msg);
			}
		};
		return sender;
	}

	public boolean isConnect()
	{
		return run;
	}

	public void readMessage()
	{
		try
		{
			byte[] bs;
			while (!readQueue.isEmpty())
			{
				bs = (byte[]) readQueue.firstElement();
				readQueue.removeElementAt(0);
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bs));
				readMessage(dis);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			fail();
		}

		// Example: a send at requestTime 1000 with no frame received by time 31001 exceeds 30000
		// ms and triggers broken().
		if (run)
		{
			if (!responsed)
			{
				if (System.currentTimeMillis() - requestTime > overTime)
				{
					broken();
					// Resetting the flag stops the timeout from firing again every frame.
					responsed = true;
				}
			}
			if (System.currentTimeMillis() - heartTime > heartRate)
			{
				heartTime = System.currentTimeMillis();
				sendHeartMessage();
			}
		}

		int t;
		// Reading and clearing under the lock keeps an event set by the connect thread from being
		// lost in between.
		synchronized (this)
		{
			t = type;
			type = NONE;
		}
		switch (t)
		{
		case NONE:
			break;
		case SUCCESS:
			connectionSuccessNofity();
			break;
		case BROKEN:
			connectionBrokenNotify();
			break;
		case FAIL:
			connectionFailNotify();
			break;
		}
	}

	protected abstract void readMessage(DataInputStream dis) throws IOException;

	public void reconnect()
	{
		// Fresh queues drop anything left from the old connection.
		run = true;
		responsed = true;
		sendQueue = new Vector();
		readQueue = new Vector();
		
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					conn = (SocketConnection) Connector.open(url);
					conn.setSocketOption(SocketConnection.KEEPALIVE, 1);

					dos = conn.openDataOutputStream();
					dis = conn.openDataInputStream();
					synchronized (Net.this)
					{
						type = SUCCESS;
					}
					// Starting the heartbeat clock here makes the first heartbeat due about five
					// minutes after connecting.
					heartTime = System.currentTimeMillis();
					new Reader().start();
					new Writer().start();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					// Unlike broken(), this records FAIL whether or not the connection was
					// running.
					fail();
					if (conn != null)
					{
						try
						{
							conn.close();
						}
						catch (IOException e1)
						{
							e1.printStackTrace();
						}
					}
				}
			}
		}).start();
	}

	public void removeListener(NetListener listener)
	{
		if (listener != null && listeners.contains(listener))
		{
			listeners.removeElement(listener);
		}
	}

	protected abstract void requestTest();

	private class Reader implements Runnable
	{
		final Net net = Net.this;

		private Reader()
		{
		}

		public void run()
		{
			try
			{
				// run is checked only between frames, because readInt blocks until data arrives or
				// the socket fails.
				for (; run;)
				{
					try
					{
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						DataOutputStream dos = new DataOutputStream(baos);
						// A frame is an int length l, another int, then l bytes, and it is copied
						// whole. For example, l = 3 yields 4 + 4 + 3 = 11 bytes in bs.
						int l = dis.readInt();
						dos.writeInt(l);
						dos.writeInt(dis.readInt());
						for (int index = 0; index < l; index++)
						{
							dos.writeByte(dis.readByte());
						}
						dos.flush();
						byte[] bs = baos.toByteArray();
						baos.close();

						readQueue.addElement(bs);
						// Any incoming frame counts as a response, not only test replies.
						responsed = true;
						try
						{
							Thread.sleep(50);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
					catch (IOException e)
					{
						e.printStackTrace();
						broken();
						return;
					}
				}
			}
			finally
			{
				// Both Reader and Writer close conn on exit, whichever finishes first.
				readQueue.removeAllElements();
				try
				{
					dis.close();
					conn.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		public void start()
		{
			new Thread(this).start();
		}
	}

	private class Writer implements Runnable
	{
		final Net net = Net.this;

		private Writer()
		{
		}

		public void run()
		{
			try
			{
				for (; run;)
				{
					try
					{
						for (; !sendQueue.isEmpty();)
						{
							byte[] bs = (byte[]) sendQueue.firstElement();
							sendQueue.removeElementAt(0);
							dos.write(bs);
							dos.flush();
							// Each sent message restarts the 30-second response timeout.
							responsed = false;
							requestTime = System.currentTimeMillis();
						}
						try
						{
							Thread.sleep(50);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
					catch (IOException e)
					{
						e.printStackTrace();
						broken();
						return;
					}
				}

			}
			finally
			{
				sendQueue.removeAllElements();
				try
				{
					dos.close();
					conn.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		public void start()
		{
			new Thread(this).start();
		}
	}

	protected abstract void sendHeartMessage();

	protected void testResponse()
	{
		// Subclasses call this from their test-connect reply handlers.
		responsed = true;
	}

	public void close()
	{
		// No event is queued. The threads stop at their next loop check.
		run = false;
	}
}
