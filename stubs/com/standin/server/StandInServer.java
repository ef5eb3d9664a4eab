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
//                                    (>93b: data/93b.txt, sent as id 93; ^93: sent before this frame;
//                                    >93b*ids: one push for each element of the list ids, with the
//                                    session value each set to that element)
//   <login-a  the tokens of data/login-a.txt here (<a,b: data/b.txt when data/a.txt is missing)
//   $x in any token is a value of the session ($x|5: 5 when the session has none; $x$y: the
//   value named x followed by the value of y, e.g. $lv$at is the value lv101-2 when at is 101-2):
//   account, token, name, check (name asked for), game, res (ports), now (the time in ms), and
//   the values that data files set. data/session.txt, read when a connection opens, holds the
//   start values that replies change: resources, buildings (lv101-2...), hero points, tech levels,
//   fief names.
//   ?ihero  reads the request's next field (i int, l long, b boolean 1/0, s string) into the
//           session value hero: a reply reads the fields in the order the client writes them;
//           a list a,b,... (or a#b#c) read by ?sids also sets ids1 to its first element (a value
//           alone: to itself)
//   =x:v    sets the session value x to v;  =x+v adds the number v to it; =x*v multiplies it
//           by v; =x/v divides it by v, rounding up (as prices are)
// e.g. ?ifief ?ihero ?sheroName$hero i1 n >98 (the reply to a rename, then the hero's update).
// Per id values (hero<id>.txt, equip<id>.txt, fief<id>.txt) are a bean of login-b with session
// values in it (heroName1, owner1, fiefName101 ...), which the pushes send for the request's id.
// A reply starts with the id's header: i1 n (ok) or i0 s<error>. Variants chosen by the code:
// 196e.txt wrong password, 236e.txt wrong old password, 287n.txt / 92n.txt an account without a
// player yet, 120e.txt a name already taken, 285e.txt a new name empty or taken, 4q.txt / 6q.txt
// a build while the build queue is full, 6l.txt an upgrade of a slot not yet open.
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
			write(new DataOutputStream(new ByteArrayOutputStream()), "session", null, session, new Vector());
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			while (true) {
				byte[] body = new byte[in.readInt()];
				int shift = in.readInt();
				in.readFully(body);
				BitUtils.shiftRight(body, shift);
				DataInputStream req = new DataInputStream(new ByteArrayInputStream(body));
				int id = req.readInt();
				send(out, id, answer(id, req, session), req, session);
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
		case 4: // building_newBuilding / upgradeBuilding: a build takes a place of the queue (2, 5 once
		case 6: // addBuildingLimit gave the fief its type-1 buff); a full queue refuses it with code 30 (<id>q.txt),
			// a slot not yet open (type -1) is refused by 6l.txt
			req.mark(0);
			if (id == 6 && "-1".equals(session.get("type" + req.readInt() + "-" + req.readInt()))) {
				return "6l";
			}
			req.reset();
			if (count(session, "builds") >= 2 + count(session, "added")) {
				return id + "q";
			}
			session.put("builds", "" + (count(session, "builds") + 1));
			return "" + id;
		case 1: // building_cancleBuilding
		case 5: // building_speedUpBuilding: the build is cancelled or finished and leaves the queue
			session.put("builds", "" + Math.max(0, count(session, "builds") - 1));
			return "" + id;
		case 0: // building_addBuildingLimit: a queue of 5
			session.put("added", "3");
			return "" + id;
		case 285: // user_changePlayerName(name or name#card): an empty or taken name is refused (285e.txt);
			req.mark(0); // 285.txt reads the name again
			name = String.valueOf(str(req)).split("#")[0];
			req.reset();
			return name.length() == 0 || players.containsValue(name) ? "285e" : "" + id;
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

	// A number of the session, kept as text like the values data files set (=x+v); 0 when unset.
	private static int count(Hashtable session, String key) {
		Object n = session.get(key);
		return n == null ? 0 : Integer.parseInt(n.toString());
	}

	private static final java.util.regex.Pattern SESSION_VALUE = java.util.regex.Pattern.compile("((?:\\$\\w+)+)(\\|[^$]*)?");

	// The token with each $name (or $name|default) replaced by that session value ("" or the default
	// when the session has none); $full$hero is the value of full1 when hero is 1.
	private static String value(String token, Hashtable session) {
		StringBuffer sb = new StringBuffer();
		java.util.regex.Matcher m = SESSION_VALUE.matcher(token);
		while (m.find()) {
			String[] keys = m.group(1).substring(1).split("\\$");
			Object v = "";
			for (int i = keys.length - 1; i >= 0 && v != null; i--) {
				v = session.get(keys[i] + v);
			}
			v = v != null ? v : m.group(2) != null ? m.group(2).substring(1) : "";
			m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(v.toString()));
		}
		return m.appendTail(sb).toString();
	}

	private static String str(DataInputStream req) throws IOException {
		return req.readBoolean() ? req.readUTF() : null;
	}

	// Writes the frame of one data file and the pushes it names (those named with ^ before it).
	private void send(DataOutputStream out, int id, String file, DataInputStream req, Hashtable session)
			throws IOException {
		Vector pushes = new Vector();
		byte[] body = body(id, file, req, session, pushes);
		for (int i = 0; i < pushes.size(); i++) {
			String push = (String) pushes.elementAt(i);
			if (push.startsWith("^")) {
				push(out, push.substring(1), session);
			}
		}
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
			if (!push.startsWith("^")) {
				push(out, push, session);
			}
		}
	}

	// Sends one push; a push named file*e (one of a list, see write) first sets the session value each to e.
	private void push(DataOutputStream out, String push, Hashtable session) throws IOException {
		int star = push.indexOf('*');
		if (star > 0) {
			session.put("each", push.substring(star + 1));
			push = push.substring(0, star);
		}
		send(out, Integer.parseInt(push.replaceAll("\\D.*", "")), push, null, session);
	}

	// The payload (id + values) of one data file; the pushes it names are added to pushes.
	byte[] body(int id, String file, DataInputStream req, Hashtable session, Vector pushes) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		dos.writeInt(id);
		write(dos, file, req, session, pushes);
		return bytes.toByteArray();
	}

	private void write(DataOutputStream dos, String file, DataInputStream req, Hashtable session, Vector pushes)
			throws IOException {
		String[] names = file.split(",");
		InputStream in;
		try {
			in = resource("data/" + names[0] + ".txt");
		} catch (IOException e) {
			if (names.length < 2) {
				throw e;
			}
			in = resource("data/" + names[1] + ".txt");
		}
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
		session.put("now", "" + System.currentTimeMillis());
		for (int i = 0; i < lines.length; i++) {
			String[] tokens = lines[i].trim().split("\\s+");
			for (int j = 0; j < tokens.length && !tokens[j].startsWith("#"); j++) {
				String t = tokens[j];
				if (t.length() == 0) {
					continue;
				}
				String v = value(t.substring(1), session);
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
					write(dos, v, req, session, pushes);
					break;
				case '?':
					String key = v.substring(1);
					char type = v.charAt(0);
					session.put(key, type == 'i' ? "" + req.readInt() : type == 'l' ? "" + req.readLong()
							: type == 'b' ? (req.readBoolean() ? "1" : "0") : "" + (req.readBoolean() ? req.readUTF() : ""));
					if (type == 's') {
						session.put(key + "1", session.get(key).toString().split("[,#]")[0]);
					}
					break;
				case '=':
					int at = 1;
					while (":+*/".indexOf(v.charAt(at)) < 0) {
						at++;
					}
					key = v.substring(0, at);
					char op = v.charAt(at);
					if (op == ':') {
						session.put(key, v.substring(at + 1));
					} else {
						Object was = session.get(key);
						long a = Long.parseLong(was == null ? "0" : was.toString()), b = Long.parseLong(v.substring(at + 1));
						session.put(key, "" + (op == '+' ? a + b : op == '*' ? a * b : (a + b - 1) / b));
					}
					break;
				case '>':
				case '^':
					String prefix = t.charAt(0) == '^' ? "^" : "";
					int star = v.indexOf('*');
					if (star < 0) {
						pushes.addElement(prefix + v);
						break;
					}
					String[] list = String.valueOf(session.get(v.substring(star + 1))).split(",");
					for (int k = 0; k < list.length; k++) {
						if (list[k].length() > 0) {
							pushes.addElement(prefix + v.substring(0, star + 1) + list[k]);
						}
					}
					break;
				default:
					throw new IOException("data/" + file + ".txt: bad token " + t);
				}
			}
		}
	}
}
