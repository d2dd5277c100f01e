package com.raltavex.hybridizer;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.raltavex.RaltavexMod;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.block.DnaHybridizerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import standin.Actions;

/** A stone floor with a player on it, who places a hybridizer at HERE and works it through its menu. */
final class Hybridizers {
    static final BlockPos HERE = new BlockPos(0, 65, 0);

    private Hybridizers() {
    }

    static ServerPlayer player() {
        ServerLevel level = new ServerLevel(1L);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
        player.m_6034_(2.5D, 65.0D, 0.5D);
        level.m_7967_(player);
        return player;
    }

    /** Places a hybridizer from the main hand onto the floor under HERE. */
    static DnaHybridizerBlockEntity place(ServerPlayer player) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RaltavexMod.DNA_HYBRIDIZER_ITEM.get()));
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, HERE.m_7495_(), Direction.UP);
        return (DnaHybridizerBlockEntity) player.m_9236_().m_7702_(HERE);
    }

    /** Right-clicks HERE with an empty hand; the menu the player then has open. */
    static DnaHybridizerMenu open(ServerPlayer player) {
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Actions.useOnBlock(player, InteractionHand.MAIN_HAND, HERE, Direction.NORTH);
        return (DnaHybridizerMenu) player.f_36096_;
    }

    /** Shift-clicks the stack from the first hotbar slot (menu slot 32) into the machine; what stayed behind. */
    static ItemStack put(ServerPlayer player, DnaHybridizerMenu menu, ItemStack stack) {
        player.m_150109_().f_35974_.set(0, stack);
        menu.m_7648_(player, 32);
        return player.m_150109_().f_35974_.get(0);
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)), count);
    }

    static String id(ItemStack stack) {
        return stack.m_41619_() ? "empty" : BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()) + " x" + stack.m_41613_();
    }
}
