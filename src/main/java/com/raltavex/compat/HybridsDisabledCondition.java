package com.raltavex.compat;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Recipe-JSON condition that passes only when
 * {@link AddonFossilConfig#hybridsEnabled()} is false - i.e. "these recipes
 * are for when hybrids are off".
 */
public record HybridsDisabledCondition() implements ICondition {
    /**
     * Shared by the condition and its serializer. Recipe JSON names this condition
     * raltavex:hybrids_disabled.
     */
    private static final ResourceLocation ID = new ResourceLocation("raltavex", "hybrids_disabled");

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // The config is read on each test, so the result follows the hybrids setting at the time
        // recipes are evaluated.
        return !AddonFossilConfig.hybridsEnabled();
    }

    public static final class Serializer implements IConditionSerializer<HybridsDisabledCondition> {
        @Override
        public void write(JsonObject json, HybridsDisabledCondition value) {
            // no parameters
        }

        @Override
        public HybridsDisabledCondition read(JsonObject json) {
            // The record has no fields, so any JSON content is ignored and every read gives an
            // equal instance.
            return new HybridsDisabledCondition();
        }

        @Override
        public ResourceLocation getID() {
            return ID;
        }
    }
}
