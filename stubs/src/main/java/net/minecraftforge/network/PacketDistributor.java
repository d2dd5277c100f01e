// Stand-in for Forge's PacketDistributor: picks who receives packets; here the receiver is the client in the same JVM.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public final class PacketDistributor<T> {
    /** Players tracking the entity: the in-process client sees every entity of its level. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>();

    private PacketDistributor() {
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    public static final class PacketTarget {
        private final Object target;

        private PacketTarget(Object target) {
            this.target = target;
        }

        /** Hands each in-process packet to the client; other packets have nowhere to go. */
        public void send(Packet<?>... packets) {
            if (target == null) return;
            for (Packet<?> packet : packets) {
                if (packet instanceof InProcessPacket inProcess) inProcess.handleOnClient();
            }
        }
    }
}
