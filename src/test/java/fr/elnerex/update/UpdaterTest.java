/*
 * Runs Updater against a local HTTP server that answers file names with their bytes and anything
 * else with a list of "name:md5:size" lines, reached through the JVM's http proxy properties. The
 * first test checks which files are fetched, kept, skipped or unpacked; the second points the
 * proxy at a closed port. Both share static Bootstrap state: splash, LAUNCHER_DIR and text.
 */
package fr.elnerex.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.elnerex.bootstrap.Bootstrap;
import fr.elnerex.bootstrap.SplashFrame;
import fr.elnerex.util.HashUtil;
import fr.elnerex.util.Strings;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class UpdaterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Bootstrap.splash is static, so one splash frame is set up before any Updater runs and is
     * disposed once after both tests.
     */
    @BeforeClass
    public static void showSplash() {
        BufferedImage logo = new BufferedImage(30, 6, BufferedImage.TYPE_INT_RGB);
        Bootstrap.splash = new SplashFrame("test", logo, logo);
    }

    @AfterClass
    public static void hideSplash() {
        Bootstrap.splash.dispose();
    }

    /**
     * Builds a list line from the data's real MD5 hex and length, such as "new.txt:<md5 of
     * new>:3".
     */
    private static String line(String name, byte[] data) throws Exception {
        return name + ":" + HashUtil.md5HexStream(new ByteArrayInputStream(data)) + ":" + data.length;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void fetchesNewAndChangedFilesAndUnpacksZips() throws Exception {
        File dir = tmp.newFolder("launcher");
        Bootstrap.LAUNCHER_DIR = dir;
        // changed.txt differs from the served copy, same.txt matches it, mine.txt is not on the
        // list and broken.txt's download will fail.
        Files.write(new File(dir, "changed.txt").toPath(), Strings.getUtf8Bytes("old"));
        Files.write(new File(dir, "same.txt").toPath(), Strings.getUtf8Bytes("same"));
        Files.write(new File(dir, "mine.txt").toPath(), Strings.getUtf8Bytes("mine"));
        Files.write(new File(dir, "broken.txt").toPath(), Strings.getUtf8Bytes("old"));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("assets/inner.txt"));
            out.write(Strings.getUtf8Bytes("inner"));
        }
        Map<String, byte[]> served = new HashMap<>();
        served.put("new.txt", Strings.getUtf8Bytes("new"));
        served.put("changed.txt", Strings.getUtf8Bytes("changed"));
        served.put("same.txt", Strings.getUtf8Bytes("same"));
        served.put("pack.zip", zip.toByteArray());
        served.put("bad.txt", Strings.getUtf8Bytes("bad"));
        served.put("outside.txt", Strings.getUtf8Bytes("outside"));
        served.put("altered.txt", Strings.getUtf8Bytes("altereX"));
        // Besides the good lines, "short:abc" has two fields, "bad.txt:abc:many" has a size that
        // is not a number, "../outside.txt" climbs out of the folder and altered.txt is listed
        // with the hash of "altered" while "altereX" is served.
        String list = String.join("\n", line("new.txt", served.get("new.txt")), line("changed.txt", served.get("changed.txt")),
                line("same.txt", served.get("same.txt")), line("pack.zip", served.get("pack.zip")), "short:abc",
                "bad.txt:abc:many", line("../outside.txt", served.get("outside.txt")),
                line("altered.txt", Strings.getUtf8Bytes("altered")), line("broken.txt", Strings.getUtf8Bytes("new")));

        List<String> requested = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler goes by the last path segment only, so whatever host and path the updater
        // asks for map to a file name; names not served, such as the list request, get the list.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            requested.add(name);
            // broken.txt always answers 500 with no body.
            if (name.equals("broken.txt")) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            byte[] body = served.getOrDefault(name, Strings.getUtf8Bytes(list));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // These properties send the updater's plain http requests to this server whatever host
        // they name, and they stay set for the rest of the JVM.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // The constructor runs the whole update; the server is stopped in finally so a failure
            // does not leave it running.
            new Updater();
        } finally {
            server.stop(0);
        }

        assertEquals("new", read(new File(dir, "new.txt")));
        assertEquals("changed", read(new File(dir, "changed.txt")));
        assertEquals("same", read(new File(dir, "same.txt")));
        assertEquals("mine", read(new File(dir, "mine.txt")));
        assertEquals("inner", read(new File(dir, "assets/inner.txt")));
        // A failed download keeps the old file and leaves no .part file behind.
        assertEquals("old", read(new File(dir, "broken.txt")));
        // altered.txt fails its checksum and is not kept; the malformed and escaping lines write
        // nothing.
        assertFalse(new File(dir, "altered.txt").exists());
        assertFalse(new File(dir, "broken.txt.part").exists());
        assertFalse(new File(dir, "bad.txt").exists());
        assertFalse(new File(dir, "short").exists());
        assertFalse(new File(dir.getParentFile(), "outside.txt").exists());
        assertFalse(requested.contains("same.txt"));
        // Six requests: the list plus new, changed, pack.zip, altered and broken; same.txt matches
        // locally and the three bad lines are dropped before any request.
        assertEquals(6, requested.size());
        assertEquals("Launching...", Bootstrap.text.getText());
    }

    @Test
    public void keepsLocalFilesWhenTheServerIsDown() throws Exception {
        File dir = tmp.newFolder("launcher");
        Bootstrap.LAUNCHER_DIR = dir;
        Files.write(new File(dir, "launcher.jar").toPath(), Strings.getUtf8Bytes("jar"));
        // A port that was just bound and freed most likely has no listener, so every request is
        // refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));

        Updater updater = new Updater();

        // With no list, no remote entries are known and the local launcher.jar is left as it was,
        // yet the status still ends on the same text as a full run.
        assertTrue(updater.remoteEntries.isEmpty());
        assertEquals("jar", read(new File(dir, "launcher.jar")));
        assertEquals("Launching...", Bootstrap.text.getText());
    }
}
