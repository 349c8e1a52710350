/*
 * Shares one StubServer across the JVM and points the app's HTTP traffic at it through the
 * http.proxyHost and http.proxyPort properties. serverDown points them at a port nothing listens
 * on, and await drains the main looper while it polls.
 */
package sgs.quran.holy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The host's part in tests and examples: the stand-in server, which the code's fixed hosts reach
 * through the JVM's proxy setting, and waiting for what background threads post to the main
 * looper.
 */
public class Host {
	static StubServer server;

	public static StubServer server() throws IOException {
		// Port 0 lets the system choose a free port. The server is created once, so its seen set
		// persists between tests.
		if (server == null)
			server = new StubServer(0);
		// The proxy is set on every call, which undoes an earlier serverDown.
		proxy(server.port());
		return server;
	}

	/** Points the proxy setting at a closed port, as when the server is down. */
	public static void serverDown() throws IOException {
		try (ServerSocket closed = new ServerSocket(0)) {
			proxy(closed.getLocalPort());
		}
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms give the ten-second limit. When time runs out the method returns
		// without failing.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
