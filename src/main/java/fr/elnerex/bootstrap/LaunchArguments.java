/*
 * Pairs program arguments with JVM arguments. Both arrays are stored and returned exactly as
 * passed.
 */
package fr.elnerex.bootstrap;

public class LaunchArguments {
	private String[] args;
	private String[] vmArgs;

	public LaunchArguments(String[] args, String[] vmArgs) {
		this.args = args;
		this.vmArgs = vmArgs;
	}

	public String[] getArgs() {
		return args;
	}

	public String[] getVmArgs() {
		return vmArgs;
	}
}
