/*
 * Defines a swimming, bucketable prehistoric mob that reads its stats from the "xiphactinus" data
 * entry and adds a DinoHurtByTargetGoal and a FrequentSwimGoal to the goals it inherits. When an
 * interaction tames it, it sends a tamed message. Spawning without prehistoric group data picks a
 * starting age from an optional "xiphactinus_baby" tag, while breeding passes age 0 directly.
 * Males breed through the parent procreate and females lay an egg through AddonProcreate. Textures
 * are chosen by gender only when f_46443_ is true.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricSwimmingBucketable;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.ai.FrequentSwimGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Xiphactinus extends PrehistoricSwimmingBucketable {
    public static final String DATA_KEY = "xiphactinus";

    public Xiphactinus(EntityType<? extends Xiphactinus> entityType, Level world) {
        super(entityType, world, FossilMod.location("animations/entity/xiphactinus.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals are added after super.m_8099_, so they join whatever the parent registered
        // rather than replacing it; the swim goal is built with 1.0 and 1.
        this.f_21345_.m_25352_(3, new DinoHurtByTargetGoal(this));
        this.f_21345_.m_25352_(19, new FrequentSwimGoal(this, 1.0, 1));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return ModItems.MAGIC_CONCH.get();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // This is captured before the parent call because that call may change m_21824_; comparing
        // it with the later value is how a new taming is told apart from an already tamed mob.
        boolean wasTamed = m_21824_();
        InteractionResult result = super.m_6071_(player, hand);
        // The message depends on the state after the parent call. It is sent only when that result
        // passes m_19077_, the mob did not pass m_21824_ before but does now, and f_46443_ is false.
        if (result.m_19077_() && !wasTamed && m_21824_() && !this.m_9236_().f_46443_) {
            player.m_5661_(Component.m_237110_(
                    "entity.raltavex.prehistoric.tamed",
                    new Object[]{Component.m_237115_("entity.raltavex.xiphactinus")}), true);
        }
        return result;
    }

    @Override
    public ItemStack m_28282_() {
        // Bucketing yields the addon's own XIPHACTINUS_BUCKET item instead of anything the parent
        // would supply.
        return new ItemStack(RaltavexMod.XIPHACTINUS_BUCKET.get());
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason,
            SpawnGroupData group, CompoundTag tag
    ) {
        if (!(group instanceof Prehistoric.PrehistoricGroupData)) {
            // A null tag, a missing flag or a false flag all give an adult, with adultAgeDays from
            // data(); only a true "xiphactinus_baby" gives age 0. A null group also fails the
            // instanceof check and takes this path.
            boolean baby = tag != null && tag.m_128471_("xiphactinus_baby");
            int age = baby ? 0 : this.data().adultAgeDays();
            group = new Prehistoric.PrehistoricGroupData(age);
        }
        return super.m_6518_(world, difficulty, spawnReason, group, tag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // Males defer entirely to the parent procreate; every other gender lays an XIPHACTINUS_EGG
        // through AddonProcreate instead.
        if (this.getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        AddonProcreate.layEgg(this, RaltavexMod.XIPHACTINUS_EGG.get());
    }

    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
        // This returns null for a mate that is not Prehistoric, or when m_20615_ yields no entity.
        // The cast assumes that m_6095_ creates a Xiphactinus.
        if (!(mate instanceof Prehistoric)) {
            return null;
        }
        Xiphactinus baby = (Xiphactinus) this.m_6095_().m_20615_(world);
        if (baby == null) {
            return null;
        }
        // The group data already has age 0, so m_6518_ skips its baby-flag lookup; grow(0) is then
        // called on the new baby.
        baby.m_6518_(world, world.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
                new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // Renaming leaves textureLocation null until refreshTexturePath assigns it again.
        this.textureLocation = null;
    }

    @Override
    public void refreshTexturePath() {
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // Any gender other than MALE maps to "female"; for example, a female resolves to
        // textures/entity/xiphactinus/xiphactinus_female.png under FossilMod.location.
        String sex = this.getGender() == Gender.MALE ? "male" : "female";
        this.textureLocation = FossilMod.location(
                "textures/entity/xiphactinus/xiphactinus_" + sex + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
