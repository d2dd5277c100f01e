/*
 * Adds this mod's DNA items, plus some from the expanded_fossils namespace, as extra outputs of
 * the fossil analyzer recipes. Three pools give DNA items one fixed weight each for the
 * fossil_bio, fossil_shale and fossil_tar inputs, and merge appends a pool to a base recipe's
 * cumulative weight map. forJei applies this to the list shown in JEI; resolveMerged does it at
 * run time from the container's first slot, caching merged recipes per base recipe and giving the
 * amber mosquito its own recipe over every DNA item. Pools and the mosquito recipe are built on
 * first use and then kept.
 */
package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.recipe.AnalyzerRecipe;
import com.github.teamfossilsarcheology.fossil.recipe.ModRecipes;
import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;
import com.raltavex.platform.RegistryObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public final class AddonAnalyzerRecipes {

    /**
     * Each pool gives all its items one of these weights; merge stacks them onto the base recipe's
     * last cumulative key, so an added item's chance is its weight over the new total.
     */
    private static final double BIO_WEIGHT = 0.38461538461538464;
    private static final double SHALE_WEIGHT = 1.25;
    private static final double TAR_WEIGHT = 1.0869565217391304;

    /**
     * Merged recipes keyed weakly by base recipe, so an entry can be dropped once nothing else
     * holds that base; the synchronized wrapper serializes the computeIfAbsent calls from
     * resolveMerged.
     */
    private static final Map<AnalyzerRecipe, AnalyzerRecipe> MERGED_CACHE =
            Collections.synchronizedMap(new WeakHashMap<>());

    private static final String EXPANDED_FOSSILS = "expanded_fossils";
    /**
     * Paths in the expanded_fossils namespace that join the bio pool only when registered, so it
     * gains up to 13 extra items.
     */
    private static final String[] EXPANDED_FOSSILS_BIO_DNA = {
            "alanqa_dna", "aquilops_dna", "archelon_dna", "caiuajara_dna",
            "dsungaripterus_dna", "eolambia_dna", "giganotosaurus_dna",
            "guanlong_dna", "kronosaurus_dna", "microvenator_dna",
            "moros_dna", "sauroposeidon_dna", "zephyrosaurus_dna",
    };
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Null until first use; a race can build a pool twice, the later write replacing the earlier,
     * and a pool that failed to build is kept as an empty map and never retried.
     */
    private static volatile Map<Item, Double> bioDna, shaleDna, tarDna;
    /**
     * A null build result leaves this field null, so the mosquito recipe is built again on each
     * call until a build returns a recipe.
     */
    private static volatile AnalyzerRecipe mosquitoRecipe;
    private static final String AMBER_MOSQUITO = "amber_chunk_mosquito";

    private AddonAnalyzerRecipes() {
    }

    private static Map<Item, Double> bioPool() {
        Map<Item, Double> pool = new LinkedHashMap<>(dnaPool(BIO_WEIGHT,
                RaltavexMod.RALTAVEX_DNA, RaltavexMod.GYRODUS_DNA,
                RaltavexMod.KRONOSAURUS_DNA, RaltavexMod.POLYCOTYLUS_DNA,
                RaltavexMod.CORYTHOSAURUS_DNA, RaltavexMod.THANATOSDRAKON_DNA,
                RaltavexMod.ARIZONASAURUS_DNA, RaltavexMod.ALLOSAURUSANAX_DNA,
                RaltavexMod.ZUPAYSAURUS_DNA, RaltavexMod.HAIDOMYRMEX_DNA,
                RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_DNA, RaltavexMod.ICHTHYOVENATOR_DNA,
                RaltavexMod.XIPHACTINUS_DNA, RaltavexMod.SHRINGASAURUS_DNA,
                RaltavexMod.SINOSAUROPTERYX_DNA, RaltavexMod.ATOPODENTATUS_DNA,
                RaltavexMod.STYRACOSAURUS_DNA, RaltavexMod.CAMARASAURUS_DNA,
                RaltavexMod.SUPERSAURUS_DNA, RaltavexMod.DREADNOUGHTUS_DNA,
                RaltavexMod.KENTROSAURUS_DNA, RaltavexMod.CARCHARODONTOSAURUS_DNA,
                RaltavexMod.ACROCANTHOSAURUS_DNA, RaltavexMod.SCIPIONYX_DNA,
                RaltavexMod.DAKOTARAPTOR_DNA, RaltavexMod.MAJUNGASAURUS_DNA,
                RaltavexMod.BARYONYX_DNA, RaltavexMod.MACHAIROCERATOPS_DNA,
                RaltavexMod.THALASSODROMEUS_DNA, RaltavexMod.LISOWICIA_DNA,
                RaltavexMod.MIRAGAIA_DNA, RaltavexMod.ALASKACEPHALE_DNA));
        // Foreign items join with the same weight; Map.copyOf then freezes the pool but does not
        // keep the LinkedHashMap's order.
        addForeignDna(pool, BIO_WEIGHT, EXPANDED_FOSSILS, EXPANDED_FOSSILS_BIO_DNA);
        return Map.copyOf(pool);
    }

    private static Map<Item, Double> bioDna() {
        Map<Item, Double> pool = bioDna;
        return pool == null ? (bioDna = safePool(AddonAnalyzerRecipes::bioPool)) : pool;
    }

    private static Map<Item, Double> shaleDna() {
        Map<Item, Double> pool = shaleDna;
        return pool == null ? (shaleDna = safePool(() -> dnaPool(SHALE_WEIGHT,
                RaltavexMod.SACABAMBASPIS_DNA, RaltavexMod.TULLIMONSTRUM_DNA,
                RaltavexMod.ORNITHOPRION_DNA, RaltavexMod.INIOPTERYX_DNA,
                RaltavexMod.PANDERICTHYS_DNA, RaltavexMod.CAMEROCERAS_DNA,
                RaltavexMod.COTYLORHYNCHUS_DNA, RaltavexMod.MAXIMITE_DNA,
                RaltavexMod.AEGIROCASSIS_DNA, RaltavexMod.PULMONOSCORPIUS_DNA,
                RaltavexMod.ERYOPS_DNA))) : pool;
    }

    private static Map<Item, Double> tarDna() {
        Map<Item, Double> pool = tarDna;
        return pool == null ? (tarDna = safePool(() -> dnaPool(TAR_WEIGHT,
                RaltavexMod.HELIOBATIS_DNA, RaltavexMod.ARGENTAVIS_DNA,
                RaltavexMod.THYLACINE_DNA, RaltavexMod.ANDREWSARCHUS_DNA,
                RaltavexMod.LEPTICTIDIUM_DNA, RaltavexMod.BISONLATIFRONS_DNA,
                RaltavexMod.DISCOKERYX_DNA, RaltavexMod.PARACERATHERIUM_DNA,
                RaltavexMod.HYDRODAMALIS_DNA, RaltavexMod.CRONOPIO_DNA,
                RaltavexMod.MIRACINONYX_DNA))) : pool;
    }

    /**
     * Any Throwable while resolving items turns the pool into an empty map, after which that
     * fossil gets no addon DNA: resolveMerged returns null for it and forJei shows it unmerged.
     */
    private static Map<Item, Double> safePool(Supplier<Map<Item, Double>> supplier) {
        try {
            return supplier.get();
        } catch (Throwable error) {
            LOGGER.warn("Analyzer DNA pool could not be built; that pool is now empty", error);
            return Map.of();
        }
    }

    private static void addForeignDna(Map<Item, Double> pool, double weight, String namespace, String... paths) {
        for (String path : paths) {
            ResourceLocation id = new ResourceLocation(namespace, path);
            // A missing id is skipped rather than added, as the lookup would give air.
            if (ForgeRegistries.ITEMS.containsKey(id)) {
                pool.put(ForgeRegistries.ITEMS.getValue(id), weight);
            }
        }
    }

    /**
     * Returns one recipe per given recipe in the same order, swapping in a merged copy where an
     * input has a pool; a recipe whose merge throws is shown as it was.
     */
    public static List<AnalyzerRecipe> forJei(List<AnalyzerRecipe> vanillaRecipes) {
        List<AnalyzerRecipe> shown = new ArrayList<>(vanillaRecipes.size());
        int withAddonDna = 0;
        for (AnalyzerRecipe recipe : vanillaRecipes) {
            AnalyzerRecipe addition = recipe;
            try {
                Map<Item, Double> dna = additionsFor(recipe);
                if (!dna.isEmpty()) {
                    addition = merge(recipe, dna);
                    withAddonDna++;
                }
            } catch (Throwable error) {
                LOGGER.warn("Showing analyzer recipe {} unmerged in JEI", recipe.m_6423_(), error);
            }
            shown.add(addition);
        }
        LOGGER.info("Handing JEI {} analyzer recipes ({} with addon DNA)", shown.size(), withAddonDna);
        return shown;
    }

    private static Map<Item, Double> additionsFor(AnalyzerRecipe recipe) {
        // The first accepted item with a non-empty pool decides, so an ingredient matching both
        // fossil_bio and fossil_tar gets only the pool of whichever comes first in its item list.
        for (ItemStack input : recipe.getInput().m_43908_()) {
            Map<Item, Double> byInput = additionsFor(input.m_41720_());
            if (!byInput.isEmpty()) {
                return byInput;
            }
        }
        return Map.of();
    }

    public static AnalyzerRecipe resolveMerged(Container container, Level level) {
        Item item = container.m_8020_(0).m_41720_();

        // Checked before any recipe lookup, so the amber mosquito always gets the built recipe
        // over every DNA item, or null if that cannot be built.
        if (item == fossilItem(AMBER_MOSQUITO)) {
            return mosquitoRecipe();
        }

        Map<Item, Double> dna = additionsFor(item);
        if (dna.isEmpty()) {
            return null;
        }

        // Without a base analyzer recipe for this container the method returns null rather than a
        // recipe of DNA alone.
        AnalyzerRecipe base = level.m_7465_()
                .m_44015_(ModRecipes.ANALYZER_TYPE.get(), container, level)
                .orElse(null);
        if (base == null) {
            return null;
        }

        // Merged once per base recipe; the key ignores dna, which follows from the input item's
        // pool.
        return MERGED_CACHE.computeIfAbsent(base, b -> merge(b, dna));
    }

    private static Map<Item, Double> additionsFor(Item item) {
        if (item == fossilItem("fossil_bio")) {
            return bioDna();
        }
        if (item == fossilItem("fossil_shale")) {
            return shaleDna();
        }
        if (item == fossilItem("fossil_tar")) {
            return tarDna();
        }
        return Map.of();
    }

    private static AnalyzerRecipe mosquitoRecipe() {
        AnalyzerRecipe recipe = mosquitoRecipe;
        return recipe == null ? (mosquitoRecipe = buildMosquitoRecipe()) : recipe;
    }

    private static AnalyzerRecipe buildMosquitoRecipe() {
        Item mosquito = fossilItem(AMBER_MOSQUITO);
        if (mosquito == null) {
            return null;
        }

        // The set counts an item once even when it is both in a pool and found by the registry
        // scan below.
        Set<Item> dna = new LinkedHashSet<>();
        dna.addAll(bioDna().keySet());
        dna.addAll(shaleDna().keySet());
        dna.addAll(tarDna().keySet());

        // This also catches any fossil or raltavex item whose path ends in "_dna", even if no
        // pool lists it.
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            String namespace = id.m_135827_();
            if (id.m_135815_().endsWith("_dna")
                    && (namespace.equals("fossil") || namespace.equals("raltavex"))) {
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item != null) {
                    dna.add(item);
                }
            }
        }

        // Every DNA item gets the same weight
        NavigableMap<Double, ItemStack> outputs = new TreeMap<>();
        double total = 0;
        for (Item item : dna) {
            // Pre-increment makes the keys 1.0, 2.0 up to n, so with 60 items each has a chance of
            // 1 in 60; with no items the method returns null.
            outputs.put(++total, new ItemStack(item));
        }
        if (outputs.isEmpty()) {
            return null;
        }

        return new AnalyzerRecipe(new ResourceLocation("raltavex", AMBER_MOSQUITO),
                Ingredient.m_43929_(mosquito), outputs);
    }

    private static AnalyzerRecipe merge(AnalyzerRecipe base, Map<Item, Double> dna) {
        // Copies the base outputs, leaving the base map untouched, and continues its running
        // total: with a last key of 10 and the bio weight, added items land at about 10.385, then
        // 10.769.
        NavigableMap<Double, ItemStack> outputs = new TreeMap<>(base.getWeightedOutputs());
        double total = outputs.isEmpty() ? 0 : outputs.lastKey();
        for (Map.Entry<Item, Double> entry : dna.entrySet()) {
            total += entry.getValue();
            outputs.put(total, new ItemStack(entry.getKey()));
        }
        return new AnalyzerRecipe(base.m_6423_(), base.getInput(), outputs);
    }

    private static Item fossilItem(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("fossil", path));
    }

    @SafeVarargs
    private static Map<Item, Double> dnaPool(double weight, RegistryObject<Item>... items) {
        Map<Item, Double> pool = new LinkedHashMap<>();
        for (RegistryObject<Item> item : items) {
            Item resolved = item.get();
            if (resolved != null) {
                pool.put(resolved, weight);
            }
        }
        return Map.copyOf(pool);
    }
}
