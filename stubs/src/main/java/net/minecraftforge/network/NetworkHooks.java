// Stand-in for Forge's NetworkHooks: spawn packets for modded entities and opening menus with extra data.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new PlayMessages.SpawnEntity(entity);
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    /**
     * On the server: closes the open menu, creates the new one with the next container id and makes it the
     * player's open menu; then the client opens it from the extra data, as Forge's packet would have it do.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        if (player.f_36096_ != null) player.f_36096_.m_6877_(player);
        player.f_36096_ = null;
        player.m_9217_();
        int openContainerId = player.f_8940_;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(openContainerId, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        openOnClient(menu.m_6772_(), openContainerId, containerSupplier.m_5446_(), extraData);
    }

    /**
     * Forge's client part, in the same JVM: the menu type's factory builds the client menu from the extra data,
     * and the screen that MenuScreens binds to the type opens for it. Nothing opens without a client player.
     */
    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int containerId, Component title,
            FriendlyByteBuf extraData) {
        Minecraft client = Minecraft.m_91087_();
        if (client == null || client.f_91074_ == null) return;
        MenuScreens.getScreenFactory(type, client, containerId, title).ifPresent(factory -> {
            Inventory inventory = client.f_91074_.m_150109_();
            Screen screen = factory.m_96214_(type.create(containerId, inventory, extraData), inventory, title);
            client.f_91074_.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
            client.m_91152_(screen);
        });
    }
}
