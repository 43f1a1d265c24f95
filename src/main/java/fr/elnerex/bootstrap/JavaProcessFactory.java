/*
 * Builds the command that starts the launcher jar in a new Java process. The command is the
 * running JRE's java executable, the macOS dock options, a 512 MB heap cap, the jar as the only
 * classpath entry, the main class and a fixed argument. On Windows the pieces are joined into one
 * string and run through cmd.exe /c, which is why the executable and classpath are quoted there.
 * The process starts in the jar's own folder.
 */
package fr.elnerex.bootstrap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class JavaProcessFactory {
	private final LauncherJar launcherJar;
	private final LauncherInfo launcherInfos;

	public JavaProcessFactory(LauncherJar launcherJar, LauncherInfo launcherInfos) {
		this.launcherJar = launcherJar;
		this.launcherInfos = launcherInfos;
	}

	public ProcessBuilder createProcessBuilder() {

		ProcessBuilder pb = new ProcessBuilder();
		ArrayList<String> commands = new ArrayList<String>();

		commands.add(getJavaExecutable());

		if (System.getProperty("os.name").toLowerCase().contains("mac")) {
			commands.addAll(Arrays.asList(getMacVmArgs()));
		}

		commands.add("-Xmx512m");

		commands.add("-cp");

		if (System.getProperty("os.name").toLowerCase().contains("win")) {
			commands.add("\"" + getClasspath() + "\"");
		} else {
			commands.add(getClasspath());
		}

		commands.add(launcherInfos.getMainClass());
		// This is added as a single list element, so outside Windows the child receives one
		// argument that contains a space.
		commands.add("--elnerex elnerex");

		StringBuilder entireCommand = new StringBuilder();

		for (String cmd : commands) {
			entireCommand.append(cmd).append(" ");
		}

		// The full command line is printed before the platform-specific command list is set.
		System.out.println(entireCommand);

		if (System.getProperty("os.name").toLowerCase().contains("win")) {
			commands.clear();

			commands.add("cmd.exe");
			commands.add("/c");
			commands.add(entireCommand.toString());
		}

		pb.directory(launcherJar.getFile().getParentFile());
		pb.command(commands);

		return pb;
	}

	private String getJavaExecutable() {
		if (System.getProperty("os.name").toLowerCase().contains("win")) {
			// On Windows, javaw is chosen when it exists, because it starts without a console
			// window.
			if ((new File(System.getProperty("java.home") + "\\bin\\javaw.exe")).isFile()) {
				return "\"" + System.getProperty("java.home") + "\\bin\\javaw\"";
			} else {
				return "\"" + System.getProperty("java.home") + "\\bin\\java\"";
			}
		} else {
			return System.getProperty("java.home") + "/bin/java";
		}
	}

	private String[] getMacVmArgs() {
		return new String[] { "-Xdock:name=" + this.launcherInfos.getServerName(), "-XX:-UseAdaptiveSizePolicy" };
	}

	public String getClasspath() {
		return this.launcherJar.getFile().getAbsolutePath();
	}
}
