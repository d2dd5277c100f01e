// Stand-in for GeckoLib 4's GeckoLibCache: at each client resource load it reads every geo file, assets/<namespace>/geo/**.json
// on the class path, and keeps it baked by the factory registered for its namespace.
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.json.raw.Bone;
import software.bernie.geckolib.loading.json.raw.Cube;
import software.bernie.geckolib.loading.json.raw.FaceUV;
import software.bernie.geckolib.loading.json.raw.ModelProperties;
import software.bernie.geckolib.loading.json.raw.UVFaces;
import software.bernie.geckolib.loading.json.raw.UVUnion;
import software.bernie.geckolib.loading.object.BakedModelFactory;
import software.bernie.geckolib.loading.object.BoneStructure;
import software.bernie.geckolib.loading.object.GeometryTree;

public final class GeckoLibCache {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(UVUnion.class, (JsonDeserializer<UVUnion>) GeckoLibCache::uv).create();

    private GeckoLibCache() {
    }

    public static Map<ResourceLocation, BakedGeoModel> getBakedModels() {
        return BAKED_MODELS;
    }

    /** GeckoLib's reload listener: every geo file is read and baked anew; a file that cannot be read fails the load. */
    public static void reload(ResourceManager resourceManager) {
        // Runs synchronously, unlike GeckoLib's reload, which loads on background executors and
        // returns a future.
        Map<ResourceLocation, BakedGeoModel> models = new HashMap<>();
        // Only geo files are read here; GeckoLib's reload also loads and bakes the animation
        // files.
        resourceManager.m_214159_("geo", location -> location.m_135815_().endsWith(".json")).forEach((location, resource) -> {
            try (Reader reader = resource.m_215508_()) {
                GeometryTree tree = geometry(JsonParser.parseReader(reader).getAsJsonObject());
                models.put(location, BakedModelFactory.getForNamespace(location.m_135827_()).constructGeoModel(tree));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Unable to load geo model " + location, e);
            }
        });
        BAKED_MODELS.clear();
        BAKED_MODELS.putAll(models);
    }

    /** The file's geometry: its description, and each bone under its parent (a bone without one is top-level). */
    private static GeometryTree geometry(JsonObject file) {
        JsonObject geometry = file.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        JsonObject description = geometry.getAsJsonObject("description");
        Map<String, BoneStructure> byName = new LinkedHashMap<>();
        if (geometry.has("bones")) {
            for (Bone raw : GSON.fromJson(geometry.get("bones"), Bone[].class)) {
                Bone bone = withDefaults(raw);
                byName.put(bone.name(), new BoneStructure(bone, new LinkedHashMap<>()));
            }
        }
        Map<String, BoneStructure> topLevel = new LinkedHashMap<>();
        for (BoneStructure structure : byName.values()) {
            BoneStructure parent = structure.self().parent() == null ? null : byName.get(structure.self().parent());
            (parent == null ? topLevel : parent.children()).put(structure.self().name(), structure);
        }
        return new GeometryTree(topLevel, new ModelProperties(description.get("identifier").getAsString(),
                description.get("texture_width").getAsDouble(), description.get("texture_height").getAsDouble()));
    }

    /** As GeckoLib reads a bone: an absent pivot or rotation is zero, absent cubes are none. */
    private static Bone withDefaults(Bone bone) {
        Cube[] cubes = bone.cubes() == null ? new Cube[0] : bone.cubes().clone();
        for (int i = 0; i < cubes.length; i++) {
            Cube cube = cubes[i];
            cubes[i] = new Cube(cube.inflate(), cube.mirror(), cube.origin(), zeroIfAbsent(cube.pivot()),
                    zeroIfAbsent(cube.rotation()), cube.size(), cube.uv());
        }
        return new Bone(bone.name(), bone.parent(), zeroIfAbsent(bone.pivot()), zeroIfAbsent(bone.rotation()), bone.mirror(),
                bone.inflate(), bone.neverRender(), bone.reset(), cubes);
    }

    private static double[] zeroIfAbsent(double[] values) {
        return values == null ? new double[3] : values;
    }

    /** A cube's "uv": a box-UV origin [u, v], or a region per face. */
    private static UVUnion uv(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json.isJsonArray()) return new UVUnion(context.deserialize(json, double[].class), null, true);
        JsonObject faces = json.getAsJsonObject();
        FaceUV[] regions = new FaceUV[6];
        String[] names = {"north", "south", "up", "down", "east", "west"};
        for (int i = 0; i < 6; i++) {
            JsonObject face = faces.getAsJsonObject(names[i]);
            if (face == null) continue;
            int turn = face.has("uv_rotation") ? face.get("uv_rotation").getAsInt() / 90 : 0;
            regions[i] = new FaceUV(context.deserialize(face.get("uv"), double[].class),
                    context.deserialize(face.get("uv_size"), double[].class), FaceUV.Rotation.values()[turn % 4]);
        }
        return new UVUnion(null, new UVFaces(regions[0], regions[1], regions[2], regions[3], regions[4], regions[5]), false);
    }
}
