/*
 * Bakes a parsed GeometryTree into a BakedGeoModel by recursing from the top-level bones through
 * their children, turning each cube into a GeoCube and each face into a GeoQuad. Top-level bones
 * get a null parent, and each new GeoBone is passed as parent to its own cubes and child bones.
 * Lengths from the geo file are divided by 16, and the x axis is negated on the way in.
 */
package com.raltavex.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.loading.json.raw.Bone;
import software.bernie.geckolib.loading.json.raw.Cube;
import software.bernie.geckolib.loading.json.raw.FaceUV;
import software.bernie.geckolib.loading.json.raw.ModelProperties;
import software.bernie.geckolib.loading.json.raw.UVUnion;
import software.bernie.geckolib.loading.object.BakedModelFactory;
import software.bernie.geckolib.loading.object.BoneStructure;
import software.bernie.geckolib.loading.object.GeometryTree;

/**
 * Everything is delegated to the default GeckoLib factory except box-UV quads, whose face regions
 * are laid out from the unrounded cube size. The bones and cubes are built here as the default
 * factory builds them, so that their quads come from this factory's buildQuad.
 */
public final class ThinCubeUvModelFactory implements BakedModelFactory {

    @Override
    public BakedGeoModel constructGeoModel(GeometryTree geometryTree) {
        List<GeoBone> bones = new ArrayList<>();
        for (BoneStructure boneStructure : geometryTree.topLevelBones().values()) {
            bones.add(constructBone(boneStructure, geometryTree.properties(), null));
        }
        return new BakedGeoModel(bones, geometryTree.properties());
    }

    @Override
    public GeoBone constructBone(BoneStructure boneStructure, ModelProperties properties, GeoBone parent) {
        Bone bone = boneStructure.self();
        GeoBone newBone = new GeoBone(parent, bone.name(), bone.mirror(), bone.inflate(), bone.neverRender(), bone.reset());
        double[] rotation = bone.rotation();
        double[] pivot = bone.pivot();
        // X and Y rotations are negated and Z is kept, then all are converted from degrees to
        // radians: a bone rotation of {90, 0, 45} becomes about {-1.5708, 0, 0.7854}.
        newBone.updateRotation((float) Math.toRadians(-rotation[0]), (float) Math.toRadians(-rotation[1]), (float) Math.toRadians(rotation[2]));
        // Only the pivot's x is negated, matching the mirrored x of the cube vertices.
        newBone.updatePivot((float) -pivot[0], (float) pivot[1], (float) pivot[2]);
        for (Cube cube : bone.cubes()) {
            newBone.getCubes().add(constructCube(cube, properties, newBone));
        }
        for (BoneStructure child : boneStructure.children().values()) {
            newBone.getChildBones().add(constructBone(child, properties, newBone));
        }
        return newBone;
    }

    @Override
    public GeoCube constructCube(Cube cube, ModelProperties properties, GeoBone bone) {
        // Comparing against Boolean.TRUE makes a missing mirror flag count as false.
        boolean mirror = cube.mirror() == Boolean.TRUE;
        // The cube's own inflate wins; otherwise the bone's is used, and 0 when both are absent: a
        // cube inflate of 1 gives 0.0625.
        double inflate = cube.inflate() != null ? cube.inflate() / 16f : (bone.getInflate() == null ? 0 : bone.getInflate() / 16f);
        double[] size = cube.size();
        double[] origin = cube.origin();
        double[] rotation = cube.rotation();
        double[] pivot = cube.pivot();
        // Geo files are in pixels, the baked vertices in blocks; x is mirrored.
        Vec3 vertexOrigin = new Vec3(-(origin[0] + size[0]) / 16d, origin[1] / 16d, origin[2] / 16d);
        // With origin {2, 0, -1} and size {4, 8, 2}, vertexOrigin is (-0.375, 0, -0.0625) and
        // vertexSize is (0.25, 0.5, 0.125).
        Vec3 vertexSize = new Vec3(size[0] / 16d, size[1] / 16d, size[2] / 16d);
        GeoQuad[] quads = buildQuads(cube.uv(), new VertexSet(vertexOrigin, vertexSize, inflate), cube,
                properties.textureWidth().floatValue(), properties.textureHeight().floatValue(), mirror);
        // Pivot and size stay in pixels, not divided by 16; pivot x and rotations x and y are
        // flipped as in constructBone.
        return new GeoCube(quads, new Vec3(-pivot[0], pivot[1], pivot[2]),
                new Vec3(Math.toRadians(-rotation[0]), Math.toRadians(-rotation[1]), Math.toRadians(rotation[2])),
                new Vec3(size[0], size[1], size[2]), inflate, mirror);
    }

