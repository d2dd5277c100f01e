// Stand-in for Fossils and Archeology Revival's DinopediaScreen: the book page about one creature (name, health, age, hunger, activity, pregnancy) and its bio.
package com.github.teamfossilsarcheology.fossil.client.gui;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.capabilities.ModCapabilities;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;

public class DinopediaScreen extends Screen {
    private static final int X_SIZE = 256;
    private static final int Y_SIZE = 164;
    private static final int TEXT_COLOR = 0x9D7867;

    private LivingEntity entity;
    private int leftPos;
    private int topPos;
    /** assets/fossil/dinopedia/en_us/&lt;key&gt;.txt for the creature, null when it has none. */
    private ResourceLocation bioFile;
    private List<String> bio = new ArrayList<>();

    public DinopediaScreen(LivingEntity entity) {
        super(Component.m_237115_("pedia.fossil.title"));
        this.entity = entity;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - X_SIZE) / 2;
        topPos = (f_96544_ - Y_SIZE) / 2;
        loadBio();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        renderFirstPage(graphics, mouseX, mouseY);
        renderSecondPage(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** Name and health; for prehistoric creatures age, hunger and activity; the pregnancy of a pregnant animal. */
    private void renderFirstPage(GuiGraphics graphics, int mouseX, int mouseY) {
        Font font = Minecraft.m_91087_().f_91062_;
        Supplier<?> displayName = entity instanceof Prehistoric prehistoric ? prehistoric.info().displayName() : entity::m_7755_;
        graphics.m_280614_(font, (Component) displayName.get(), leftPos + 30, topPos + 20, TEXT_COLOR, false);
        graphics.m_280614_(font, Component.m_237110_("pedia.fossil.health",
                new Object[] {(int) entity.m_21223_(), (int) entity.m_21233_()}), leftPos + 30, topPos + 35, TEXT_COLOR, false);
        if (entity instanceof Prehistoric prehistoric) {
            graphics.m_280614_(font, Component.m_237110_("pedia.fossil.age", new Object[] {prehistoric.getAgeInDays()}),
                    leftPos + 30, topPos + 45, TEXT_COLOR, false);
            graphics.m_280614_(font, Component.m_237110_("pedia.fossil.hunger",
                    new Object[] {prehistoric.getHunger(), prehistoric.getMaxHunger()}), leftPos + 30, topPos + 55, TEXT_COLOR, false);
            PrehistoricEntityInfoAI.Activity activity = prehistoric.aiActivityType();
            graphics.m_280614_(font, activity.getName(), leftPos + 30, topPos + 65, TEXT_COLOR, false);
            graphics.m_280614_(font, activity.getDescription(), leftPos + 30, topPos + 75, TEXT_COLOR, false);
        }
        if (entity instanceof Animal animal) {
            int progress = ModCapabilities.getEmbryoProgress(animal);
            if (progress > 0) {
                int duration = Math.max(1, FossilConfig.getInt("pregnancyDuration"));
                float percent = Math.min(progress, duration) * 100.0F / duration;
                graphics.m_280614_(font, Component.m_237110_("pedia.fossil.pregnantTime", new Object[] {percent}),
                        leftPos + 30, topPos + 95, TEXT_COLOR, false);
            }
        }
    }

    /** The bio, one line of text per line of the file. */
    private void renderSecondPage(GuiGraphics graphics) {
        Font font = Minecraft.m_91087_().f_91062_;
        for (int i = 0; i < bio.size(); i++) {
            graphics.m_280614_(font, Component.m_237113_(bio.get(i)), leftPos + 140, topPos + 20 + i * 9, TEXT_COLOR, false);
        }
    }

    /** Reads the bio of a prehistoric creature, named after its species' resource name. */
    private void loadBio() {
        bio = new ArrayList<>();
        bioFile = null;
        if (!(entity instanceof Prehistoric prehistoric)) {
            return;
        }
        bioFile = FossilMod.location("dinopedia/en_us/" + prehistoric.info().resourceName + ".txt");
        var resource = Minecraft.m_91087_().m_91098_().m_213713_(bioFile);
        if (resource.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.get().m_215507_(),
                StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                bio.add(line);
            }
        } catch (IOException e) {
            FossilMod.LOGGER.warn("Could not read the Dinopedia bio {}", bioFile, e);
        }
    }
}
