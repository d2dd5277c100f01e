// Stand-in for GeckoLib 4's BakedModelFactory: bakes raw geometry into bones, cubes and quads; factories are chosen per namespace.
package software.bernie.geckolib.loading.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.loading.json.raw.Bone;
import software.bernie.geckolib.loading.json.raw.Cube;
import software.bernie.geckolib.loading.json.raw.FaceUV;
import software.bernie.geckolib.loading.json.raw.ModelProperties;
import software.bernie.geckolib.loading.json.raw.UVUnion;

public interface BakedModelFactory {
    Map<String, BakedModelFactory> FACTORIES = new ConcurrentHashMap<>();
    BakedModelFactory DEFAULT_FACTORY = new Builtin();

    BakedGeoModel constructGeoModel(GeometryTree geometryTree);

    GeoBone constructBone(BoneStructure boneStructure, ModelProperties properties, GeoBone parent);

    GeoCube constructCube(Cube cube, ModelProperties properties, GeoBone bone);

    /** One quad per face that has a texture region, in Direction order. */
    default GeoQuad[] buildQuads(UVUnion uv, VertexSet vertices, Cube cube, float textureWidth, float textureHeight, boolean mirror) {
        // GeckoLib returns a fixed six-slot array in the order west, east, north, south, up, down,
        // holding null for a face with no region. This stub drops faceless entries and follows
        // Direction.values() order (down, up, north, south, west, east), so an index here does not
        // name a fixed face.
        List<GeoQuad> quads = new ArrayList<>();
        for (Direction direction : Direction.values()) {
            GeoQuad quad = buildQuad(vertices, cube, uv, textureWidth, textureHeight, mirror, direction);
            if (quad != null) quads.add(quad);
        }
        return quads.toArray(new GeoQuad[0]);
    }

    /**
     * Per-face UV uses the face's own region (null when the face has none). Box UV lays the six
     * regions out from the cube size rounded down to whole pixels.
     */
    default GeoQuad buildQuad(VertexSet vertices, Cube cube, UVUnion uv, float textureWidth, float textureHeight, boolean mirrored, Direction direction) {
        boolean mirror = mirrored || cube.mirror() == Boolean.TRUE;
        if (!uv.isBoxUV()) {
            FaceUV face = uv.faceUV() == null ? null : uv.faceUV().fromDirection(direction);
            if (face == null) return null;
            return GeoQuad.build(vertices.verticesForQuad(direction, false, mirror), face.uv(), face.uvSize(),
                    face.uvRotation(), textureWidth, textureHeight, mirrored, direction);
        }
        double[] o = uv.boxUVCoords();
        double x = Math.floor(cube.size()[0]), y = Math.floor(cube.size()[1]), z = Math.floor(cube.size()[2]);
        double[][] box = switch (direction) {
            case WEST -> new double[][] { { o[0] + z + x, o[1] + z }, { z, y } };
            case EAST -> new double[][] { { o[0], o[1] + z }, { z, y } };
            case NORTH -> new double[][] { { o[0] + z, o[1] + z }, { x, y } };
            case SOUTH -> new double[][] { { o[0] + z + x + z, o[1] + z }, { x, y } };
            case UP -> new double[][] { { o[0] + z, o[1] }, { x, z } };
            case DOWN -> new double[][] { { o[0] + z + x, o[1] + z }, { x, -z } };
        };
        return GeoQuad.build(vertices.verticesForQuad(direction, true, mirror), box[0], box[1], FaceUV.Rotation.NONE,
                textureWidth, textureHeight, mirrored, direction);
    }

    /** The factory that bakes the models of that namespace from now on. */
    static void register(String namespace, BakedModelFactory factory) {
        FACTORIES.put(namespace, factory);
    }

    static BakedModelFactory getForNamespace(String namespace) {
        return FACTORIES.getOrDefault(namespace, DEFAULT_FACTORY);
    }

    /** GeckoLib's own baking, of bones read as GeckoLib reads them (no absent arrays). Geo sizes are in pixels; baked positions in blocks (1/16). */
    final class Builtin implements BakedModelFactory {
        @Override
        public BakedGeoModel constructGeoModel(GeometryTree geometryTree) {
            List<GeoBone> bones = new ArrayList<>();
            for (BoneStructure structure : geometryTree.topLevelBones().values()) {
                bones.add(constructBone(structure, geometryTree.properties(), null));
            }
            return new BakedGeoModel(bones, geometryTree.properties());
        }

        @Override
        public GeoBone constructBone(BoneStructure boneStructure, ModelProperties properties, GeoBone parent) {
            Bone raw = boneStructure.self();
            GeoBone bone = new GeoBone(parent, raw.name(), raw.mirror(), raw.inflate(), raw.neverRender(), raw.reset());
            double[] rotation = raw.rotation();
            double[] pivot = raw.pivot();
            bone.updateRotation((float) Math.toRadians(-rotation[0]), (float) Math.toRadians(-rotation[1]),
                    (float) Math.toRadians(rotation[2]));
            bone.updatePivot((float) -pivot[0], (float) pivot[1], (float) pivot[2]);
            for (Cube cube : raw.cubes()) bone.getCubes().add(constructCube(cube, properties, bone));
            for (BoneStructure child : boneStructure.children().values()) {
                bone.getChildBones().add(constructBone(child, properties, bone));
            }
            return bone;
        }

