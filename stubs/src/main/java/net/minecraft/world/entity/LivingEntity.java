// Stand-in for Minecraft 1.20.1's LivingEntity (Mojang name, SRG members): health from attributes, hurt and death, effects, hands.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public int f_20919_;
    protected boolean f_20890_;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private int noActionTime;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        // A type nobody registered attributes for gets the plain living ones instead of failing.
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        m_21153_(m_21233_());
        this.f_20885_ = m_146908_();
        this.f_20883_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    // ---- attributes and health

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_())));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** A living entity can be hit until it is removed. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    // ---- hurt and death

    /** As the game does it: a kill is a generic-kill hit of Float.MAX_VALUE, through m_6469_. */
    @Override
    public void m_6074_() {
        m_6469_(new DamageSource("genericKill", null), Float.MAX_VALUE);
    }

    /**
     * Server side only; a dying entity takes no more damage. The attacker becomes the last hurt-by mob;
     * the death sound or else the hurt sound plays.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This stub applies no invulnerability, armour, absorption or knockback, and posts none of
        // Forge's attack or hurt events, all of which the game's hurt method does.
        if (m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        if (m_5803_()) {
            m_5796_();
        }
        noActionTime = 0;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.m_21335_(this);
        }
        m_6475_(source, amount);
        SoundEvent sound = m_21224_() ? m_5592_() : m_7975_(source);
        if (sound != null) {
            m_5496_(sound, 1.0F, 1.0F);
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        // Damage comes straight off health here; the game first reduces it by armour, resistance
        // and absorption.
        m_21153_(m_21223_() - amount);
    }

    public void m_6667_(DamageSource source) {
        // No Forge LivingDeathEvent is posted, so nothing can cancel a death, unlike the game.
        if (f_20890_) {
            return;
        }
        f_20890_ = true;
        if (!m_9236_().f_46443_) {
            // Looting is fixed at 0, and recentlyHit is true only when the source's entity is a
            // Player; the game gets looting from Forge's hook and recentlyHit from how recently a
            // player hurt the entity.
            m_7472_(source, 0, source.m_7639_() instanceof Player);
        }
        m_20124_(Pose.DYING);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** Counts the death animation; the body is removed after 20 ticks. */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** The living entity this one last hurt. */
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public void m_21335_(net.minecraft.world.entity.Entity target) {
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
    }

    public void m_21310_(int ticks) {
        this.noActionTime = ticks;
    }

    public int m_21216_() {
        return noActionTime;
    }

    /** Subclasses name their hurt and death sounds; hurt plays them. */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    // ---- ticking

    /** Forge's LivingTickEvent goes first; cancelling it skips the tick. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_21224_()) {
            m_6153_();
        }
        activeEffects.values().removeIf(effect -> !effect.tickDown());
    }

    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) {
            m_6140_();
        }
    }

    protected void m_6140_() {
    }

    public void m_7910_(float speed) {
    }

    // ---- age, scale, sleep

    /** The type's size times the scale (half for a baby). */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The game uses a fixed sleeping size for the SLEEPING pose; this stub scales the type's
        // size for every pose.
        return super.m_6972_(pose).m_20388_(m_6134_());
    }

    public boolean m_6162_() {
        return false;
    }

    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    public boolean m_5803_() {
        return sleepingPos != null;
    }

    public void m_5802_(BlockPos pos) {
        this.sleepingPos = pos;
        m_20124_(Pose.SLEEPING);
    }

    public void m_5796_() {
        this.sleepingPos = null;
        m_20124_(Pose.STANDING);
    }

    // ---- effects

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        // A new effect replaces any effect of the same kind outright; the game merges it with the
        // active one, checks whether the entity can be affected and posts Forge's effect events.
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    // ---- hands and equipment

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** Tells watching clients the held item broke; there are none here. */
    public void m_21190_(InteractionHand hand) {
    }

    // ---- NBT

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only health, death time and attributes are saved; the game also writes active effects,
        // absorption, hurt timers and sleeping position.
        tag.m_128350_("Health", m_21223_());
        tag.m_128376_("DeathTime", (short) f_20919_);
        tag.m_128365_("Attributes", attributes.m_22180_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Attributes", 9)) {
            attributes.m_22168_(tag.m_128437_("Attributes", 10));
        }
        if (tag.m_128425_("Health", 99)) {
            m_21153_(tag.m_128457_("Health"));
        }
        f_20919_ = tag.m_128448_("DeathTime");
    }
}
