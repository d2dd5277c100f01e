// The stand-in's action paths: what the game does when a player right-clicks a block, an entity or the air, and when a level ticks.
package standin;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class Actions {
    private Actions() {
    }

    /**
     * A right-click on a block face: Forge's RightClickBlock (cancelled -> its cancellation result), Fabric's
     * UseBlockCallback (non-PASS wins), the block's use (skipped while sneaking with an item in hand), then the
     * item's useOn with the hit at the face's centre.
     */
    public static InteractionResult useOnBlock(Player p, InteractionHand h, BlockPos pos, Direction face) {
        Level level = p.m_9236_();
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5D + face.m_122429_() * 0.5D, pos.m_123342_() + 0.5D + face.m_122430_() * 0.5D,
                pos.m_123343_() + 0.5D + face.m_122431_() * 0.5D);
        BlockHitResult hitResult = new BlockHitResult(hit, face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(p, h, pos, hitResult);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult fabric = UseBlockCallback.EVENT.invoker().interact(p, level, h, hitResult);
        if (fabric != InteractionResult.PASS) return fabric;
        ItemStack stack = p.m_21120_(h);
        if (!(p.m_6144_() && !stack.m_41619_())) {
            BlockState state = level.m_8055_(pos);
            InteractionResult used = state.m_60734_().m_6227_(state, level, pos, p, h, hitResult);
            if (used.m_19077_()) return used;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(p, h, hitResult));
    }

    /**
     * A right-click on an entity: Forge's EntityInteract (cancelled -> result), the entity's interact, then the
     * item's interactLivingEntity when the target is living and the entity's own interaction passed.
     */
    public static InteractionResult useOnEntity(Player p, InteractionHand h, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(p, h, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult result = target.m_6096_(p, h);
        if (result.m_19077_()) return result;
        ItemStack stack = p.m_21120_(h);
        if (!stack.m_41619_() && target instanceof LivingEntity living) {
            return stack.m_41720_().m_6880_(stack, p, living, h);
        }
        return InteractionResult.PASS;
    }

    /** A right-click in the air: the item's use; the stack it hands back goes into the hand. */
    public static InteractionResultHolder<ItemStack> useItem(Player p, InteractionHand h) {
        ItemStack stack = p.m_21120_(h);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(p.m_9236_(), p, h);
        if (result.m_19095_() != stack) p.m_21008_(h, result.m_19095_());
        return result;
    }

    /**
     * A player breaking a block once the digging is done, as the server's game mode does it: the position becomes
     * air, which runs the old block's onRemove (a container block drops its contents there). The block's own loot
     * table drop is not modelled. True if a block was there.
     */
    public static boolean breakBlock(Player p, BlockPos pos) {
        return p.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Ticks the level that many times. */
    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickOnce();
        }
    }
}
