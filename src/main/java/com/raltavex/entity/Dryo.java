/*
 * A simple Prehistoric entity that uses the Dryosaurus entity info, its own data entry under
 * DATA_KEY, one fixed texture and an extra DinoWanderGoal. Breeding is switched off in two places:
 * procreate does nothing and m_142606_ returns no offspring.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Dryo extends Prehistoric {

    public static final String DATA_KEY = "dryo";
    /**
     * Fixed texture in the "raltavex" namespace, while the animation file goes through
     * FossilMod.location.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("raltavex", "textures/entity/dryo/dryo.png");

    public Dryo(EntityType<? extends Dryo> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/dryo.animation.json"));
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added after the inherited setup, under the number 20, with a speed argument of 1.0D and
        // 40 as the third argument.
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.DRYOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_41852_;
    }

    @Override
    public void refreshTexturePath() {
        // Only sets the texture when f_46443_ is true; every age and gender then gets the same
        // TEXTURE.
        if (!m_9236_().f_46443_) {
            return;
        }
        textureLocation = TEXTURE;
    }

    @Override
    protected boolean hasTeenTexture() {
        // With no teen texture and a single fixed TEXTURE, the age stages do not change the look.
        return false;
    }

    @Override
    public void procreate(Prehistoric mate) {
        // Dryo does not breed.
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        // Always null, so no offspring is produced by this path either.
        return null;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
