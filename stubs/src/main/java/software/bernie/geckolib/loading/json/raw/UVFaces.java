// Stand-in for GeckoLib 4's UVFaces: the per-face texture regions of a cube.
package software.bernie.geckolib.loading.json.raw;

import net.minecraft.core.Direction;

public record UVFaces(FaceUV north, FaceUV south, FaceUV up, FaceUV down, FaceUV east, FaceUV west) {
    public FaceUV fromDirection(Direction direction) {
        return switch (direction) {
            case NORTH -> north;
            case SOUTH -> south;
            case UP -> up;
            case DOWN -> down;
            case EAST -> east;
            case WEST -> west;
        };
    }
}
