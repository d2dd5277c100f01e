package com.raltavex.mixin;

import com.raltavex.item.MammalSyringeItem;
import com.raltavex.item.ThylacinePregnancyCapability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs for every LivingEntity, so each hook below checks for Animal first and leaves other
 * entities alone.
 */
@Mixin(LivingEntity.class)
public abstract class AnimalPregnancyMixin {
    /**
     * TAIL runs after the entity's own fields are written, so the pregnancy data is added to the
     * same tag.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void raltavex$savePregnancy(CompoundTag tag, CallbackInfo ci) {
        // The cast to Object is needed because the mixin class is not a subtype of Animal at
        // compile time.
        if ((Object) this instanceof Animal animal) {
            ThylacinePregnancyCapability.save(animal, tag);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void raltavex$loadPregnancy(CompoundTag tag, CallbackInfo ci) {
        if ((Object) this instanceof Animal animal) {
            ThylacinePregnancyCapability.load(animal, tag);
        }
    }

    /**
     * Runs once per entity tick, after the entity's own tick logic.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void raltavex$tickPregnancy(CallbackInfo ci) {
        if ((Object) this instanceof Animal animal) {
            MammalSyringeItem.tickPregnancy(animal);
        }
    }
}
