package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.food.FoodMappingsManager;
import com.github.teamfossilsarcheology.fossil.food.FoodType;
import com.raltavex.RaltavexMod;
import com.raltavex.platform.RegistryObject;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

/**
 * Food-group coverage for the add-on, added through Fossil's
 * {@code FoodMappingsManager} listener.
 *
 * <p>Vanilla meats and fish, a set of vanilla plant blocks, insect and shellfish
 * items, and the add-on's own meats are mapped into Fossil's food groups. Existing
 * mappings are never overwritten.
 */
public final class AddonFoodMappings {

	/** Value for raw vanilla meat and fish. */
	private static final int RAW_MEAT_VALUE = 6;
	/** Value for cooked vanilla meat and fish. */
	private static final int COOKED_MEAT_VALUE = 10;
	/** Value for byproducts and other small bits of meat. */
	private static final int SMALL_MEAT_VALUE = 3;

	/**
	 * The aquatic creatures of the add-on, by lowercase registry name. Their meat
	 * is mapped into Fossil's FISH group as well as MEAT.
	 */
	private static final Set<String> AQUATIC_CREATURES = Set.of(
			"aegirocassis", "atopodentatus", "cameroceras", "gyrodus", "heliobatis",
			"hydrodamalis", "iniopteryx", "kronosaurus", "maximite", "ornithoprion",
			"panderichthys", "polycotylus", "sacabambaspis", "raltavex",
			"tullimonstrum", "xiphactinus");

	/**
	 * An id and the value it is mapped at. The id is resolved only when the mappings are applied,
	 * and an id that does not resolve is skipped.
	 */
	private record FoodEntry(String id, int value) {
	}

	/** Vanilla blocks mapped as plant food, with their values. */
	private static final List<FoodEntry> PLANT_BLOCKS = List.of(
			new FoodEntry("minecraft:seagrass", 5),
			new FoodEntry("minecraft:tall_seagrass", 5),
			new FoodEntry("minecraft:sea_pickle", 5),
			new FoodEntry("minecraft:kelp_plant", 5),
			new FoodEntry("minecraft:bamboo", 15),
			new FoodEntry("minecraft:bamboo_sapling", 5),
			new FoodEntry("minecraft:fern", 10),
			new FoodEntry("minecraft:large_fern", 10),
			new FoodEntry("minecraft:vine", 10),
			new FoodEntry("minecraft:cave_vines", 10),
			new FoodEntry("minecraft:cave_vines_plant", 10),
			new FoodEntry("minecraft:moss_block", 15),
			new FoodEntry("minecraft:moss_carpet", 5),
			new FoodEntry("minecraft:hanging_roots", 10),
			new FoodEntry("minecraft:big_dripleaf", 20),
			new FoodEntry("minecraft:small_dripleaf", 10),
			new FoodEntry("minecraft:dead_bush", 5),
			new FoodEntry("minecraft:wheat", 15));

	/** Insect items mapped as meat — small, like byproducts. */
	private static final List<FoodEntry> INSECT_ITEMS = List.of(
			new FoodEntry("minecraft:spider_eye", SMALL_MEAT_VALUE),
			new FoodEntry("minecraft:fermented_spider_eye", SMALL_MEAT_VALUE - 1));

	/** Shellfish items mapped for FISH eaters. */
	private static final List<FoodEntry> SHELLFISH_ITEMS = List.of(
			new FoodEntry("minecraft:nautilus_shell", SMALL_MEAT_VALUE + 5),
			new FoodEntry("minecraft:scute", SMALL_MEAT_VALUE + 2),
			new FoodEntry("minecraft:ink_sac", SMALL_MEAT_VALUE + 2),
			new FoodEntry("minecraft:glow_ink_sac", SMALL_MEAT_VALUE + 2));

	private AddonFoodMappings() {
	}

	/**
	 * Registers apply as a listener on Fossil's manager. Nothing is mapped here; it happens when
	 * the manager invokes the listener.
	 */
	public static void register() {
		FoodMappingsManager.INSTANCE.listen(AddonFoodMappings::apply);
	}

	/**
	 * Additive: every entry is added only when nothing already maps that item or
	 * block, so existing mappings are kept.
	 */
	private static void apply(FoodMappingsManager manager) {
		// Vanilla meats; the byproducts among them get the small value.
		for (Item item : new Item[] {
				Items.f_42579_,
				Items.f_42485_,
				Items.f_42581_,
				Items.f_42658_,
				Items.f_42697_,
				Items.f_42580_,
				Items.f_42486_,
				Items.f_42582_,
				Items.f_42659_,
				Items.f_42698_,
				Items.f_42583_,
				Items.f_42591_ }) {
			// The byproduct check comes first, so those two items get 3. Every other item gets 10
			// or 6, chosen from its description id.
			addMeat(manager, item, byproduct(item) ? SMALL_MEAT_VALUE : defaultRawOrCooked(item));
		}
		// Vanilla fish; the cooked ones get the cooked value.
		for (Item item : new Item[] {
				Items.f_42526_,
				Items.f_42527_,
				Items.f_42528_,
				Items.f_42529_,
				Items.f_42530_,
				Items.f_42531_ }) {
			addFish(manager, item, item == Items.f_42530_ || item == Items.f_42531_
					? COOKED_MEAT_VALUE : RAW_MEAT_VALUE);
		}
		// Plants, insects and shellfish, each added only if nothing already claims it.
		applyDietCoverage(manager);
		// This runs after the vanilla loops. Every add is skipped when a mapping already exists,
		// so if an item is claimed twice, the value from the earlier step wins.
		applyAddonMeats(manager);
	}

