// Stand-in for Architectury's NetworkChannel: typed messages encoded to a buffer and decoded by the receiving
// side's handler; server-to-client messages go to the client in the same JVM.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.architectury.utils.Env;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.InProcessPacket;

/**
 * Keeps an encoder, decoder and handler for each message class; toPacket encodes into a buffer,
 * and the packet decodes a copy of it and runs the handler at once with a client context.
 */
public final class NetworkChannel {
    private final ResourceLocation id;
    private final Map<Class<?>, MessageInfo<?>> messages = new HashMap<>();

    private NetworkChannel(ResourceLocation id) {
        this.id = id;
    }

    public static NetworkChannel create(ResourceLocation id) {
        return new NetworkChannel(id);
    }

    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<NetworkManager.PacketContext>> messageConsumer) {
        messages.put(type, new MessageInfo<>(encoder, decoder, messageConsumer));
    }

    /** Encodes the message now; the packet decodes and handles it where it is received. */
    @SuppressWarnings("unchecked")
    public <T> Packet<?> toPacket(NetworkManager.Side side, T message) {
        MessageInfo<T> info = (MessageInfo<T>) messages.get(message.getClass());
        if (info == null) throw new IllegalArgumentException("Message type not registered: " + message.getClass() + " in channel " + id);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        info.encoder().accept(message, buf);
        return new ChannelPacket<>(side, info, buf);
    }

    /**
     * The player argument is ignored: the message goes straight to the in-process client and is
     * received by that client's own player, unlike Architectury, which sends the packet over the
     * given player's connection.
     */
    public <T> void sendToPlayer(ServerPlayer player, T message) {
        ((InProcessPacket) toPacket(NetworkManager.s2c(), message)).handleOnClient();
    }

    private record MessageInfo<T>(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<NetworkManager.PacketContext>> messageConsumer) {
    }

    private record ChannelPacket<T>(NetworkManager.Side side, MessageInfo<T> info, FriendlyByteBuf buf)
            implements Packet<ClientGamePacketListener>, InProcessPacket {
        /** Decodes a fresh copy of the bytes and runs the handler with the client's context. */
        @Override
        public void handleOnClient() {
            Player player = NetworkManager.clientPlayer();
            if (side != NetworkManager.Side.S2C || player == null) return;
            T message = info.decoder().apply(new FriendlyByteBuf(buf.copy()));
            NetworkManager.PacketContext context = new NetworkManager.PacketContext() {
                @Override
                public Player getPlayer() {
                    return player;
                }

                @Override
                public void queue(Runnable runnable) {
                    runnable.run();
                }

                @Override
                public Env getEnvironment() {
                    return Env.CLIENT;
                }
            };
            info.messageConsumer().accept(message, () -> context);
        }
    }
}
