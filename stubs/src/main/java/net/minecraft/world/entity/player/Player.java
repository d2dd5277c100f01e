// Stand-in for Minecraft 1.20.1's Player (Mojang name, SRG members): inventory, hands, abilities, sneaking, open menu, messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    /** The menu the player has open, or null when none is. */
    public AbstractContainerMenu f_36096_;
    private Component lastActionBarMessage;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        if (profile != null && profile.getId() != null) {
            m_20084_(profile.getId());
        }
        m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** No game modes here, so no player is a spectator. */
    public boolean m_5833_() {
        return false;
    }

    /** The action-bar message is kept so it can be read back; chat messages go nowhere. */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) {
            this.lastActionBarMessage = message;
        }
    }

    public Component lastActionBarMessage() {
        return lastActionBarMessage;
    }

    /** Closes the open menu: the menu is told it was removed and none stays open. */
    public void m_6915_() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
        }
        f_36096_ = null;
    }

    /** Crouches while the shift key is down. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_20089_() == Pose.STANDING || m_20089_() == Pose.CROUCHING) {
            m_20124_(m_6144_() ? Pose.CROUCHING : Pose.STANDING);
        }
    }

    /** Throws the stack from eye height into the level. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20206_() * 0.85D - 0.3D, m_20189_(), stack);
        drop.m_32010_(40);
        m_9236_().m_7967_(drop);
        return drop;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }
}
