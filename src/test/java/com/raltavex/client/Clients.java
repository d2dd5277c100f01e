package com.raltavex.client;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** A client with a level and its player, as a joined game has them. */
final class Clients {
    private Clients() {
    }

    static Minecraft client() {
        Minecraft minecraft = new Minecraft();
        minecraft.f_91073_ = new ClientLevel(1L);
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, new GameProfile(UUID.randomUUID(), "tester"));
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
        return minecraft;
    }
}
