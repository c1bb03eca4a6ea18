package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class SkinCacheTest {

    @Test
    void skinsComeFromTheFolderWithoutMarkersAreCachedAndMayNotLeaveIt() throws Exception {
        Path skins = Paths.get("./skins");
        Files.createDirectories(skins);
        Path skin = skins.resolve("nettest.png");
        Path outside = Paths.get("./nettest-outside.png");
        try {
            Files.write(skin, new byte[] {1, 2, 3});
            Files.write(outside, new byte[] {9});
            SkinCache cache = new SkinCache();
            byte[] bytes = cache.getSkinBytes("\u0001\u0002nettest");
            assertArrayEquals(new byte[] {1, 2, 3}, bytes);
            Files.delete(skin);
            assertSame(bytes, cache.getSkinBytes("nettest"), "served from the cache once read");
            assertNull(cache.getSkinBytes("../nettest-outside"));
            assertNull(cache.getSkinBytes("nobody"));
            assertNull(cache.getSkinBytes("\u0002"), "a name that is only a marker");
        } finally {
            Files.deleteIfExists(skin);
            Files.deleteIfExists(outside);
            skins.toFile().delete();
        }
    }
}
