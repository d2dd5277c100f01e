package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.entity.ModEntities;
import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.util.TimePeriod;
import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.BoneShardFossilDisplay;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Handles right-clicking a block with a Bio, Tar or Shale fossil before Fossil's
 * own behaviour. A skeleton or display is only placed when there is room for it,
 * and the fossil is only consumed when the placement succeeds.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BioFossilSkeletonFix {

	private static final Logger LOGGER = LogUtils.getLogger();

	/** One in this many Tar fossil uses tries the Leptictidium display first. */
	private static final int LEPTI_DISPLAY_WEIGHT = 4;
	/** One in this many Bio fossil uses goes to a Kronosaurus or Corythosaurus display. */
	private static final int BIO_DISPLAY_WEIGHT = 6;
	/** One in this many Shale fossil uses spawns the bone shard display. */
	private static final int BONE_SHARD_WEIGHT = 5;

	private BioFossilSkeletonFix() {
	}

	/**
	 * HIGHEST priority so this handler runs before Fossil's. consume() cancels the event, so
	 * listeners that do not receive cancelled events never see a click that placed something.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Level level = event.getLevel();
		// Acts only on the server level. Client-side clicks pass through untouched.
		if (level.m_5776_() || !(level instanceof ServerLevel serverLevel)) {
			return;
		}
		ItemStack stack = event.getItemStack();
		// With the expanded pack loaded, Bio and Tar fossils are never handled here.
		if (ExpandedSkeletonCompat.expandedLoaded()) {
			// With the expanded skeleton pack loaded, only shale fossils are handled
			// here, gated by shaleBoneShards.
			if (stack.m_150930_(fossilItem("fossil_shale")) && AddonFossilConfig.SHALE_BONE_SHARDS.get()) {
				placeShaleBoneShards(serverLevel, event, stack);
			}
			return;
		}
		if (stack.m_150930_(fossilItem("fossil_bio"))) {
			placeFossilSkeleton(serverLevel, event, stack);
		} else if (stack.m_150930_(fossilItem("fossil_tar"))) {
			placeTarSkeleton(serverLevel, event, stack);
		} else if (stack.m_150930_(fossilItem("fossil_shale"))
				&& AddonFossilConfig.SHALE_BONE_SHARDS.get()) {
			placeShaleBoneShards(serverLevel, event, stack);
		}
	}

	private static void placeFossilSkeleton(ServerLevel serverLevel,
			PlayerInteractEvent.RightClickBlock event, ItemStack stack) {
		// Everything is placed on the block above the one clicked.
		BlockPos spawnBase = event.getPos().m_7494_();

		// SNEAK: always place one of the add-on displays (Kronosaurus / Corythosaurus /
		// Leptictidium) at an even three-way split instead of a random skeleton.
		if (event.getEntity().m_6144_()) {
			// No room test is made on this path. The fossil is used only when the spawn call
			// reports success.
			int kind = serverLevel.f_46441_.m_188503_(3);
			boolean placed = switch (kind) {
				case 0 -> spawnKronoDisplay(serverLevel, spawnBase);
				case 1 -> spawnCoryDisplay(serverLevel, spawnBase);
				default -> spawnLeptiDisplay(serverLevel, spawnBase);
			};
			if (placed) {
				consume(event, stack, spawnBase);
				LOGGER.info("Add-on skeleton display #{} placed at {} (sneak bio fossil)", kind, spawnBase);
			}
			return;
		}

		// Kronosaurus is excluded from the skeleton pool; it has its own display.
		List<PrehistoricEntityInfo> candidates = new ArrayList<>(
				PrehistoricEntityInfo.entitiesWithSkeleton(TimePeriod.MESOZOIC, TimePeriod.CURRENT));
		candidates.removeIf(info -> "kronosaurus".equals(info.resourceName));

		// With no candidates the method returns before the one-in-six display roll, so the fossil
		// is kept and nothing is placed.
		if (candidates.isEmpty()) {
			return;
		}

		// One in six uses places a display instead of a random skeleton:
		// 0=Kronosaurus, 1=Corythosaurus. If the placement fails the fossil is kept.
		if (serverLevel.f_46441_.m_188503_(6) == 0) {
			int kind = serverLevel.f_46441_.m_188503_(2);
			boolean placed = switch (kind) {
				case 0 -> spawnKronoDisplay(serverLevel, spawnBase);
				default -> spawnCoryDisplay(serverLevel, spawnBase);
			};
			if (placed) {
				consume(event, stack, spawnBase);
				LOGGER.info("Add-on Mesozoic skeleton display #{} placed at {} (bio fossil)", kind, spawnBase);
			}
			return;
		}

		PrehistoricEntityInfo info = candidates.get(serverLevel.f_46441_.m_188503_(candidates.size()));
		Vec3 spawnVec = new Vec3(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(),
				spawnBase.m_123343_() + 0.5);

		// Room is tested at the species' minimum scale. The box is width × height × width, centred
		// on the block centre horizontally and running up from the block's base. For example,
		// width 2 and height 3 at block (10,64,10) give a box from (9.5,64,9.5) to (11.5,67,11.5).
		EntityDimensions dims = info.entityType().m_20680_().m_20388_(info.data().minScale());
		AABB testBox = dims.m_20393_(spawnVec);
		if (!serverLevel.m_45772_(testBox)) {
			return; // not enough room, fossil preserved
		}

		// Creating and adding the entity can both fail. Each failure returns before consume, so
		// the fossil is kept.
		PrehistoricSkeleton skeleton = ModEntities.SKELETON.get().m_20615_(serverLevel);
		if (skeleton == null) {
			return;
		}
		skeleton.setInfoType(info);
		skeleton.m_6034_(spawnVec.f_82479_, spawnVec.f_82480_, spawnVec.f_82481_);
		skeleton.m_146922_(event.getEntity().m_6350_().m_122435_());
		if (!serverLevel.m_7967_(skeleton)) {
			return;
		}

		consume(event, stack, spawnBase);
		LOGGER.info("Bio fossil skeleton ({}) placed at {} by corrected spawner", info.resourceName, spawnBase);
	}

	private static void placeShaleBoneShards(ServerLevel serverLevel,
			PlayerInteractEvent.RightClickBlock event, ItemStack stack) {
		BlockPos spawnBase = event.getPos().m_7494_();
		// Test a small 0.8×0.4×0.8 box above the clicked block.
		Vec3 spawnVec = new Vec3(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(),
				spawnBase.m_123343_() + 0.5);
		// The fixed 0.8 × 0.4 × 0.8 box is tested before the one-in-five roll, so a blocked spot
		// never rolls and never uses the fossil.
		AABB testBox = new AABB(spawnVec, spawnVec.m_82520_(0.8, 0.4, 0.8));
		if (serverLevel.m_45772_(testBox)
				&& event.getEntity().m_217043_().m_188503_(BONE_SHARD_WEIGHT) == 0) {
			if (spawnBoneShardDisplay(serverLevel, spawnBase)) {
				consume(event, stack, spawnBase);
				LOGGER.info("Shale fossil spawned the add-on bone shard display at {}", spawnBase);
			}
		}
	}

	private static void placeTarSkeleton(ServerLevel serverLevel,
			PlayerInteractEvent.RightClickBlock event, ItemStack stack) {
		BlockPos spawnBase = event.getPos().m_7494_();
		Vec3 spawnVec = new Vec3(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(),
				spawnBase.m_123343_() + 0.5);
		AABB testBox = new AABB(spawnVec, spawnVec.m_82520_(0.8, 0.4, 0.8));
		// The room test comes before the one-in-four roll. Once the roll hits, the method returns
		// even if the spawn fails, so no Cenozoic skeleton is tried on that click.
		if (serverLevel.m_45772_(testBox)
				&& event.getEntity().m_217043_().m_188503_(LEPTI_DISPLAY_WEIGHT) == 0) {
			if (spawnLeptiDisplay(serverLevel, spawnBase)) {
				consume(event, stack, spawnBase);
				LOGGER.info("Tar fossil spawned the add-on leptictidium skeleton at {}", spawnBase);
			}
			return;
		}

		// Otherwise a random Cenozoic skeleton is placed, with the same room and spawn checks as
		// the bio path.
		List<PrehistoricEntityInfo> candidates = new ArrayList<>(
				PrehistoricEntityInfo.entitiesWithSkeleton(TimePeriod.CENOZOIC));
		if (candidates.isEmpty()) {
			return;
		}

		PrehistoricEntityInfo info = candidates.get(serverLevel.f_46441_.m_188503_(candidates.size()));
		EntityDimensions dims = info.entityType().m_20680_().m_20388_(info.data().minScale());
		AABB skeletonBox = dims.m_20393_(spawnVec);
		if (!serverLevel.m_45772_(skeletonBox)) {
			return; // not enough room, fossil preserved
		}

		PrehistoricSkeleton skeleton = ModEntities.SKELETON.get().m_20615_(serverLevel);
		if (skeleton == null) {
			return;
		}
		skeleton.setInfoType(info);
		skeleton.m_6034_(spawnVec.f_82479_, spawnVec.f_82480_, spawnVec.f_82481_);
		skeleton.m_146922_(event.getEntity().m_6350_().m_122435_());
		if (!serverLevel.m_7967_(skeleton)) {
			return;
		}

		consume(event, stack, spawnBase);
		LOGGER.info("Tar fossil skeleton ({}) placed at {} by corrected spawner", info.resourceName, spawnBase);
	}

	/**
	 * Placed at the block centre with one of two variants. Returns false when creation or adding
	 * fails, and callers then keep the fossil.
	 */
	private static boolean spawnLeptiDisplay(ServerLevel serverLevel, BlockPos spawnBase) {
		LeptictidiumSkeletonDisplay display = RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get()
				.m_20615_(serverLevel);
		if (display == null) {
			return false;
		}
		display.m_6034_(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(), spawnBase.m_123343_() + 0.5);
		display.setVariant(serverLevel.f_46441_.m_188503_(2));
		return serverLevel.m_7967_(display);
	}

	private static boolean spawnKronoDisplay(ServerLevel serverLevel, BlockPos spawnBase) {
		KronosaurusSkeletonDisplay display = RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get()
				.m_20615_(serverLevel);
		if (display == null) {
			return false;
		}
		display.m_6034_(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(), spawnBase.m_123343_() + 0.5);
		display.setVariant(serverLevel.f_46441_.m_188503_(2));
		return serverLevel.m_7967_(display);
	}

	private static boolean spawnCoryDisplay(ServerLevel serverLevel, BlockPos spawnBase) {
		CorythosaurusSkeletonDisplay display = RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get()
				.m_20615_(serverLevel);
		if (display == null) {
			return false;
		}
		display.m_6034_(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(), spawnBase.m_123343_() + 0.5);
		display.setVariant(serverLevel.f_46441_.m_188503_(2));
		return serverLevel.m_7967_(display);
	}

	private static boolean spawnBoneShardDisplay(ServerLevel serverLevel, BlockPos spawnBase) {
		BoneShardFossilDisplay display = RaltavexMod.BONE_SHARD_FOSSIL_DISPLAY.get()
				.m_20615_(serverLevel);
		if (display == null) {
			return false;
		}
		display.m_6034_(spawnBase.m_123341_() + 0.5, spawnBase.m_123342_(), spawnBase.m_123343_() + 0.5);
		// Bone shard displays have three variants; the other displays have two.
		display.setVariant(serverLevel.f_46441_.m_188503_(3));
		return serverLevel.m_7967_(display);
	}

	private static void consume(PlayerInteractEvent.RightClickBlock event, ItemStack stack,
			BlockPos pos) {
		// The stack shrinks by one unless that flag on the player's abilities is set. The event is
		// cancelled either way.
		if (!event.getEntity().m_150110_().f_35937_) {
			stack.m_41774_(1);
		}
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.m_19078_(false));
	}

	private static Item fossilItem(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("fossil", name));
	}
}