	/**
	 * Catalogue the plant blocks, insect items and shellfish. Every entry checks
	 * {@code containsKey} first, so existing mappings are never overwritten.
	 */
	private static void applyDietCoverage(FoodMappingsManager manager) {
		// An id that is malformed or not registered resolves to null and is skipped without error.
		for (FoodEntry entry : PLANT_BLOCKS) {
			Block block = block(entry.id());
			if (block != null && !manager.getBlockValues(FoodType.PLANT).containsKey(block)) {
				manager.addBlock(FoodType.PLANT, block, entry.value());
			}
		}
		for (FoodEntry entry : INSECT_ITEMS) {
			Item item = item(entry.id());
			if (item != null && !manager.getItemValues(FoodType.MEAT).containsKey(item)) {
				manager.addItem(FoodType.MEAT, item, entry.value());
			}
		}
		for (FoodEntry entry : SHELLFISH_ITEMS) {
			Item item = item(entry.id());
			if (item != null && !manager.getItemValues(FoodType.FISH).containsKey(item)) {
				manager.addItem(FoodType.FISH, item, entry.value());
			}
		}
	}

	/**
	 * Derive the add-on's own meat coverage from the registry rather than a
	 * hand-written list. Items named {@code *_meat} are raw; items named
	 * {@code cooked_*} are cooked. The creature name is the rest of the item name.
	 */
	private static void applyAddonMeats(FoodMappingsManager manager) {
		for (RegistryObject<Item> entry : RaltavexMod.ITEMS.getEntries()) {
			String name = entry.getId().m_135815_();
			// A name that both starts with cooked_ and ends with _meat counts as raw. Its creature
			// then keeps the prefix: cooked_x_meat gives "cooked_x", which matches no aquatic
			// name.
			boolean raw = name.endsWith("_meat");
			if (!raw && !name.startsWith("cooked_")) {
				continue;
			}
			// For example, kronosaurus_meat gives kronosaurus, and cooked_kronosaurus also gives
			// kronosaurus. Both are then added to FISH.
			String creature = raw ? name.substring(0, name.length() - "_meat".length())
					: name.substring("cooked_".length());
			Item item = entry.get();
			// Scale by vanilla hunger points so a more nutritious meat is worth more.
			int value = nutritionalValue(item);
			// Any add-on meat is a carnivore feed.
			addMeat(manager, item, value);
			if (AQUATIC_CREATURES.contains(creature)) {
				// Aquatic creatures' meat also counts as fish.
				addFish(manager, item, value);
			}
		}
	}

	/**
	 * The meat's value: its vanilla hunger points times 7, or a flat 20 when the
	 * item has no food properties.
	 */
	private static int nutritionalValue(Item item) {
		// For example, 4 hunger points gives 4 × 7 = 28. Without food properties the value is 2 ×
		// 10 = 20.
		return item.m_41473_() != null ? item.m_41473_().m_38744_() * 7 : 2 * COOKED_MEAT_VALUE;
	}

	/** Additive for {@code FoodType.MEAT}: never overwrite an existing mapping. */
	private static void addMeat(FoodMappingsManager manager, Item item, int value) {
		// Only the key is checked, so an item already mapped at any value keeps that value.
		if (manager.getItemValues(FoodType.MEAT).containsKey(item)) {
			return;
		}
		manager.addItem(FoodType.MEAT, item, value);
	}

	/** Same, for the separate {@code FoodType.FISH} group. */
	private static void addFish(FoodMappingsManager manager, Item item, int value) {
		if (manager.getItemValues(FoodType.FISH).containsKey(item)) {
			return;
		}
		manager.addItem(FoodType.FISH, item, value);
	}

	/** Resolve a registry id, or {@code null} when it is invalid or not registered. */
	private static Item item(String id) {
		// A null key and an id missing from the registry both give null, so callers need only one
		// null check.
		ResourceLocation key = ResourceLocation.m_135820_(id);
		return key != null && BuiltInRegistries.f_257033_.m_7804_(key)
				? BuiltInRegistries.f_257033_.m_7745_(key) : null;
	}

	/**
	 * Block counterpart of item(), with the same null rules.
	 */
	private static Block block(String id) {
		ResourceLocation key = ResourceLocation.m_135820_(id);
		return key != null && BuiltInRegistries.f_256975_.m_7804_(key)
				? BuiltInRegistries.f_256975_.m_7745_(key) : null;
	}

	/**
	 * The two items from the vanilla meat loop that get SMALL_MEAT_VALUE instead of the raw or
	 * cooked value.
	 */
	private static boolean byproduct(Item item) {
		return item == Items.f_42583_ || item == Items.f_42591_;
	}

	/** Cooked vanilla meat gets the cooked value, everything else the raw one. */
	private static int defaultRawOrCooked(Item item) {
		// Matched on the description id string. An item whose id is not listed here gets the raw
		// value.
		return switch (item.m_5524_()) {
			case "item.minecraft.cooked_beef",
					"item.minecraft.cooked_porkchop",
					"item.minecraft.cooked_chicken",
					"item.minecraft.cooked_mutton",
					"item.minecraft.cooked_rabbit" -> COOKED_MEAT_VALUE;
			default -> RAW_MEAT_VALUE;
		};
	}
}
