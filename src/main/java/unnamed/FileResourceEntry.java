package unnamed;

import java.io.File;

/**
 * Adds nothing to World; it only passes the file and name on.
 */
public class FileResourceEntry extends World {
    public FileResourceEntry(File file, String name) {
        super(file, name);
    }
}
