// Stand-in for the game's login (plat), game and resource servers, which are not part of this
// project and can't be had. It listens on 127.0.0.1 at the ports of server.properties, reads the
// client's frames (int length, int shift, payload rotated by BitUtils; payload = int id + fields)
// and answers each id with the reply in data/<id>.txt, in the order the client's reader reads.
//
// Data files: tokens split by white space, # starts a comment up to the end of the line.
//   i5      int                      l5     long
//   t5      long: now in ms + 5      b1 b0  boolean (b1 is also "object present", then its fields)
//   n       absent string/object/array (boolean false)
//   s名字   present string: true, then UTF (~ stands for a space, \n for a line break CR LF;
//           s alone is "")
//   [2      present array: true, int 2, then per element b1 + fields (or n)
//   y7      one byte                 >93    after this frame send the push of data/93.txt
//                                    (>93b: data/93b.txt, sent as id 93)
//   <login-a  the tokens of data/login-a.txt here
//   $x in an s or i token is a value of the session: account, token, name, check (name asked
//   for), game, res (ports).
// A reply starts with the id's header: i1 n (ok) or i0 s<error>. Variants chosen by the code:
// 196e.txt wrong password, 236e.txt wrong old password, 287n.txt / 92n.txt an account without a
// player yet, 120e.txt a name already taken, 4q.txt / 6q.txt a build while the build queue is full.
package com.standin.server;

import framework.server.game.BitUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

public class StandInServer {
	private static final String DIR = "stubs/com/standin/server/";
	private static StandInServer running;

	private final Properties settings = new Properties();
	// account -> password; account -> player name (only once the account has a player)
	private final Hashtable passwords = new Hashtable();
	private final Hashtable players = new Hashtable();
	private final Vector sockets = new Vector();
	private final Random random = new Random();
	private int guests;

	/** Starts the three servers (once per process) and returns them. */
	public static synchronized StandInServer start() throws IOException {
		if (running == null) {
			StandInServer server = new StandInServer();
			server.open();
			running = server;
		}
		return running;
	}

	/** Stops the servers started by start() and closes every connection. */
	public static synchronized void stop() {
		if (running != null) {
			for (int i = running.sockets.size() - 1; i >= 0; i--) {
				try {
					((java.io.Closeable) running.sockets.elementAt(i)).close();
				} catch (IOException e) {
				}
			}
			running = null;
		}
	}

	/** Closes the game server's side of each game connection, as a dropped connection does. */
	public static synchronized void drop() {
		for (int i = running.sockets.size() - 1; i >= 0; i--) {
			Object s = running.sockets.elementAt(i);
			if (s instanceof Socket && ((Socket) s).getLocalPort() == running.port("game")) {
				try {
					((Socket) s).close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = start();
		System.out.println("stand-in servers on 127.0.0.1: login " + server.port("login") + ", game "
				+ server.port("game") + ", resource " + server.port("resource"));
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				StandInServer.stop();
			}
		});
	}

	public int port(String name) {
		return Integer.parseInt(settings.getProperty(name).trim());
	}

