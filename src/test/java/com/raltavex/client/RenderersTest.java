/*
 * Renders every mod entity type on a test client and checks what each renderer recorded for its
 * last frame: name tag, Geo model, texture and animation paths, scale and shadow radius. The draw
 * helper sends an entity through the render dispatcher and returns the renderer it used, so that
 * renderer's lastFrame or lastNameTag can be read; frame narrows this to Geo renderers. Textures
 * are checked against the entity's own texture rules, so a state change between frames, with no
 * tick, must show in the next frame. The last test bakes a hand-built cube with the mod
 * namespace's model factory and measures one face's texture span.
 */
package com.raltavex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raltavex.RaltavexMod;
import com.raltavex.client.model.ThinCubeUvModelFactory;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.PlantFossilDisplay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.loading.json.raw.Bone;
import software.bernie.geckolib.loading.json.raw.Cube;
import software.bernie.geckolib.loading.json.raw.ModelProperties;
import software.bernie.geckolib.loading.json.raw.UVUnion;
import software.bernie.geckolib.loading.object.BakedModelFactory;
import software.bernie.geckolib.loading.object.BoneStructure;
import software.bernie.geckolib.loading.object.GeometryTree;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.Launcher;

/** Every entity type has a renderer; a frame takes model, texture, animation, scale and shadow as coded. */
class RenderersTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** One frame of the entity as the level renderer draws it: the dispatcher hands it to its type's renderer. */
    private static EntityRenderer<?> draw(Minecraft minecraft, Entity entity) {
        // Draws at the origin with partial tick 0.5 and a buffer source lambda that returns null
        // for every render type; the renderer is then looked up again for the same entity.
        minecraft.m_91290_().m_114384_(entity, 0, 0, 0, 0.0F, 0.5F, new PoseStack(), renderType -> null, 15728880);
        return minecraft.m_91290_().m_114382_(entity);
    }

    private static GeoEntityRenderer.Frame frame(Minecraft minecraft, Entity entity) {
        // Throws ClassCastException for an entity whose renderer is not a GeoEntityRenderer, so
        // call it only for Geo-rendered entities.
        return ((GeoEntityRenderer<?>) draw(minecraft, entity)).lastFrame();
    }

    private static <T extends Prehistoric> T creature(Level level, EntityType<T> type, Gender gender, boolean adult) {
        T mob = type.m_20615_(level);
        mob.setGender(gender);
        // Age in days is either the species' adult age from data() or 0, giving an adult or a
        // newborn.
        mob.setAgeInDays(adult ? mob.data().adultAgeDays() : 0);
        return mob;
    }

    /** The frame shows what the entity's own texture rules give for its state. */
    private static void assertShowsTheEntitysTexture(Minecraft minecraft, Prehistoric mob, ResourceLocation id) {
        // The frame is taken before refreshTexturePath, so the comparison shows the renderer
        // already picked the path the entity computes for its current state.
        ResourceLocation shown = frame(minecraft, mob).texture();
        mob.refreshTexturePath();
        assertEquals(mob.textureLocation, shown, id.toString());
    }

    @Test
    void everyEntityTypeRendersAndEggsHideNames() {
        Minecraft minecraft = Clients.client();
        minecraft.f_91073_.m_8615_(14000L); // night: seated adults sleep
        int eggs = 0;
        int creatures = 0;
        // Goes over each entity type id that Launcher.modIds returns for the entity registry,
        // giving each entity a custom name so its name tag can be checked.
        for (ResourceLocation id : Launcher.modIds(BuiltInRegistries.f_256780_)) {
            Entity entity = BuiltInRegistries.f_256780_.m_7745_(id).m_20615_(minecraft.f_91073_);
            entity.m_6593_(Component.m_237113_("Named"));
            EntityRenderer<?> renderer = draw(minecraft, entity);
            // Eggs and any type whose id path ends in _display must draw no name tag; only the
            // DinosaurEgg ones count toward eggs.
            if (entity instanceof DinosaurEgg || id.m_135815_().endsWith("_display")) {
                assertNull(renderer.lastNameTag(), id + " shows its name");
                eggs += entity instanceof DinosaurEgg ? 1 : 0;
            } else {
                assertEquals("Named", renderer.lastNameTag().getString(), id.toString());
            }
            if (renderer instanceof GeoEntityRenderer<?> geo) {
                GeoEntityRenderer.Frame frame = geo.lastFrame();
                // Geo paths must look like geo/entity/<word>.geo.json and
                // textures/<folders>/<name>.png, whatever the namespace.
                assertTrue(frame.model().m_135815_().matches("geo/entity/\\w+\\.geo\\.json"), id + ": " + frame.model());
                assertTrue(frame.texture().m_135815_().matches("textures/[\\w/]+\\.png"), id + ": " + frame.texture());
                assertNotNull(frame.animation(), id.toString());
            }
            if (entity instanceof Prehistoric mob) {
                assertShowsTheEntitysTexture(minecraft, mob, id);
                // Second check: the same creature grown to adult age and seated, at the night time
                // set above.
                mob.setAgeInDays(mob.data().adultAgeDays());
                mob.sitSystem.setSitting(true);
                assertShowsTheEntitysTexture(minecraft, mob, id);
                creatures++;
            }
        }
        // Lower bounds only, more than 30 eggs and more than 55 creatures, so adding types keeps
        // the test passing.
        assertTrue(eggs > 30 && creatures > 55, eggs + " eggs, " + creatures + " creatures");
    }

    @Test
    void creatureFramesFollowTheEntityTexturesScaleAndWidth() {
        Minecraft minecraft = Clients.client();
        minecraft.f_91073_.m_8615_(14000L); // night: rest time
        Prehistoric cama = creature(minecraft.f_91073_, RaltavexMod.CAMARASAURUS.get(), Gender.MALE, true);
        GeoEntityRenderer.Frame adult = frame(minecraft, cama);
        assertEquals("raltavex:geo/entity/camarasaurus.geo.json", adult.model().toString());
        assertEquals("fossil:animations/entity/camarasaurus.animation.json", adult.animation().toString());
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_male.png", adult.texture().toString());
        // The frame's width scale is the entity's m_6134_() value, and its shadow radius is
        // m_20205_() times 0.45, compared to within 1e-6.
        assertEquals(cama.m_6134_(), adult.scaleWidth());
        assertEquals(cama.m_20205_() * 0.45F, adult.shadowRadius(), 1e-6);
        // The dispatcher keeps the same radius the Geo renderer put in the frame.
        assertEquals(adult.shadowRadius(), minecraft.m_91290_().lastShadowRadius());

        // the next frames, with no tick between: the model asks the entity each frame
        cama.setGender(Gender.FEMALE);
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_female.png", frame(minecraft, cama).texture().toString());
        cama.sitSystem.setSitting(true);
        // Seated at night gives the sleep texture for the current gender, here female.
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_sleep_female.png", frame(minecraft, cama).texture().toString());
        Prehistoric baby = creature(minecraft.f_91073_, RaltavexMod.CAMARASAURUS.get(), Gender.MALE, false);
        GeoEntityRenderer.Frame babyFrame = frame(minecraft, baby);
        assertEquals("fossil:textures/entity/camarasaurus/camarasaurus_baby.png", babyFrame.texture().toString());
        // The baby frame must be smaller than the adult frame drawn earlier, in both width scale
        // and shadow.
        assertTrue(babyFrame.scaleWidth() < adult.scaleWidth() && babyFrame.shadowRadius() < adult.shadowRadius());
        assertEquals(baby.m_6134_(), babyFrame.scaleWidth());
        assertEquals(adult.scaleWidth(), frame(minecraft, cama).scaleWidth(), "the shared renderer keeps no other's size");

        Prehistoric raltavex = creature(minecraft.f_91073_, RaltavexMod.RALTAVEX.get(), Gender.FEMALE, true);
        assertEquals("fossil:textures/entity/raltavex/raltavex_female.png", frame(minecraft, raltavex).texture().toString());
        raltavex.sitSystem.setSitting(true);
        assertEquals("fossil:textures/entity/raltavex/raltavex_sleep_female.png", frame(minecraft, raltavex).texture().toString());
        Prehistoric raltavexBaby = creature(minecraft.f_91073_, RaltavexMod.RALTAVEX.get(), Gender.MALE, false);
        // A newborn raltavex male gets the plain male texture, unlike the camarasaurus, which has
        // a baby texture.
        assertEquals("fossil:textures/entity/raltavex/raltavex_male.png", frame(minecraft, raltavexBaby).texture().toString(),
                "no baby texture");
    }

    @Test
    void eggsDisplaysAndThrownEggsDrawAsCoded() {
        Minecraft minecraft = Clients.client();
        Level level = minecraft.f_91073_;
        GeoEntityRenderer.Frame egg = frame(minecraft, RaltavexMod.CAMARASAURUS_EGG_ENTITY.get().m_20615_(level));
        assertEquals("raltavex:geo/entity/camarasaurus_egg.geo.json", egg.model().toString());
        assertEquals("raltavex:textures/entity/camarasaurus_egg/camarasaurus_egg.png", egg.texture().toString());
        assertEquals("raltavex:animations/entity/camarasaurus_egg.animation.json", egg.animation().toString());
        // The camarasaurus egg draws at width scale 1.0 with no shadow; the other two eggs checked
        // use 0.3 and 0.1875.
        assertEquals(1.0F, egg.scaleWidth());
        assertEquals(0.0F, minecraft.m_91290_().lastShadowRadius());
        assertEquals(0.3F, frame(minecraft, RaltavexMod.KRONOSAURUS_EGG_ENTITY.get().m_20615_(level)).scaleWidth());
        assertEquals(0.1875F, frame(minecraft, RaltavexMod.THANATOSDRAKON_EGG_ENTITY.get().m_20615_(level)).scaleWidth());

        // A skeleton display fed its twelve bones, as loaded from a save, is drawn at twice its size.
        KronosaurusSkeletonDisplay skeleton = RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get().m_20615_(level);
        CompoundTag grown = new CompoundTag();
        grown.m_128405_("Growth", 12);
        skeleton.m_20258_(grown);
        assertEquals(2.0F, frame(minecraft, skeleton).scaleWidth());

        PlantFossilDisplay plant = RaltavexMod.PLANT_FOSSIL_DISPLAY.get().m_20615_(level);
        assertEquals("raltavex:textures/entity/plant_display.png", frame(minecraft, plant).texture().toString());
        plant.setVariant(3);
        // Variant 3 maps to plant_display_2.png, so the variant number is not used directly as the
        // file suffix.
        assertEquals("raltavex:textures/entity/plant_display_2.png", frame(minecraft, plant).texture().toString());

        // Each thrown egg entity type, paired with the item it is expected to show.
        Map<EntityType<?>, net.minecraft.world.item.Item> thrown = Map.of(
                RaltavexMod.ARGENTAVIS_EGG_PROJECTILE.get(), RaltavexMod.ARGENTAVIS_EGG.get(),
                RaltavexMod.PASSENGER_PIGEON_EGG_PROJECTILE.get(), RaltavexMod.PASSENGER_PIGEON_EGG.get());
        thrown.forEach((type, item) -> {
            Entity projectile = type.m_20615_(level);
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) draw(minecraft, projectile);
            // The item renderer's last drawn stack must hold the matching egg item, the texture
            // must be the atlas in TextureAtlas.f_118259_, and the shadow radius must be 0.15.
            assertSame(item, minecraft.m_91291_().lastStack().m_41720_());
            assertEquals(TextureAtlas.f_118259_, renderer.m_5478_(projectile));
            assertEquals(0.15F, minecraft.m_91290_().lastShadowRadius());
        });
    }

    @Test
    void raltavexModelsAreBakedByTheModsFactoryFromTheUnroundedCubeSize() {
        assertInstanceOf(ThinCubeUvModelFactory.class, BakedModelFactory.getForNamespace("raltavex"));
        // A box-UV plate 0.5 px thin at texture origin 0,0: its east face is the 0.5 px strip at u 0..0.5.
        Cube plate = new Cube(null, null, new double[3], new double[3], new double[3], new double[] { 4, 2, 0.5 },
                new UVUnion(new double[] { 0, 0 }, null, true));
        Bone bone = new Bone("plate", null, new double[3], new double[3], null, null, null, null, new Cube[] { plate });
        // The geometry's texture is 16 by 16 pixels, so one pixel is 1/16 in the baked u
        // coordinate.
        BakedGeoModel baked = BakedModelFactory.getForNamespace("raltavex").constructGeoModel(new GeometryTree(
                Map.of("plate", new BoneStructure(bone, Map.of())), new ModelProperties("geometry.plate", 16.0, 16.0)));
        GeoQuad east = Arrays.stream(baked.topLevelBones().get(0).getCubes().get(0).quads())
                .filter(quad -> quad.direction() == Direction.EAST).findFirst().orElseThrow();
        double[] u = Arrays.stream(east.vertices()).mapToDouble(GeoVertex::texU).toArray();
        // The east face's u span must be 0.5 / 16 = 0.03125, half of the 0.0625 a whole pixel
        // would give.
        assertEquals(0.5 / 16, Arrays.stream(u).max().getAsDouble() - Arrays.stream(u).min().getAsDouble(), 1e-6);
    }
}
