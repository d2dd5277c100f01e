// Stand-in for Minecraft 1.20.1's Minecraft (Mojang name, SRG members): the client singleton. It holds the client
// level, the player, the open screen, the font, the client's resources and the entity renderers; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import software.bernie.geckolib.cache.GeckoLibCache;

public class Minecraft {
    /** Gui-scaled size of the window: 1280 x 720 at gui scale 3. */
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager(PackType.CLIENT_RESOURCES);
    private boolean windowActive = true;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer);

    /**
     * As in Minecraft, the new client becomes the instance; its first resource load runs the reload listeners:
     * GeckoLib's loads the geo models, then the entity renderers are made.
     */
    public Minecraft() {
        instance = this;
        GeckoLibCache.reload(resourceManager);
        entityRenderDispatcher.m_6213_(resourceManager);
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Opens the screen (null closes the open one): the old one is removed, the new one set up at the window's size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** One client tick: Forge's ClientTickEvent START, the client level's tick unless paused, then END. */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null && !m_91104_()) f_91073_.tickOnce();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Paused while a screen that pauses the game is open. */
    public boolean m_91104_() {
        return f_91080_ != null && f_91080_.m_7043_();
    }

    public boolean m_91396_() {
        return windowActive;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
