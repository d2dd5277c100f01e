package com.raltavex.compat;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * World-gen and display tweaks for the add-on, and the toggle for the hybrid
 * creatures.
 */
public final class AddonFossilConfig {

	private AddonFossilConfig() {
	}

	/**
	 * Valid only after the static block below has run. Config keys are skeletons.shaleBoneShards
	 * and hybrids.enableHybrids, so renaming a section or key changes what is read from saved
	 * configs.
	 */
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.BooleanValue SHALE_BONE_SHARDS;

	/** Toggle for the hybrid feature — see {@link #hybridsEnabled()}. */
	public static final ForgeConfigSpec.BooleanValue HYBRIDS;

	/**
	 * Whether the add-on's hybrid feature is enabled.
	 */
	public static boolean hybridsEnabled() {
		// A failed read is taken to mean the config is not loaded yet. It returns true, which
		// matches the enableHybrids default below.
		try {
			return HYBRIDS.get();
		} catch (RuntimeException notLoaded) {
			// Config not loaded yet — default to enabled.
			return true;
		}
	}

	static {
		ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
		b.comment("Raltavex add-on world-gen and display tweaks").push("skeletons");
		SHALE_BONE_SHARDS = b
				.comment("Right-clicking a shale fossil on a block can spawn the Bone Shard "
						+ "fossil display (Paleozoic species have no FA skeleton of their own).")
				.define("shaleBoneShards", true);
		// Closing the skeletons section here puts enableHybrids under hybrids rather than
		// skeletons.
		b.pop();
		b.comment("The hybrid creatures and everything built around them").push("hybrids");
		HYBRIDS = b.comment("Keep the DNA Hybridizer, bottles of hybridization, the Troodon "
						+ "and Indominus Rex and everything made from them. Turn this off and "
						+ "those blocks, items, recipes and creatures are removed from the "
						+ "game.")
				.define("enableHybrids", true);
		b.pop();
		SPEC = b.build();
	}
}
