package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

public class SkinCache {

    public static SkinCache instance = new SkinCache();

    public HashMap<String, byte[]> skinCache = new HashMap<>();
    boolean loading = false;

    private byte[] readSkinFile(String name) {
        Path file;
        try {
            Path base = Paths.get("./skins").toAbsolutePath().normalize();
            file = base.resolve(name + ".png").normalize();
            if (!file.startsWith(base) || file.equals(base))
                return null;
        } catch (InvalidPathException e) {
            return null;
        }
        File skinFile = file.toFile();
        if (!skinFile.exists())
            return null;
        try {
            return Files.readAllBytes(file);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized byte[] getSkinBytes(String name) {
        // strip leading marker characters
        while (name.startsWith("\u0001") || name.startsWith("\u0002")) {
            name = name.substring(1);
        }
        while (loading) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
        }
        loading = true;
        if (!skinCache.containsKey(name) || skinCache.get(name) == null) {
            byte[] bytes = readSkinFile(name);
            if (skinCache.containsKey(name))
                skinCache.remove(name);
            if (bytes != null) {
                skinCache.put(name, bytes);
            }
        }
        loading = false;
        return skinCache.get(name);
    }
}
