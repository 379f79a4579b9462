/*
 * Stand-in for the media server: serves the files under a folder over HTTP on 127.0.0.1, 404 for
 * any other path. Run: java stubs/server/MediaServer.java PORT FOLDER
 */
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MediaServer {
	public static HttpServer start(int port, final File root) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", ex -> {
			String p = ex.getRequestURI().getPath();
			File f = new File(root, p);
			byte[] b = !p.contains("..") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
			if (b != null)
				try (OutputStream o = ex.getResponseBody()) { o.write(b); }
			ex.close();
		});
		s.start();
		return s;
	}

	public static void main(String[] a) throws IOException {
		start(Integer.parseInt(a[0]), new File(a[1]));
	}
}
