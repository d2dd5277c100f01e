/*
 * Right-clicks a floor block with Fossils' bio, tar and shale fossils, and counts the skeletons
 * and displays that appear. click() repeats a use many times, each with a fresh 64-stack, and sums
 * the fossils consumed. The random splits are checked against bands rather than exact counts.
 * Further tests cover Expanded Fossils being marked loaded, skeleton displays growing with bones,
 * and each display dropping its fossil when hit. A shale test flips
 * AddonFossilConfig.SHALE_BONE_SHARDS and restores it in a finally block.
 */
package com.raltavex.compat;

import com.raltavex.Worlds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.BoneShardFossilDisplay;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Actions;
import standin.Launcher;

/** Bio, tar and shale fossils right-clicked on a block, as BioFossilSkeletonFix places skeletons and displays. */
class FossilRightClickTest {
    /**
     * Every action here uses the main hand, matching the stack that click() sets.
     */
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void aBioFossilPlacesAFossilsSkeletonOrOneInSixTheModsDisplay() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        // The player's yaw is set to 90 so the first skeleton's facing can be checked below.
        player.m_146922_(90.0F);
        // Each of the 600 clicks uses exactly one fossil, so every click places something.
        assertEquals(600, click(player, ModItems.BIO_FOSSIL.get(), 600));

