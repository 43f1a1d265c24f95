/*
 * Stand-in for the update server, which can't be had here. Run: java stubs/UpdateServer.java PORT FOLDER
 * It listens on 127.0.0.1. A request whose last path segment names a file in FOLDER gets that
 * file's bytes; any other request gets the list, one line "name:md5:size" for each file in FOLDER,
 * computed at each request. It knows no host or path of the real server: the bootstrap reaches it
 * through the JVM's proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class UpdateServer {

	public static void main(String[] args) throws Exception {
		File folder = new File(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> serve(exchange, folder));
		server.start();
		System.out.println("Update server stand-in on 127.0.0.1:" + args[0] + " serving " + folder.getAbsolutePath());
	}

	private static void serve(HttpExchange exchange, File folder) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
		byte[] body;

		if (!path.endsWith("/") && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			System.out.println("Update server stand-in: sent " + file.getName());
		} else {
			StringBuilder list = new StringBuilder();
			for (File served : folder.listFiles(File::isFile)) {
				byte[] data = Files.readAllBytes(served.toPath());
				list.append(served.getName()).append(':').append(md5(data)).append(':').append(data.length).append('\n');
			}
			body = list.toString().getBytes(StandardCharsets.UTF_8);
			System.out.println("Update server stand-in: sent the list");
		}

		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream output = exchange.getResponseBody()) {
			output.write(body);
		}
	}

	private static String md5(byte[] data) throws IOException {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
