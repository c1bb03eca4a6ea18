/*
 * Runs the given server's run method on its own named thread, so starting this thread starts the
 * server.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public final class ServerThread extends Thread
{
	final MinecraftServer server;

	public ServerThread(String name, MinecraftServer server)
	{
		super(name);
		this.server = server;
	}

	@Override
	public void run()
	{
		server.run();
	}
}
