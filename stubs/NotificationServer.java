/*
 * Stand-in for the app's notification server (notification.php and notification2.php), which is
 * outside code that can't be had here. Run: java stubs/NotificationServer.java PORT FILE
 *
 * FILE holds notifications, one "<id>#<url>" a line; both pages answer with the one of the highest
 * id, FILE re-read on each request. The app reaches it as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so request lines carry the whole URL and only its path is looked at.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NotificationServer {

	public static void main(String[] args) throws Exception {
		Path file = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			boolean page = path.equals("/notification.php") || path.equals("/notification2.php");
			String newest = null;
			if (page) {
				for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
					line = line.trim();
					if (line.matches("\\d+#.+") && (newest == null || Long.parseLong(line.split("#")[0]) > Long.parseLong(newest.split("#")[0])))
						newest = line;
				}
			}
			System.out.println(exchange.getRequestURI() + " -> " + newest);
			byte[] body = (newest == null ? "" : newest).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(page ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Notification server stand-in on 127.0.0.1:" + args[0] + ", reading " + file);
	}
}
