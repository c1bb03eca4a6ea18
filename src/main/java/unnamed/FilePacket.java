/*
 * Carries a path as a UTF string and answers it with FileChunkPacket messages, one per 1024-byte
 * block of the bytes SkinCache returns for that path. The path must first pass
 * isRelativeInsideBase. If the path is rejected, the read throws or the cache returns null, a
 * single chunk-0 reply is sent, and only when the handler is a PacketProcessor.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FilePacket extends Packet {
	
	public String path;
	
	public FilePacket() {
		
	}
	
	public FilePacket(String path) {
		this.path = path;
	}

	@Override
	public void readData(DataInputStream dis) throws IOException {
		this.path = dis.readUTF();
	}

	@Override
	public void writeData(DataOutputStream dos) throws IOException {
		dos.writeUTF(this.path);
	}

	@Override
	public void handle(StubHandler handler) {
		byte[] bytes = null;
		if (isRelativeInsideBase(this.path)) {
			try {
				bytes = SkinCache.instance.getSkinBytes(this.path);
			} catch (Exception e) {
				Log.error("Error reading file: " + e.getMessage());
				e.printStackTrace();
			}
		}
		
		if (bytes == null) {
			if (handler instanceof PacketProcessor) {
				PacketProcessor processor = (PacketProcessor) handler;
				processor.sendPacket(new FileChunkPacket(this.path, 0));
			}
		} else {
			// one chunk packet per started block of 1024 bytes
			int chunkSize = 1024;
			int chunk = 0;
			// For example, 2500 bytes give chunks 0, 1 and 2; an empty file sends no chunk.
			while (chunk * chunkSize < bytes.length) {
				PacketProcessor processor = (PacketProcessor) handler;
				processor.sendPacket(new FileChunkPacket(this.path, chunk));
				chunk++;
			}
		}
	}

	@Override
	public int getSize() {
		// Two bytes for the writeUTF length prefix plus the path's char count.
		return 2 + this.path.length();
	}

	private static boolean isRelativeInsideBase(String path) {
		if (path == null) {
			return false;
		}
		try {
			// Normalizing resolves "." and ".." first, so "a/../b" passes as "b" while "../x" and
			// "/etc" are refused; startsWith compares whole name elements, so "..x" is not caught.
			Path normalized = Paths.get(path).normalize();
			return !normalized.isAbsolute() && normalized.getRoot() == null && !normalized.startsWith("..");
		} catch (InvalidPathException e) {
			return false;
		}
	}

}