	private void open() throws IOException {
		InputStream in = resource("server.properties");
		try {
			settings.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		for (Enumeration e = settings.keys(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			if (key.startsWith("account.")) {
				String[] v = settings.getProperty(key).split(",");
				passwords.put(key.substring(8), v[0]);
				if (v.length > 1) {
					players.put(key.substring(8), v[1]);
				}
			}
		}
		listen(port("login"));
		listen(port("game"));
		listen(port("resource"));
	}

	private void listen(int port) throws IOException {
		final ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		sockets.addElement(ss);
		Thread t = new Thread("stand-in server " + port) {
			public void run() {
				try {
					while (true) {
						final Socket s = ss.accept();
						sockets.addElement(s);
						new Thread("stand-in connection " + port) {
							public void run() {
								serve(s);
							}
						}.start();
					}
				} catch (IOException e) {
					// closed by stop()
				}
			}
		};
		t.start();
	}

	// Classpath resource beside this class, else the file in the source tree.
	private InputStream resource(String name) throws IOException {
		InputStream in = StandInServer.class.getResourceAsStream(name);
		return in != null ? in : new FileInputStream(new File(DIR + name));
	}

	private void serve(Socket s) {
		Hashtable session = new Hashtable();
		session.put("game", settings.getProperty("game").trim());
		session.put("res", settings.getProperty("resource").trim());
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			while (true) {
				byte[] body = new byte[in.readInt()];
				int shift = in.readInt();
				in.readFully(body);
				BitUtils.shiftRight(body, shift);
				DataInputStream req = new DataInputStream(new ByteArrayInputStream(body));
				int id = req.readInt();
				send(out, id, answer(id, req, session), session);
			}
		} catch (IOException e) {
			// the client went away or stop() closed the socket
		} finally {
			sockets.removeElement(s);
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	// Which data file answers a request; reads the request fields the plain rules need.
	private synchronized String answer(int id, DataInputStream req, Hashtable session) throws IOException {
		String account;
		switch (id) {
		case 196: // plat_login(account, password, ...): a known account needs its password, any other is new
		case 280:
			account = str(req);
			String password = str(req);
			if (account != null && passwords.containsKey(account) && !passwords.get(account).equals(password)) {
				return "196e";
			}
			if (account != null && !passwords.containsKey(account)) {
				passwords.put(account, password == null ? "" : password);
			}
			login(session, account);
			return "" + id;
		case 195: // register variants: account, password, ...
		case 238:
		case 282:
			account = str(req);
			passwords.put(String.valueOf(account), String.valueOf(str(req)));
			login(session, account);
			return "" + id;
		case 237: // quick register: a new guest account; the client then logs in with the pass token
			account = "guest" + (++guests);
			login(session, account);
			passwords.put(account, session.get("token"));
			return "" + id;
		case 236: // changePassword(account, old, new)
			account = str(req);
			if (!String.valueOf(str(req)).equals(passwords.get(account))) {
				return "236e";
			}
			passwords.put(account, str(req));
			return "" + id;
		case 92: // user_login / user_newLogin(account, ...): an account without a player creates one first
		case 287:
			login(session, str(req));
			return players.containsKey(session.get("account")) ? "" + id : id + "n";
		case 119: // user_createPlayer / user_newCreatePlayer(name, ...)
		case 286:
			String name = str(req);
			players.put(String.valueOf(session.get("account")), String.valueOf(name));
			session.put("name", String.valueOf(name));
			return "" + id;
		case 4: // building_newBuilding / upgradeBuilding: a build takes a place of the queue (2, one more
		case 6: // a place for each addBuildingLimit); a full queue refuses it with code 30 (<id>q.txt)
			if (count(session, "builds") >= 2 + count(session, "added")) {
				return id + "q";
			}
			session.put("builds", Integer.valueOf(count(session, "builds") + 1));
			return "" + id;
		case 5: // building_speedUpBuilding: the build is finished and leaves the queue
			session.put("builds", Integer.valueOf(Math.max(0, count(session, "builds") - 1)));
			return "" + id;
		case 0: // building_addBuildingLimit: one more place in the queue
			session.put("added", Integer.valueOf(count(session, "added") + 1));
			return "" + id;
		case 120: // user_checkPlayerName(name): a name some player has is taken
			name = String.valueOf(str(req));
			session.put("check", name);
			return players.containsValue(name) ? "120e" : "" + id;
		default:
			return "" + id;
		}
	}

	private void login(Hashtable session, String account) {
		if (account == null) {
			account = "";
		}
		session.put("account", account);
		session.put("token", "t" + account.hashCode());
		if (players.containsKey(account)) {
			session.put("name", players.get(account));
		}
	}

	private static int count(Hashtable session, String key) {
		Integer n = (Integer) session.get(key);
		return n == null ? 0 : n.intValue();
	}

	private static String str(DataInputStream req) throws IOException {
		return req.readBoolean() ? req.readUTF() : null;
	}

	// Writes the frame of one data file, then the pushes it names.
	private void send(DataOutputStream out, int id, String file, Hashtable session) throws IOException {
		Vector pushes = new Vector();
		byte[] body = body(id, file, session, pushes);
		int shift = 1 + random.nextInt(999999);
		BitUtils.shiftLeft(body, shift);
		synchronized (out) {
			out.writeInt(body.length);
			out.writeInt(shift);
			out.write(body);
			out.flush();
		}
		for (int i = 0; i < pushes.size(); i++) {
			String push = (String) pushes.elementAt(i);
			send(out, Integer.parseInt(push.replaceAll("\\D.*", "")), push, session);
		}
	}

	// The payload (id + values) of one data file; the pushes it names are added to pushes.
	byte[] body(int id, String file, Hashtable session, Vector pushes) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		dos.writeInt(id);
		write(dos, file, session, pushes);
		return bytes.toByteArray();
	}

	private void write(DataOutputStream dos, String file, Hashtable session, Vector pushes) throws IOException {
		InputStream in = resource("data/" + file + ".txt");
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				text.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		String[] lines = new String(text.toByteArray(), "UTF-8").split("\n");
		for (int i = 0; i < lines.length; i++) {
			String[] tokens = lines[i].trim().split("\\s+");
			for (int j = 0; j < tokens.length && !tokens[j].startsWith("#"); j++) {
				String t = tokens[j];
				if (t.length() == 0) {
					continue;
				}
				String v = t.substring(1);
				if (v.startsWith("$")) {
					v = (String) session.get(v.substring(1));
					v = v == null ? "" : v;
				}
				switch (t.charAt(0)) {
				case 'i':
					dos.writeInt(Integer.parseInt(v));
					break;
				case 'l':
					dos.writeLong(Long.parseLong(v));
					break;
				case 't':
					dos.writeLong(System.currentTimeMillis() + Long.parseLong(v));
					break;
				case 'b':
					dos.writeBoolean(v.equals("1"));
					break;
				case 'n':
					dos.writeBoolean(false);
					break;
				case 's':
					dos.writeBoolean(true);
					dos.writeUTF(v.replace('~', ' ').replace("\\n", "\r\n"));
					break;
				case '[':
					dos.writeBoolean(true);
					dos.writeInt(Integer.parseInt(v));
					break;
				case 'y':
					dos.writeByte(Integer.parseInt(v));
					break;
				case '<':
					write(dos, v, session, pushes);
					break;
				case '>':
					pushes.addElement(v);
					break;
				default:
					throw new IOException("data/" + file + ".txt: bad token " + t);
				}
			}
		}
	}
}
