/*
 * Runs GameNet and LoginNet against a loopback ServerSocket that the test answers itself. Each
 * test connects a client, reads the request frame written by a factory call, unscrambles it with
 * BitUtils and checks its fields. It then writes scrambled reply frames and calls readMessage
 * until the registered handler stores the response in got. A frame is an int length, an int shift,
 * then a body rotated by that many bits. Handlers are added to the singleton managers and removed
 * at the end of each test.
 */
package com.lorlevo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.controller.user.PlayerNameResponse;
import com.common.controller.user.VersionResponse;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.ixlaRo.plat.PlatHandlerManager;

import framework.server.game.BitUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NetTest {

	private ServerSocket server;
	private Socket peer;
	private DataInputStream in;
	private DataOutputStream out;
	/**
	 * A one-slot box that the anonymous handlers write into; reply clears it before each send, so
	 * a response from an earlier reply can't end the wait.
	 */
	private final Object[] got = new Object[1];

	@Before
	public void listen() throws IOException {
		// Port 0 takes any free port; the server listens only on loopback, with a backlog of 1.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
	}

	@After
	public void close() throws IOException {
		// peer is still null when a test fails before accept.
		if (peer != null)
			peer.close();
		server.close();
	}

	private void accept(Net net) throws IOException {
		// The client connects before accept runs; the backlog holds the connection until accept
		// takes it.
		net.connect("127.0.0.1", server.getLocalPort());
		// Both timeouts make a silent client fail the test after 5 s instead of hanging it.
		server.setSoTimeout(5000);
		peer = server.accept();
		peer.setSoTimeout(5000);
		in = new DataInputStream(peer.getInputStream());
		out = new DataOutputStream(peer.getOutputStream());
	}

	/** Reads one client frame and returns its unscrambled body. */
	private DataInputStream readFrame() throws IOException {
		int length = in.readInt();
		int shift = in.readInt();
		// Fails when the client picked a shift that is a multiple of 8, which is a rotation by
		// whole bytes only.
		assertTrue(shift % 8 != 0);
		byte[] body = new byte[length];
		in.readFully(body);
		// shiftRight by the same count undoes the client's shiftLeft.
		BitUtils.shiftRight(body, shift);
		return new DataInputStream(new ByteArrayInputStream(body));
	}

	/** Sends id, header and the body the reply's reader takes; then runs the client until it arrives. */
	private Object reply(Net net, int id, int ok, String msg, Object[] fields) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		// Body layout: id, ok code, optional message, then the fields. A Boolean goes out as a
		// bare boolean, and any other entry as an optional string.
		body.writeInt(id);
		body.writeInt(ok);
		body.writeBoolean(msg != null);
		if (msg != null)
			body.writeUTF(msg);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] instanceof Boolean) {
				body.writeBoolean(((Boolean) fields[i]).booleanValue());
			} else {
				body.writeBoolean(fields[i] != null);
				if (fields[i] != null)
					body.writeUTF((String) fields[i]);
			}
		}
		byte[] data = bytes.toByteArray();
		// Rotated by the fixed shift 13 and sent as length, shift, data, the same framing that
		// readFrame takes apart.
		BitUtils.shiftLeft(data, 13);
		out.writeInt(data.length);
		out.writeInt(13);
		out.write(data);
		out.flush();
		got[0] = null;
		// The reply may not have arrived yet, so this polls up to 250 times, 20 ms apart, which is
		// about 5 s.
		for (int i = 0; i < 250 && got[0] == null; i++) {
			net.readMessage();
			Thread.sleep(20);
		}
		assertNotNull(got[0]);
		return got[0];
	}

	@Test
	public void gameNetSendsARequestAndHandsRepliesToItsHandler() throws Exception {
		ClientEventHandler handler = new ClientEventHandler() {
			public void onUserCheckPlayerNameRes(PlayerNameResponse response) {
				got[0] = response;
			}
		};
		// wired as GameMIDlet does: the net reports to the manager, which fans out to added handlers
		GameNet net = new GameNet((IClientEventHandler) EventHandlerManager.getInstance());
		EventHandlerManager.getInstance().addHandler(handler);
		accept(net);
		net.getFactory().user_newLogin("acc", "nick", "tok", 3, 7);
		DataInputStream request = readFrame();
		// 287 is the id user_newLogin writes first, followed by three optional strings and the two
		// ints; read() returning -1 shows nothing follows.
		assertEquals(287, request.readInt());
		String[] strings = { "acc", "nick", "tok" };
		for (int i = 0; i < strings.length; i++) {
			assertTrue(request.readBoolean());
			assertEquals(strings[i], request.readUTF());
		}
		assertEquals(3, request.readInt());
		assertEquals(7, request.readInt());
		assertEquals(-1, request.read());

		// Id 120 reaches onUserCheckPlayerNameRes; the two fields are the name and the exist flag.
		PlayerNameResponse name = (PlayerNameResponse) reply(net, 120, 1, null, new Object[] { "赵云", Boolean.TRUE });
		assertEquals(1, name.get_ok());
		assertEquals("赵云", name.getPlayerName());
		assertTrue(name.getExist());

		// A refusal: ok 0 with an error message, and the name sent as absent.
		PlayerNameResponse refused = (PlayerNameResponse) reply(net, 120, 0, "名字不合法", new Object[] { null, Boolean.FALSE });
		assertEquals(0, refused.get_ok());
		assertEquals("名字不合法", refused.get_errorMsg());
		assertNull(refused.getPlayerName());
		// Removed so that the singleton manager no longer calls this handler.
		EventHandlerManager.getInstance().removeHandler(handler);
		net.close();
	}

	@Test
	public void loginNetSendsAPlatRequestAndHandsTheReplyToItsHandler() throws Exception {
		PlatEventHandler handler = new PlatEventHandler() {
			public void onPlatVersionRes(VersionResponse response) {
				got[0] = response;
			}
		};
		// LoginNet reports straight to PlatHandlerManager, which passes the reply on to the added
		// handler.
		LoginNet net = new LoginNet(PlatHandlerManager.getInstance());
		PlatHandlerManager.getInstance().addHandler(handler);
		accept(net);
		net.getFactory().plat_version("1.02.00.855", 5);
		DataInputStream request = readFrame();
		// 229 is plat_version's id, followed by the version string and the int.
		assertEquals(229, request.readInt());
		assertTrue(request.readBoolean());
		assertEquals("1.02.00.855", request.readUTF());
		assertEquals(5, request.readInt());

		// Two absent strings come before the server version, and the two booleans are read as
		// strongUpdate and then updateAdvice.
		VersionResponse version = (VersionResponse) reply(net, 229, 1, null,
				new Object[] { null, null, "1.02.00.856", Boolean.TRUE, Boolean.FALSE });
		assertEquals("1.02.00.856", version.getServerVersion());
		assertTrue(version.getStrongUpdate());
		assertFalse(version.getUpdateAdvice());
		PlatHandlerManager.getInstance().removeHandler(handler);
		net.close();
	}
}
