/*
 * Reads lines from standard input on its own thread and passes each one, along with the server, to
 * a server method. It stops when a server flag becomes true, a static server check fails, or input
 * ends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.server.MinecraftServer;

public class ConsoleInputThread extends Thread {

	final MinecraftServer server;

	public ConsoleInputThread(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public void run() {
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		String line = null;

		try {
			// The server checks run before each blocking readLine, so a line read after they
			// change is still passed on.
			while (!this.server._4e9doDH1KSK02j5KiH971S3q4D0KACFejPc4c839KoX5457iW3Fv7hK8vFiw
					&& MinecraftServer._3Xp71NCetA9Tks82L0o281iF44M0bpN30QWv32Ar1b1SZFseoAyRlIHI1T5B(this.server)
					&& (line = reader.readLine()) != null) {
				this.server._00n4JGs731KDGijo2uzzGl0CXlVIf3m89409b60FUk4mSp46Iyi27A9j746M(line,
						this.server);
			}
		} catch (IOException e) {
			// An I/O error ends the loop and the thread after printing the trace.
			e.printStackTrace();
		}

	}
}
