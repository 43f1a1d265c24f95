/*
 * Stand-in for the launcher, which can't be had here: the class the bootstrap starts from
 * launcher.jar. stubs/start.sh compiles it into launcher.jar in the folder the update server
 * stand-in serves. It prints the arguments it got and the folder it runs in, then ends, as the
 * real launcher ends the JVM when it closes.
 */
package fr.elnerex.launcher.frames;

import java.io.File;
import java.util.Arrays;

public class Main {

	public static void main(String[] args) {
		System.out.println("Launcher stand-in started with arguments " + Arrays.toString(args));
		System.out.println("Launcher stand-in folder: " + new File("").getAbsolutePath());
		System.exit(0);
	}
}
