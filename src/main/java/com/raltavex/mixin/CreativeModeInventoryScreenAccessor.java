/*
 * Mixin accessor that lets mod code read the creative inventory screen's selected tab through a
 * prefixed getter.
 */
package com.raltavex.mixin;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(CreativeModeInventoryScreen.class)
public interface CreativeModeInventoryScreenAccessor {
    @Accessor("f_98507_")
    CreativeModeTab raltavex$getSelectedTab();
}
