// Stand-in for Forge's FMLPaths: the game's folders. The game folder is the system property standin.gameDir, else the working folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    public Path get() {
        return Paths.get(System.getProperty("standin.gameDir", System.getProperty("user.dir"))).toAbsolutePath();
    }
}