    @Override
    public GeoQuad buildQuad(VertexSet vertices, Cube cube, UVUnion uv, float textureWidth, float textureHeight, boolean mirrored, Direction direction) {
        // Per-face UV goes unchanged to the default factory; only box UV is laid out here.
        if (!uv.isBoxUV())
            return BakedModelFactory.DEFAULT_FACTORY.buildQuad(vertices, cube, uv, textureWidth, textureHeight, mirrored, direction);

        double[] cubeSize = cube.size();
        Vec3 size = new Vec3(cubeSize[0], cubeSize[1], cubeSize[2]);
        double[] uvCoords = uv.boxUVCoords();

        // Box UV origin and size of each face, taken directly from the unrounded cube size
        double[][] uvBox = switch (direction) {
            // Example with uvCoords {16, 0}, f_82479_ 4, f_82480_ 3 and f_82481_ 0.5: WEST starts
            // at (20.5, 0.5) and spans 0.5 by 3, and EAST starts at (16, 0.5).
            case WEST ->
                new double[][] {
                    new double[] { uvCoords[0] + size.f_82481_ + size.f_82479_, uvCoords[1] + size.f_82481_ },
                    new double[] { size.f_82481_, size.f_82480_ }
                };
            case EAST ->
                new double[][] {
                    new double[] { uvCoords[0], uvCoords[1] + size.f_82481_ },
                    new double[] { size.f_82481_, size.f_82480_ }
                };
            // NORTH lies just right of EAST; in the example it starts at (16.5, 0.5) and spans 4
            // by 3, and UP sits above it at (16.5, 0).
            case NORTH ->
                new double[][] {
                    new double[] { uvCoords[0] + size.f_82481_, uvCoords[1] + size.f_82481_ },
                    new double[] { size.f_82479_, size.f_82480_ }
                };
            // SOUTH ends the side row after WEST; in the example it starts at (21, 0.5).
            case SOUTH ->
                new double[][] {
                    new double[] { uvCoords[0] + size.f_82481_ + size.f_82479_ + size.f_82481_, uvCoords[1] + size.f_82481_ },
                    new double[] { size.f_82479_, size.f_82480_ }
                };
            case UP ->
                new double[][] {
                    new double[] { uvCoords[0] + size.f_82481_, uvCoords[1] },
                    new double[] { size.f_82479_, size.f_82481_ }
                };
            // DOWN's negative height makes its region run upward from its origin: in the example
            // from v 0.5 back to 0, beside UP at u 20.5.
            case DOWN ->
                new double[][] {
                    new double[] { uvCoords[0] + size.f_82481_ + size.f_82479_, uvCoords[1] + size.f_82481_ },
                    new double[] { size.f_82479_, -size.f_82481_ }
                };
        };

        // No face rotation is applied to box UV, and the vertices are mirrored if either the
        // mirrored argument or the cube's own flag is true.
        return GeoQuad.build(vertices.verticesForQuad(direction, true, mirrored || cube.mirror() == Boolean.TRUE), uvBox[0], uvBox[1],
                FaceUV.Rotation.NONE, textureWidth, textureHeight, mirrored, direction);
    }
}
