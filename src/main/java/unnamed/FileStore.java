package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The server's file base: the folder that FilePacket downloads are read from.
 */
public class FileStore {
    public static FileStore instance = new FileStore(Paths.get("."));

    public final Path base;

    public FileStore(Path base) {
        this.base = base.toAbsolutePath().normalize();
    }

    /** The bytes of a file inside the base, or null when it is missing, unreadable or outside. */
    public byte[] readFile(String path) {
        try {
            Path file = this.base.resolve(path).normalize();
            if (!file.startsWith(this.base) || !Files.isRegularFile(file)) {
                return null;
            }
            return Files.readAllBytes(file);
        } catch (InvalidPathException | IOException e) {
            return null;
        }
    }
}
