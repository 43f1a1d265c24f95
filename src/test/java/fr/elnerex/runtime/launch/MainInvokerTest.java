/*
 * Compiles a tiny class into a temporary folder at run time, adds that folder to a launch
 * profile's class path and checks that MainInvoker runs its main with the profile's arguments.
 */
package fr.elnerex.runtime.launch;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainInvokerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runsTheMainOfAClassFromAnAddedFolder() throws Exception {
        File src = new File(tmp.newFolder("src"), "Probe.java");
        // Probe stores its arguments, joined by commas, in a system property so the test can see
        // what main received.
        Files.write(src.toPath(), ("package probe; public class Probe { public static void main(String[] args) {"
                + " System.setProperty(\"probe.args\", String.join(\",\", args)); } }").getBytes());
        File classes = tmp.newFolder("classes");
        // The compiler returns 0 on success; getSystemJavaCompiler needs a JDK, since it returns
        // null where no compiler is present.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), src.getPath()));

        LaunchProfile profile = new LaunchProfile("probe.Probe", new String[] { "--elnerex", "elnerex" });
        profile.getClasspath().add(classes);
        // Probe is not on the test's own class path, so this run succeeds only if the invoker
        // makes the added folder loadable.
        new MainInvoker(profile).run();

        assertEquals("--elnerex,elnerex", System.getProperty("probe.args"));
    }
}
