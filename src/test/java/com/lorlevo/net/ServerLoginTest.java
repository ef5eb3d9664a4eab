/*
 * Starts StandInServer once for the class and drives the client's LoginNet and GameNet against it
 * over real sockets. Each test builds a client whose anonymous handler stores the response in a
 * static field. It sends a request through the factory and calls pump until that field is set.
 * JUnit's 20 s timeout is the only bound on these waits.
 */
package com.lorlevo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.common.controller.plat.SignInResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ServerBean;
import com.standin.server.StandInServer;

import java.io.InputStream;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's own LoginNet and GameNet against the stand-in servers: the login server at the
 * port ip.txt names answers plat_login, the game server of its list answers user_newLogin.
 */
public class ServerLoginTest {
	/**
	 * Static so the anonymous handlers can set them; signIn is cleared at the start of each test
	 * because both tests wait on it.
	 */
	private static SignInResponse signIn;
	private static LoginInfoResponse loginInfo;

	@BeforeClass
	public static void startServers() throws Exception {
		// start is synchronized and opens the servers only once per process, until stop clears
		// them.
		StandInServer.start();
	}

	@AfterClass
	public static void stopServers() {
		StandInServer.stop();
	}

	@Test(timeout = 20000)
	public void logsInThroughLoginAndGameServer() throws Exception {
		signIn = null;
		Properties ip = ip();
		LoginNet login = new LoginNet(new PlatEventHandler() {
			public void onPlatLoginRes(SignInResponse response) {
				signIn = response;
			}
		});
		// Host and port come from the ip.txt resource.
		login.connect(ip.getProperty("ip"), Integer.parseInt(ip.getProperty("port")));
		login.getFactory().plat_login("test", "123456", "1.02.00.855", 1, 1);
		// This loop has no bound of its own; the test's timeout ends it if no reply comes.
		while (signIn == null) {
			pump(login);
		}
		login.close();
		assertEquals(1, signIn.get_ok());
		// The first server in the sign-in reply gives the game server's address and its id.
		ServerBean server = signIn.getServers()[0];

		GameNet game = new GameNet(new ClientEventHandler() {
			public void onUserNewLoginRes(LoginInfoResponse response) {
				loginInfo = response;
			}
		});
		game.connect(server.getIp(), server.getPort());
		// The account, nickname and pass token all come from the sign-in reply, and the server id
		// is passed last.
		game.getFactory().user_newLogin(signIn.getAccount(), signIn.getNickname(), signIn.getPassToken(), 1,
				server.getId());
		while (loginInfo == null) {
			pump(game);
		}
		game.close();
		assertEquals(false, loginInfo.getNeedCreatePlayer());
		assertEquals("曹孟德", loginInfo.getPlayerInfo().getPlayerName());
		// The last viewed fief must be the first fief in the list.
		assertEquals(loginInfo.getLastviewFiefId(), loginInfo.getFiefs()[0].getFief().getFiefId());
		assertNotNull(loginInfo.getFiefs()[0].getBuildings());
	}

	// The account login's path (LoginView): a wrong password comes back as the server's error text.
	@Test(timeout = 20000)
	public void wrongPasswordGetsTheServersError() throws Exception {
		signIn = null;
		LoginNet login = new LoginNet(new PlatEventHandler() {
			public void onPlatLoginRes(SignInResponse response) {
				signIn = response;
			}
		});
		// Only the port comes from ip.txt; the host is fixed to loopback.
		login.connect("127.0.0.1", Integer.parseInt(ip().getProperty("port")));
		// A known account with a different password makes StandInServer pick its error reply
		// instead of a sign-in.
		login.getFactory().plat_login("test", "wrong1", "1.02.00.855", 1, 1);
		while (signIn == null) {
			pump(login);
		}
		login.close();
		assertEquals(0, signIn.get_ok());
		assertEquals("密码错误，请重新输入", signIn.get_errorMsg());
	}

	private static Properties ip() throws Exception {
		Properties ip = new Properties();
		InputStream in = ServerLoginTest.class.getResourceAsStream("/script/ip.txt");
		ip.load(in);
		in.close();
		return ip;
	}

	// What the game loop does each frame: hand the received frames to the readers.
	private static void pump(Net net) throws InterruptedException {
		// One poll per call; the 20 ms sleep keeps the wait loops from spinning.
		net.readMessage();
		Thread.sleep(20);
	}
}
