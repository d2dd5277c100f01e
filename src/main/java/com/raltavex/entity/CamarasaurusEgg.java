/*
 * The placed Camarasaurus egg: it shakes as hatching nears, becomes an egg item again when picked
 * up by hand or damaged, and hatches a Camarasaurus itself one tick short of the total hatching
 * time. On the server, m_8119_ checks the hatching counter each tick and calls hatch. hatch spawns
 * the creature with the same PrehistoricGroupData(0) used by breeding, then calls m_146870_ on the
 * egg. The geckolib cache is created once per instance and returned on each request.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CamarasaurusEgg extends DinosaurEgg implements GeoEntity {

  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

  public CamarasaurusEgg(EntityType<CamarasaurusEgg> entityType, Level level) {
    super(entityType, level);
  }

  @Override
  public InteractionResult m_6096_(Player player, InteractionHand hand) {
    // An empty-handed, non-creative player picks the egg up as an item
    ItemStack heldItem = player.m_21205_();
    // The stack is offered to m_36054_ only after the empty-hand and f_35937_ checks pass, and the
    // egg is removed only if it accepts. The sound's pitch is 1.0 plus 0.7 times the difference of
    // two m_188501_ values.
    if (heldItem.m_41619_() && !player.m_150110_().f_35937_
        && player.m_150109_().m_36054_(
        new ItemStack(RaltavexMod.CAMARASAURUS_EGG.get()))) {
      this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
          0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
      this.m_146870_();
      return InteractionResult.SUCCESS;
    }
    return InteractionResult.PASS;
  }

  @Override
  public ItemStack m_142340_() {
    // Builds a new stack on each call.
    return new ItemStack(RaltavexMod.CAMARASAURUS_EGG.get());
  }

  @Override
  public boolean m_6469_(DamageSource damageSource, float amount) {
    // Requires f_46443_ false, m_6084_ true and an amount above 0. The egg item drops 0.5, 1.0 and
    // 0.5 off the egg's coordinates, and then m_146870_ runs. super.m_6469_ is still called
    // afterwards in every case.
    if (!this.m_9236_().f_46443_ && this.m_6084_() && amount > 0.0F) {
      this.m_9236_().m_7967_(new ItemEntity(
          this.m_9236_(),
          this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5,
          new ItemStack(RaltavexMod.CAMARASAURUS_EGG.get()),
          0.0, 0.1, 0.0));
      this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
          0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
      this.m_146870_();
    }
    return super.m_6469_(damageSource, amount);
  }

  @Override
  public void m_8119_() {
    // Hatch a Camarasaurus here just before the base egg would hatch
    if (!this.m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()) {
      // With a total of 1200, this fires once getHatchingTime reaches 1199. Golden eggs, cold eggs
      // and eggs where m_20069_ is true skip it and fall through to the base tick.
      if (getHatchingTime() >= getTotalHatchingTime() - 1) {
        hatch();
        return;
      }
    }

    super.m_8119_();
  }

  private void hatch() {
    // The cast relies on m_8119_ having already required f_46443_ to be false.
    ServerLevel serverLevel = (ServerLevel) this.m_9236_();
    Camarasaurus hatchling = new Camarasaurus(RaltavexMod.CAMARASAURUS.get(), serverLevel);
    // The angle is m_188501_ times 360.0F. Age 0 comes from the group data, so the hatchling never
    // reads a baby tag.
    hatchling.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
        this.f_19796_.m_188501_() * 360.0F, 0.0F);
    hatchling.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
        new Prehistoric.PrehistoricGroupData(0), null);
    serverLevel.m_7967_(hatchling);
    serverLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.1,
        this.m_20189_(), 4, 0.3, 0.1, 0.3, 0.05);
    serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL,
        0.7F, 1.0F);
    m_146870_();
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return cache;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    // Transition 0. The controller plays while the egg is not too cold and hatching time is above
    // 90% of the total (for example, above 1080 of 1200), and stops otherwise.
    controllers.add(new AnimationController<>(this, "shake", 0, state -> {
      if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.90) {
        state.setAnimation(RawAnimation.begin()
            .thenPlay("animation.camarasaurus_egg.shake"));
        return PlayState.CONTINUE;
      }
      return PlayState.STOP;
    }));
  }
}
