/*
 * Serves one fixed status and body on a free loopback port, records each request URI, and points
 * the JVM's HTTP proxy properties at itself until close.
 */
package com.syretor.service;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The notification server for a test: answers every request on loopback, reached as the HTTP proxy. */
class LoopbackServer implements AutoCloseable {
	final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	LoopbackServer(int status, String answer) throws Exception {
		// Port 0 lets the system pick a free port, which is read back once the server has started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Through a proxy, the request line holds the whole URL, so the recorded entries
			// include the host.
			requests.add(exchange.getRequestURI().toString());
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	public void close() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
