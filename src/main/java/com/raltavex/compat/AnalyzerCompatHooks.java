package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Adds Raltavex DNA items to the weighted outputs of Fossil's analyzer recipes.
 *
 * <p>After the server's recipes are (re)loaded, every analyzer recipe whose input matches one of the host items
 * in {@link #ADDITIONS} gets the listed DNA items appended to its weighted-output map, unless the recipe already
 * produces that item.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AnalyzerCompatHooks {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * One DNA addition: an item registry id and the weight to add to the host recipe's weighted-output map.
     */
    private record DnaAddition(ResourceLocation dna, double weight) {
    }

    /**
     * Host recipe input item id -> the add-on DNA outputs to append onto that recipe's weighted-output map.
     */
    private static final Map<ResourceLocation, List<DnaAddition>> ADDITIONS = Map.of(
            new ResourceLocation("fossil", "fossil_bio"), List.of(
                    new DnaAddition(new ResourceLocation("raltavex", "raltavex_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "gyrodus_dna"),          10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "kronosaurus_dna"),      10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "corythosaurus_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "thanatosdrakon_dna"),   10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "arizonasaurus_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "xiphactinus_dna"),      10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "supersaurus_dna"),      10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "atopodentatus_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "cotylorhynchus_dna"),   10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "camarasaurus_dna"),     10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "shringasaurus_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "styracosaurus_dna"),    10.0 / 26),
                    new DnaAddition(new ResourceLocation("raltavex", "sinosauropteryx_dna"),  10.0 / 26),
                    new DnaAddition(new ResourceLocation("fossil", "fossil_plant"),                10.0 / 26)
            ),
            new ResourceLocation("fossil", "fossil_shale"), List.of(
                    new DnaAddition(new ResourceLocation("raltavex", "sacabambaspis_dna"),    1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "ornithoprion_dna"), 1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "iniopteryx_dna"),       1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "aegirocassis_dna"),    1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "cameroceras_dna"),      1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "tullimonstrum_dna"),    1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "maximite_dna"),         1.25),
                    new DnaAddition(new ResourceLocation("raltavex", "panderichthys_dna"),    1.25)
            ),
            new ResourceLocation("fossil", "fossil_tar"), List.of(
                    new DnaAddition(new ResourceLocation("raltavex", "heliobatis_dna"),       ((double) 25/23)),
                new DnaAddition(new ResourceLocation("raltavex", "argentavis_dna"),       ((double) 25/23))
            )
    );

    private AnalyzerCompatHooks() {
    }

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        ReloadableServerResources resources = event.getServerResources();
        // Without server resources there is no recipe manager to hook, so no listener is added.
        if (resources == null) {
            return;
        }
        // Captured here so the listener below injects into this reload's recipe manager.
        RecipeManager recipeManager = resources.m_206887_();
        // Injects into the server's recipe manager once the reload is applied, on initial load and on /reload.
        event.addListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected Void m_5944_(ResourceManager resourceManager, ProfilerFiller profilerFiller) {
                // Nothing to load; this null is only handed to the other override, which ignores
                // it.
                return null;
            }

            @Override
            protected void m_5787_(Void unused, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
                inject(recipeManager);
            }
        });
    }

    /**
     * Appends our DNA outputs onto the host analyzer recipes already present in {@code recipeManager}.
     * DNA items that aren't registered, or that the recipe already outputs, are skipped.
     */
    public static void inject(RecipeManager recipeManager) {
        // No manager or no analyzer recipe type means there is nothing to inject into, so return
        // quietly.
        if (recipeManager == null || ModRecipes.ANALYZER_TYPE.get() == null) {
            return;
        }
        for (AnalyzerRecipe recipe : recipeManager.m_44013_(ModRecipes.ANALYZER_TYPE.get())) {
            List<DnaAddition> additions = additionsFor(recipe.getInput());
            // An empty add-on list is treated the same as a recipe we don't add to.
            if (additions == null || additions.isEmpty()) {
                continue;
            }
            NavigableMap<Double, ItemStack> outputs = recipe.getWeightedOutputs();
            // lastKey throws on an empty map, so recipes without outputs are skipped.
            if (outputs == null || outputs.isEmpty()) {
                continue;
            }
            // The output map is keyed by cumulative weight, so new entries are appended above the current last key.
            double total = outputs.lastKey();
            // Counted only for the debug log below.
            int added = 0;
            for (DnaAddition addition : additions) {
                Item dnaItem = ForgeRegistries.ITEMS.getValue(addition.dna());
                // The scan includes entries added earlier in this loop, so a repeated id or a
                // second inject call on the same recipe never adds an item twice.
                if (dnaItem == null || outputs.values().stream().anyMatch(stack -> stack.m_150930_(dnaItem))) {
                    continue;
                }
                // Each weight raises the cumulative key, and a positive weight keeps every new key
                // above all old ones, so put never replaces an output. E.g. a last key of 100 with
                // fossil_bio's 10/26 gives 100.385, then 100.769; its 15 entries add about 5.77 in
                // all, fossil_shale's 8 add 10 and fossil_tar's 2 add about 2.17.
                total += addition.weight();
                outputs.put(total, new ItemStack(dnaItem));
                added++;
            }
            // Logged even when every addition was skipped, so a count of 0 means the recipe
            // matched but nothing new was added.
            LOGGER.debug("Injected {} add-on DNA output(s) into analyzer recipe {}", added, recipe.m_6423_());
        }
    }

    /**
     * The add-on set for a host recipe, found by matching its input against {@link #ADDITIONS}' keys.
     *
     * @return the additions, or {@code null} if this recipe isn't one we add to.
     */
    private static List<DnaAddition> additionsFor(Ingredient input) {
        for (Map.Entry<ResourceLocation, List<DnaAddition>> entry : ADDITIONS.entrySet()) {
            Item inputItem = ForgeRegistries.ITEMS.getValue(entry.getKey());
            // The recipe's ingredient is tested with a one-item stack of each host, and the first
            // key it accepts decides the list.
            if (inputItem != null && input.test(new ItemStack(inputItem))) {
                return entry.getValue();
            }
        }
        return null;
    }
}
