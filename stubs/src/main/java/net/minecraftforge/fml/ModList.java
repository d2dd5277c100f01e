// Stand-in for Forge's ModList: the loaded mods. The hosts are loaded; other mods (e.g. Expanded Fossils)
// only when the system property standin.mods lists them (comma separated) or a test adds them.
package net.minecraftforge.fml;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.forgespi.language.IModFileInfo;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, IModFileInfo> mods = new ConcurrentHashMap<>();

    private ModList() {
        for (String id : new String[] { "minecraft", "forge", "raltavex", "fossil", "geckolib", "architectury", "jei" }) {
            setLoaded(id, true);
        }
        Arrays.stream(System.getProperty("standin.mods", "").split(",")).map(String::trim)
                .filter(id -> !id.isEmpty()).forEach(id -> setLoaded(id, true));
    }

    public static ModList get() {
        return INSTANCE;
    }

    /** The mod's file, or null when no loaded mod has that id. */
    public IModFileInfo getModFileById(String modId) {
        return mods.get(modId);
    }

    /** Stand-in only: loads or unloads a mod id, for a test that needs the mod present or absent. */
    public void setLoaded(String modId, boolean loaded) {
        if (loaded) mods.put(modId, new ModFile(modId));
        else mods.remove(modId);
    }

    private record ModFile(String modId) implements IModFileInfo {
    }
}
