// The stand-in loader: does the part of Fabric's and Forge's loaders that starts this mod, and no more.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.standin.JeiRuntime;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import software.bernie.geckolib.cache.GeckoLibCache;

public final class Launcher {
    /** The side this stand-in runs as: a client, which also runs the integrated server. */
    public static final Dist SIDE = Dist.CLIENT;

    private static boolean booted;
    private static RuntimeException bootFailure;
    private static MixinAgent.Report mixins;
    private static String modId;
    private static final List<String> ENTRYPOINTS = new ArrayList<>();
    private static final List<String> MISSING_ENTRYPOINTS = new ArrayList<>();
    private static final List<String> SUBSCRIBERS = new ArrayList<>();

    private Launcher() {
    }

    public static void main(String[] args) {
        boot();
        // The client joins a world, and JEI runs again to list that world's recipes.
        new Minecraft().f_91073_ = new ClientLevel(0L);
        startJei();
        report(System.out);
    }

    /** Starts the mod once per JVM: mixins, entrypoints, Forge subscribers, setup events. */
    public static synchronized void boot() {
        if (booted) {
            if (bootFailure != null) throw bootFailure;
            return;
        }
        booted = true;
        JsonObject modJson = readModJson();
        checkMixins(modJson);
        modId = modJson.get("id").getAsString();
        // Minecraft's bootstrap: the vanilla blocks and items are registered before any mod starts.
        Blocks.f_50016_.getClass();
        Items.f_41852_.getClass();
        JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
        // Fossils, which the mod depends on, starts first, as its loader entrypoints would.
        FossilMod.init();
        if (SIDE == Dist.CLIENT) FossilMod.initClient();
        registerSubscribers("com/" + modId);
        for (String className : entrypointClasses(entrypoints, "main")) {
            // A class named as an entrypoint that cannot be found is recorded and skipped, and the
            // start goes on; Fabric's loader instead fails the start when an entrypoint class does
            // not load.
            Class<?> type = loadEntrypoint(className);
            if (type != null) ((ModInitializer) newInstance(type)).onInitialize();
        }
        for (String className : entrypointClasses(entrypoints, "client")) {
            Class<?> type = loadEntrypoint(className);
            if (type != null) ((ClientModInitializer) newInstance(type)).onInitializeClient();
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both setup events are posted here one after the other on the calling thread; Forge
        // dispatches FMLCommonSetupEvent and FMLClientSetupEvent as parallel events on its
        // mod-loading worker threads.
        modBus.post(new FMLCommonSetupEvent());
        if (SIDE == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        // JEI's part: every @JeiPlugin of the mod and of Fossils runs.
        if (SIDE == Dist.CLIENT) startJei();
    }

    /**
     * The mixin agent applies the configs as classes load; this loads every target now and fails loudly if
     * Mixin did not apply one of the mixins to it. Without the agent (-Dstandin.mixins=off) none apply.
     */
    private static void checkMixins(JsonObject modJson) {
        // Fabric's loader applies the mixin configs named in fabric.mod.json by itself; here they
        // apply only through the agent, so without it the start fails unless the standin.mixins
        // property is off.
        if (!MixinAgent.isActive()) {
            if (modJson.has("mixins") && !"off".equals(System.getProperty("standin.mixins"))) {
                bootFailure = new IllegalStateException("fabric.mod.json names mixin configs, but the JVM runs without "
                        + "the stand-in's mixin agent: start it with -javaagent: and the standin-agent jar (see the README)");
                throw bootFailure;
            }
            return;
        }
        mixins = MixinAgent.check();
        if (!mixins.missing().isEmpty()) {
            bootFailure = new IllegalStateException("Mixins not applied, or failed: " + mixins.missing());
            throw bootFailure;
        }
    }

    private static void startJei() {
        JeiRuntime.start(Launcher.class.getClassLoader(), "com/" + modId, "com/github/teamfossilsarcheology");
    }

    private static JsonObject readModJson() {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> entrypointClasses(JsonObject entrypoints, String kind) {
        List<String> names = new ArrayList<>();
        JsonArray array = entrypoints == null ? null : entrypoints.getAsJsonArray(kind);
        if (array != null) array.forEach(element -> names.add(element.getAsString()));
        return names;
    }

    private static Class<?> loadEntrypoint(String className) {
        try {
            Class<?> type = Class.forName(className);
            ENTRYPOINTS.add(className);
            return type;
        } catch (ClassNotFoundException e) {
            MISSING_ENTRYPOINTS.add(className);
            return null;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + type.getName(), e);
        }
    }

    /** Forge's part: every class of the mod carrying @Mod.EventBusSubscriber for this side goes on its bus. */
    private static void registerSubscribers(String packagePath) {
        // Only classes under the given package path are scanned, and the annotation's modid is
        // never read; Forge scans the whole mod file and registers only the subscribers whose
        // modid matches the mod being loaded.
        for (String className : modClasses(packagePath)) {
            if (MixinAgent.isMixinClass(className)) continue;
            Class<?> type;
            try {
                // Forge loads and initialises each subscriber class and fails the start when one
                // cannot be loaded; here the class is loaded without initialisation, and a class
                // that fails to load is passed over.
                type = Class.forName(className, false, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(SIDE)) continue;
            subscriber.bus().bus().get().register(type);
            SUBSCRIBERS.add(type.getSimpleName() + " (" + subscriber.bus() + ")");
        }
    }

    /** The names of the classes under the package path on the class path, sorted. */
    public static List<String> modClasses(String packagePath) {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = Launcher.class.getClassLoader().getResources(packagePath);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(packagePath + "/") && entry.endsWith(".class")) names.add(toClassName(entry));
                    }
                } else {
                    Path base = Paths.get(root.toURI());
                    Path top = base;
                    for (int i = packagePath.split("/").length; i > 0; i--) top = top.getParent();
                    Path classRoot = top;
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(p -> p.toString().endsWith(".class"))
                                .forEach(p -> names.add(toClassName(classRoot.relativize(p).toString())));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        names.sort(null);
        return names;
    }

    private static String toClassName(String path) {
        return path.replace('\\', '/').replace(".class", "").replace('/', '.');
    }

    /** The mod's ids in one registry, in registration order. */
    public static List<ResourceLocation> modIds(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(modId)).toList();
    }

