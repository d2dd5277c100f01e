// Stand-in for Minecraft 1.20.1's BucketItem: an item holding a fluid, emptied where the player looks.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    /**
     * A filled bucket pours into the block the player looks at (within 5 blocks, through fluids) when it may
     * be replaced, else into the one before the face looked at; then the extra content comes out and the
     * player keeps an empty bucket (creative players keep the full one). Scooping fluid up is not held here.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (content == Fluids.f_76191_) return InteractionResultHolder.m_19098_(stack);
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F);
        BlockHitResult hit = level.clipBlocks(eye, new Vec3(eye.f_82479_ + look.f_82479_ * 5.0D,
                eye.f_82480_ + look.f_82480_ * 5.0D, eye.f_82481_ + look.f_82481_ * 5.0D));
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = level.m_8055_(hit.m_82425_()).m_247087_() ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
        if (!m_142073_(player, level, pos, hit)) return InteractionResultHolder.m_19100_(stack);
        m_142131_(player, level, stack, pos);
        ItemStack left = player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_);
        return InteractionResultHolder.m_19092_(left, level.f_46443_);
    }

    /** Puts the fluid's block at pos if what is there may be replaced; only water has a block here. */
    public boolean m_142073_(Player player, Level level, BlockPos pos, BlockHitResult hit) {
        if (content != Fluids.f_76193_ || !level.m_8055_(pos).m_247087_()) return false;
        if (!level.f_46443_) level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 11);
        return true;
    }

    /** What else comes out with the fluid: nothing for a plain bucket. */
    public void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos) {
    }

    @Override
    public String toString() {
        return super.toString() + "[" + content + "]";
    }
}
