// Stand-in for Minecraft 1.20.1's ReloadableResourceManager (Mojang name, SRG members): the resources of one pack
// type. The packs are the class path: <assets|data>/<namespace>/<path>.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ReloadableResourceManager implements ResourceManager {
    private final PackType type;

    public ReloadableResourceManager(PackType type) {
        this.type = type;
    }

    private static ClassLoader loader() {
        return ReloadableResourceManager.class.getClassLoader();
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        URL url = loader().getResource(type.m_10305_() + "/" + location.m_135827_() + "/" + location.m_135815_());
        return url == null ? Optional.empty() : Optional.of(new Resource(url));
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        String top = type.m_10305_();
        try {
            Enumeration<URL> roots = loader().getResources(top);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                        JarEntry entry = e.nextElement();
                        if (!entry.isDirectory() && entry.getName().startsWith(top + "/")) {
                            add(found, entry.getName().substring(top.length() + 1), directory, filter);
                        }
                    }
                } else {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile)
                                .forEach(p -> add(found, base.relativize(p).toString().replace('\\', '/'), directory, filter));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** relative is "<namespace>/<path>"; kept when the path is under the directory and passes the filter. */
    private void add(Map<ResourceLocation, Resource> found, String relative, String directory, Predicate<ResourceLocation> filter) {
        int slash = relative.indexOf('/');
        if (slash < 0) return;
        String path = relative.substring(slash + 1);
        if (!path.startsWith(directory + "/")) return;
        ResourceLocation location = new ResourceLocation(relative.substring(0, slash), path);
        if (!found.containsKey(location) && filter.test(location)) {
            // A location found under several roots resolves to the first one on the class path,
            // whereas the real manager takes the resource from the highest-priority pack.
            m_213713_(location).ifPresent(resource -> found.put(location, resource));
        }
    }
}
