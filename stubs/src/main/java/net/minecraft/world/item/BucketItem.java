// Stand-in for Minecraft 1.20.1's BucketItem: an item holding a fluid.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    @Override
    public String toString() {
        return super.toString() + "[" + content + "]";
    }
}
