// Stand-in for Minecraft 1.20.1's Path (SRG members): nodes toward a target block.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private final boolean reached;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = List.copyOf(nodes);
        this.target = target;
        this.reached = reached;
    }

    /** The last node, or null for an empty path. */
    public Node m_77395_() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    /** Whether the path ends at (within the asked accuracy of) its target. */
    public boolean m_77403_() {
        return reached;
    }

    public BlockPos m_77406_() {
        return target;
    }

    @Override
    public String toString() {
        return "Path(length=" + nodes.size() + ", target=" + target + ", reached=" + reached + ")";
    }
}
