/*
 * Starts the application. It sets network preferences, creates the launcher directory under the
 * game directory, shows the splash window, and then, on a background thread, runs the updater and
 * starts the launcher. In dev mode the launcher's main class is invoked inside this JVM; otherwise
 * a separate Java process runs launcher.jar and this JVM exits. The splash frame, status label and
 * launcher directory are public static fields that the rest of the program shares.
 */
package fr.elnerex.bootstrap;

import fr.elnerex.runtime.Environment;
import fr.elnerex.runtime.launch.LaunchProfile;
import fr.elnerex.runtime.launch.MainInvoker;
import fr.elnerex.update.Updater;
import fr.elnerex.util.GameDirectory;
import fr.elnerex.util.ResourceLoader;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Bootstrap {

	public static SplashFrame splash;

	private static LauncherInfo LAUNCHER_INFOS;
	public static File LAUNCHER_DIR;

	public static void main(String[] args) {

		/**
		 * Prefer IPv4 over IPv6
		 **/
		System.setProperty("java.net.preferIPv4Stack", "true");
		// Both network properties are set before any connection is opened, because Java reads them
		// when networking first starts.
		System.setProperty("java.net.preferIPv6Addresses", "false");

		LAUNCHER_INFOS = new LauncherInfo("Elnerex Launcher downloader", "fr.elnerex.launcher.frames.Main");

		File GAME_DIR = GameDirectory.getGameDir("Elnerex");

		LAUNCHER_DIR = new File(GAME_DIR, "launcher");
		// mkdirs also creates missing parent folders and does nothing if the folder already
		// exists.
		LAUNCHER_DIR.mkdirs();

		displaySplash();

		// The update and launch run off the main thread, and launchLauncher only runs after the
		// Updater constructor returns.
		new Thread(() -> {
			new Updater();

			try {
				launchLauncher();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
	}

	public static JLabel text = new JLabel("");

	private static void displaySplash() {

		try {
			splash = new SplashFrame("Elnerex Launcher downloader", ImageIO.read(ResourceLoader.openResource("/res/logo.png")),
					ImageIO.read(ResourceLoader.openResource("/res/logo_wb.png")));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The background is fully transparent so the corners outside SplashPanel's rounded
		// rectangle stay see-through. That works because the frame is undecorated.
		splash.setBackground(new Color(0, 0, 0, 0));

		text.setFont(text.getFont().deriveFont(20.0f));
		text.setHorizontalAlignment(SwingConstants.CENTER);
		// Places the status label in a 40-pixel-high band 125 pixels from the top, spanning the
		// full 500-pixel width of the frame.
		text.setBounds(0, 125, splash.getWidth(), 40);
		text.setForeground(new Color(250, 250, 250));

		splash.add(text);

		// With a null layout, the label stays at the bounds set above.
		splash.setLayout(null);
		splash.setVisible(true);
	}

	private static void launchLauncher() throws IOException {

		LauncherJar LAUNCHER_JAR = new LauncherJar(new File(LAUNCHER_DIR, "launcher.jar"));

		System.gc();

		// In dev mode the launcher runs inside this JVM from launcher.jar plus the libs folder;
		// otherwise a child process is started.
		if (Environment.isDevMode()) {

			LaunchProfile profile = new LaunchProfile("fr.elnerex.launcher.frames.Main");
			profile.getClasspath().add(new File(LAUNCHER_DIR, "launcher.jar"));
			profile.getClasspath().add(new File(LAUNCHER_DIR, "libs"));

			MainInvoker internalLauncher = new MainInvoker(profile);

			internalLauncher.run();

			return;
		}

		JavaProcessFactory processFactory = new JavaProcessFactory(LAUNCHER_JAR, LAUNCHER_INFOS);

		ProcessBuilder builder = processFactory.createProcessBuilder();

		builder.redirectInput(Redirect.INHERIT);
		builder.redirectOutput(Redirect.INHERIT);
		builder.redirectError(Redirect.INHERIT);

		builder.start();

		// The child process keeps running after this JVM exits. Its streams were inherited, so its
		// output still goes to the same console.
		System.exit(0);

	}

}
