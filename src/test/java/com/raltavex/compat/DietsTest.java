/*
 * Reads Fossils' meat, fish and plant food maps once after boot. It checks values that Fossils'
 * data sets, values for vanilla items and blocks, and values for the mod's meats, then checks that
 * a reload rebuilds the same maps. Items and blocks are looked up by id through the registries,
 * and bare ids fall in the minecraft namespace.
 */
package com.raltavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.github.teamfossilsarcheology.fossil.food.FoodMappingsManager;
import com.github.teamfossilsarcheology.fossil.food.FoodType;
import com.raltavex.RaltavexMod;
import com.raltavex.platform.RegistryObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Once the mod's listener has run, Fossils' food mappings hold the vanilla food and the mod's meats, and keep their own. */
class DietsTest {
    /**
     * Read once in boot and shared by both tests; the reload test compares them with copies taken
     * before the reload.
     */
    private static Map<Item, Integer> meat;
    private static Map<Item, Integer> fish;
    private static Map<Block, Integer> plant;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        meat = FoodMappingsManager.INSTANCE.getItemValues(FoodType.MEAT);
        fish = FoodMappingsManager.INSTANCE.getItemValues(FoodType.FISH);
        plant = FoodMappingsManager.INSTANCE.getBlockValues(FoodType.PLANT);
    }

    @Test
    void fossilsMappingsGainTheVanillaFoodAndTheModsMeatsAndKeepTheirOwn() {
        // Fossils' own values (its data) are never overwritten.
        assertEquals(List.of(40, 35, 25, 30, 35, 20, 15), List.of(meat.get(Items.f_42579_), meat.get(Items.f_42485_),
                meat.get(Items.f_42581_), fish.get(Items.f_42526_), fish.get(Items.f_42527_), plant.get(block("wheat")),
                plant.get(block("fern"))));
        // Vanilla meat and fish: raw 6, cooked 10, byproducts 3.
        assertEquals(List.of(6, 6, 10, 10, 10, 10, 10, 3, 3), List.of(meat.get(Items.f_42658_), meat.get(Items.f_42697_),
                meat.get(Items.f_42580_), meat.get(Items.f_42486_), meat.get(Items.f_42582_), meat.get(Items.f_42659_),
                meat.get(Items.f_42698_), meat.get(Items.f_42583_), meat.get(Items.f_42591_)));
        assertEquals(List.of(6, 6, 10, 10), List.of(fish.get(Items.f_42528_), fish.get(Items.f_42529_),
                fish.get(Items.f_42530_), fish.get(Items.f_42531_)));
        // Plants, insects and shellfish by id.
        assertEquals(List.of(5, 15, 20, 10, 15), List.of(plant.get(block("seagrass")), plant.get(block("bamboo")),
                plant.get(block("big_dripleaf")), plant.get(block("large_fern")), plant.get(block("moss_block"))));
        // Exactly 18 plant blocks in total, so any extra plant mapping fails the test.
        assertEquals(18, plant.size());
        // The fermented spider eye counts as meat with value 2.
        assertEquals(2, meat.get(item("minecraft:fermented_spider_eye")));
        assertEquals(List.of(8, 5, 5, 5), List.of(fish.get(item("minecraft:nautilus_shell")), fish.get(item("minecraft:scute")),
                fish.get(item("minecraft:ink_sac")), fish.get(item("minecraft:glow_ink_sac"))));
        // The mod's meats: hunger points x 7 (raw 3, cooked 8), and fish too for the aquatic creatures.
        assertEquals(List.of(21, 56, 21, 56), List.of(meat.get(item("raltavex:kronosaurus_meat")), meat.get(item("raltavex:cooked_kronosaurus")),
                meat.get(item("raltavex:thylacine_meat")), meat.get(item("raltavex:cooked_thylacine"))));
        // The kronosaurus meats carry the same values in the fish map as in the meat map.
        assertEquals(List.of(21, 56, 21), List.of(fish.get(item("raltavex:kronosaurus_meat")), fish.get(item("raltavex:cooked_kronosaurus")),
                fish.get(item("raltavex:sacabambaspis_meat"))));
        // Thylacine meat and cooked corythosaurus get no fish value, so the fish map holds only
        // some of the mod's meats.
        assertFalse(fish.containsKey(item("raltavex:thylacine_meat")) || fish.containsKey(item("raltavex:cooked_corythosaurus")));
    }

    @Test
    void everyMeatOfTheModIsMappedAndAReloadRebuildsTheSameMappings() {
        for (RegistryObject<Item> entry : RaltavexMod.ITEMS.getEntries()) {
            String name = entry.getId().m_135815_();
            // A name ending in _meat or starting with cooked_ marks a meat item; every such
            // registered item must be in the meat map.
            if (name.endsWith("_meat") || name.startsWith("cooked_")) {
                assertTrue(meat.containsKey(entry.get()), name);
            }
        }
        // Immutable snapshots taken before the reload, so the comparison is not made against the
        // same map objects.
        Map<Item, Integer> meatBefore = Map.copyOf(meat);
        Map<Item, Integer> fishBefore = Map.copyOf(fish);
        Map<Block, Integer> plantBefore = Map.copyOf(plant);
        FoodMappingsManager.INSTANCE.reload();
        assertEquals(meatBefore, meat);
        assertEquals(fishBefore, fish);
        assertEquals(plantBefore, plant);
    }

    private static Item item(String id) {
        // A bare id such as wheat, used this way by block below as well, parses into the minecraft
        // namespace.
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
    }

    private static Block block(String id) {
        return BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(id));
    }
}
