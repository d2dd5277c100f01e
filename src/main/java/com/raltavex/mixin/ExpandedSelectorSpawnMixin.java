/*
 * Intercepts the Expanded Fossils selector's spawn handler at its head and reads the packet's key,
 * position and hand reflectively. For "ts:" keys that pass every check, it spawns one of the
 * add-on skeleton displays above the chosen block and then cancels the original. Any failed check
 * just returns, which leaves the packet to the original handler.
 */
package com.raltavex.mixin;

import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets Expanded Fossils' skeleton selector place the add-on's own skeleton displays.
 *
 * Packets whose key starts with "ts:" are handled here: the player must hold a
 * Fossil fossil item, be close to a sturdy block with a replaceable block above it,
 * and the key must name one of the add-on's displays. Every other packet is left
 * to the original handler.
 */
@Mixin(targets = "com.ariseq.expandedfossils.network.EFSkeletonSelectionNetwork", remap = false)
public abstract class ExpandedSelectorSpawnMixin {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Keys this mixin owns carry this prefix, and it is stripped before the species lookup, so
     * "ts:corythosaurus" becomes "corythosaurus".
     */
    private static final String KEY_PREFIX = "ts:";

    @Inject(method = "spawnSelected", at = @At("HEAD"), cancellable = true, remap = false)
    private static void raltavex$spawnAddonDisplay(@Coerce Object playerArg, @Coerce Object packet,
                                                        CallbackInfo ci) {
        if (!(playerArg instanceof ServerPlayer player)) {
            return;
        }
        final String key;
        final BlockPos pos;
        final int handIndex;
        try {
            // The packet type is not visible here; read its accessors reflectively
            Class<?> p = packet.getClass();
            key = (String) p.getMethod("key").invoke(packet);
            pos = (BlockPos) p.getMethod("pos").invoke(packet);
            // A null hand value makes the Integer unboxing throw a NullPointerException, which the
            // RuntimeException branch also catches.
            handIndex = (Integer) p.getMethod("hand").invoke(packet);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return; // fall through to the original handler
        }
        if (key == null || !key.startsWith(KEY_PREFIX)) {
            return; // Expanded's own entry — original handler logic applies unchanged
        }
        // The block check and the spawn both need this server level, so any other level hands the
        // packet back to the original handler.
        if (pos == null || !(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // squared distance: the target must be within 8 blocks
        if (player.m_5833_()
                || player.m_20183_().m_123331_(pos) > 64.0) {
            return;
        }
        // The index goes straight into InteractionHand.values(), so anything outside that array's
        // range is rejected here instead of throwing.
        if (handIndex < 0 || handIndex >= InteractionHand.values().length) {
            return;
        }
        ItemStack stack = player.m_21120_(InteractionHand.values()[handIndex]);
        if (!raltavex$isFossil(stack)) {
            return;
        }

        if (!level.m_8055_(pos).m_60783_(level, pos, Direction.UP)) {
            return;
        }
        BlockPos spawnPos = pos.m_7494_();
        // The display goes in the block above the clicked one, and that spot's state must pass
        // m_247087_ or nothing is placed.
        if (!level.m_8055_(spawnPos).m_247087_()) {
            return;
        }

        Entity entity = raltavex$createDisplay(key.substring(KEY_PREFIX.length()), level);
        if (entity == null) {
            return;
        }
        // The entity is centred on the block: a spawnPos of (10, 64, -3) puts it at x 10.5, y 64,
        // z -2.5. Its yaw comes from the player's facing direction and its pitch is zero.
        entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                player.m_6350_().m_122435_(), 0F);
        // If the level refuses the entity, the item is kept and the original handler still runs.
        if (!level.m_7967_(entity)) {
            return;
        }
        // One item is consumed only after a successful spawn, and not when the player's abilities
        // flag f_35937_ is set.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        LOGGER.info("Fossil picker placed the add-on {} display at {}", key, spawnPos);
        ci.cancel();
    }

    /**
     * Each known name gets a new display with a variant drawn from the level's random source with
     * bound 2. An unknown name, or a factory that returns null, yields null.
     */
    private static Entity raltavex$createDisplay(String species, ServerLevel level) {
        return switch (species) {
            case "leptictidium" -> {
                LeptictidiumSkeletonDisplay d = RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get().m_20615_(level);
                if (d != null) d.setVariant(level.f_46441_.m_188503_(2));
                yield d;
            }
            case "corythosaurus" -> {
                CorythosaurusSkeletonDisplay d = RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get().m_20615_(level);
                if (d != null) d.setVariant(level.f_46441_.m_188503_(2));
                yield d;
            }
            case "kronosaurus" -> {
                KronosaurusSkeletonDisplay d = RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get().m_20615_(level);
                if (d != null) d.setVariant(level.f_46441_.m_188503_(2));
                yield d;
            }
            default -> null;
        };
    }

    /**
     * Returns true only for items in the "fossil" namespace whose path is fossil_bio, fossil_tar
     * or fossil_shale. An item with no registry key gives false.
     */
    private static boolean raltavex$isFossil(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null || !"fossil".equals(id.m_135827_())) {
            return false;
        }
        String path = id.m_135815_();
        return "fossil_bio".equals(path) || "fossil_tar".equals(path) || "fossil_shale".equals(path);
    }
}
