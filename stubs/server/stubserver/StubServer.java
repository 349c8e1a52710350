// Stand-in for the two servers that the app's code names and can't reach here: the news site's
// RSS feed (NewsActivity) and the notification SOAP server (ir.dorvonex.notification,
// General.server + "/Notify.asmx"). It serves stubs/feed.xml and the notifications listed in
// stubs/notifications.txt on 127.0.0.1, and remembers which device has seen which notification.
// Run it from the project's folder: java stubs/server/stubserver/StubServer.java 8080
// The app's JVM reaches it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8080.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StubServer {
	private static final Path DATA = Paths.get("stubs");
	private static final String[] FIELDS = { "id", "packageName", "type", "title", "context", "extraText", "link" };

	private final HttpServer http;
	/** "IMEI id" of each notification that a device has seen; Notificate leaves these out. */
	public final Set<String> seen = ConcurrentHashMap.newKeySet();

	public StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/fa/rss/1", exchange -> reply(exchange, 200, Files.readString(DATA.resolve("feed.xml"))));
		http.createContext("/Notify.asmx", this::soap);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void soap(HttpExchange exchange) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node call = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
			while (!(call instanceof Element))
				call = call.getNextSibling();
			String method = call.getLocalName();
			String imei = value(call, "IMEI");
			StringBuilder result = new StringBuilder();
			if (method.equals("Seen")) {
				seen.add(imei + " " + value(call, "notificationId"));
			} else if (method.equals("Notificate")) {
				String packageName = value(call, "packageName");
				result.append("<NotificateResult>");
				for (String line : Files.readAllLines(DATA.resolve("notifications.txt"))) {
					String[] fields = line.split("\t", -1);
					if (line.startsWith("#") || !fields[1].equals(packageName)
							|| seen.contains(imei + " " + fields[0]))
						continue;
					result.append("<Notification>");
					for (int i = 0; i < FIELDS.length; i++)
						if (i != 1 && !fields[i].isEmpty())
							result.append('<').append(FIELDS[i]).append('>').append(escape(fields[i]))
									.append("</").append(FIELDS[i]).append('>');
					result.append("</Notification>");
				}
				result.append("</NotificateResult>");
			} else {
				throw new IllegalArgumentException("unknown method " + method);
			}
			reply(exchange, 200, envelope("<" + method + "Response xmlns=\"http://tempuri.org/\">" + result
					+ "</" + method + "Response>"));
		} catch (Exception e) {
			reply(exchange, 500, envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ escape(e.toString()) + "</faultstring></soap:Fault>"));
		}
	}

	private static String value(Node call, String name) {
		return ((Element) call).getElementsByTagNameNS("*", name).item(0).getTextContent();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		StubServer server = new StubServer(Integer.parseInt(args[0]));
		System.out.println("stand-in server on 127.0.0.1:" + server.port());
	}
}
