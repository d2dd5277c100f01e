// Stand-in for Minecraft 1.20.1's BlockPlaceContext: a use that places a block, at the clicked block if it
// can be replaced, else next to it on the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = context.m_43718_().m_82425_().m_121945_(context.m_43718_().m_82434_());
        this.f_43628_ = context.m_43725_().m_8055_(context.m_43718_().m_82425_()).m_247087_();
    }

    @Override
    public BlockPos m_8083_() {
        return f_43628_ ? super.m_8083_() : relativePos;
    }

    public boolean m_7059_() {
        return f_43628_ || m_43725_().m_8055_(m_8083_()).m_247087_();
    }
}
