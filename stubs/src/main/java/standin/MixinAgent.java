// The stand-in loader's java agent: boots Mixin as Fabric's loader does and hands each class's bytes to Mixin's transformer as it loads.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.Annotations;

public final class MixinAgent implements ClassFileTransformer {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin.mixin");
    /** The side the mixin configs are read for: Launcher.SIDE (not named here, so premain loads no game class). */
    static final String SIDE = "CLIENT";
    /** Libraries and the JDK: Mixin itself runs on these, and no mixin targets them. */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/slf4j/", "org/apache/", "org/junit/", "org/opentest4j/",
            "org/apiguardian/", "standin/"};
    /** Returned for a class whose mixins failed: it must not load without them, as under Fabric's loader. */
    private static final byte[] REFUSED = {'M', 'I', 'X', 'I', 'N', '!'};

    private static volatile boolean active;
    private static final Map<String, String> CONFIGS = new TreeMap<>(); // config -> mod id
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static final List<String> MIXIN_PACKAGES = new CopyOnWriteArrayList<>();
    private static final List<String> FAILURES = new CopyOnWriteArrayList<>();

    private final ClassLoader loader;

    private MixinAgent(ClassLoader loader) {
        this.loader = loader;
    }

    /** Boots Mixin, adds every mod's mixin configs from its fabric.mod.json, goes to the DEFAULT phase. */
    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException, IOException {
        ClassLoader loader = MixinAgent.class.getClassLoader();
        MixinBootstrap.init();
        Enumeration<URL> modJsons = loader.getResources("fabric.mod.json");
        while (modJsons.hasMoreElements()) {
            JsonObject modJson = readJson(modJsons.nextElement().openStream());
            if (!modJson.has("mixins")) continue;
            // Each entry is read as a plain string naming a config. Fabric's loader also accepts
            // an object here with config and environment keys, and this loop reads no such object.
            for (JsonElement entry : modJson.getAsJsonArray("mixins")) {
                String config = entry.getAsString();
                Mixins.addConfiguration(config);
                CONFIGS.put(config, modJson.get("id").getAsString());
            }
        }
        for (Config config : Mixins.getConfigs()) {
            String modId = CONFIGS.get(config.getName());
            if (modId == null) continue;
            // Only the mod id decoration is set here. Fabric's loader also decorates each config
            // with a compatibility level.
            config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modId);
            String pkg = config.getConfig().getMixinPackage();
            MIXIN_PACKAGES.add(pkg.endsWith(".") ? pkg : pkg + ".");
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        if (StandinMixinService.transformer == null) {
            throw new IllegalStateException("Mixin chose another service than the stand-in's: " + MixinService.getService().getName());
        }
        instrumentation.addTransformer(new MixinAgent(loader));
        active = true;
    }

    @Override
    public byte[] transform(ClassLoader classLoader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (classLoader != loader || className == null || redefined != null) return null;
        for (String prefix : SKIPPED) if (className.startsWith(prefix)) return null;
        String name = className.replace('/', '.');
        try {
            byte[] transformed = StandinMixinService.transformer.transformClassBytes(name, name, bytes);
            return transformed == bytes ? null : transformed;
        } catch (Throwable t) {
            FAILURES.add(name + ": " + t);
            LOGGER.error("Mixins failed on {}, so it is not loaded", name, t);
            return REFUSED;
        } finally {
            LOADED.add(name);
        }
    }

    static boolean isLoaded(String className) {
        return LOADED.contains(className.replace('/', '.'));
    }

    /** Whether a class is in a mixin package: those are never loaded as classes (Mixin refuses it). */
    public static boolean isMixinClass(String className) {
        for (String pkg : MIXIN_PACKAGES) if (className.startsWith(pkg)) return true;
        return false;
    }

    /** Whether the JVM was started with this agent. */
    public static boolean isActive() {
        return active;
    }

    /** Mixins as "Mixin -> Target": those applied, and those that were not (with the transformer's failures). */
    public record Report(List<String> applied, List<String> missing) {
    }

    /**
     * Loads (without initialising) every target of every mixin in the configs for this side, then looks up in
     * the service's audit trail whether Mixin applied the mixin to it.
     */
    public static Report check() {
        List<String> applied = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String config : CONFIGS.keySet()) {
            JsonObject json;
            try {
                json = readJson(MixinAgent.class.getClassLoader().getResourceAsStream(config));
            } catch (IOException | RuntimeException e) {
                missing.add(config + ": unreadable (" + e + ")");
                continue;
            }
            String pkg = json.get("package").getAsString();
            List<String> mixins = new ArrayList<>();
            for (String list : new String[] {"mixins", SIDE.toLowerCase()}) {
                if (json.has(list)) json.getAsJsonArray(list).forEach(e -> mixins.add(pkg + "." + e.getAsString()));
            }
            for (String mixin : mixins) {
                String shortName = mixin.substring(mixin.lastIndexOf('.') + 1);
                List<String> targets;
                try {
                    targets = targetsOf(mixin);
                } catch (ClassNotFoundException | IOException e) {
                    missing.add(shortName + ": no such class");
                    continue;
                }
                for (String target : targets) {
                    String line = shortName + " -> " + target.substring(target.lastIndexOf('.') + 1);
                    try {
                        Class.forName(target, false, MixinAgent.class.getClassLoader());
                    } catch (ClassNotFoundException | LinkageError e) {
                        missing.add(line + " (target not loadable: " + e + ")");
                        continue;
                    }
                    boolean done = StandinMixinService.APPLIED.contains(config + ":" + mixin.substring(pkg.length() + 1) + " -> " + target);
                    (done ? applied : missing).add(line);
                }
            }
        }
        missing.addAll(FAILURES);
        return new Report(applied, missing);
    }

    /** The classes a mixin's @Mixin names, by class literal or by name. */
    private static List<String> targetsOf(String mixin) throws ClassNotFoundException, IOException {
        ClassNode node = MixinService.getService().getBytecodeProvider().getClassNode(mixin.replace('.', '/'));
        AnnotationNode annotation = Annotations.getInvisible(node, Mixin.class);
        List<String> targets = new ArrayList<>();
        if (annotation == null || annotation.values == null) return targets;
        for (int i = 0; i < annotation.values.size(); i += 2) {
            Object key = annotation.values.get(i);
            if (!"value".equals(key) && !"targets".equals(key)) continue;
            for (Object value : (List<?>) annotation.values.get(i + 1)) {
                targets.add(value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.'));
            }
        }
        return targets;
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        if (in == null) throw new IOException("not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
