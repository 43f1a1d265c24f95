/*
 * Checks the process builder made from a launcher jar and launcher info: it runs this JVM's java
 * with a 512 MB heap cap, the jar as class path, the given main class and a fixed argument, in the
 * jar's folder.
 */
package fr.elnerex.bootstrap;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class JavaProcessFactoryTest {

	@Test
	public void startsTheLauncherJarInItsOwnFolder() {
		File jar = new File(System.getProperty("java.io.tmpdir"), "launcher/launcher.jar");
		JavaProcessFactory factory = new JavaProcessFactory(new LauncherJar(jar), new LauncherInfo("Elnerex", "fr.elnerex.launcher.frames.Main"));

		ProcessBuilder builder = factory.createProcessBuilder();

		// The last element is one string with a space in it, so the child gets "--elnerex elnerex"
		// as a single argument.
		assertEquals(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Xmx512m", "-cp", jar.getAbsolutePath(),
				"fr.elnerex.launcher.frames.Main", "--elnerex elnerex"), builder.command());
		assertEquals(jar.getParentFile(), builder.directory());
	}
}
