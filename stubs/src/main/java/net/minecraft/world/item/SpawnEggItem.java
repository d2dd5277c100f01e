// Stand-in for Minecraft 1.20.1's SpawnEggItem (Mojang name, SRG members).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
    }

    /** The type named by the tag's EntityTag id, else the egg's own. */
    public EntityType<?> m_43228_(CompoundTag tag) {
        if (tag != null && tag.m_128425_("EntityTag", 10)) {
            CompoundTag entityTag = tag.m_128469_("EntityTag");
            if (entityTag.m_128425_("id", 8)) {
                return EntityType.m_20632_(entityTag.m_128461_("id")).orElse(defaultType);
            }
        }
        return defaultType;
    }

    @Override
    public FeatureFlagSet m_245183_() {
        return defaultType.m_245183_();
    }

    /**
     * On the server: spawns the egg's type in the clicked block if it can be replaced, else on the
     * clicked face, facing a random way; a mob gets finalizeSpawn with SPAWN_EGG and the stack's tag.
     * One egg is used up unless the player is in instant build.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.m_43722_();
        BlockPos clicked = context.m_8083_();
        BlockPos pos = level.m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(context.m_43719_());
        Entity entity = m_43228_(stack.m_41783_()).m_20615_(level);
        if (entity != null) {
            entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                    level.f_46441_.m_188501_() * 360.0F, 0.0F);
            if (entity instanceof Mob mob) {
                mob.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, stack.m_41783_());
            }
            if (level.m_7967_(entity)) {
                Player player = context.m_43723_();
                if (player == null || !player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
        }
        return InteractionResult.CONSUME;
    }
}
