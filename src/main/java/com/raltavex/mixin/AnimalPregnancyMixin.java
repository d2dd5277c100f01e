package com.raltavex.mixin;

import com.raltavex.item.MammalSyringeItem;
import com.raltavex.item.ThylacinePregnancyCapability;

import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs for every class_1309, so each hook below checks for class_1429 first and leaves other
 * entities alone.
 */
@Mixin(class_1309.class)
public abstract class AnimalPregnancyMixin {
    /**
     * TAIL runs after the entity's own fields are written, so the pregnancy data is added to the
     * same tag.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void raltavex$savePregnancy(class_2487 tag, CallbackInfo ci) {
        // The cast to Object is needed because the mixin class is not a subtype of class_1429 at
        // compile time.
        if ((Object) this instanceof class_1429 animal) {
            ThylacinePregnancyCapability.save(animal, tag);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void raltavex$loadPregnancy(class_2487 tag, CallbackInfo ci) {
        if ((Object) this instanceof class_1429 animal) {
            ThylacinePregnancyCapability.load(animal, tag);
        }
    }

    /**
     * Runs once per entity tick, after the entity's own tick logic.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void raltavex$tickPregnancy(CallbackInfo ci) {
        if ((Object) this instanceof class_1429 animal) {
            MammalSyringeItem.tickPregnancy(animal);
        }
    }
}