        @Override
        public GeoCube constructCube(Cube cube, ModelProperties properties, GeoBone bone) {
            boolean mirror = cube.mirror() == Boolean.TRUE;
            Double inflateRaw = cube.inflate() != null ? cube.inflate() : bone.getInflate();
            double inflate = inflateRaw == null ? 0 : inflateRaw / 16;
            double[] s = cube.size(), o = cube.origin();
            double[] r = cube.rotation();
            double[] p = cube.pivot();
            Vec3 origin = new Vec3(-(o[0] + s[0]) / 16, o[1] / 16, o[2] / 16);
            Vec3 vertexSize = new Vec3(s[0] / 16, s[1] / 16, s[2] / 16);
            GeoQuad[] quads = buildQuads(cube.uv(), new VertexSet(origin, vertexSize, inflate), cube,
                    properties.textureWidth().floatValue(), properties.textureHeight().floatValue(), mirror);
            return new GeoCube(quads, new Vec3(-p[0], p[1], p[2]),
                    new Vec3(Math.toRadians(-r[0]), Math.toRadians(-r[1]), Math.toRadians(r[2])),
                    new Vec3(s[0], s[1], s[2]), inflate, mirror);
        }
    }

    /** The eight corners of a cube (origin and size in blocks, grown by the inflation on every side); left/right is x, back/front z. */
    record VertexSet(GeoVertex bottomLeftBack, GeoVertex bottomRightBack, GeoVertex topLeftBack, GeoVertex topRightBack,
            GeoVertex topLeftFront, GeoVertex topRightFront, GeoVertex bottomLeftFront, GeoVertex bottomRightFront) {
        public VertexSet(Vec3 origin, Vec3 size, double inflation) {
            this(new GeoVertex(origin.f_82479_ - inflation, origin.f_82480_ - inflation, origin.f_82481_ - inflation),
                    new GeoVertex(origin.f_82479_ + size.f_82479_ + inflation, origin.f_82480_ - inflation, origin.f_82481_ - inflation),
                    new GeoVertex(origin.f_82479_ - inflation, origin.f_82480_ + size.f_82480_ + inflation, origin.f_82481_ - inflation),
                    new GeoVertex(origin.f_82479_ + size.f_82479_ + inflation, origin.f_82480_ + size.f_82480_ + inflation, origin.f_82481_ - inflation),
                    new GeoVertex(origin.f_82479_ - inflation, origin.f_82480_ + size.f_82480_ + inflation, origin.f_82481_ + size.f_82481_ + inflation),
                    new GeoVertex(origin.f_82479_ + size.f_82479_ + inflation, origin.f_82480_ + size.f_82480_ + inflation, origin.f_82481_ + size.f_82481_ + inflation),
                    new GeoVertex(origin.f_82479_ - inflation, origin.f_82480_ - inflation, origin.f_82481_ + size.f_82481_ + inflation),
                    new GeoVertex(origin.f_82479_ + size.f_82479_ + inflation, origin.f_82480_ - inflation, origin.f_82481_ + size.f_82481_ + inflation));
        }

        /**
         * The face's four corners. A mirrored cube swaps its east and west faces; with per-face UV
         * it also swaps up and down.
         */
        public GeoVertex[] verticesForQuad(Direction direction, boolean boxUv, boolean mirror) {
            return switch (direction) {
                case WEST -> mirror ? quadEast() : quadWest();
                case EAST -> mirror ? quadWest() : quadEast();
                case NORTH -> quadNorth();
                case SOUTH -> quadSouth();
                case UP -> mirror && !boxUv ? quadDown() : quadUp();
                case DOWN -> mirror && !boxUv ? quadUp() : quadDown();
            };
        }

        private GeoVertex[] quadWest() {
            return new GeoVertex[] { topLeftBack, topLeftFront, bottomLeftFront, bottomLeftBack };
        }

        private GeoVertex[] quadEast() {
            return new GeoVertex[] { topRightFront, topRightBack, bottomRightBack, bottomRightFront };
        }

        private GeoVertex[] quadNorth() {
            return new GeoVertex[] { topRightBack, topLeftBack, bottomLeftBack, bottomRightBack };
        }

        private GeoVertex[] quadSouth() {
            return new GeoVertex[] { topLeftFront, topRightFront, bottomRightFront, bottomLeftFront };
        }

        private GeoVertex[] quadUp() {
            return new GeoVertex[] { topRightBack, topLeftBack, topLeftFront, topRightFront };
        }

        private GeoVertex[] quadDown() {
            return new GeoVertex[] { bottomLeftBack, bottomRightBack, bottomRightFront, bottomLeftFront };
        }
    }
}
