// Stand-in for Minecraft 1.20.1's Animal (Mojang name, SRG members): love mode and breeding.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Love runs out; an animal that is not of breeding age (age 0) is never in love. */
    @Override
    public void m_8107_() {
        if (m_146764_() != 0) {
            inLove = 0;
        }
        super.m_8107_();
        // Minecraft also shows heart particles every tenth tick of love; this stub only counts
        // down.
        if (inLove > 0) {
            --inLove;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Love is reset even for damage the animal is immune to; Minecraft returns false first
        // then.
        inLove = 0;
        return super.m_6469_(source, amount);
    }

    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }

    /** Feeding an adult of breeding age its food puts it in love, using up the item. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            if (!m_9236_().f_46443_ && m_146764_() == 0 && m_27591_()) {
                m_142075_(player, hand, stack);
                m_27595_(player);
                return InteractionResult.SUCCESS;
            }
            // Food fed to a baby is ignored here; Minecraft uses it to speed the baby's growth.
            if (m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(player, hand);
    }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    public boolean m_27591_() {
        return inLove <= 0;
    }

    public void m_27595_(Player player) {
        inLove = 600;
        loveCause = player != null ? player.m_20148_() : null;
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    public void m_27594_() {
        inLove = 0;
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    /** Makes the baby from the two parents; both wait 6000 ticks before breeding again. */
    public void m_27564_(ServerLevel level, Animal partner) {
        AgeableMob baby = m_142606_(level, partner);
        if (baby == null) {
            return;
        }
        // Unlike Minecraft, no experience orbs drop here.
        m_146762_(6000);
        partner.m_146762_(6000);
        m_27594_();
        partner.m_27594_();
        baby.m_6863_(true);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        level.m_7967_(baby);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) {
            tag.m_128362_("LoveCause", loveCause);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
        loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