        List<PrehistoricSkeleton> skeletons = Worlds.all(level, PrehistoricSkeleton.class);
        int displays = count(level, KronosaurusSkeletonDisplay.class) + count(level, CorythosaurusSkeletonDisplay.class);
        // Every click yields either a Fossils skeleton or one of the two displays, never both and
        // never nothing.
        assertEquals(600, skeletons.size() + displays);
        // At one in six, 600 clicks should give about 100 displays; the band of 60 to 140 allows
        // for chance.
        assertTrue(displays >= 60 && displays <= 140, displays + " displays in 600");
        assertTrue(count(level, KronosaurusSkeletonDisplay.class) > 0 && count(level, CorythosaurusSkeletonDisplay.class) > 0);
        // The ordinary skeletons are never Kronosaurus and always come from the Mesozoic or
        // Current periods.
        assertTrue(skeletons.stream().map(PrehistoricSkeleton::info).allMatch(info -> info != PrehistoricEntityInfo.KRONOSAURUS
                && Set.of(TimePeriod.MESOZOIC, TimePeriod.CURRENT).contains(info.timePeriod)));
        PrehistoricSkeleton first = skeletons.get(0);
        // The skeleton stands centred on the block at y 65 and keeps the player's yaw of 90.
        assertEquals(List.of(0.5D, 65.0D, 0.5D, 90.0F), List.of(first.m_20185_(), first.m_20186_(), first.m_20189_(), first.m_146908_()));
    }

    @Test
    void sneakingWithABioFossilAlwaysPlacesOneOfTheThreeDisplays() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        player.m_20260_(true);
        // Sneaking also uses one fossil per click, 60 in all.
        assertEquals(60, click(player, ModItems.BIO_FOSSIL.get(), 60));
        int krono = count(level, KronosaurusSkeletonDisplay.class);
        int cory = count(level, CorythosaurusSkeletonDisplay.class);
        int lepti = count(level, LeptictidiumSkeletonDisplay.class);
        assertTrue(krono > 0 && cory > 0 && lepti > 0, krono + "/" + cory + "/" + lepti);
        assertEquals(60, krono + cory + lepti);
        // While sneaking, every click gives one of the three displays and no Fossils skeleton at
        // all.
        assertEquals(0, count(level, PrehistoricSkeleton.class));
    }

    @Test
    void aTarFossilPlacesTheLeptictidiumDisplayOneInFourElseACenozoicSkeleton() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        assertEquals(400, click(player, ModItems.TAR_FOSSIL.get(), 400));
        int lepti = count(level, LeptictidiumSkeletonDisplay.class);
        List<PrehistoricSkeleton> skeletons = Worlds.all(level, PrehistoricSkeleton.class);
        // At one in four, 400 clicks should give about 100 displays; again the band is 60 to 140.
        assertTrue(lepti >= 60 && lepti <= 140, lepti + " displays in 400");
        assertEquals(400, lepti + skeletons.size());
        // Every non-display result is a Cenozoic skeleton.
        assertTrue(skeletons.stream().allMatch(s -> s.info().timePeriod == TimePeriod.CENOZOIC));
    }

    @Test
    void aShaleFossilPlacesABoneShardOneInFiveOnlyWhenEnabledAndWithRoom() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
        // Shale fossils are used only when a bone shard is placed, so the count of used fossils
        // equals the count of shards.
        int used = click(player, ModItems.SHALE_FOSSIL.get(), 500);
        List<BoneShardFossilDisplay> shards = Worlds.all(level, BoneShardFossilDisplay.class);
        // At one in five, 500 clicks should give about 100 shards.
        assertTrue(used >= 60 && used <= 140, used + " bone shards in 500");
        assertEquals(used, shards.size());
        // The extra entity is the player, so a shard is the only kind of entity a shale click
        // creates.
        assertEquals(used + 1, level.entityList().size());
        // Shard variants lie in the range 0 to 2.
        assertTrue(shards.stream().allMatch(s -> s.getVariant() >= 0 && s.getVariant() < 3));

        ServerLevel blocked = Worlds.level();
        // With a block at FLOOR.m_7494_(), 100 clicks place no shard and use no fossil.
        blocked.m_7731_(Worlds.FLOOR.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(0, click(Worlds.player(blocked, ItemStack.f_41583_), ModItems.SHALE_FOSSIL.get(), 100));
        // The config is global, so the finally block must switch it back on for later tests.
        AddonFossilConfig.SHALE_BONE_SHARDS.set(false);
        try {
            ServerLevel off = Worlds.level();
            assertEquals(0, click(Worlds.player(off, ItemStack.f_41583_), ModItems.SHALE_FOSSIL.get(), 100));
            // Only the player remains, so the disabled setting creates no entity of any kind.
            assertEquals(1, off.entityList().size());
        } finally {
            AddonFossilConfig.SHALE_BONE_SHARDS.set(true);
        }
    }

    @Test
    void withExpandedFossilsOnlyTheShaleFossilIsHandled() {
        // Marked loaded only for this test; the finally block clears the flag even when an
        // assertion fails.
        ModList.get().setLoaded("expanded_fossils", true);
        try {
            ServerLevel level = Worlds.level();
            ServerPlayer player = Worlds.player(level, ItemStack.f_41583_);
            player.m_20260_(true);
            // Fossils' own bio fossil places its skeletons; the mod's sneaking three-way display pick never runs.
            click(player, ModItems.BIO_FOSSIL.get(), 60);
            assertEquals(0, count(level, LeptictidiumSkeletonDisplay.class));
            assertTrue(count(level, PrehistoricSkeleton.class) > 0);
            // The shale fossil is still handled and places shards.
            assertTrue(click(player, ModItems.SHALE_FOSSIL.get(), 100) > 0);
        } finally {
            ModList.get().setLoaded("expanded_fossils", false);
        }
    }

    @Test
    void skeletonDisplaysGrowWithBonesUpToTwelve() {
        ServerLevel level = Worlds.level();
        // Sixty-four bones are enough for the three displays, 12 each.
        ServerPlayer player = Worlds.player(level, new ItemStack(Items.f_42500_, 64));
        for (EntityType<? extends Entity> type : List.of(RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get(),
                RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get(), RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get())) {
            Entity display = placed(level, type);
            // A new display keeps its type's size until growth first changes: compare from the first bone on.
            assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, MAIN, display));
            float width = display.m_20205_();
            for (int bone = 2; bone <= 12; bone++) {
                assertEquals(InteractionResult.CONSUME, Actions.useOnEntity(player, MAIN, display));
                // Each of bones 2 to 12 must make the display strictly wider than the bone before.
                assertTrue(display.m_20205_() > width, type + " bone " + bone);
                width = display.m_20205_();
            }
            int bones = player.m_21120_(MAIN).m_41613_();
            // A 13th bone is refused with PASS, and neither the width nor the stack changes.
            assertEquals(InteractionResult.PASS, Actions.useOnEntity(player, MAIN, display));
            assertEquals(width, display.m_20205_());
            assertEquals(bones, player.m_21120_(MAIN).m_41613_());
        }
        // Three displays take 12 bones each, so 64 - 36 = 28 bones remain.
        assertEquals(64 - 36, player.m_21120_(MAIN).m_41613_());
    }

    @Test
    void eachDisplayBreaksBackIntoItsFossil() {
        ServerLevel level = Worlds.level();
        Player player = Worlds.player(level, ItemStack.f_41583_);
        List<EntityType<? extends Entity>> types = List.of(RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get(),
                RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get(), RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get(),
                RaltavexMod.BONE_SHARD_FOSSIL_DISPLAY.get());
        for (EntityType<? extends Entity> type : types) {
            Entity display = placed(level, type);
            // Each display is hit twice to show that a second hit does not drop a second fossil.
            display.m_6469_(display.m_269291_().m_269075_(player), 0.0F);
            display.m_6469_(display.m_269291_().m_269075_(player), 0.0F);
        }
        // Drops come in the order the displays were placed: Kronosaurus and Corythosaurus give bio
        // fossils, Leptictidium gives tar, and the bone shard gives shale.
        assertEquals(List.of(ModItems.BIO_FOSSIL.get(), ModItems.BIO_FOSSIL.get(), ModItems.TAR_FOSSIL.get(), ModItems.SHALE_FOSSIL.get()),
                Worlds.all(level, ItemEntity.class).stream().map(drop -> drop.m_32055_().m_41720_()).toList());
        // The player and the four drops: each display dropped one fossil, however often it was hit.
        assertEquals(5, level.entityList().size());
    }

    /** Right-clicks the floor's top that many times, each with a fresh stack of 64; returns the fossils used. */
    private static int click(ServerPlayer player, Item fossil, int times) {
        int used = 0;
        for (int i = 0; i < times; i++) {
            // A fresh stack each round keeps the count exact: for example, if one use leaves 63,
            // then 64 - 63 = 1 fossil was used.
            ItemStack stack = new ItemStack(fossil, 64);
            player.m_21008_(MAIN, stack);
            // Every click targets the top face of Worlds.FLOOR.
            Actions.useOnBlock(player, MAIN, Worlds.FLOOR, Direction.UP);
            used += 64 - stack.m_41613_();
        }
        return used;
    }

    private static int count(ServerLevel level, Class<? extends Entity> type) {
        return Worlds.all(level, type).size();
    }

    private static Entity placed(ServerLevel level, EntityType<? extends Entity> type) {
        // Each display is created straight from its type and spawned at the block centre, without
        // any click.
        Entity display = type.m_20615_(level);
        display.m_6034_(0.5D, 65.0D, 0.5D);
        level.m_7967_(display);
        return display;
    }
}
