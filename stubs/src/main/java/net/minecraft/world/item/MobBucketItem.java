// Stand-in for Minecraft 1.20.1's MobBucketItem: a bucket holding a fluid and a mob of one type.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
    private final EntityType<?> type;
    private final SoundEvent emptySound;

    public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Properties properties) {
        super(content, properties);
        this.type = type;
        this.emptySound = emptySound;
    }

    /** On the server the mob comes out at pos with the bucket's name, set up as a BUCKET spawn with its tag, then reads its bucket data. */
    @Override
    public void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        Entity entity = type.m_20615_(serverLevel);
        if (entity == null) return;
        if (stack.m_41788_()) entity.m_6593_(stack.m_41786_());
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, serverLevel.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.BUCKET, null, stack.m_41783_());
        }
        serverLevel.m_7967_(entity);
        if (entity instanceof Bucketable bucketable) {
            bucketable.m_142146_(stack.m_41784_());
            bucketable.m_27497_(true);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "[" + type + ", " + emptySound + "]";
    }
}
