// Stand-in for Minecraft 1.20.1's Bucketable (Mojang name, SRG members): a mob that can be caught in a bucket.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public interface Bucketable {
    void m_27497_(boolean fromBucket);

    void m_6872_(ItemStack bucket);

    void m_142146_(CompoundTag tag);

    /** The filled bucket this mob turns into. */
    ItemStack m_28282_();

    /** Keeps the mob's name and health on the bucket. */
    static void m_148822_(LivingEntity mob, ItemStack bucket) {
        CompoundTag tag = bucket.m_41784_();
        if (mob.m_7770_() != null) bucket.m_41714_(mob.m_7770_());
        tag.m_128350_("Health", mob.m_21223_());
    }

    static void m_148825_(LivingEntity mob, CompoundTag tag) {
        if (tag.m_128441_("Health")) mob.m_21153_(tag.m_128457_("Health"));
    }

    /**
     * A water bucket used on a living bucketable mob takes it: the bucket becomes the mob's filled bucket
     * (creative players get it besides), and the mob leaves the level.
     */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> m_148828_(Player player, InteractionHand hand, T mob) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() != Items.f_42447_ || !mob.m_6084_()) return Optional.empty();
        ItemStack bucket = mob.m_28282_();
        mob.m_6872_(bucket);
        if (player.m_150110_().f_35937_) {
            player.m_150109_().m_36054_(bucket);
        } else {
            held.m_41774_(1);
            if (held.m_41619_()) {
                player.m_21008_(hand, bucket);
            } else if (!player.m_150109_().m_36054_(bucket)) {
                player.m_36176_(bucket, false);
            }
        }
        mob.m_146870_();
        return Optional.of(InteractionResult.m_19078_(mob.m_9236_().f_46443_));
    }
}