    public static List<String> subscribers() {
        return List.copyOf(SUBSCRIBERS);
    }

    /** Prints what the start registered. */
    public static void report(PrintStream out) {
        out.println("Started " + modId + ": entrypoints " + ENTRYPOINTS
                + (MISSING_ENTRYPOINTS.isEmpty() ? "" : ", not in this build " + MISSING_ENTRYPOINTS));
        Map<String, Registry<?>> registries = new TreeMap<>();
        registries.put("entity types", BuiltInRegistries.f_256780_);
        registries.put("items", BuiltInRegistries.f_257033_);
        registries.put("blocks", BuiltInRegistries.f_256975_);
        registries.put("block entity types", BuiltInRegistries.f_257049_);
        registries.put("menus", BuiltInRegistries.f_256818_);
        registries.put("sounds", BuiltInRegistries.f_256894_);
        registries.put("creative tabs", BuiltInRegistries.f_279662_);
        registries.forEach((name, registry) -> {
            List<ResourceLocation> ids = modIds(registry);
            out.println(name + " (" + ids.size() + "): " + ids.stream().map(ResourceLocation::m_135815_).toList());
        });
        List<ResourceLocation> withAttributes = modIds(BuiltInRegistries.f_256780_).stream()
                .filter(id -> DefaultAttributes.m_22301_(BuiltInRegistries.f_256780_.m_7745_(id))).toList();
        out.println("entity types with default attributes: " + withAttributes.size());
        for (ResourceLocation id : modIds(BuiltInRegistries.f_279662_)) {
            CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(id);
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlagSet.m_246902_(), false));
            out.println("tab " + id + ": icon " + BuiltInRegistries.f_257033_.m_7981_(tab.m_40787_().m_41720_())
                    + ", " + tab.m_260957_().size() + " entries");
        }
        out.println("Forge subscribers (" + SUBSCRIBERS.size() + "): " + SUBSCRIBERS);
        // The client's first resource load loaded the geo models and made a renderer from each registered provider;
        // each entity type is drawn once, so its renderer bakes the model it names (a missing one fails the start).
        Minecraft client = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = client.m_91290_();
        List<String> renderers = new ArrayList<>();
        List<String> unrendered = new ArrayList<>();
        for (ResourceLocation id : modIds(BuiltInRegistries.f_256780_)) {
            Entity entity = BuiltInRegistries.f_256780_.m_7745_(id).m_20615_(client.f_91073_);
            EntityRenderer<?> renderer = dispatcher.m_114382_(entity);
            if (renderer == null) {
                unrendered.add(id.m_135815_());
                continue;
            }
            dispatcher.m_114384_(entity, 0, 0, 0, 0.0F, 0.0F, new PoseStack(), renderType -> null, 15728880);
            renderers.add(id.m_135815_() + "=" + renderer.getClass().getSimpleName());
        }
        out.println("geo models loaded: " + GeckoLibCache.getBakedModels().size());
        out.println("entity renderers (" + renderers.size() + ", " + (unrendered.isEmpty() ? "every entity type has one"
                : "none for " + unrendered.size() + " entity types: " + unrendered) + ", each drawn once): " + renderers);
        JeiRuntime jei = JeiRuntime.current();
        if (jei != null) {
            out.println("JEI plugins (" + jei.plugins().size() + "): " + jei.plugins().stream().map(p -> p.getPluginUid().toString()).toList());
            jei.categories().forEach(category -> out.println("JEI category " + category.getRecipeType().getUid() + ": "
                    + jei.recipes(category.getRecipeType()).size() + " recipes, " + jei.catalysts(category.getRecipeType()).size() + " catalysts"));
            if (!jei.errors().isEmpty()) out.println("JEI errors: " + jei.errors());
        }
        out.println(mixins == null ? "mixins: not applied (no mixin agent)"
                : "mixins (" + mixins.applied().size() + " applied): " + mixins.applied());
    }
}
