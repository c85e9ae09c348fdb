// Stand-in for the kaumaram.com site: an HTTP server on a loopback port that serves the files of a
// folder by the request's path, and answers 404 where there is none. The app keeps its own address;
// point it here with the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
// Run: java -cp target/classes kaumaram.Site stubs/kaumaram/site 8080
package kaumaram;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class Site {
	/** Serves root on the port (0: any free one); the context gives the server and takes filters. */
	public static HttpContext start(Path root, int port) throws IOException {
		Path base = root.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		HttpContext context = server.createContext("/", exchange -> {
			// A request for / names no regular file and answers 404 here, where the live site
			// serves its home page.
			Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			boolean found = file.startsWith(base) && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
			exchange.getResponseHeaders().set("Content-Type", found ? "text/html; charset=UTF-8" : "text/plain");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return context;
	}

	public static void main(String[] args) throws IOException {
		int port = start(Path.of(args[0]), Integer.parseInt(args[1]))
				.getServer().getAddress().getPort();
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + port);
	}
}
