/*
 * Declares the mod's content and sets it up at startup. RaltavexMod holds one RegistryObject field
 * per entity type, item, block, block entity type, menu type, sound event and creative tab, each
 * built by one of seven DeferredRegister instances. init() registers the common config first. It
 * then flushes the registers in an order set by which suppliers read which holders: entities,
 * blocks, items, block entities, menus, sounds, tab. After that it gives default attributes to the
 * entity types, which reads the flushed entity holders, and ends with the food-mapping and syringe
 * setup calls. The tab's item-list lambda and the two food helpers are reached only through
 * suppliers, so they run during those flushes or later, not when the class loads.
 */
package com.raltavex;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.mojang.logging.LogUtils;
import com.raltavex.block.DnaHybridizerBlock;
import com.raltavex.block.DnaHybridizerBlockEntity;
import com.raltavex.block.DnaHybridizerMenu;
import com.raltavex.compat.AddonFoodMappings;
import com.raltavex.compat.AddonFossilConfig;
import com.raltavex.entity.Acrocanthosaurus;
import com.raltavex.entity.AcrocanthosaurusEgg;
import com.raltavex.entity.Aegirocassis;
import com.raltavex.entity.Alaskacephale;
import com.raltavex.entity.AlaskacephaleEgg;
import com.raltavex.entity.AllosaurusAnax;
import com.raltavex.entity.AllosaurusAnaxEgg;
import com.raltavex.entity.Andrewsarchus;
import com.raltavex.entity.Argentavis;
import com.raltavex.entity.ArgentavisEgg;
import com.raltavex.entity.ArgentavisEggProjectile;
import com.raltavex.entity.Arizonasaurus;
import com.raltavex.entity.ArizonasaurusEgg;
import com.raltavex.entity.Atopodentatus;
import com.raltavex.entity.AtopodentatusEgg;
import com.raltavex.entity.Baryonyx;
import com.raltavex.entity.BaryonyxEgg;
import com.raltavex.entity.BisonLatifrons;
import com.raltavex.entity.BoneShardFossilDisplay;
import com.raltavex.entity.Camarasaurus;
import com.raltavex.entity.CamarasaurusEgg;
import com.raltavex.entity.Cameroceras;
import com.raltavex.entity.Carcharodontosaurus;
import com.raltavex.entity.CarcharodontosaurusEgg;
import com.raltavex.entity.Corythosaurus;
import com.raltavex.entity.CorythosaurusEgg;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.Cotylorhynchus;
import com.raltavex.entity.CotylorhynchusEgg;
import com.raltavex.entity.Cronopio;
import com.raltavex.entity.Dakotaraptor;
import com.raltavex.entity.DakotaraptorEgg;
import com.raltavex.entity.Discokeryx;
import com.raltavex.entity.Dreadnoughtus;
import com.raltavex.entity.DreadnoughtusEgg;
import com.raltavex.entity.Dryo;
import com.raltavex.entity.Eryops;
import com.raltavex.entity.EryopsEgg;
import com.raltavex.entity.Gyrodus;
import com.raltavex.entity.Haidomyrmex;
import com.raltavex.entity.HaidomyrmexEgg;
import com.raltavex.entity.Heliobatis;
import com.raltavex.entity.HydrodamalisGigas;
import com.raltavex.entity.Ichthyovenator;
import com.raltavex.entity.IchthyovenatorEgg;
import com.raltavex.entity.IndominusRex;
import com.raltavex.entity.IndominusRexEgg;
import com.raltavex.entity.Iniopteryx;
import com.raltavex.entity.Kentrosaurus;
import com.raltavex.entity.KentrosaurusEgg;
import com.raltavex.entity.Kimmeridgebrachypteraeshnidium;
import com.raltavex.entity.KimmeridgebrachypteraeshnidiumEgg;
import com.raltavex.entity.Kronosaurus;
import com.raltavex.entity.KronosaurusEgg;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.Leptictidium;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;
import com.raltavex.entity.Lisowicia;
import com.raltavex.entity.LisowiciaEgg;
import com.raltavex.entity.Machairoceratops;
import com.raltavex.entity.MachairoceratopsEgg;
import com.raltavex.entity.Majungasaurus;
import com.raltavex.entity.MajungasaurusEgg;
import com.raltavex.entity.Maximite;
import com.raltavex.entity.Miracinonyx;
import com.raltavex.entity.Miragaia;
import com.raltavex.entity.MiragaiaEgg;
import com.raltavex.entity.Ornithoprion;
import com.raltavex.entity.Panderichthys;
import com.raltavex.entity.Paraceratherium;
import com.raltavex.entity.PassengerPigeon;
import com.raltavex.entity.PassengerPigeonEggProjectile;
import com.raltavex.entity.PlantFossilDisplay;
import com.raltavex.entity.Polycotylus;
import com.raltavex.entity.PolycotylusEgg;
import com.raltavex.entity.Pulmonoscorpius;
import com.raltavex.entity.Sacabambaspis;
import com.raltavex.entity.Scipionyx;
import com.raltavex.entity.ScipionyxEgg;
import com.raltavex.entity.Shringasaurus;
import com.raltavex.entity.ShringasaurusEgg;
import com.raltavex.entity.Sinosauropteryx;
import com.raltavex.entity.SinosauropteryxEgg;
import com.raltavex.entity.Styracosaurus;
import com.raltavex.entity.StyracosaurusEgg;
import com.raltavex.entity.Supersaurus;
import com.raltavex.entity.SupersaurusEgg;
import com.raltavex.entity.Raltavex;
import com.raltavex.entity.RaltavexEgg;
import com.raltavex.entity.Thalassodromeus;
import com.raltavex.entity.ThalassodromeusEgg;
import com.raltavex.entity.Thanatosdrakon;
import com.raltavex.entity.ThanatosdrakonEgg;
import com.raltavex.entity.Thylacine;
import com.raltavex.entity.Troodon;
import com.raltavex.entity.TroodonEgg;
import com.raltavex.entity.Tullimonstrum;
import com.raltavex.entity.Tylocephalonyx;
import com.raltavex.entity.Xiphactinus;
import com.raltavex.entity.Zupaysaurus;
import com.raltavex.entity.ZupaysaurusEgg;
import com.raltavex.item.AcrocanthosaurusEggItem;
import com.raltavex.item.AcrocanthosaurusSpawnEggItem;
import com.raltavex.item.AegirocassisEggItem;
import com.raltavex.item.AegirocassisSpawnEggItem;
import com.raltavex.item.AlaskacephaleEggItem;
import com.raltavex.item.AlaskacephaleSpawnEggItem;
import com.raltavex.item.AllosaurusAnaxEggItem;
import com.raltavex.item.AllosaurusAnaxSpawnEggItem;
import com.raltavex.item.AndrewsarchusSpawnEggItem;
import com.raltavex.item.AndrewsarchusSyringeItem;
import com.raltavex.item.ArgentavisEggItem;
import com.raltavex.item.ArgentavisSpawnEggItem;
import com.raltavex.item.ArizonasaurusEggItem;
import com.raltavex.item.ArizonasaurusSpawnEggItem;
import com.raltavex.item.AtopodentatusEggItem;
import com.raltavex.item.AtopodentatusSpawnEggItem;
import com.raltavex.item.BaryonyxEggItem;
import com.raltavex.item.BaryonyxSpawnEggItem;
import com.raltavex.item.BisonLatifronsSpawnEggItem;
import com.raltavex.item.BisonLatifronsSyringeItem;
import com.raltavex.item.CamarasaurusEggItem;
import com.raltavex.item.CamarasaurusSpawnEggItem;
import com.raltavex.item.CamerocerasEggItem;
import com.raltavex.item.CamerocerasSpawnEggItem;
import com.raltavex.item.CarcharodontosaurusEggItem;
import com.raltavex.item.CarcharodontosaurusSpawnEggItem;
import com.raltavex.item.CorythosaurusEggItem;
import com.raltavex.item.CorythosaurusSpawnEggItem;
import com.raltavex.item.CotylorhynchusEggItem;
import com.raltavex.item.CotylorhynchusSpawnEggItem;
import com.raltavex.item.CronopioSpawnEggItem;
import com.raltavex.item.CronopioSyringeItem;
import com.raltavex.item.DakotaraptorEggItem;
import com.raltavex.item.DakotaraptorSpawnEggItem;
import com.raltavex.item.DiscokeryxSpawnEggItem;
import com.raltavex.item.DiscokeryxSyringeItem;
import com.raltavex.item.DreadnoughtusEggItem;
import com.raltavex.item.DreadnoughtusSpawnEggItem;
import com.raltavex.item.EnvelopeItem;
import com.raltavex.item.EryopsEggItem;
import com.raltavex.item.EryopsSpawnEggItem;
import com.raltavex.item.GyrodusEggItem;
import com.raltavex.item.GyrodusSpawnEggItem;
import com.raltavex.item.HaidomyrmexEggItem;
import com.raltavex.item.HaidomyrmexSpawnEggItem;
import com.raltavex.item.HeliobatisEggItem;
import com.raltavex.item.HeliobatisSpawnEggItem;
import com.raltavex.item.HydrodamalisEggItem;
import com.raltavex.item.HydrodamalisSpawnEggItem;
import com.raltavex.item.IchthyovenatorEggItem;
import com.raltavex.item.IchthyovenatorSpawnEggItem;
import com.raltavex.item.IndominusRexEggItem;
import com.raltavex.item.IndominusRexSpawnEggItem;
import com.raltavex.item.IniopteryxEggItem;
import com.raltavex.item.IniopteryxSpawnEggItem;
import com.raltavex.item.KentrosaurusEggItem;
import com.raltavex.item.KentrosaurusSpawnEggItem;
import com.raltavex.item.KimmeridgebrachypteraeshnidiumEggItem;
import com.raltavex.item.KimmeridgebrachypteraeshnidiumSpawnEggItem;
import com.raltavex.item.KronosaurusEggItem;
import com.raltavex.item.KronosaurusSpawnEggItem;
import com.raltavex.item.LeptictidiumSpawnEggItem;
import com.raltavex.item.LeptictidiumSyringeItem;
import com.raltavex.item.LisowiciaEggItem;
import com.raltavex.item.LisowiciaSpawnEggItem;
import com.raltavex.item.MachairoceratopsEggItem;
import com.raltavex.item.MachairoceratopsSpawnEggItem;
import com.raltavex.item.MajungasaurusEggItem;
import com.raltavex.item.MajungasaurusSpawnEggItem;
import com.raltavex.item.MammalSyringeItem;
import com.raltavex.item.MaximiteEggItem;
import com.raltavex.item.MaximiteSpawnEggItem;
import com.raltavex.item.MiracinonyxSpawnEggItem;
import com.raltavex.item.MiracinonyxSyringeItem;
import com.raltavex.item.MiragaiaEggItem;
import com.raltavex.item.MiragaiaSpawnEggItem;
import com.raltavex.item.OrnithoprionEggItem;
import com.raltavex.item.OrnithoprionSpawnEggItem;
import com.raltavex.item.PanderichthysEggItem;
import com.raltavex.item.PanderichthysSpawnEggItem;
import com.raltavex.item.ParaceratheriumSpawnEggItem;
import com.raltavex.item.ParaceratheriumSyringeItem;
import com.raltavex.item.PassengerPigeonEggItem;
import com.raltavex.item.PassengerPigeonEnvelopeMenu;
import com.raltavex.item.PassengerPigeonSpawnEggItem;
import com.raltavex.item.PolycotylusEggItem;
import com.raltavex.item.PolycotylusSpawnEggItem;
import com.raltavex.item.PulmonoscorpiusEggItem;
import com.raltavex.item.PulmonoscorpiusSpawnEggItem;
import com.raltavex.item.SacabambaspisEggItem;
import com.raltavex.item.SacabambaspisSpawnEggItem;
import com.raltavex.item.ScipionyxEggItem;
import com.raltavex.item.ScipionyxSpawnEggItem;
import com.raltavex.item.ShringasaurusEggItem;
import com.raltavex.item.ShringasaurusSpawnEggItem;
import com.raltavex.item.SinosauropteryxEggItem;
import com.raltavex.item.SinosauropteryxSpawnEggItem;
import com.raltavex.item.StyracosaurusEggItem;
import com.raltavex.item.StyracosaurusSpawnEggItem;
import com.raltavex.item.SupersaurusEggItem;
import com.raltavex.item.SupersaurusSpawnEggItem;
import com.raltavex.item.RaltavexEggItem;
import com.raltavex.item.RaltavexSpawnEggItem;
import com.raltavex.item.ThalassodromeusEggItem;
import com.raltavex.item.ThalassodromeusSpawnEggItem;
import com.raltavex.item.ThanatosdrakonEggItem;
import com.raltavex.item.ThanatosdrakonSpawnEggItem;
import com.raltavex.item.ThylacineSpawnEggItem;
import com.raltavex.item.ThylacineSyringeItem;
import com.raltavex.item.TroodonEggItem;
import com.raltavex.item.TullimonstrumEggItem;
import com.raltavex.item.TullimonstrumSpawnEggItem;
import com.raltavex.item.TylocephalonyxSpawnEggItem;
import com.raltavex.item.TylocephalonyxSyringeItem;
import com.raltavex.item.XiphactinusEggItem;
import com.raltavex.item.XiphactinusSpawnEggItem;
import com.raltavex.item.ZupaysaurusEggItem;
import com.raltavex.item.ZupaysaurusSpawnEggItem;
import com.raltavex.platform.DeferredRegister;
import com.raltavex.platform.RegistryObject;

import dev.architectury.core.item.ArchitecturyMobBucketItem;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Central registration class for the mod. It declares every entity type, item, block, block
 * entity type, menu, sound and creative tab through seven DeferredRegister instances, and init()
 * pushes them into the game registries. Because all holders are static fields, loading this class
 * builds every RegistryObject and also runs AnimationCategory.register("call", null) for
 * CALL_CATEGORY. The suppliers passed to register(...) do not run at class load. They run when
 * init() calls registerAll.
 */
public class RaltavexMod {
    /**
     * Passed as the namespace to all seven DeferredRegister.create calls and used again inside the
     * three sound ResourceLocations, so every id registered by this class lives under it. Changing
     * it moves every entity, item, block, menu, sound and tab id at once. Entities and items
     * already saved under the old namespace would then no longer match any registration here, and
     * resources looked up by the old namespace would stop matching too.
     */
    public static final String MODID = "raltavex";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds every entity type holder in the class: the living species, the egg entities, the two
     * egg projectiles and the five display entities. init() flushes it before the others, and
     * registerAttributes() later calls get() on its holders, so that method only works once this
     * flush has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.f_256780_,
            RaltavexMod.MODID);
    /**
     * The largest register: spawn eggs, DNA, egg items, buckets, raw and cooked meats, bones,
     * syringes, the envelope, the hybridizer's block item and the bottle. Spawn eggs and buckets
     * only keep the entity holder they are given. DNA_HYBRIDIZER_ITEM's supplier is the only item
     * supplier here that calls get() on another holder, and that holder belongs to BLOCKS, which
     * is why init() flushes BLOCKS before this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.f_257033_,
            RaltavexMod.MODID);
    /**
     * Flushed in init() along with the others. It holds the Indominus rex sounds.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.f_256894_,
            RaltavexMod.MODID);
    // The DNA hybridizer's block, block entity type and menus (the envelope's too).
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.f_256975_,
            RaltavexMod.MODID);
    /**
     * Holds one block entity type, the hybridizer's. Its supplier calls DNA_HYBRIDIZER.get() to
     * name the block the type is valid for, so this register has to be flushed after BLOCKS.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister
            .create(BuiltInRegistries.f_257049_, RaltavexMod.MODID);
    /**
     * Holds two menu types, PASSENGER_PIGEON_ENVELOPE_MENU and DNA_HYBRIDIZER_MENU. Neither
     * supplier reads another holder, so no dependency in this class fixes its place among the
     * registerAll calls in init().
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.f_256818_,
            RaltavexMod.MODID);
    /**
     * Holds the single RALTAVEX_TAB. The tab's icon and item-list lambdas call get() on item
     * holders, so init() flushes this register last, after ITEMS.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(BuiltInRegistries.f_279662_, RaltavexMod.MODID);

    /**
     * Living species in this class use MobCategory.CREATURE or MobCategory.WATER_CREATURE. Egg
     * entities, the displays and the egg projectiles use MobCategory.MISC. The id
     * string given to register and the string given to m_20712_ are kept identical for every
     * entity in this file.
     */
    public static final RegistryObject<EntityType<Raltavex>> RALTAVEX = ENTITY_TYPES
            .register("raltavex",
                    () -> EntityType.Builder
                            .m_20704_(Raltavex::new,
                                    MobCategory.CREATURE)
                            .m_20699_(1f, 1.5f)
                            .m_20712_("raltavex"));

    /**
     * The spawn egg gets the RegistryObject itself, not a resolved entity type, so the entity does
     * not need to exist when this supplier is written. The supplier is a lambda that names
     * RALTAVEX by simple name, so this field must stay below RALTAVEX. Java rejects a
     * forward reference by simple name inside a static field initializer, including one inside a
     * lambda body. The same ordering rule holds for every spawn egg and bucket field below.
     */
    public static final RegistryObject<Item> RALTAVEX_SPAWN_EGG = ITEMS
            .register("raltavex_spawn_egg",
                    () -> new RaltavexSpawnEggItem(RALTAVEX, 0x8B5A2B, 0xD2B48C,
                            new Item.Properties()));

    /**
     * DNA items are plain Item instances with a fresh, default Item.Properties. Every species in
     * the file follows this pattern, so DNA items carry no behaviour of their own.
     */
    public static final RegistryObject<Item> RALTAVEX_DNA = ITEMS.register("raltavex_dna",
            () -> new Item(new Item.Properties()));

    /**
     * The egg item and the egg entity below share the id "raltavex_egg". This is allowed only
     * because they live in different registers.
     */
    public static final RegistryObject<Item> RALTAVEX_EGG = ITEMS.register("raltavex_egg",
            () -> new RaltavexEggItem(new Item.Properties()));

    /**
     * This is the only egg entity whose id lacks the "_egg_entity" suffix used by the other egg
     * entities. Entity ids are written into saved worlds, so renaming it would stop existing eggs
     * from loading as this type. All egg entities except Atopodentatus's use m_20699_(0.8f,
     * 0.8f).
     */
    public static final RegistryObject<EntityType<RaltavexEgg>> RALTAVEX_EGG_ENTITY = ENTITY_TYPES
            .register("raltavex_egg",
                    () -> EntityType.Builder
                            .m_20704_(RaltavexEgg::new,
                                    MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("raltavex_egg"));

    // Kronosaurus
    public static final RegistryObject<EntityType<Kronosaurus>> KRONOSAURUS = ENTITY_TYPES
            .register("kronosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Kronosaurus::new, MobCategory.WATER_CREATURE)
                            .m_20699_(2.25f, 0.7f)
                            .m_20712_("kronosaurus"));

    /**
     * Kronosaurus is one of the species using MobCategory.WATER_CREATURE without a bucket item; the
     * others are Polycotylus, Eryops and Hydrodamalis. Its skull, arm, leg, tail and rib cage
     * bones, meat and cooked meat are declared in the shared blocks further down, not in this
     * section.
     */
    public static final RegistryObject<Item> KRONOSAURUS_SPAWN_EGG = ITEMS.register("kronosaurus_spawn_egg",
            () -> new KronosaurusSpawnEggItem(KRONOSAURUS, 0x39597A, 0xA8C0CC, new Item.Properties()));

    /**
     * The id is the entity id plus "_dna", the pattern used by the other DNA items here. Apart
     * from the tab's item list, no code in this class reads this holder.
     */
    public static final RegistryObject<Item> KRONOSAURUS_DNA = ITEMS.register("kronosaurus_dna",
            () -> new Item(new Item.Properties()));

    /**
     * The egg item is given only properties. Unlike the spawn egg above it, it receives no entity
     * holder from this class, so any link between this item and KRONOSAURUS_EGG_ENTITY is made
     * inside KronosaurusEggItem rather than here.
     */
    public static final RegistryObject<Item> KRONOSAURUS_EGG = ITEMS.register("kronosaurus_egg",
            () -> new KronosaurusEggItem(new Item.Properties()));

    /**
     * Egg entity types have no attribute factory of their own. Each one listed in
     * registerAttributes() receives the single AttributeSupplier built from
     * DinosaurEgg.createAttributes().
     */
    public static final RegistryObject<EntityType<KronosaurusEgg>> KRONOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("kronosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(KronosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("kronosaurus_egg_entity"));

    // Polycotylus
    public static final RegistryObject<EntityType<Polycotylus>> POLYCOTYLUS = ENTITY_TYPES
            .register("polycotylus",
                    () -> EntityType.Builder
                            .m_20704_(Polycotylus::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.4f, 0.6f)
                            .m_20712_("polycotylus"));

    /**
     * Polycotylus is declared right after Kronosaurus and uses the same layout: spawn egg, DNA,
     * egg item and egg entity here, with its bones, raw meat and cooked meat placed in the shared
     * blocks further down. In the tab all ten of its items still appear together under
     * Polycotylus.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_SPAWN_EGG = ITEMS.register("polycotylus_spawn_egg",
            () -> new PolycotylusSpawnEggItem(POLYCOTYLUS, 0x2E4F4A, 0x6B4A2E, new Item.Properties()));

    public static final RegistryObject<Item> POLYCOTYLUS_DNA = ITEMS.register("polycotylus_dna",
            () -> new Item(new Item.Properties()));

    /**
     * The item id is "polycotylus_egg" and the egg entity's id is "polycotylus_egg_entity". The
     * suffix keeps the two strings apart, so they never depend on living in different registers
     * the way the Raltavex pair does.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_EGG = ITEMS.register("polycotylus_egg",
            () -> new PolycotylusEggItem(new Item.Properties()));

    /**
     * In registerAttributes() this type is listed near the end of the egg block, not in
     * declaration order. Search that list by field name when adding or removing an egg entity
     * rather than relying on position.
     */
    public static final RegistryObject<EntityType<PolycotylusEgg>> POLYCOTYLUS_EGG_ENTITY = ENTITY_TYPES
            .register("polycotylus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(PolycotylusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("polycotylus_egg_entity"));

    // Sacabambaspis
    public static final RegistryObject<EntityType<Sacabambaspis>> SACABAMBASPIS = ENTITY_TYPES
            .register("sacabambaspis",
                    () -> EntityType.Builder
                            .m_20704_(Sacabambaspis::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.3f, 1f)
                            .m_20712_("sacabambaspis"));

    /**
     * Sacabambaspis's items are spawn egg, DNA, egg item and bucket in this section, plus raw and
     * cooked meat in the shared meat lists. The tab lists those six in that order: spawn egg, DNA,
     * egg, bucket, meat, cooked.
     */
    public static final RegistryObject<Item> SACABAMBASPIS_SPAWN_EGG = ITEMS.register("sacabambaspis_spawn_egg",
            () -> new SacabambaspisSpawnEggItem(SACABAMBASPIS, 0x8C5A2B, 0xC8C8C8, new Item.Properties()));

    public static final RegistryObject<Item> SACABAMBASPIS_DNA = ITEMS.register("sacabambaspis_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SACABAMBASPIS_EGG = ITEMS.register("sacabambaspis_egg",
            () -> new SacabambaspisEggItem(new Item.Properties()));

    /**
     * The bucket takes the entity holder plus two suppliers, so none of them is read while this
     * field is built. All twelve bucket items pass the same Fluids.f_76193_ and
     * SoundEvents.f_11779_. Only bucket items chain m_41487_(1); every other item keeps the
     * default Item.Properties. Every species that has a bucket is registered with
     * MobCategory.WATER_CREATURE.
     */
    public static final RegistryObject<Item> SACABAMBASPIS_BUCKET = ITEMS.register("sacabambaspis_bucket",
            () -> new ArchitecturyMobBucketItem(SACABAMBASPIS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // Corythosaurus
    public static final RegistryObject<EntityType<Corythosaurus>> CORYTHOSAURUS = ENTITY_TYPES
            .register("corythosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Corythosaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.7f)
                            .m_20712_("corythosaurus"));

    /**
     * Corythosaurus uses MobCategory.CREATURE and has an egg entity. Its bones, meat and cooked
     * meat are declared in the shared blocks below.
     */
    public static final RegistryObject<Item> CORYTHOSAURUS_SPAWN_EGG = ITEMS.register("corythosaurus_spawn_egg",
            () -> new CorythosaurusSpawnEggItem(CORYTHOSAURUS, 0x6B7D3A, 0xC9B98A, new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_DNA = ITEMS.register("corythosaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_EGG = ITEMS.register("corythosaurus_egg",
            () -> new CorythosaurusEggItem(new Item.Properties()));

    /**
     * The egg entity is declared after the egg item, but neither supplier reads the other, so
     * these two fields could sit in either order. Only fields whose lambdas name another field by
     * simple name, such as spawn eggs and buckets, are bound to come after it.
     */
    public static final RegistryObject<EntityType<CorythosaurusEgg>> CORYTHOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("corythosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(CorythosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("corythosaurus_egg_entity"));

    // Gyrodus
    public static final RegistryObject<EntityType<Gyrodus>> GYRODUS = ENTITY_TYPES
            .register("gyrodus",
                    () -> EntityType.Builder
                            .m_20704_(Gyrodus::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.1f, 0.9f)
                            .m_20712_("gyrodus"));

    /**
     * Gyrodus uses the Sacabambaspis layout: WATER_CREATURE entity, spawn egg, DNA, egg item and
     * bucket here, raw and cooked meat in the shared lists below.
     */
    public static final RegistryObject<Item> GYRODUS_SPAWN_EGG = ITEMS.register("gyrodus_spawn_egg",
            () -> new GyrodusSpawnEggItem(GYRODUS, 0x3A6B5A, 0xB8D8C8, new Item.Properties()));

    public static final RegistryObject<Item> GYRODUS_DNA = ITEMS.register("gyrodus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> GYRODUS_EGG = ITEMS.register("gyrodus_egg",
            () -> new GyrodusEggItem(new Item.Properties()));

    /**
     * The lambda names GYRODUS directly, and the new Item.Properties is made inside it, so
     * m_41487_(1) changes only this bucket's own properties object and not one shared with any
     * other item.
     */
    public static final RegistryObject<Item> GYRODUS_BUCKET = ITEMS.register("gyrodus_bucket",
            () -> new ArchitecturyMobBucketItem(GYRODUS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // Tullimonstrum
    public static final RegistryObject<EntityType<Tullimonstrum>> TULLIMONSTRUM = ENTITY_TYPES
            .register("tullimonstrum",
                    () -> EntityType.Builder
                            .m_20704_(Tullimonstrum::new, MobCategory.WATER_CREATURE)
                            .m_20699_(0.55f, 0.35f)
                            .m_20712_("tullimonstrum"));

    /**
     * Tullimonstrum has the smallest values passed to m_20699_ in this file: 0.55f and 0.35f.
     */
    public static final RegistryObject<Item> TULLIMONSTRUM_SPAWN_EGG = ITEMS.register("tullimonstrum_spawn_egg",
            () -> new TullimonstrumSpawnEggItem(TULLIMONSTRUM, 0x4A463C, 0xB8B0A0, new Item.Properties()));

    public static final RegistryObject<Item> TULLIMONSTRUM_DNA = ITEMS.register("tullimonstrum_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> TULLIMONSTRUM_EGG = ITEMS.register("tullimonstrum_egg",
            () -> new TullimonstrumEggItem(new Item.Properties()));

    public static final RegistryObject<Item> TULLIMONSTRUM_BUCKET = ITEMS.register("tullimonstrum_bucket",
            () -> new ArchitecturyMobBucketItem(TULLIMONSTRUM, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    /**
     * rawMeatProperties() is called inside the supplier, so it runs at ITEMS.registerAll() and
     * returns a new builder for each item. No two meat items share one mutable Item.Properties.
     */
    public static final RegistryObject<Item> TULLIMONSTRUM_MEAT = ITEMS.register("tullimonstrum_meat",
            () -> new Item(rawMeatProperties()));

    /**
     * The cooked id puts "cooked_" in front ("cooked_tullimonstrum") while the raw id puts "_meat"
     * after ("tullimonstrum_meat"). The field names use a "_COOKED" suffix instead, so resources
     * and recipes have to be matched by id, not by field name.
     */
    public static final RegistryObject<Item> TULLIMONSTRUM_COOKED = ITEMS.register("cooked_tullimonstrum",
            () -> new Item(cookedMeatProperties()));

    // Heliobatis
    public static final RegistryObject<EntityType<Heliobatis>> HELIOBATIS = ENTITY_TYPES
            .register("heliobatis",
                    () -> EntityType.Builder
                            .m_20704_(Heliobatis::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.2f, 0.5f)
                            .m_20712_("heliobatis"));

    /**
     * Heliobatis, Ornithoprion and Iniopteryx repeat the Gyrodus layout field for field: entity,
     * spawn egg, DNA, egg item and bucket here, with raw and cooked meat in the shared lists. Each
     * of their tab groups has the same six entries in the same order.
     */
    public static final RegistryObject<Item> HELIOBATIS_SPAWN_EGG = ITEMS.register("heliobatis_spawn_egg",
            () -> new HeliobatisSpawnEggItem(HELIOBATIS, 0xB8A078, 0xE8DCC8, new Item.Properties()));

    public static final RegistryObject<Item> HELIOBATIS_DNA = ITEMS.register("heliobatis_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> HELIOBATIS_EGG = ITEMS.register("heliobatis_egg",
            () -> new HeliobatisEggItem(new Item.Properties()));

    public static final RegistryObject<Item> HELIOBATIS_BUCKET = ITEMS.register("heliobatis_bucket",
            () -> new ArchitecturyMobBucketItem(HELIOBATIS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // Ornithoprion
    public static final RegistryObject<EntityType<Ornithoprion>> ORNITHOPRION = ENTITY_TYPES
            .register("ornithoprion",
                    () -> EntityType.Builder
                            .m_20704_(Ornithoprion::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.2f, 0.8f)
                            .m_20712_("ornithoprion"));

    public static final RegistryObject<Item> ORNITHOPRION_SPAWN_EGG = ITEMS.register("ornithoprion_spawn_egg",
            () -> new OrnithoprionSpawnEggItem(ORNITHOPRION, 0x8A9A6A, 0xD8E0C8, new Item.Properties()));

    public static final RegistryObject<Item> ORNITHOPRION_DNA = ITEMS.register("ornithoprion_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ORNITHOPRION_EGG = ITEMS.register("ornithoprion_egg",
            () -> new OrnithoprionEggItem(new Item.Properties()));

    /**
     * Same bucket construction as the others: the entity holder, two lambdas for the fluid and the
     * sound, and a fresh Item.Properties with m_41487_(1). Nothing in the call is read while this
     * static field is initialized.
     */
    public static final RegistryObject<Item> ORNITHOPRION_BUCKET = ITEMS.register("ornithoprion_bucket",
            () -> new ArchitecturyMobBucketItem(ORNITHOPRION, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // Iniopteryx
    public static final RegistryObject<EntityType<Iniopteryx>> INIOPTERYX = ENTITY_TYPES
            .register("iniopteryx",
                    () -> EntityType.Builder
                            .m_20704_(Iniopteryx::new, MobCategory.WATER_CREATURE)
                            .m_20699_(0.8f, 0.55f)
                            .m_20712_("iniopteryx"));

    public static final RegistryObject<Item> INIOPTERYX_SPAWN_EGG = ITEMS.register("iniopteryx_spawn_egg",
            () -> new IniopteryxSpawnEggItem(INIOPTERYX, 0x3A3A44, 0xA8B8C8, new Item.Properties()));

    public static final RegistryObject<Item> INIOPTERYX_DNA = ITEMS.register("iniopteryx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> INIOPTERYX_EGG = ITEMS.register("iniopteryx_egg",
            () -> new IniopteryxEggItem(new Item.Properties()));

    public static final RegistryObject<Item> INIOPTERYX_BUCKET = ITEMS.register("iniopteryx_bucket",
            () -> new ArchitecturyMobBucketItem(INIOPTERYX, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // =====================================================================
    // Thanatosdrakon
    // =====================================================================

    public static final RegistryObject<EntityType<Thanatosdrakon>> THANATOSDRAKON = ENTITY_TYPES
            .register("thanatosdrakon",
                    () -> EntityType.Builder
                            .m_20704_(Thanatosdrakon::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 2.0f)
                            .m_20712_("thanatosdrakon"));

    /**
     * Thanatosdrakon uses MobCategory.CREATURE and has an egg entity. Its five bones, meat and
     * cooked meat are declared in the shared blocks below.
     */
    public static final RegistryObject<Item> THANATOSDRAKON_SPAWN_EGG = ITEMS.register("thanatosdrakon_spawn_egg",
            () -> new ThanatosdrakonSpawnEggItem(THANATOSDRAKON, 0x7A8B99, 0xC8D4DC, new Item.Properties()));

    public static final RegistryObject<Item> THANATOSDRAKON_DNA = ITEMS.register("thanatosdrakon_dna",
            () -> new Item(new Item.Properties()));

    /**
     * The egg item is declared between DNA and the egg entity, the order used by most egg-laying
     * species before the shared blocks. The tab places it third, right after DNA.
     */
    public static final RegistryObject<Item> THANATOSDRAKON_EGG = ITEMS.register("thanatosdrakon_egg",
            () -> new ThanatosdrakonEggItem(new Item.Properties()));

    /**
     * This egg entity is registered directly before the plant fossil display. Both use
     * MobCategory.MISC, but only this one gets egg attributes.
     */
    public static final RegistryObject<EntityType<ThanatosdrakonEgg>> THANATOSDRAKON_EGG_ENTITY = ENTITY_TYPES
            .register("thanatosdrakon_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ThanatosdrakonEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("thanatosdrakon_egg_entity"));

    // Plant Fossil Display
    public static final RegistryObject<EntityType<PlantFossilDisplay>> PLANT_FOSSIL_DISPLAY = ENTITY_TYPES
            .register("plant_fossil_display",
                    () -> EntityType.Builder
                            .<PlantFossilDisplay>m_20704_(PlantFossilDisplay::new, MobCategory.MISC)
                            .m_20699_(0.9f, 0.15f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("plant_fossil_display"));

    // =====================================================================
    // Arizonasaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Arizonasaurus>> ARIZONASAURUS = ENTITY_TYPES
            .register("arizonasaurus",
                    () -> EntityType.Builder
                            .m_20704_(Arizonasaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 1.3f)
                            .m_20712_("arizonasaurus"));

    /**
     * The plant fossil display registered just above has no spawn egg, item or attributes here. It
     * is a non-living entity placed by compat/PlantFossilPlacementHandler, a Forge subscriber.
     * Its builder chain uses an explicit type argument on m_20704_ and adds m_20702_(8) and
     * m_20717_(20).
     */
    public static final RegistryObject<Item> ARIZONASAURUS_SPAWN_EGG = ITEMS.register("arizonasaurus_spawn_egg",
            () -> new ArizonasaurusSpawnEggItem(ARIZONASAURUS, 0x8B6B3A, 0xD4C4A8, new Item.Properties()));

    /**
     * Arizonasaurus keeps its spawn egg, DNA, egg item, egg entity and raw meat in this section.
     * Its cooked meat and all five bones are in the shared blocks, so its items are spread across
     * three places in the file.
     */
    public static final RegistryObject<Item> ARIZONASAURUS_DNA = ITEMS.register("arizonasaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARIZONASAURUS_EGG = ITEMS.register("arizonasaurus_egg",
            () -> new ArizonasaurusEggItem(new Item.Properties()));

    /**
     * This egg entity passes the same 0.8f pair as the others except Atopodentatus's, and it
     * appears in registerAttributes() with the shared egg AttributeSupplier.
     */
    public static final RegistryObject<EntityType<ArizonasaurusEgg>> ARIZONASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("arizonasaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ArizonasaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("arizonasaurus_egg_entity"));

    /**
     * rawMeatProperties() is declared at the very end of the class. A static method, unlike a
     * static field, can be called from any static initializer no matter where it is declared, so
     * the food helpers need no particular position in the file.
     */
    public static final RegistryObject<Item> ARIZONASAURUS_MEAT = ITEMS.register("arizonasaurus_meat",
            () -> new Item(rawMeatProperties()));

    // =====================================================================
    // Cotylorhynchus
    // =====================================================================

    public static final RegistryObject<EntityType<Cotylorhynchus>> COTYLORHYNCHUS = ENTITY_TYPES
            .register("cotylorhynchus",
                    () -> EntityType.Builder
                            .m_20704_(Cotylorhynchus::new, MobCategory.CREATURE)
                            .m_20699_(2.0f, 1.5f)
                            .m_20712_("cotylorhynchus"));

    /**
     * Cotylorhynchus keeps its spawn egg, DNA, egg item, egg entity, raw meat and all five bones
     * in this section. Only cooked_cotylorhynchus sits in the shared cooked list. Its first
     * spawn-egg int, 0x8B5A2B, is the same value RALTAVEX_SPAWN_EGG passes.
     */
    public static final RegistryObject<Item> COTYLORHYNCHUS_SPAWN_EGG = ITEMS.register("cotylorhynchus_spawn_egg",
            () -> new CotylorhynchusSpawnEggItem(COTYLORHYNCHUS, 0x8B5A2B, 0xD8B477, new Item.Properties()));

    public static final RegistryObject<Item> COTYLORHYNCHUS_DNA = ITEMS.register("cotylorhynchus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COTYLORHYNCHUS_EGG = ITEMS.register("cotylorhynchus_egg",
            () -> new CotylorhynchusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<CotylorhynchusEgg>> COTYLORHYNCHUS_EGG_ENTITY = ENTITY_TYPES
            .register("cotylorhynchus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(CotylorhynchusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("cotylorhynchus_egg_entity"));

    public static final RegistryObject<Item> COTYLORHYNCHUS_MEAT = ITEMS.register("cotylorhynchus_meat",
            () -> new Item(rawMeatProperties()));

    /**
     * Bone ids put the part first and the species last, as in "bone_ribcage_cotylorhynchus", and
     * write "ribcage" as one word while the field says RIB_CAGE. The bones are plain items with
     * default properties, so nothing about them changes between species except the id.
     */
    public static final RegistryObject<Item> COTYLORHYNCHUS_RIB_CAGE = ITEMS.register("bone_ribcage_cotylorhynchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COTYLORHYNCHUS_ARM_BONE = ITEMS.register("bone_arm_cotylorhynchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COTYLORHYNCHUS_LEG_BONE = ITEMS.register("bone_leg_cotylorhynchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COTYLORHYNCHUS_TAIL_BONE = ITEMS.register("bone_tail_cotylorhynchus",
            () -> new Item(new Item.Properties()));

    /**
     * This section declares the bones as rib cage, arm, leg, tail and skull, which is also the
     * order the tab lists them in for every species with bones. In the shared blocks further down,
     * the skulls are declared first, but that does not affect the tab.
     */
    public static final RegistryObject<Item> COTYLORHYNCHUS_SKULL_BONE = ITEMS.register("bone_skull_cotylorhynchus",
            () -> new Item(new Item.Properties()));

    // =====================================================================
    // Maximite
    // =====================================================================

    public static final RegistryObject<EntityType<Maximite>> MAXIMITE = ENTITY_TYPES
            .register("maximite",
                    () -> EntityType.Builder
                            .m_20704_(Maximite::new, MobCategory.WATER_CREATURE)
                            .m_20699_(0.8f, 0.7f)
                            .m_20712_("maximite"));

    /**
     * Maximite is a WATER_CREATURE with a bucket. Its tab group has five entries and ends with the
     * raw meat declared in this section.
     */
    public static final RegistryObject<Item> MAXIMITE_SPAWN_EGG = ITEMS.register("maximite_spawn_egg",
            () -> new MaximiteSpawnEggItem(MAXIMITE, 0x6A8C9A, 0xC9B16A, new Item.Properties()));

    public static final RegistryObject<Item> MAXIMITE_DNA = ITEMS.register("maximite_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAXIMITE_EGG = ITEMS.register("maximite_egg",
            () -> new MaximiteEggItem(new Item.Properties()));

    /**
     * Declared after MAXIMITE, as the forward-reference rule requires, and before MAXIMITE_MEAT.
     * The meat's supplier reads neither the bucket nor the entity, so the meat could move anywhere
     * in the class.
     */
    public static final RegistryObject<Item> MAXIMITE_BUCKET = ITEMS.register("maximite_bucket",
            () -> new ArchitecturyMobBucketItem(MAXIMITE, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> MAXIMITE_MEAT = ITEMS.register("maximite_meat",
            () -> new Item(rawMeatProperties()));

    // =====================================================================
    // Panderichthys
    // =====================================================================

    public static final RegistryObject<EntityType<Panderichthys>> PANDERICTHYS = ENTITY_TYPES
            .register("panderichthys",
                    () -> EntityType.Builder
                            .m_20704_(Panderichthys::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.7f, 0.4f)
                            .m_20712_("panderichthys"));

    /**
     * Panderichthys keeps its bucket, raw meat and cooked meat all in this section, so neither
     * shared meat list has an entry for it. The tab lists its six items right after
     * Thanatosdrakon's group.
     */
    public static final RegistryObject<Item> PANDERICTHYS_SPAWN_EGG = ITEMS.register("panderichthys_spawn_egg",
            () -> new PanderichthysSpawnEggItem(PANDERICTHYS, 0x6A714A, 0xD7B7A1, new Item.Properties()));

    public static final RegistryObject<Item> PANDERICTHYS_DNA = ITEMS.register("panderichthys_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PANDERICTHYS_EGG = ITEMS.register("panderichthys_egg",
            () -> new PanderichthysEggItem(new Item.Properties()));

    public static final RegistryObject<Item> PANDERICTHYS_BUCKET = ITEMS.register("panderichthys_bucket",
            () -> new ArchitecturyMobBucketItem(PANDERICTHYS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PANDERICTHYS_MEAT = ITEMS.register("panderichthys_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> PANDERICTHYS_COOKED = ITEMS.register("cooked_panderichthys",
            () -> new Item(cookedMeatProperties()));

    // =====================================================================
    // Cameroceras
    // =====================================================================

    public static final RegistryObject<EntityType<Cameroceras>> CAMEROCERAS = ENTITY_TYPES
            .register("cameroceras",
                    () -> EntityType.Builder
                            .m_20704_(Cameroceras::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.4f, 0.7f)
                            .m_20712_("cameroceras"));

    /**
     * Within this section the egg item is declared last, after the bucket and both meats, yet the
     * tab lists it third, right after DNA. Tab order comes only from the order of calls in the
     * tab's item-list lambda, not from where items are declared.
     */
    public static final RegistryObject<Item> CAMEROCERAS_SPAWN_EGG = ITEMS.register("cameroceras_spawn_egg",
            () -> new CamerocerasSpawnEggItem(CAMEROCERAS, 0x6B4A2B, 0xC8C0B0, new Item.Properties()));

    public static final RegistryObject<Item> CAMEROCERAS_DNA = ITEMS.register("cameroceras_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMEROCERAS_BUCKET = ITEMS.register("cameroceras_bucket",
            () -> new ArchitecturyMobBucketItem(CAMEROCERAS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CAMEROCERAS_MEAT = ITEMS.register("cameroceras_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> CAMEROCERAS_COOKED = ITEMS.register("cooked_cameroceras",
            () -> new Item(cookedMeatProperties()));

    /**
     * A plain egg item with default properties. Like the other egg items, it does not take the
     * species' entity holder from this class.
     */
    public static final RegistryObject<Item> CAMEROCERAS_EGG = ITEMS.register("cameroceras_egg",
            () -> new CamerocerasEggItem(new Item.Properties()));

    // =====================================================================
    // Argentavis
    // =====================================================================

    public static final RegistryObject<EntityType<Argentavis>> ARGENTAVIS = ENTITY_TYPES
            .register("argentavis",
                    () -> EntityType.Builder
                            .m_20704_(Argentavis::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 2.0f)
                            .m_20712_("argentavis"));

    /**
     * Argentavis and Passenger pigeon are the two species with an egg projectile entity type in
     * this class. Argentavis also has a regular egg entity and an egg item, all three registered
     * in this section.
     */
    public static final RegistryObject<Item> ARGENTAVIS_SPAWN_EGG = ITEMS.register("argentavis_spawn_egg",
            () -> new ArgentavisSpawnEggItem(ARGENTAVIS, 0x3A2F25, 0xD8D0C0, new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_DNA = ITEMS.register("argentavis_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_EGG = ITEMS.register("argentavis_egg",
            () -> new ArgentavisEggItem(new Item.Properties()));

    /**
     * This egg entity and ARGENTAVIS_EGG_PROJECTILE below are separate registrations with
     * different ids and builder chains. Only this one appears in registerAttributes().
     */
    public static final RegistryObject<EntityType<ArgentavisEgg>> ARGENTAVIS_EGG_ENTITY = ENTITY_TYPES
            .register("argentavis_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ArgentavisEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("argentavis_egg_entity"));

    /**
     * The explicit <ArgentavisEggProjectile> type argument fixes the builder's type at the head of
     * the chain. The later chained calls give Java no target type to infer it from. The projectile
     * passes 10 to m_20717_, where the plant fossil display passes 20. It gets no entry in
     * registerAttributes().
     */
    public static final RegistryObject<EntityType<ArgentavisEggProjectile>> ARGENTAVIS_EGG_PROJECTILE = ENTITY_TYPES
            .register("argentavis_egg_projectile",
                    () -> EntityType.Builder
                            .<ArgentavisEggProjectile>m_20704_(ArgentavisEggProjectile::new, MobCategory.MISC)
                            .m_20699_(0.3f, 0.3f)
                            .m_20702_(8)
                            .m_20717_(10)
                            .m_20712_("argentavis_egg_projectile"));

    // =====================================================================
    // Aegirocassis
    // =====================================================================

    public static final RegistryObject<EntityType<Aegirocassis>> AEGIROCASSIS = ENTITY_TYPES
            .register("aegirocassis",
                    () -> EntityType.Builder
                            .m_20704_(Aegirocassis::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.8f, 1.2f)
                            .m_20712_("aegirocassis"));

    /**
     * Aegirocassis keeps spawn egg, DNA, egg item and bucket here. Its raw and cooked meat are in
     * the shared lists, and the tab shows all six as spawn egg, DNA, egg, bucket, meat, cooked.
     */
    public static final RegistryObject<Item> AEGIROCASSIS_SPAWN_EGG = ITEMS.register("aegirocassis_spawn_egg",
            () -> new AegirocassisSpawnEggItem(AEGIROCASSIS, 0x1858B8, 0xC89868, new Item.Properties()));

    public static final RegistryObject<Item> AEGIROCASSIS_DNA = ITEMS.register("aegirocassis_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> AEGIROCASSIS_EGG = ITEMS.register("aegirocassis_egg",
            () -> new AegirocassisEggItem(new Item.Properties()));

    public static final RegistryObject<Item> AEGIROCASSIS_BUCKET = ITEMS.register("aegirocassis_bucket",
            () -> new ArchitecturyMobBucketItem(AEGIROCASSIS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // =====================================================================
    // Xiphactinus
    // =====================================================================

    public static final RegistryObject<EntityType<Xiphactinus>> XIPHACTINUS = ENTITY_TYPES
            .register("xiphactinus",
                    () -> EntityType.Builder
                            .m_20704_(Xiphactinus::new, MobCategory.WATER_CREATURE)
                            .m_20699_(0.9f, 0.45f)
                            .m_20712_("xiphactinus"));

    /**
     * Xiphactinus uses the same layout as Aegirocassis: bucket in this section, raw and cooked
     * meat in the shared lists, six entries in the tab.
     */
    public static final RegistryObject<Item> XIPHACTINUS_SPAWN_EGG = ITEMS.register("xiphactinus_spawn_egg",
            () -> new XiphactinusSpawnEggItem(XIPHACTINUS, 0x4A4F54, 0xC8D0D4, new Item.Properties()));

    public static final RegistryObject<Item> XIPHACTINUS_DNA = ITEMS.register("xiphactinus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> XIPHACTINUS_EGG = ITEMS.register("xiphactinus_egg",
            () -> new XiphactinusEggItem(new Item.Properties()));

    public static final RegistryObject<Item> XIPHACTINUS_BUCKET = ITEMS.register("xiphactinus_bucket",
            () -> new ArchitecturyMobBucketItem(XIPHACTINUS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    // =====================================================================
    // Supersaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Supersaurus>> SUPERSAURUS = ENTITY_TYPES
            .register("supersaurus",
                    () -> EntityType.Builder
                            .m_20704_(Supersaurus::new, MobCategory.CREATURE)
                            .m_20699_(2.0f, 3.0f)
                            .m_20712_("supersaurus"));

    /**
     * Supersaurus has the largest m_20699_ values in this file: 2.0f and 3.0f. Its five bones,
     * meat and cooked meat are in the shared blocks below.
     */
    public static final RegistryObject<Item> SUPERSAURUS_SPAWN_EGG = ITEMS.register("supersaurus_spawn_egg",
            () -> new SupersaurusSpawnEggItem(SUPERSAURUS, 0x6E8490, 0xD7C9B6, new Item.Properties()));

    /**
     * The DNA item id follows the entity id, "supersaurus", with "_dna" added. Supersaurus's bones
     * and meats are spread over the shared blocks, but this item and the egg item are declared
     * here.
     */
    public static final RegistryObject<Item> SUPERSAURUS_DNA = ITEMS.register("supersaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SUPERSAURUS_EGG = ITEMS.register("supersaurus_egg",
            () -> new SupersaurusEggItem(new Item.Properties()));

    /**
     * This is one of the egg entities given the shared egg attributes.
     */
    public static final RegistryObject<EntityType<SupersaurusEgg>> SUPERSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("supersaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(SupersaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("supersaurus_egg_entity"));

    // =====================================================================
    // Camarasaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Camarasaurus>> CAMARASAURUS = ENTITY_TYPES
            .register("camarasaurus",
                    () -> EntityType.Builder
                            .m_20704_(Camarasaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.8f, 2.7f)
                            .m_20712_("camarasaurus"));

    /**
     * Camarasaurus declares every one of its items in this section, all five bones and both meats
     * included, and puts its egg entity last. None of the shared bone or meat blocks further down
     * holds anything for it.
     */
    public static final RegistryObject<Item> CAMARASAURUS_SPAWN_EGG = ITEMS.register("camarasaurus_spawn_egg",
            () -> new CamarasaurusSpawnEggItem(CAMARASAURUS, 0x6B5845, 0xC9B58D, new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_DNA = ITEMS.register("camarasaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_EGG = ITEMS.register("camarasaurus_egg",
            () -> new CamarasaurusEggItem(new Item.Properties()));

    /**
     * Raw meat is built from rawMeatProperties() inside the supplier, so it is created during
     * ITEMS.registerAll() like every other item.
     */
    public static final RegistryObject<Item> CAMARASAURUS_MEAT = ITEMS.register("camarasaurus_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> CAMARASAURUS_COOKED = ITEMS.register("cooked_camarasaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> CAMARASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_camarasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_ARM_BONE = ITEMS.register("bone_arm_camarasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_LEG_BONE = ITEMS.register("bone_leg_camarasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_TAIL_BONE = ITEMS.register("bone_tail_camarasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CAMARASAURUS_SKULL_BONE = ITEMS.register("bone_skull_camarasaurus",
            () -> new Item(new Item.Properties()));

    /**
     * Declared after the bones, well away from the egg item. No supplier in this section reads
     * another, so this order has no effect on registration.
     */
    public static final RegistryObject<EntityType<CamarasaurusEgg>> CAMARASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("camarasaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(CamarasaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("camarasaurus_egg_entity"));

    // =====================================================================
    // Shringasaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Shringasaurus>> SHRINGASAURUS = ENTITY_TYPES
            .register("shringasaurus",
                    () -> EntityType.Builder
                            .m_20704_(Shringasaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.4f, 1.0f)
                            .m_20712_("shringasaurus"));

    /**
     * Shringasaurus, Sinosauropteryx, Styracosaurus and Kentrosaurus keep all their items in their
     * own section like Camarasaurus, but declare the egg item and egg entity after the bones. Its
     * second spawn-egg int, 0xC9B58D, matches the one passed for Camarasaurus.
     */
    public static final RegistryObject<Item> SHRINGASAURUS_SPAWN_EGG = ITEMS.register("shringasaurus_spawn_egg",
            () -> new ShringasaurusSpawnEggItem(SHRINGASAURUS, 0x6B5948, 0xC9B58D, new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_DNA = ITEMS.register("shringasaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_MEAT = ITEMS.register("shringasaurus_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> SHRINGASAURUS_COOKED = ITEMS.register("cooked_shringasaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> SHRINGASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_shringasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_ARM_BONE = ITEMS.register("bone_arm_shringasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_LEG_BONE = ITEMS.register("bone_leg_shringasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_TAIL_BONE = ITEMS.register("bone_tail_shringasaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHRINGASAURUS_SKULL_BONE = ITEMS.register("bone_skull_shringasaurus",
            () -> new Item(new Item.Properties()));

    /**
     * The egg item comes after the five bones here, while the tab places it third, right after
     * DNA.
     */
    public static final RegistryObject<Item> SHRINGASAURUS_EGG = ITEMS.register("shringasaurus_egg",
            () -> new ShringasaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<ShringasaurusEgg>> SHRINGASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("shringasaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ShringasaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("shringasaurus_egg_entity"));

    // =====================================================================
    // Sinosauropteryx
    // =====================================================================

    public static final RegistryObject<EntityType<Sinosauropteryx>> SINOSAUROPTERYX = ENTITY_TYPES
            .register("sinosauropteryx",
                    () -> EntityType.Builder
                            .m_20704_(Sinosauropteryx::new, MobCategory.CREATURE)
                            .m_20699_(1.1f, 0.8f)
                            .m_20712_("sinosauropteryx"));

    /**
     * Same layout as Shringasaurus: spawn egg, DNA, both meats, five bones, then the egg item and
     * egg entity, all inside this section.
     */
    public static final RegistryObject<Item> SINOSAUROPTERYX_SPAWN_EGG = ITEMS.register("sinosauropteryx_spawn_egg",
            () -> new SinosauropteryxSpawnEggItem(SINOSAUROPTERYX, 0x9A5B33, 0xE8D5B0, new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_DNA = ITEMS.register("sinosauropteryx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_MEAT = ITEMS.register("sinosauropteryx_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_COOKED = ITEMS.register("cooked_sinosauropteryx",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_RIB_CAGE = ITEMS.register("bone_ribcage_sinosauropteryx",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_ARM_BONE = ITEMS.register("bone_arm_sinosauropteryx",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_LEG_BONE = ITEMS.register("bone_leg_sinosauropteryx",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_TAIL_BONE = ITEMS.register("bone_tail_sinosauropteryx",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_SKULL_BONE = ITEMS.register("bone_skull_sinosauropteryx",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SINOSAUROPTERYX_EGG = ITEMS.register("sinosauropteryx_egg",
            () -> new SinosauropteryxEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<SinosauropteryxEgg>> SINOSAUROPTERYX_EGG_ENTITY = ENTITY_TYPES
            .register("sinosauropteryx_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(SinosauropteryxEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("sinosauropteryx_egg_entity"));

    // =====================================================================
    // Thylacine
    // =====================================================================

    public static final RegistryObject<EntityType<Thylacine>> THYLACINE = ENTITY_TYPES
            .register("thylacine",
                    () -> EntityType.Builder
                            .m_20704_(Thylacine::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 0.9f)
                            .m_20712_("thylacine"));

    /**
     * Thylacine's items are a spawn egg, DNA, raw and cooked meat, five bones and a syringe, all
     * declared in this section. The syringe takes the place that the egg-laying species give to an
     * egg item, both here and in the tab.
     */
    public static final RegistryObject<Item> THYLACINE_SPAWN_EGG = ITEMS.register("thylacine_spawn_egg",
            () -> new ThylacineSpawnEggItem(THYLACINE, 0xC19A6B, 0x6B5138, new Item.Properties()));

    public static final RegistryObject<Item> THYLACINE_DNA = ITEMS.register("thylacine_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THYLACINE_MEAT = ITEMS.register("thylacine_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> THYLACINE_COOKED = ITEMS.register("cooked_thylacine",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> THYLACINE_RIB_CAGE = ITEMS.register("bone_ribcage_thylacine",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THYLACINE_ARM_BONE = ITEMS.register("bone_arm_thylacine",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THYLACINE_LEG_BONE = ITEMS.register("bone_leg_thylacine",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THYLACINE_TAIL_BONE = ITEMS.register("bone_tail_thylacine",
            () -> new Item(new Item.Properties()));

    /**
     * The skull is the last bone declared here, and the tab also lists it last among Thylacine's
     * bones.
     */
    public static final RegistryObject<Item> THYLACINE_SKULL_BONE = ITEMS.register("bone_skull_thylacine",
            () -> new Item(new Item.Properties()));

    /**
     * The syringe is built with a default Item.Properties. It is listed in the tab right after DNA,
     * where other species list their egg.
     */
    public static final RegistryObject<Item> THYLACINE_SYRINGE = ITEMS.register("thylacine_syringe",
            () -> new ThylacineSyringeItem(new Item.Properties()));

    // =====================================================================
    // Andrewsarchus
    // =====================================================================

    public static final RegistryObject<EntityType<Andrewsarchus>> ANDREWSARCHUS = ENTITY_TYPES
            .register("andrewsarchus",
                    () -> EntityType.Builder
                            .m_20704_(Andrewsarchus::new, MobCategory.CREATURE)
                            .m_20699_(1.7f, 1.5f)
                            .m_20712_("andrewsarchus"));

    /**
     * Andrewsarchus repeats Thylacine's layout exactly: spawn egg, DNA, raw and cooked meat, five
     * bones and a syringe, with the syringe declared last.
     */
    public static final RegistryObject<Item> ANDREWSARCHUS_SPAWN_EGG = ITEMS.register("andrewsarchus_spawn_egg",
            () -> new AndrewsarchusSpawnEggItem(ANDREWSARCHUS, 0xA5764A, 0xE8C9A0, new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_DNA = ITEMS.register("andrewsarchus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_MEAT = ITEMS.register("andrewsarchus_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_COOKED = ITEMS.register("cooked_andrewsarchus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_RIB_CAGE = ITEMS.register("bone_ribcage_andrewsarchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_ARM_BONE = ITEMS.register("bone_arm_andrewsarchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_LEG_BONE = ITEMS.register("bone_leg_andrewsarchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_TAIL_BONE = ITEMS.register("bone_tail_andrewsarchus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ANDREWSARCHUS_SKULL_BONE = ITEMS.register("bone_skull_andrewsarchus",
            () -> new Item(new Item.Properties()));

    /**
     * Each syringe item has its own class built with a default Item.Properties. init() calls
     * MammalSyringeItem.registerPregnancyNetwork() once, after every register has been flushed, so
     * this syringe already exists when that call runs.
     */
    public static final RegistryObject<Item> ANDREWSARCHUS_SYRINGE = ITEMS.register("andrewsarchus_syringe",
            () -> new AndrewsarchusSyringeItem(new Item.Properties()));

    // =====================================================================
    // Leptictidium
    // =====================================================================

    public static final RegistryObject<EntityType<Leptictidium>> LEPTICTIDIUM = ENTITY_TYPES
            .register("leptictidium",
                    () -> EntityType.Builder
                            .m_20704_(Leptictidium::new, MobCategory.CREATURE)
                            .m_20699_(0.35f, 0.5f)
                            .m_20712_("leptictidium"));

    /**
     * Leptictidium uses the same syringe layout as Thylacine and has the narrowest land-species
     * value passed to m_20699_, 0.35f.
     */
    public static final RegistryObject<Item> LEPTICTIDIUM_SPAWN_EGG = ITEMS.register("leptictidium_spawn_egg",
            () -> new LeptictidiumSpawnEggItem(LEPTICTIDIUM, 0x9A7955, 0xD8C39A,
                    new Item.Properties()));

    /**
     * Leptictidium's items follow the Thylacine layout, and the class also registers
     * LEPTICTIDIUM_SKELETON_DISPLAY near the end, one of the three skeleton display types.
     */
    public static final RegistryObject<Item> LEPTICTIDIUM_DNA = ITEMS.register("leptictidium_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_MEAT = ITEMS.register("leptictidium_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_COOKED = ITEMS.register("cooked_leptictidium",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_RIB_CAGE = ITEMS.register("bone_ribcage_leptictidium",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_ARM_BONE = ITEMS.register("bone_arm_leptictidium",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_LEG_BONE = ITEMS.register("bone_leg_leptictidium",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_TAIL_BONE = ITEMS.register("bone_tail_leptictidium",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_SKULL_BONE = ITEMS.register("bone_skull_leptictidium",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEPTICTIDIUM_SYRINGE = ITEMS.register("leptictidium_syringe",
            () -> new LeptictidiumSyringeItem(new Item.Properties()));

    // =====================================================================
    // Styracosaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Styracosaurus>> STYRACOSAURUS = ENTITY_TYPES
            .register("styracosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Styracosaurus::new, MobCategory.CREATURE)
                            .m_20699_(2.0f, 1.8f)
                            .m_20712_("styracosaurus"));

    /**
     * Styracosaurus keeps every item in its own section, with the egg item and egg entity after
     * the bones, the same layout as Shringasaurus.
     */
    public static final RegistryObject<Item> STYRACOSAURUS_SPAWN_EGG = ITEMS.register("styracosaurus_spawn_egg",
            () -> new StyracosaurusSpawnEggItem(STYRACOSAURUS, 0x8A6A4A, 0xD7C39A, new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_DNA = ITEMS.register("styracosaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_MEAT = ITEMS.register("styracosaurus_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> STYRACOSAURUS_COOKED = ITEMS.register("cooked_styracosaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> STYRACOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_styracosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_ARM_BONE = ITEMS.register("bone_arm_styracosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_LEG_BONE = ITEMS.register("bone_leg_styracosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_styracosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STYRACOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_styracosaurus",
            () -> new Item(new Item.Properties()));

    /**
     * As with Shringasaurus, the egg item is declared after the bones but listed third in the tab.
     */
    public static final RegistryObject<Item> STYRACOSAURUS_EGG = ITEMS.register("styracosaurus_egg",
            () -> new StyracosaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<StyracosaurusEgg>> STYRACOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("styracosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(StyracosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("styracosaurus_egg_entity"));

    // =====================================================================
    // Kentrosaurus
    // =====================================================================

    public static final RegistryObject<EntityType<Kentrosaurus>> KENTROSAURUS = ENTITY_TYPES
            .register("kentrosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Kentrosaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.4f, 1.2f)
                            .m_20712_("kentrosaurus"));

    /**
     * Kentrosaurus uses the same self-contained layout as Styracosaurus. Its egg entity is the
     * last field of the section.
     */
    public static final RegistryObject<Item> KENTROSAURUS_SPAWN_EGG = ITEMS.register("kentrosaurus_spawn_egg",
            () -> new KentrosaurusSpawnEggItem(KENTROSAURUS, 0x7A5B33, 0xC9AE85, new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_DNA = ITEMS.register("kentrosaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_MEAT = ITEMS.register("kentrosaurus_meat",
            () -> new Item(rawMeatProperties()));

    public static final RegistryObject<Item> KENTROSAURUS_COOKED = ITEMS.register("cooked_kentrosaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> KENTROSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_kentrosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_ARM_BONE = ITEMS.register("bone_arm_kentrosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_LEG_BONE = ITEMS.register("bone_leg_kentrosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_TAIL_BONE = ITEMS.register("bone_tail_kentrosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_SKULL_BONE = ITEMS.register("bone_skull_kentrosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KENTROSAURUS_EGG = ITEMS.register("kentrosaurus_egg",
            () -> new KentrosaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<KentrosaurusEgg>> KENTROSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("kentrosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(KentrosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("kentrosaurus_egg_entity"));

    // =====================================================================
    // Atopodentatus
    // =====================================================================

    public static final RegistryObject<EntityType<Atopodentatus>> ATOPODENTATUS = ENTITY_TYPES
            .register("atopodentatus",
                    () -> EntityType.Builder
                            .m_20704_(Atopodentatus::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.5f, 1.0f)
                            .m_20712_("atopodentatus"));

    /**
     * Atopodentatus is the only species with both a bucket and an egg entity. Its items are split
     * across this section, the shared bone blocks and the shared cooked list, and the tab shows
     * them in two separate groups.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_SPAWN_EGG = ITEMS.register("atopodentatus_spawn_egg",
            () -> new AtopodentatusSpawnEggItem(ATOPODENTATUS, 0xA98B67, 0xE0C99A, new Item.Properties()));

    public static final RegistryObject<Item> ATOPODENTATUS_DNA = ITEMS.register("atopodentatus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ATOPODENTATUS_EGG = ITEMS.register("atopodentatus_egg",
            () -> new AtopodentatusEggItem(new Item.Properties()));

    /**
     * The bucket is declared before the egg entity; neither lambda reads the other, so only the
     * position below ATOPODENTATUS matters.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_BUCKET = ITEMS.register("atopodentatus_bucket",
            () -> new ArchitecturyMobBucketItem(ATOPODENTATUS, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    /**
     * This is the one egg entity built with m_20699_(0.6f, 0.6f) instead of 0.8f.
     */
    public static final RegistryObject<EntityType<AtopodentatusEgg>> ATOPODENTATUS_EGG_ENTITY = ENTITY_TYPES
            .register("atopodentatus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(AtopodentatusEgg::new, MobCategory.MISC)
                            .m_20699_(0.6f, 0.6f)
                            .m_20712_("atopodentatus_egg_entity"));

    /**
     * The raw meat is declared here, after the egg entity. Its cooked meat is in the shared cooked
     * list, and its bones start in the block just below.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_MEAT = ITEMS.register("atopodentatus_meat",
            () -> new Item(rawMeatProperties()));

    // =====================================================================
    // Fossil bones
    // =====================================================================

    // Atopodentatus
    public static final RegistryObject<Item> ATOPODENTATUS_SKULL_BONE = ITEMS.register("bone_skull_atopodentatus",
            () -> new Item(new Item.Properties()));

    /**
     * Atopodentatus's rib cage is declared here beside its skull, not in the later "Rib Cages"
     * block that holds the rib cages of the other species whose bones are in the shared blocks.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_RIB_CAGE = ITEMS.register("bone_ribcage_atopodentatus",
            () -> new Item(new Item.Properties()));

    // Kronosaurus
    public static final RegistryObject<Item> KRONOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_kronosaurus",
            () -> new Item(new Item.Properties()));

    /**
     * The shared blocks group bones by part across species: skulls and arms first, then legs, then
     * tails, then rib cages. One species' five bones are therefore spread over several places, and
     * only the tab list puts them back together per species.
     */
    public static final RegistryObject<Item> KRONOSAURUS_ARM_BONE = ITEMS.register("bone_arm_kronosaurus",
            () -> new Item(new Item.Properties()));

    // Polycotylus
    public static final RegistryObject<Item> POLYCOTYLUS_SKULL_BONE = ITEMS.register("bone_skull_polycotylus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> POLYCOTYLUS_ARM_BONE = ITEMS.register("bone_arm_polycotylus",
            () -> new Item(new Item.Properties()));

    // Raltavex
    public static final RegistryObject<Item> RALTAVEX_SKULL_BONE = ITEMS.register("bone_skull_raltavex",
            () -> new Item(new Item.Properties()));

    /**
     * Raltavex's skull and arm bone are declared here, far from the Raltavex section at the top.
     * The tab still lists all Raltavex items first.
     */
    public static final RegistryObject<Item> RALTAVEX_ARM_BONE = ITEMS.register("bone_arm_raltavex",
            () -> new Item(new Item.Properties()));

    // Corythosaurus
    public static final RegistryObject<Item> CORYTHOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_corythosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_ARM_BONE = ITEMS.register("bone_arm_corythosaurus",
            () -> new Item(new Item.Properties()));

    // Thanatosdrakon
    public static final RegistryObject<Item> THANATOSDRAKON_SKULL_BONE = ITEMS.register("bone_skull_thanatosdrakon",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THANATOSDRAKON_ARM_BONE = ITEMS.register("bone_arm_thanatosdrakon",
            () -> new Item(new Item.Properties()));

    // Argentavis
    public static final RegistryObject<Item> ARGENTAVIS_SKULL_BONE = ITEMS.register("bone_skull_argentavis",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_ARM_BONE = ITEMS.register("bone_arm_argentavis",
            () -> new Item(new Item.Properties()));

    // Supersaurus
    public static final RegistryObject<Item> SUPERSAURUS_SKULL_BONE = ITEMS.register("bone_skull_supersaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SUPERSAURUS_ARM_BONE = ITEMS.register("bone_arm_supersaurus",
            () -> new Item(new Item.Properties()));

    // Arizonasaurus
    public static final RegistryObject<Item> ARIZONASAURUS_SKULL_BONE = ITEMS.register("bone_skull_arizonasaurus",
            () -> new Item(new Item.Properties()));

    /**
     * Arizonasaurus's skull and arm bone are the last pair in this part of the shared blocks;
     * Atopodentatus's arm bone follows separately because its skull was declared earlier beside
     * its rib cage.
     */
    public static final RegistryObject<Item> ARIZONASAURUS_ARM_BONE = ITEMS.register("bone_arm_arizonasaurus",
            () -> new Item(new Item.Properties()));

    // Atopodentatus (skeleton bones)
    public static final RegistryObject<Item> ATOPODENTATUS_ARM_BONE = ITEMS.register("bone_arm_atopodentatus",
            () -> new Item(new Item.Properties()));

    // ── Leg (Femur) Bones ──
    public static final RegistryObject<Item> KRONOSAURUS_LEG_BONE = ITEMS.register("bone_leg_kronosaurus",
            () -> new Item(new Item.Properties()));

    /**
     * The leg bone block covers the same nine species as the skull and arm blocks, in the same
     * order as the skull pairs, with Atopodentatus last.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_LEG_BONE = ITEMS.register("bone_leg_polycotylus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RALTAVEX_LEG_BONE = ITEMS.register("bone_leg_raltavex",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_LEG_BONE = ITEMS.register("bone_leg_corythosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THANATOSDRAKON_LEG_BONE = ITEMS.register("bone_leg_thanatosdrakon",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_LEG_BONE = ITEMS.register("bone_leg_argentavis",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SUPERSAURUS_LEG_BONE = ITEMS.register("bone_leg_supersaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARIZONASAURUS_LEG_BONE = ITEMS.register("bone_leg_arizonasaurus",
            () -> new Item(new Item.Properties()));

    /**
     * Atopodentatus's leg bone is part of this shared block even though its section sits just
     * above the shared blocks.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_LEG_BONE = ITEMS.register("bone_leg_atopodentatus",
            () -> new Item(new Item.Properties()));

    // ── Tail (Caudal Vertebra) Bones ──
    public static final RegistryObject<Item> KRONOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_kronosaurus",
            () -> new Item(new Item.Properties()));

    /**
     * The tail block follows the same nine-species order as the leg block.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_TAIL_BONE = ITEMS.register("bone_tail_polycotylus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RALTAVEX_TAIL_BONE = ITEMS.register("bone_tail_raltavex",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_corythosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THANATOSDRAKON_TAIL_BONE = ITEMS.register("bone_tail_thanatosdrakon",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_TAIL_BONE = ITEMS.register("bone_tail_argentavis",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SUPERSAURUS_TAIL_BONE = ITEMS.register("bone_tail_supersaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARIZONASAURUS_TAIL_BONE = ITEMS.register("bone_tail_arizonasaurus",
            () -> new Item(new Item.Properties()));

    /**
     * Last tail bone of the shared block. The rib cages of the same species, apart from
     * Atopodentatus, come later, after the shared meat lists.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_TAIL_BONE = ITEMS.register("bone_tail_atopodentatus",
            () -> new Item(new Item.Properties()));

    // Raltavex
    public static final RegistryObject<Item> RALTAVEX_MEAT = ITEMS.register("raltavex_meat",
            () -> new Item(rawMeatProperties()));

    // Aegirocassis
    public static final RegistryObject<Item> AEGIROCASSIS_MEAT = ITEMS.register("aegirocassis_meat",
            () -> new Item(rawMeatProperties()));

    // Argentavis
    public static final RegistryObject<Item> ARGENTAVIS_MEAT = ITEMS.register("argentavis_meat",
            () -> new Item(rawMeatProperties()));

    // Thanatosdrakon
    public static final RegistryObject<Item> THANATOSDRAKON_MEAT = ITEMS.register("thanatosdrakon_meat",
            () -> new Item(rawMeatProperties()));

    // Kronosaurus
    public static final RegistryObject<Item> KRONOSAURUS_MEAT = ITEMS.register("kronosaurus_meat",
            () -> new Item(rawMeatProperties()));

    // Polycotylus
    public static final RegistryObject<Item> POLYCOTYLUS_MEAT = ITEMS.register("polycotylus_meat",
            () -> new Item(rawMeatProperties()));

    // Corythosaurus
    public static final RegistryObject<Item> CORYTHOSAURUS_MEAT = ITEMS.register("corythosaurus_meat",
            () -> new Item(rawMeatProperties()));

    // Gyrodus
    public static final RegistryObject<Item> GYRODUS_MEAT = ITEMS.register("gyrodus_meat",
            () -> new Item(rawMeatProperties()));

    // Iniopteryx
    public static final RegistryObject<Item> INIOPTERYX_MEAT = ITEMS.register("iniopteryx_meat",
            () -> new Item(rawMeatProperties()));

    // Heliobatis
    public static final RegistryObject<Item> HELIOBATIS_MEAT = ITEMS.register("heliobatis_meat",
            () -> new Item(rawMeatProperties()));

    // Ornithoprion
    public static final RegistryObject<Item> ORNITHOPRION_MEAT = ITEMS.register("ornithoprion_meat",
            () -> new Item(rawMeatProperties()));

    // Sacabambaspis
    public static final RegistryObject<Item> SACABAMBASPIS_MEAT = ITEMS.register("sacabambaspis_meat",
            () -> new Item(rawMeatProperties()));

    // Xiphactinus
    public static final RegistryObject<Item> XIPHACTINUS_MEAT = ITEMS.register("xiphactinus_meat",
            () -> new Item(rawMeatProperties()));

    // Supersaurus
    public static final RegistryObject<Item> SUPERSAURUS_MEAT = ITEMS.register("supersaurus_meat",
            () -> new Item(rawMeatProperties()));

    // Cooked meats
    public static final RegistryObject<Item> COTYLORHYNCHUS_COOKED = ITEMS.register("cooked_cotylorhynchus",
            () -> new Item(cookedMeatProperties()));

    /**
     * The shared cooked list starts with Cotylorhynchus and ends with Arizonasaurus and
     * Atopodentatus, an order that differs from the shared raw list above. The two lists line up
     * only by species name, so check both when adding a species.
     */
    public static final RegistryObject<Item> RALTAVEX_COOKED = ITEMS.register("cooked_raltavex",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> AEGIROCASSIS_COOKED = ITEMS.register("cooked_aegirocassis",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> ARGENTAVIS_COOKED = ITEMS.register("cooked_argentavis",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> THANATOSDRAKON_COOKED = ITEMS.register("cooked_thanatosdrakon",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> KRONOSAURUS_COOKED = ITEMS.register("cooked_kronosaurus",
            () -> new Item(cookedMeatProperties()));

    /**
     * Every cooked item, here and in the species sections, calls cookedMeatProperties(), so all of
     * them get the same food values from one place.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_COOKED = ITEMS.register("cooked_polycotylus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_COOKED = ITEMS.register("cooked_corythosaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> GYRODUS_COOKED = ITEMS.register("cooked_gyrodus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> INIOPTERYX_COOKED = ITEMS.register("cooked_iniopteryx",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> HELIOBATIS_COOKED = ITEMS.register("cooked_heliobatis",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> ORNITHOPRION_COOKED = ITEMS.register("cooked_ornithoprion",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> SACABAMBASPIS_COOKED = ITEMS.register("cooked_sacabambaspis",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> XIPHACTINUS_COOKED = ITEMS.register("cooked_xiphactinus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> SUPERSAURUS_COOKED = ITEMS.register("cooked_supersaurus",
            () -> new Item(cookedMeatProperties()));

    public static final RegistryObject<Item> ARIZONASAURUS_COOKED = ITEMS.register("cooked_arizonasaurus",
            () -> new Item(cookedMeatProperties()));

    /**
     * Atopodentatus's cooked meat is the last entry of the shared cooked list. In the tab it heads
     * the separate "Atopodentatus extras" group rather than following its raw meat.
     */
    public static final RegistryObject<Item> ATOPODENTATUS_COOKED = ITEMS.register("cooked_atopodentatus",
            () -> new Item(cookedMeatProperties()));

    // Rib Cages
    public static final RegistryObject<Item> KRONOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_kronosaurus",
            () -> new Item(new Item.Properties()));

    /**
     * The rib cage block lists eight species, the shared-bone species other than Atopodentatus,
     * whose rib cage was declared earlier beside its skull.
     */
    public static final RegistryObject<Item> POLYCOTYLUS_RIB_CAGE = ITEMS.register("bone_ribcage_polycotylus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RALTAVEX_RIB_CAGE = ITEMS.register("bone_ribcage_raltavex",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORYTHOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_corythosaurus",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THANATOSDRAKON_RIB_CAGE = ITEMS.register("bone_ribcage_thanatosdrakon",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ARGENTAVIS_RIB_CAGE = ITEMS.register("bone_ribcage_argentavis",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SUPERSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_supersaurus",
            () -> new Item(new Item.Properties()));

    /**
     * Last shared rib cage. With it, each of the eight species in this block has all five bones
     * declared somewhere in the shared blocks.
     */
    public static final RegistryObject<Item> ARIZONASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_arizonasaurus",
            () -> new Item(new Item.Properties()));

    // Acrocanthosaurus
    public static final RegistryObject<EntityType<Acrocanthosaurus>> ACROCANTHOSAURUS = ENTITY_TYPES
            .register("acrocanthosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Acrocanthosaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.5f, 2.0f)
                            .m_20712_("acrocanthosaurus"));

    /**
     * Most species from here to Zupaysaurus use a four-field block: entity, spawn egg, DNA, egg
     * item and egg entity, all in that order. Their tab groups list three items: spawn egg, DNA
     * and egg.
     */
    public static final RegistryObject<Item> ACROCANTHOSAURUS_SPAWN_EGG = ITEMS.register("acrocanthosaurus_spawn_egg",
            () -> new AcrocanthosaurusSpawnEggItem(ACROCANTHOSAURUS, 0x7A5A3A, 0xC8A878, new Item.Properties()));

    public static final RegistryObject<Item> ACROCANTHOSAURUS_DNA = ITEMS.register("acrocanthosaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ACROCANTHOSAURUS_EGG = ITEMS.register("acrocanthosaurus_egg",
            () -> new AcrocanthosaurusEggItem(new Item.Properties()));

    /**
     * Like the other egg entities in this part of the file, this one passes 0.8f and 0.8f and is
     * listed in registerAttributes() with the shared egg AttributeSupplier.
     */
    public static final RegistryObject<EntityType<AcrocanthosaurusEgg>> ACROCANTHOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("acrocanthosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(AcrocanthosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("acrocanthosaurus_egg_entity"));

    // Alaskacephale
    public static final RegistryObject<EntityType<Alaskacephale>> ALASKACEPHALE = ENTITY_TYPES
            .register("alaskacephale",
                    () -> EntityType.Builder
                            .m_20704_(Alaskacephale::new, MobCategory.CREATURE)
                            .m_20699_(0.8f, 1.0f)
                            .m_20712_("alaskacephale"));

    /**
     * Alaskacephale uses the four-field block. Its entity passes 0.8f and 1.0f, while its egg
     * entity passes 0.8f and 0.8f.
     */
    public static final RegistryObject<Item> ALASKACEPHALE_SPAWN_EGG = ITEMS.register("alaskacephale_spawn_egg",
            () -> new AlaskacephaleSpawnEggItem(ALASKACEPHALE, 0x8A7050, 0xD8C8A0, new Item.Properties()));

    public static final RegistryObject<Item> ALASKACEPHALE_DNA = ITEMS.register("alaskacephale_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ALASKACEPHALE_EGG = ITEMS.register("alaskacephale_egg",
            () -> new AlaskacephaleEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<AlaskacephaleEgg>> ALASKACEPHALE_EGG_ENTITY = ENTITY_TYPES
            .register("alaskacephale_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(AlaskacephaleEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("alaskacephale_egg_entity"));

    // Allosaurus anax
    public static final RegistryObject<EntityType<AllosaurusAnax>> ALLOSAURUSANAX = ENTITY_TYPES
            .register("allosaurus_anax",
                    () -> EntityType.Builder
                            .m_20704_(AllosaurusAnax::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.8f)
                            .m_20712_("allosaurus_anax"));

    /**
     * The field names drop the underscore that the ids keep ("allosaurus_anax",
     * "allosaurus_anax_spawn_egg"), so a search by id and a search by field name find different
     * strings.
     */
    public static final RegistryObject<Item> ALLOSAURUSANAX_SPAWN_EGG = ITEMS.register("allosaurus_anax_spawn_egg",
            () -> new AllosaurusAnaxSpawnEggItem(ALLOSAURUSANAX, 0x6A5A48, 0xC89A6A, new Item.Properties()));

    public static final RegistryObject<Item> ALLOSAURUSANAX_DNA = ITEMS.register("allosaurus_anax_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ALLOSAURUSANAX_EGG = ITEMS.register("allosaurus_anax_egg",
            () -> new AllosaurusAnaxEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<AllosaurusAnaxEgg>> ALLOSAURUSANAX_EGG_ENTITY = ENTITY_TYPES
            .register("allosaurus_anax_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(AllosaurusAnaxEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("allosaurus_anax_egg_entity"));

    // Baryonyx
    public static final RegistryObject<EntityType<Baryonyx>> BARYONYX = ENTITY_TYPES
            .register("baryonyx",
                    () -> EntityType.Builder
                            .m_20704_(Baryonyx::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.7f)
                            .m_20712_("baryonyx"));

    /**
     * Baryonyx passes 1.3f and 1.7f to m_20699_, the same pair as Corythosaurus, Ichthyovenator
     * and Majungasaurus.
     */
    public static final RegistryObject<Item> BARYONYX_SPAWN_EGG = ITEMS.register("baryonyx_spawn_egg",
            () -> new BaryonyxSpawnEggItem(BARYONYX, 0x5A6A4A, 0xB8A888, new Item.Properties()));

    public static final RegistryObject<Item> BARYONYX_DNA = ITEMS.register("baryonyx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BARYONYX_EGG = ITEMS.register("baryonyx_egg",
            () -> new BaryonyxEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<BaryonyxEgg>> BARYONYX_EGG_ENTITY = ENTITY_TYPES
            .register("baryonyx_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(BaryonyxEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("baryonyx_egg_entity"));

    // Carcharodontosaurus
    public static final RegistryObject<EntityType<Carcharodontosaurus>> CARCHARODONTOSAURUS = ENTITY_TYPES
            .register("carcharodontosaurus",
                    () -> EntityType.Builder
                            .m_20704_(Carcharodontosaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.5f, 2.0f)
                            .m_20712_("carcharodontosaurus"));

    /**
     * Carcharodontosaurus passes 1.5f and 2.0f, the same pair as Acrocanthosaurus.
     */
    public static final RegistryObject<Item> CARCHARODONTOSAURUS_SPAWN_EGG = ITEMS.register("carcharodontosaurus_spawn_egg",
            () -> new CarcharodontosaurusSpawnEggItem(CARCHARODONTOSAURUS, 0x8A5A3A, 0xD8B898, new Item.Properties()));

    public static final RegistryObject<Item> CARCHARODONTOSAURUS_DNA = ITEMS.register("carcharodontosaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CARCHARODONTOSAURUS_EGG = ITEMS.register("carcharodontosaurus_egg",
            () -> new CarcharodontosaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<CarcharodontosaurusEgg>> CARCHARODONTOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("carcharodontosaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(CarcharodontosaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("carcharodontosaurus_egg_entity"));

    // Dakotaraptor
    public static final RegistryObject<EntityType<Dakotaraptor>> DAKOTARAPTOR = ENTITY_TYPES
            .register("dakotaraptor",
                    () -> EntityType.Builder
                            .m_20704_(Dakotaraptor::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 1.3f)
                            .m_20712_("dakotaraptor"));

    /**
     * Dakotaraptor passes 1.0f and 1.3f, the same pair as Arizonasaurus and Zupaysaurus.
     */
    public static final RegistryObject<Item> DAKOTARAPTOR_SPAWN_EGG = ITEMS.register("dakotaraptor_spawn_egg",
            () -> new DakotaraptorSpawnEggItem(DAKOTARAPTOR, 0x5A4A3A, 0xC8B898, new Item.Properties()));

    public static final RegistryObject<Item> DAKOTARAPTOR_DNA = ITEMS.register("dakotaraptor_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> DAKOTARAPTOR_EGG = ITEMS.register("dakotaraptor_egg",
            () -> new DakotaraptorEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<DakotaraptorEgg>> DAKOTARAPTOR_EGG_ENTITY = ENTITY_TYPES
            .register("dakotaraptor_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(DakotaraptorEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("dakotaraptor_egg_entity"));

    // Dreadnoughtus
    public static final RegistryObject<EntityType<Dreadnoughtus>> DREADNOUGHTUS = ENTITY_TYPES
            .register("dreadnoughtus",
                    () -> EntityType.Builder
                            .m_20704_(Dreadnoughtus::new, MobCategory.CREATURE)
                            .m_20699_(2.0f, 3.0f)
                            .m_20712_("dreadnoughtus"));

    /**
     * Dreadnoughtus passes the same pair to m_20699_ as Supersaurus and Paraceratherium, 2.0f and
     * 3.0f.
     */
    public static final RegistryObject<Item> DREADNOUGHTUS_SPAWN_EGG = ITEMS.register("dreadnoughtus_spawn_egg",
            () -> new DreadnoughtusSpawnEggItem(DREADNOUGHTUS, 0x6A7A80, 0xC8C0B0, new Item.Properties()));

    public static final RegistryObject<Item> DREADNOUGHTUS_DNA = ITEMS.register("dreadnoughtus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> DREADNOUGHTUS_EGG = ITEMS.register("dreadnoughtus_egg",
            () -> new DreadnoughtusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<DreadnoughtusEgg>> DREADNOUGHTUS_EGG_ENTITY = ENTITY_TYPES
            .register("dreadnoughtus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(DreadnoughtusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("dreadnoughtus_egg_entity"));

    // Eryops
    public static final RegistryObject<EntityType<Eryops>> ERYOPS = ENTITY_TYPES
            .register("eryops",
                    () -> EntityType.Builder
                            .m_20704_(Eryops::new, MobCategory.WATER_CREATURE)
                            .m_20699_(1.2f, 0.6f)
                            .m_20712_("eryops"));

    /**
     * Eryops is a WATER_CREATURE in the four-field layout, so it has an egg item, an egg entity
     * and egg attributes, and its section declares no bucket, meat or bones.
     */
    public static final RegistryObject<Item> ERYOPS_SPAWN_EGG = ITEMS.register("eryops_spawn_egg",
            () -> new EryopsSpawnEggItem(ERYOPS, 0x4A5A3A, 0xA8A878, new Item.Properties()));

    public static final RegistryObject<Item> ERYOPS_DNA = ITEMS.register("eryops_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ERYOPS_EGG = ITEMS.register("eryops_egg",
            () -> new EryopsEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<EryopsEgg>> ERYOPS_EGG_ENTITY = ENTITY_TYPES
            .register("eryops_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(EryopsEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("eryops_egg_entity"));

    // Haidomyrmex
    public static final RegistryObject<EntityType<Haidomyrmex>> HAIDOMYRMEX = ENTITY_TYPES
            .register("haidomyrmex",
                    () -> EntityType.Builder
                            .m_20704_(Haidomyrmex::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.4f)
                            .m_20712_("haidomyrmex"));

    /**
     * Haidomyrmex and Kimmeridgebrachypteraeshnidium both pass 0.6f and 0.4f to m_20699_ and both
     * use MobCategory.CREATURE.
     */
    public static final RegistryObject<Item> HAIDOMYRMEX_SPAWN_EGG = ITEMS.register("haidomyrmex_spawn_egg",
            () -> new HaidomyrmexSpawnEggItem(HAIDOMYRMEX, 0x3A2A1A, 0xA87848, new Item.Properties()));

    public static final RegistryObject<Item> HAIDOMYRMEX_DNA = ITEMS.register("haidomyrmex_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> HAIDOMYRMEX_EGG = ITEMS.register("haidomyrmex_egg",
            () -> new HaidomyrmexEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<HaidomyrmexEgg>> HAIDOMYRMEX_EGG_ENTITY = ENTITY_TYPES
            .register("haidomyrmex_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(HaidomyrmexEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("haidomyrmex_egg_entity"));

    // Ichthyovenator
    public static final RegistryObject<EntityType<Ichthyovenator>> ICHTHYOVENATOR = ENTITY_TYPES
            .register("ichthyovenator",
                    () -> EntityType.Builder
                            .m_20704_(Ichthyovenator::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.7f)
                            .m_20712_("ichthyovenator"));

    public static final RegistryObject<Item> ICHTHYOVENATOR_SPAWN_EGG = ITEMS.register("ichthyovenator_spawn_egg",
            () -> new IchthyovenatorSpawnEggItem(ICHTHYOVENATOR, 0x6A4A3A, 0xC8A078, new Item.Properties()));

    public static final RegistryObject<Item> ICHTHYOVENATOR_DNA = ITEMS.register("ichthyovenator_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ICHTHYOVENATOR_EGG = ITEMS.register("ichthyovenator_egg",
            () -> new IchthyovenatorEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<IchthyovenatorEgg>> ICHTHYOVENATOR_EGG_ENTITY = ENTITY_TYPES
            .register("ichthyovenator_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(IchthyovenatorEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("ichthyovenator_egg_entity"));

    // Indominus rex
    public static final RegistryObject<EntityType<IndominusRex>> INDOMINUSREX = ENTITY_TYPES
            .register("indominus_rex",
                    () -> EntityType.Builder
                            .m_20704_(IndominusRex::new, MobCategory.CREATURE)
                            .m_20699_(1.6f, 2.4f)
                            .m_20712_("indominus_rex"));

    /**
     * Indominus rex's three sound events are registered near the end of the class in SOUND_EVENTS,
     * not in this section. This class does not link those sounds to the entity type.
     */
    public static final RegistryObject<Item> INDOMINUSREX_SPAWN_EGG = ITEMS.register("indominus_rex_spawn_egg",
            () -> new IndominusRexSpawnEggItem(INDOMINUSREX, 0xD8D8D0, 0x6A6A68, new Item.Properties()));

    public static final RegistryObject<Item> INDOMINUSREX_DNA = ITEMS.register("indominus_rex_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> INDOMINUSREX_EGG = ITEMS.register("indominus_rex_egg",
            () -> new IndominusRexEggItem(new Item.Properties()));

    /**
     * The id "indominus_rex_egg_entity" keeps the underscore that the field name
     * INDOMINUSREX_EGG_ENTITY drops, the same split as for Allosaurus anax.
     */
    public static final RegistryObject<EntityType<IndominusRexEgg>> INDOMINUSREX_EGG_ENTITY = ENTITY_TYPES
            .register("indominus_rex_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(IndominusRexEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("indominus_rex_egg_entity"));

    // Kimmeridgebrachypteraeshnidium
    public static final RegistryObject<EntityType<Kimmeridgebrachypteraeshnidium>> KIMMERIDGEBRACHYPTERAESHNIDIUM = ENTITY_TYPES
            .register("kimmeridgebrachypteraeshnidium",
                    () -> EntityType.Builder
                            .m_20704_(Kimmeridgebrachypteraeshnidium::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.4f)
                            .m_20712_("kimmeridgebrachypteraeshnidium"));

    /**
     * The ids use the entity class name lowercased as one word, "kimmeridgebrachypteraeshnidium",
     * with the usual "_spawn_egg", "_dna", "_egg" and "_egg_entity" suffixes.
     */
    public static final RegistryObject<Item> KIMMERIDGEBRACHYPTERAESHNIDIUM_SPAWN_EGG = ITEMS.register("kimmeridgebrachypteraeshnidium_spawn_egg",
            () -> new KimmeridgebrachypteraeshnidiumSpawnEggItem(KIMMERIDGEBRACHYPTERAESHNIDIUM, 0x3A6A5A, 0xA8D8C8, new Item.Properties()));

    public static final RegistryObject<Item> KIMMERIDGEBRACHYPTERAESHNIDIUM_DNA = ITEMS.register("kimmeridgebrachypteraeshnidium_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG = ITEMS.register("kimmeridgebrachypteraeshnidium_egg",
            () -> new KimmeridgebrachypteraeshnidiumEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<KimmeridgebrachypteraeshnidiumEgg>> KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG_ENTITY = ENTITY_TYPES
            .register("kimmeridgebrachypteraeshnidium_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(KimmeridgebrachypteraeshnidiumEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("kimmeridgebrachypteraeshnidium_egg_entity"));

    // Lisowicia
    public static final RegistryObject<EntityType<Lisowicia>> LISOWICIA = ENTITY_TYPES
            .register("lisowicia",
                    () -> EntityType.Builder
                            .m_20704_(Lisowicia::new, MobCategory.CREATURE)
                            .m_20699_(1.8f, 1.6f)
                            .m_20712_("lisowicia"));

    /**
     * Lisowicia passes 1.8f and 1.6f to m_20699_; its egg entity below uses the common 0.8f pair.
     */
    public static final RegistryObject<Item> LISOWICIA_SPAWN_EGG = ITEMS.register("lisowicia_spawn_egg",
            () -> new LisowiciaSpawnEggItem(LISOWICIA, 0x7A6A58, 0xC8B8A0, new Item.Properties()));

    public static final RegistryObject<Item> LISOWICIA_DNA = ITEMS.register("lisowicia_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LISOWICIA_EGG = ITEMS.register("lisowicia_egg",
            () -> new LisowiciaEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<LisowiciaEgg>> LISOWICIA_EGG_ENTITY = ENTITY_TYPES
            .register("lisowicia_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(LisowiciaEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("lisowicia_egg_entity"));

    // Machairoceratops
    public static final RegistryObject<EntityType<Machairoceratops>> MACHAIROCERATOPS = ENTITY_TYPES
            .register("machairoceratops",
                    () -> EntityType.Builder
                            .m_20704_(Machairoceratops::new, MobCategory.CREATURE)
                            .m_20699_(1.6f, 1.5f)
                            .m_20712_("machairoceratops"));

    /**
     * Machairoceratops and Miragaia pass the same pair to m_20699_, 1.6f and 1.5f.
     */
    public static final RegistryObject<Item> MACHAIROCERATOPS_SPAWN_EGG = ITEMS.register("machairoceratops_spawn_egg",
            () -> new MachairoceratopsSpawnEggItem(MACHAIROCERATOPS, 0x7A5A3A, 0xD8C098, new Item.Properties()));

    public static final RegistryObject<Item> MACHAIROCERATOPS_DNA = ITEMS.register("machairoceratops_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MACHAIROCERATOPS_EGG = ITEMS.register("machairoceratops_egg",
            () -> new MachairoceratopsEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<MachairoceratopsEgg>> MACHAIROCERATOPS_EGG_ENTITY = ENTITY_TYPES
            .register("machairoceratops_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(MachairoceratopsEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("machairoceratops_egg_entity"));

    // Majungasaurus
    public static final RegistryObject<EntityType<Majungasaurus>> MAJUNGASAURUS = ENTITY_TYPES
            .register("majungasaurus",
                    () -> EntityType.Builder
                            .m_20704_(Majungasaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.7f)
                            .m_20712_("majungasaurus"));

    public static final RegistryObject<Item> MAJUNGASAURUS_SPAWN_EGG = ITEMS.register("majungasaurus_spawn_egg",
            () -> new MajungasaurusSpawnEggItem(MAJUNGASAURUS, 0x8A4A3A, 0xD8A888, new Item.Properties()));

    public static final RegistryObject<Item> MAJUNGASAURUS_DNA = ITEMS.register("majungasaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAJUNGASAURUS_EGG = ITEMS.register("majungasaurus_egg",
            () -> new MajungasaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<MajungasaurusEgg>> MAJUNGASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("majungasaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(MajungasaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("majungasaurus_egg_entity"));

    // Miragaia
    public static final RegistryObject<EntityType<Miragaia>> MIRAGAIA = ENTITY_TYPES
            .register("miragaia",
                    () -> EntityType.Builder
                            .m_20704_(Miragaia::new, MobCategory.CREATURE)
                            .m_20699_(1.6f, 1.5f)
                            .m_20712_("miragaia"));

    public static final RegistryObject<Item> MIRAGAIA_SPAWN_EGG = ITEMS.register("miragaia_spawn_egg",
            () -> new MiragaiaSpawnEggItem(MIRAGAIA, 0x5A6A3A, 0xC8A868, new Item.Properties()));

    public static final RegistryObject<Item> MIRAGAIA_DNA = ITEMS.register("miragaia_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MIRAGAIA_EGG = ITEMS.register("miragaia_egg",
            () -> new MiragaiaEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<MiragaiaEgg>> MIRAGAIA_EGG_ENTITY = ENTITY_TYPES
            .register("miragaia_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(MiragaiaEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("miragaia_egg_entity"));

    // Scipionyx
    public static final RegistryObject<EntityType<Scipionyx>> SCIPIONYX = ENTITY_TYPES
            .register("scipionyx",
                    () -> EntityType.Builder
                            .m_20704_(Scipionyx::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.7f)
                            .m_20712_("scipionyx"));

    /**
     * Scipionyx uses the four-field block and passes 0.6f and 0.7f to m_20699_.
     */
    public static final RegistryObject<Item> SCIPIONYX_SPAWN_EGG = ITEMS.register("scipionyx_spawn_egg",
            () -> new ScipionyxSpawnEggItem(SCIPIONYX, 0x7A6A4A, 0xD8C8A8, new Item.Properties()));

    public static final RegistryObject<Item> SCIPIONYX_DNA = ITEMS.register("scipionyx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SCIPIONYX_EGG = ITEMS.register("scipionyx_egg",
            () -> new ScipionyxEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<ScipionyxEgg>> SCIPIONYX_EGG_ENTITY = ENTITY_TYPES
            .register("scipionyx_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ScipionyxEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("scipionyx_egg_entity"));

    // Thalassodromeus
    public static final RegistryObject<EntityType<Thalassodromeus>> THALASSODROMEUS = ENTITY_TYPES
            .register("thalassodromeus",
                    () -> EntityType.Builder
                            .m_20704_(Thalassodromeus::new, MobCategory.CREATURE)
                            .m_20699_(1.2f, 1.4f)
                            .m_20712_("thalassodromeus"));

    /**
     * Thalassodromeus uses the four-field block; its group in the tab follows Scipionyx's.
     */
    public static final RegistryObject<Item> THALASSODROMEUS_SPAWN_EGG = ITEMS.register("thalassodromeus_spawn_egg",
            () -> new ThalassodromeusSpawnEggItem(THALASSODROMEUS, 0x8A3A2A, 0xE8D8C8, new Item.Properties()));

    public static final RegistryObject<Item> THALASSODROMEUS_DNA = ITEMS.register("thalassodromeus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> THALASSODROMEUS_EGG = ITEMS.register("thalassodromeus_egg",
            () -> new ThalassodromeusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<ThalassodromeusEgg>> THALASSODROMEUS_EGG_ENTITY = ENTITY_TYPES
            .register("thalassodromeus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ThalassodromeusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("thalassodromeus_egg_entity"));

    // Troodon
    public static final RegistryObject<EntityType<Troodon>> TROODON = ENTITY_TYPES
            .register("troodon",
                    () -> EntityType.Builder
                            .m_20704_(Troodon::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.9f)
                            .m_20712_("troodon"));

    /**
     * In the tab, Troodon's group has two entries, this DNA item and the egg item below.
     */
    public static final RegistryObject<Item> TROODON_DNA = ITEMS.register("troodon_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> TROODON_EGG = ITEMS.register("troodon_egg",
            () -> new TroodonEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<TroodonEgg>> TROODON_EGG_ENTITY = ENTITY_TYPES
            .register("troodon_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(TroodonEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("troodon_egg_entity"));

    // Zupaysaurus
    public static final RegistryObject<EntityType<Zupaysaurus>> ZUPAYSAURUS = ENTITY_TYPES
            .register("zupaysaurus",
                    () -> EntityType.Builder
                            .m_20704_(Zupaysaurus::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 1.3f)
                            .m_20712_("zupaysaurus"));

    /**
     * Zupaysaurus is the last species in the four-field layout. The sections after it switch to
     * egg items without egg entities, then to syringes.
     */
    public static final RegistryObject<Item> ZUPAYSAURUS_SPAWN_EGG = ITEMS.register("zupaysaurus_spawn_egg",
            () -> new ZupaysaurusSpawnEggItem(ZUPAYSAURUS, 0x7A4A2A, 0xC8A070, new Item.Properties()));

    public static final RegistryObject<Item> ZUPAYSAURUS_DNA = ITEMS.register("zupaysaurus_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ZUPAYSAURUS_EGG = ITEMS.register("zupaysaurus_egg",
            () -> new ZupaysaurusEggItem(new Item.Properties()));

    public static final RegistryObject<EntityType<ZupaysaurusEgg>> ZUPAYSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("zupaysaurus_egg_entity",
                    () -> EntityType.Builder
                            .m_20704_(ZupaysaurusEgg::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.8f)
                            .m_20712_("zupaysaurus_egg_entity"));

    // Hydrodamalis
    public static final RegistryObject<EntityType<HydrodamalisGigas>> HYDRODAMALIS = ENTITY_TYPES
            .register("hydrodamalis",
                    () -> EntityType.Builder
                            .m_20704_(HydrodamalisGigas::new, MobCategory.WATER_CREATURE)
                            .m_20699_(2.5f, 1.2f)
                            .m_20712_("hydrodamalis"));

    /**
     * The holder is named HYDRODAMALIS and the id is "hydrodamalis", while the entity class is
     * HydrodamalisGigas, so registerAttributes() pairs HYDRODAMALIS with
     * HydrodamalisGigas.createAttributes().
     */
    public static final RegistryObject<Item> HYDRODAMALIS_SPAWN_EGG = ITEMS.register("hydrodamalis_spawn_egg",
            () -> new HydrodamalisSpawnEggItem(HYDRODAMALIS, 0x4A5058, 0x9A9890, new Item.Properties()));

    public static final RegistryObject<Item> HYDRODAMALIS_DNA = ITEMS.register("hydrodamalis_dna",
            () -> new Item(new Item.Properties()));

    /**
     * Hydrodamalis has an egg item but its section declares no egg entity, so it has no line in
     * the egg block of registerAttributes().
     */
    public static final RegistryObject<Item> HYDRODAMALIS_EGG = ITEMS.register("hydrodamalis_egg",
            () -> new HydrodamalisEggItem(new Item.Properties()));

    // Pulmonoscorpius
    public static final RegistryObject<EntityType<Pulmonoscorpius>> PULMONOSCORPIUS = ENTITY_TYPES
            .register("pulmonoscorpius",
                    () -> EntityType.Builder
                            .m_20704_(Pulmonoscorpius::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 0.5f)
                            .m_20712_("pulmonoscorpius"));

    public static final RegistryObject<Item> PULMONOSCORPIUS_SPAWN_EGG = ITEMS.register("pulmonoscorpius_spawn_egg",
            () -> new PulmonoscorpiusSpawnEggItem(PULMONOSCORPIUS, 0x3A3028, 0x8A6A48, new Item.Properties()));

    public static final RegistryObject<Item> PULMONOSCORPIUS_DNA = ITEMS.register("pulmonoscorpius_dna",
            () -> new Item(new Item.Properties()));

    /**
     * Like Hydrodamalis's, this egg item has no egg entity declared beside it, and Pulmonoscorpius
     * appears only in the species block of registerAttributes().
     */
    public static final RegistryObject<Item> PULMONOSCORPIUS_EGG = ITEMS.register("pulmonoscorpius_egg",
            () -> new PulmonoscorpiusEggItem(new Item.Properties()));

    // Bison latifrons
    public static final RegistryObject<EntityType<BisonLatifrons>> BISONLATIFRONS = ENTITY_TYPES
            .register("bisonlatifrons",
                    () -> EntityType.Builder
                            .m_20704_(BisonLatifrons::new, MobCategory.CREATURE)
                            .m_20699_(1.4f, 1.6f)
                            .m_20712_("bisonlatifrons"));

    /**
     * The id "bisonlatifrons" has no underscore, unlike "allosaurus_anax" and "indominus_rex", and
     * the DNA and syringe ids follow it, as in "bisonlatifrons_syringe".
     */
    public static final RegistryObject<Item> BISONLATIFRONS_SPAWN_EGG = ITEMS.register("bisonlatifrons_spawn_egg",
            () -> new BisonLatifronsSpawnEggItem(BISONLATIFRONS, 0x4A3020, 0x9A7858, new Item.Properties()));

    public static final RegistryObject<Item> BISONLATIFRONS_DNA = ITEMS.register("bisonlatifrons_dna",
            () -> new Item(new Item.Properties()));

    /**
     * Bison latifrons through Paraceratherium keep only a spawn egg, DNA and a syringe in three
     * consecutive fields, and the tab lists those three in the same order.
     */
    public static final RegistryObject<Item> BISONLATIFRONS_SYRINGE = ITEMS.register("bisonlatifrons_syringe",
            () -> new BisonLatifronsSyringeItem(new Item.Properties()));

    // Cronopio
    public static final RegistryObject<EntityType<Cronopio>> CRONOPIO = ENTITY_TYPES
            .register("cronopio",
                    () -> EntityType.Builder
                            .m_20704_(Cronopio::new, MobCategory.CREATURE)
                            .m_20699_(0.4f, 0.35f)
                            .m_20712_("cronopio"));

    /**
     * Cronopio passes 0.4f and 0.35f to m_20699_ and uses the three-item syringe layout.
     */
    public static final RegistryObject<Item> CRONOPIO_SPAWN_EGG = ITEMS.register("cronopio_spawn_egg",
            () -> new CronopioSpawnEggItem(CRONOPIO, 0x7A6050, 0xD0B8A0, new Item.Properties()));

    public static final RegistryObject<Item> CRONOPIO_DNA = ITEMS.register("cronopio_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CRONOPIO_SYRINGE = ITEMS.register("cronopio_syringe",
            () -> new CronopioSyringeItem(new Item.Properties()));

    // Discokeryx
    public static final RegistryObject<EntityType<Discokeryx>> DISCOKERYX = ENTITY_TYPES
            .register("discokeryx",
                    () -> EntityType.Builder
                            .m_20704_(Discokeryx::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 1.1f)
                            .m_20712_("discokeryx"));

    public static final RegistryObject<Item> DISCOKERYX_SPAWN_EGG = ITEMS.register("discokeryx_spawn_egg",
            () -> new DiscokeryxSpawnEggItem(DISCOKERYX, 0x8A7050, 0xD8C0A0, new Item.Properties()));

    public static final RegistryObject<Item> DISCOKERYX_DNA = ITEMS.register("discokeryx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> DISCOKERYX_SYRINGE = ITEMS.register("discokeryx_syringe",
            () -> new DiscokeryxSyringeItem(new Item.Properties()));

    // Miracinonyx
    public static final RegistryObject<EntityType<Miracinonyx>> MIRACINONYX = ENTITY_TYPES
            .register("miracinonyx",
                    () -> EntityType.Builder
                            .m_20704_(Miracinonyx::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 0.9f)
                            .m_20712_("miracinonyx"));

    /**
     * Miracinonyx passes 0.9f and 0.9f, the same pair as Thylacine.
     */
    public static final RegistryObject<Item> MIRACINONYX_SPAWN_EGG = ITEMS.register("miracinonyx_spawn_egg",
            () -> new MiracinonyxSpawnEggItem(MIRACINONYX, 0xB8905A, 0x6A4A2A, new Item.Properties()));

    public static final RegistryObject<Item> MIRACINONYX_DNA = ITEMS.register("miracinonyx_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MIRACINONYX_SYRINGE = ITEMS.register("miracinonyx_syringe",
            () -> new MiracinonyxSyringeItem(new Item.Properties()));

    // Paraceratherium
    public static final RegistryObject<EntityType<Paraceratherium>> PARACERATHERIUM = ENTITY_TYPES
            .register("paraceratherium",
                    () -> EntityType.Builder
                            .m_20704_(Paraceratherium::new, MobCategory.CREATURE)
                            .m_20699_(2.0f, 3.0f)
                            .m_20712_("paraceratherium"));

    /**
     * Paraceratherium shares the 2.0f and 3.0f pair with Supersaurus and Dreadnoughtus and is the
     * last species in the three-item syringe layout.
     */
    public static final RegistryObject<Item> PARACERATHERIUM_SPAWN_EGG = ITEMS.register("paraceratherium_spawn_egg",
            () -> new ParaceratheriumSpawnEggItem(PARACERATHERIUM, 0x8A8070, 0xC8C0B0, new Item.Properties()));

    public static final RegistryObject<Item> PARACERATHERIUM_DNA = ITEMS.register("paraceratherium_dna",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PARACERATHERIUM_SYRINGE = ITEMS.register("paraceratherium_syringe",
            () -> new ParaceratheriumSyringeItem(new Item.Properties()));

    // Tylocephalonyx
    public static final RegistryObject<EntityType<Tylocephalonyx>> TYLOCEPHALONYX = ENTITY_TYPES
            .register("tylocephalonyx",
                    () -> EntityType.Builder
                            .m_20704_(Tylocephalonyx::new, MobCategory.CREATURE)
                            .m_20699_(1.3f, 1.6f)
                            .m_20712_("tylocephalonyx"));

    public static final RegistryObject<Item> TYLOCEPHALONYX_SPAWN_EGG = ITEMS.register("tylocephalonyx_spawn_egg",
            () -> new TylocephalonyxSpawnEggItem(TYLOCEPHALONYX, 0x6A5040, 0xB89878, new Item.Properties()));

    public static final RegistryObject<Item> TYLOCEPHALONYX_SYRINGE = ITEMS.register("tylocephalonyx_syringe",
            () -> new TylocephalonyxSyringeItem(new Item.Properties()));

    // Passenger pigeon
    public static final RegistryObject<EntityType<PassengerPigeon>> PASSENGER_PIGEON = ENTITY_TYPES
            .register("passenger_pigeon",
                    () -> EntityType.Builder
                            .m_20704_(PassengerPigeon::new, MobCategory.CREATURE)
                            .m_20699_(0.5f, 0.5f)
                            .m_20712_("passenger_pigeon"));

    /**
     * The pigeon's tab group is its spawn egg, the pigeon egg item and the envelope, in that
     * order.
     */
    public static final RegistryObject<Item> PASSENGER_PIGEON_SPAWN_EGG = ITEMS.register("passenger_pigeon_spawn_egg",
            () -> new PassengerPigeonSpawnEggItem(PASSENGER_PIGEON, 0x5A6A80, 0xB86A58, new Item.Properties()));

    /**
     * This egg item has a projectile entity type registered right below it, built like
     * ARGENTAVIS_EGG_PROJECTILE but passing 0.25f where the Argentavis projectile passes 0.3f.
     */
    public static final RegistryObject<Item> PASSENGER_PIGEON_EGG = ITEMS.register("passenger_pigeon_egg",
            () -> new PassengerPigeonEggItem(new Item.Properties()));

    /**
     * Passes the same m_20702_(8) and m_20717_(10) as the Argentavis projectile and is likewise
     * left out of registerAttributes().
     */
    public static final RegistryObject<EntityType<PassengerPigeonEggProjectile>> PASSENGER_PIGEON_EGG_PROJECTILE = ENTITY_TYPES
            .register("passenger_pigeon_egg_projectile",
                    () -> EntityType.Builder
                            .<PassengerPigeonEggProjectile>m_20704_(PassengerPigeonEggProjectile::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(8)
                            .m_20717_(10)
                            .m_20712_("passenger_pigeon_egg_projectile"));

    /**
     * The envelope is a plain registration in ITEMS. Its menu type,
     * PASSENGER_PIGEON_ENVELOPE_MENU, is declared right below and is flushed with MENUS after
     * ITEMS.
     */
    public static final RegistryObject<Item> ENVELOPE = ITEMS.register("envelope",
            () -> new EnvelopeItem(new Item.Properties()));

    /**
     * IForgeMenuType.create takes a factory that receives the window id, the player inventory and
     * an extra buffer, so PassengerPigeonEnvelopeMenu::new has to match that shape for this line
     * to compile.
     */
    public static final RegistryObject<MenuType<PassengerPigeonEnvelopeMenu>> PASSENGER_PIGEON_ENVELOPE_MENU = MENUS
            .register("passenger_pigeon_envelope", () -> IForgeMenuType.create(PassengerPigeonEnvelopeMenu::new));

    // Dryo
    public static final RegistryObject<EntityType<Dryo>> DRYO = ENTITY_TYPES
            .register("dryo",
                    () -> EntityType.Builder
                            .m_20704_(Dryo::new, MobCategory.CREATURE)
                            .m_20699_(0.8f, 1.2f)
                            .m_20712_("dryo"));

    // Skeleton and bone shard displays
    public static final RegistryObject<EntityType<BoneShardFossilDisplay>> BONE_SHARD_FOSSIL_DISPLAY = ENTITY_TYPES
            .register("bone_shard_fossil_display",
                    () -> EntityType.Builder
                            .<BoneShardFossilDisplay>m_20704_(BoneShardFossilDisplay::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.3f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("bone_shard_fossil_display"));

    /**
     * The three skeleton displays share one builder shape with the bone shard and plant fossil
     * displays: MISC category, an explicit type argument, m_20702_(8) and m_20717_(20). None of
     * them is listed in registerAttributes().
     */
    public static final RegistryObject<EntityType<CorythosaurusSkeletonDisplay>> CORYTHOSAURUS_SKELETON_DISPLAY = ENTITY_TYPES
            .register("corythosaurus_skeleton_display",
                    () -> EntityType.Builder
                            .<CorythosaurusSkeletonDisplay>m_20704_(CorythosaurusSkeletonDisplay::new, MobCategory.MISC)
                            .m_20699_(1.2f, 0.7f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("corythosaurus_skeleton_display"));

    /**
     * Passes 1.0f and 0.6f; the living Kronosaurus entity passes 2.25f and 0.7f.
     */
    public static final RegistryObject<EntityType<KronosaurusSkeletonDisplay>> KRONOSAURUS_SKELETON_DISPLAY = ENTITY_TYPES
            .register("kronosaurus_skeleton_display",
                    () -> EntityType.Builder
                            .<KronosaurusSkeletonDisplay>m_20704_(KronosaurusSkeletonDisplay::new, MobCategory.MISC)
                            .m_20699_(1.0f, 0.6f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("kronosaurus_skeleton_display"));

    /**
     * Passes 0.8f and 0.4f, while the living Leptictidium passes 0.35f and 0.5f.
     */
    public static final RegistryObject<EntityType<LeptictidiumSkeletonDisplay>> LEPTICTIDIUM_SKELETON_DISPLAY = ENTITY_TYPES
            .register("leptictidium_skeleton_display",
                    () -> EntityType.Builder
                            .<LeptictidiumSkeletonDisplay>m_20704_(LeptictidiumSkeletonDisplay::new, MobCategory.MISC)
                            .m_20699_(0.8f, 0.4f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("leptictidium_skeleton_display"));

    // DNA hybridizer
    public static final RegistryObject<Block> DNA_HYBRIDIZER = BLOCKS.register("dna_hybridizer",
            DnaHybridizerBlock::new);

    /**
     * The supplier calls DNA_HYBRIDIZER.get() when ITEMS.registerAll() runs it, so the block must
     * already be registered by then. init() arranges this by flushing BLOCKS just before ITEMS.
     */
    public static final RegistryObject<Item> DNA_HYBRIDIZER_ITEM = ITEMS.register("dna_hybridizer",
            () -> new BlockItem(DNA_HYBRIDIZER.get(), new Item.Properties()));

    /**
     * The block entity type is tied to DNA_HYBRIDIZER.get(), the block read when
     * BLOCK_ENTITY_TYPES is flushed. Moving that flush before BLOCKS.registerAll() would make this
     * supplier read the block holder before the block exists.
     */
    public static final RegistryObject<BlockEntityType<DnaHybridizerBlockEntity>> DNA_HYBRIDIZER_BE = BLOCK_ENTITY_TYPES
            .register("dna_hybridizer",
                    () -> BlockEntityType.Builder.m_155273_(DnaHybridizerBlockEntity::new, DNA_HYBRIDIZER.get())
                            .m_58966_(null));

    /**
     * Shares the id "dna_hybridizer" with the block, its block item and the block entity type.
     * Each of the four lives in a different register, so the ids do not clash.
     */
    public static final RegistryObject<MenuType<DnaHybridizerMenu>> DNA_HYBRIDIZER_MENU = MENUS
            .register("dna_hybridizer", () -> IForgeMenuType.create(DnaHybridizerMenu::new));

    /**
     * A plain item with default properties. The tab lists it last, right after the hybridizer's
     * block item.
     */
    public static final RegistryObject<Item> BOTTLE_OF_HYBRIDIZATION = ITEMS.register("bottle_of_hybridization",
            () -> new Item(new Item.Properties()));

    // Indominus rex sounds
    public static final RegistryObject<SoundEvent> INDOMINUS_AMBIENT = SOUND_EVENTS.register("indominus_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "indominus_ambient")));

    /**
     * Each sound id is written twice, once for SOUND_EVENTS.register and once inside the
     * ResourceLocation given to SoundEvent.m_262824_. For all three sounds the two strings are
     * kept equal, so the registry key and the event's own location agree.
     */
    public static final RegistryObject<SoundEvent> INDOMINUS_HURT = SOUND_EVENTS.register("indominus_hurt",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "indominus_hurt")));

    /**
     * Same pattern as the other two sounds. Being in SOUND_EVENTS, it is flushed in init() after
     * MENUS and before the tab.
     */
    public static final RegistryObject<SoundEvent> INDOMINUS_DEATH = SOUND_EVENTS.register("indominus_death",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "indominus_death")));

    // Custom animation categories for call animations
    public static final AnimationCategory CALL_CATEGORY = AnimationCategory.register("call", null);

    /**
     * The tab is built with FabricItemGroup.builder() but stored through this class's own
     * DeferredRegister. Its title is the translation key "itemGroup.raltavex", and its icon is a
     * lambda, so RALTAVEX_SPAWN_EGG.get() runs only when the icon is asked for, after ITEMS has
     * been flushed.
     */
    public static final RegistryObject<CreativeModeTab> RALTAVEX_TAB = CREATIVE_MODE_TABS.register(
            "raltavex_tab",
            () -> FabricItemGroup.builder()
                    .m_257941_(Component.m_237115_("itemGroup.raltavex"))
                    .m_257737_(() -> new ItemStack(RALTAVEX_SPAWN_EGG.get()))
                    .m_257501_((parameters, output) -> {
                        // Raltavex
                        output.m_246326_(RALTAVEX_SPAWN_EGG.get());
                        // The order of m_246326_ calls is the order the items appear in the tab.
                        // The Raltavex group pulls meat, cooked meat and bones from the shared
                        // blocks right after its egg, so the layout of those shared blocks never
                        // shows in the tab.
                        output.m_246326_(RALTAVEX_DNA.get());
                        output.m_246326_(RALTAVEX_EGG.get());
                        output.m_246326_(RALTAVEX_MEAT.get());
                        output.m_246326_(RALTAVEX_COOKED.get());
                        output.m_246326_(RALTAVEX_RIB_CAGE.get());
                        output.m_246326_(RALTAVEX_ARM_BONE.get());
                        output.m_246326_(RALTAVEX_LEG_BONE.get());
                        output.m_246326_(RALTAVEX_TAIL_BONE.get());
                        output.m_246326_(RALTAVEX_SKULL_BONE.get());

                        // Kronosaurus
                        output.m_246326_(KRONOSAURUS_SPAWN_EGG.get());
                        // Kronosaurus's items come from three places in the file: its section
                        // (spawn egg, DNA, egg), the shared meat and cooked lists, and the shared
                        // bone blocks. This group joins them in one run of ten entries.
                        output.m_246326_(KRONOSAURUS_DNA.get());
                        output.m_246326_(KRONOSAURUS_EGG.get());
                        output.m_246326_(KRONOSAURUS_MEAT.get());
                        output.m_246326_(KRONOSAURUS_COOKED.get());
                        output.m_246326_(KRONOSAURUS_RIB_CAGE.get());
                        output.m_246326_(KRONOSAURUS_ARM_BONE.get());
                        output.m_246326_(KRONOSAURUS_LEG_BONE.get());
                        output.m_246326_(KRONOSAURUS_TAIL_BONE.get());
                        output.m_246326_(KRONOSAURUS_SKULL_BONE.get());

                        // Polycotylus
                        output.m_246326_(POLYCOTYLUS_SPAWN_EGG.get());
                        output.m_246326_(POLYCOTYLUS_DNA.get());
                        output.m_246326_(POLYCOTYLUS_EGG.get());
                        output.m_246326_(POLYCOTYLUS_MEAT.get());
                        output.m_246326_(POLYCOTYLUS_COOKED.get());
                        output.m_246326_(POLYCOTYLUS_RIB_CAGE.get());
                        output.m_246326_(POLYCOTYLUS_ARM_BONE.get());
                        output.m_246326_(POLYCOTYLUS_LEG_BONE.get());
                        output.m_246326_(POLYCOTYLUS_TAIL_BONE.get());
                        output.m_246326_(POLYCOTYLUS_SKULL_BONE.get());

                        // Sacabambaspis
                        output.m_246326_(SACABAMBASPIS_SPAWN_EGG.get());
                        output.m_246326_(SACABAMBASPIS_DNA.get());
                        output.m_246326_(SACABAMBASPIS_EGG.get());
                        // Species with a bucket list it right after the egg item and before the
                        // meats.
                        output.m_246326_(SACABAMBASPIS_BUCKET.get());
                        output.m_246326_(SACABAMBASPIS_MEAT.get());
                        output.m_246326_(SACABAMBASPIS_COOKED.get());

                        // Corythosaurus
                        output.m_246326_(CORYTHOSAURUS_SPAWN_EGG.get());
                        output.m_246326_(CORYTHOSAURUS_DNA.get());
                        output.m_246326_(CORYTHOSAURUS_EGG.get());
                        output.m_246326_(CORYTHOSAURUS_MEAT.get());
                        output.m_246326_(CORYTHOSAURUS_COOKED.get());
                        output.m_246326_(CORYTHOSAURUS_RIB_CAGE.get());
                        output.m_246326_(CORYTHOSAURUS_ARM_BONE.get());
                        output.m_246326_(CORYTHOSAURUS_LEG_BONE.get());
                        output.m_246326_(CORYTHOSAURUS_TAIL_BONE.get());
                        output.m_246326_(CORYTHOSAURUS_SKULL_BONE.get());

                        // Gyrodus
                        output.m_246326_(GYRODUS_SPAWN_EGG.get());
                        output.m_246326_(GYRODUS_DNA.get());
                        output.m_246326_(GYRODUS_EGG.get());
                        output.m_246326_(GYRODUS_BUCKET.get());
                        output.m_246326_(GYRODUS_MEAT.get());
                        output.m_246326_(GYRODUS_COOKED.get());

                        // Tullimonstrum
                        output.m_246326_(TULLIMONSTRUM_SPAWN_EGG.get());
                        output.m_246326_(TULLIMONSTRUM_DNA.get());
                        output.m_246326_(TULLIMONSTRUM_EGG.get());
                        output.m_246326_(TULLIMONSTRUM_BUCKET.get());
                        output.m_246326_(TULLIMONSTRUM_MEAT.get());
                        output.m_246326_(TULLIMONSTRUM_COOKED.get());

                        // Heliobatis
                        output.m_246326_(HELIOBATIS_SPAWN_EGG.get());
                        output.m_246326_(HELIOBATIS_DNA.get());
                        output.m_246326_(HELIOBATIS_EGG.get());
                        output.m_246326_(HELIOBATIS_BUCKET.get());
                        output.m_246326_(HELIOBATIS_MEAT.get());
                        output.m_246326_(HELIOBATIS_COOKED.get());

                        // Ornithoprion
                        output.m_246326_(ORNITHOPRION_SPAWN_EGG.get());
                        output.m_246326_(ORNITHOPRION_DNA.get());
                        output.m_246326_(ORNITHOPRION_EGG.get());
                        output.m_246326_(ORNITHOPRION_BUCKET.get());
                        output.m_246326_(ORNITHOPRION_MEAT.get());
                        output.m_246326_(ORNITHOPRION_COOKED.get());

                        // Iniopteryx
                        output.m_246326_(INIOPTERYX_SPAWN_EGG.get());
                        output.m_246326_(INIOPTERYX_DNA.get());
                        output.m_246326_(INIOPTERYX_EGG.get());
                        output.m_246326_(INIOPTERYX_BUCKET.get());
                        output.m_246326_(INIOPTERYX_MEAT.get());
                        output.m_246326_(INIOPTERYX_COOKED.get());

                        // Thanatosdrakon
                        output.m_246326_(THANATOSDRAKON_SPAWN_EGG.get());
                        // Thanatosdrakon's ten entries follow the same order as Raltavex's: spawn
                        // egg, DNA, egg, meat, cooked, rib cage, arm, leg, tail, skull.
                        output.m_246326_(THANATOSDRAKON_DNA.get());
                        output.m_246326_(THANATOSDRAKON_EGG.get());
                        output.m_246326_(THANATOSDRAKON_MEAT.get());
                        output.m_246326_(THANATOSDRAKON_COOKED.get());
                        output.m_246326_(THANATOSDRAKON_RIB_CAGE.get());
                        output.m_246326_(THANATOSDRAKON_ARM_BONE.get());
                        output.m_246326_(THANATOSDRAKON_LEG_BONE.get());
                        output.m_246326_(THANATOSDRAKON_TAIL_BONE.get());
                        output.m_246326_(THANATOSDRAKON_SKULL_BONE.get());

                        // Panderichthys
                        output.m_246326_(PANDERICTHYS_SPAWN_EGG.get());
                        output.m_246326_(PANDERICTHYS_DNA.get());
                        output.m_246326_(PANDERICTHYS_EGG.get());
                        output.m_246326_(PANDERICTHYS_BUCKET.get());
                        output.m_246326_(PANDERICTHYS_MEAT.get());
                        output.m_246326_(PANDERICTHYS_COOKED.get());

                        // Cameroceras
                        output.m_246326_(CAMEROCERAS_SPAWN_EGG.get());
                        output.m_246326_(CAMEROCERAS_DNA.get());
                        output.m_246326_(CAMEROCERAS_EGG.get());
                        output.m_246326_(CAMEROCERAS_BUCKET.get());
                        output.m_246326_(CAMEROCERAS_MEAT.get());
                        output.m_246326_(CAMEROCERAS_COOKED.get());

                        // Argentavis
                        output.m_246326_(ARGENTAVIS_SPAWN_EGG.get());
                        // ARGENTAVIS_EGG_PROJECTILE is an entity type, not an item, so it has no
                        // entry here; only the items of the species are listed.
                        output.m_246326_(ARGENTAVIS_DNA.get());
                        output.m_246326_(ARGENTAVIS_EGG.get());
                        output.m_246326_(ARGENTAVIS_MEAT.get());
                        output.m_246326_(ARGENTAVIS_COOKED.get());
                        output.m_246326_(ARGENTAVIS_RIB_CAGE.get());
                        output.m_246326_(ARGENTAVIS_ARM_BONE.get());
                        output.m_246326_(ARGENTAVIS_LEG_BONE.get());
                        output.m_246326_(ARGENTAVIS_TAIL_BONE.get());
                        output.m_246326_(ARGENTAVIS_SKULL_BONE.get());

                        // Arizonasaurus
                        output.m_246326_(ARIZONASAURUS_SPAWN_EGG.get());
                        // Arizonasaurus's raw meat comes from its own section and its cooked meat
                        // and bones from the shared blocks; this group is where they appear side
                        // by side.
                        output.m_246326_(ARIZONASAURUS_DNA.get());
                        output.m_246326_(ARIZONASAURUS_EGG.get());
                        output.m_246326_(ARIZONASAURUS_MEAT.get());
                        output.m_246326_(ARIZONASAURUS_COOKED.get());
                        output.m_246326_(ARIZONASAURUS_RIB_CAGE.get());
                        output.m_246326_(ARIZONASAURUS_ARM_BONE.get());
                        output.m_246326_(ARIZONASAURUS_LEG_BONE.get());
                        output.m_246326_(ARIZONASAURUS_TAIL_BONE.get());
                        output.m_246326_(ARIZONASAURUS_SKULL_BONE.get());

                        // Cotylorhynchus
                        output.m_246326_(COTYLORHYNCHUS_SPAWN_EGG.get());
                        output.m_246326_(COTYLORHYNCHUS_DNA.get());
                        output.m_246326_(COTYLORHYNCHUS_EGG.get());
                        output.m_246326_(COTYLORHYNCHUS_MEAT.get());
                        output.m_246326_(COTYLORHYNCHUS_COOKED.get());
                        output.m_246326_(COTYLORHYNCHUS_RIB_CAGE.get());
                        output.m_246326_(COTYLORHYNCHUS_ARM_BONE.get());
                        output.m_246326_(COTYLORHYNCHUS_LEG_BONE.get());
                        output.m_246326_(COTYLORHYNCHUS_TAIL_BONE.get());
                        output.m_246326_(COTYLORHYNCHUS_SKULL_BONE.get());

                        // Maximite
                        output.m_246326_(MAXIMITE_SPAWN_EGG.get());
                        output.m_246326_(MAXIMITE_DNA.get());
                        output.m_246326_(MAXIMITE_EGG.get());
                        output.m_246326_(MAXIMITE_BUCKET.get());
                        output.m_246326_(MAXIMITE_MEAT.get());

                        // Aegirocassis
                        output.m_246326_(AEGIROCASSIS_SPAWN_EGG.get());
                        // Aegirocassis's group is spawn egg, DNA, egg, bucket, meat and cooked
                        // meat.
                        output.m_246326_(AEGIROCASSIS_DNA.get());
                        output.m_246326_(AEGIROCASSIS_EGG.get());
                        output.m_246326_(AEGIROCASSIS_BUCKET.get());
                        output.m_246326_(AEGIROCASSIS_MEAT.get());
                        output.m_246326_(AEGIROCASSIS_COOKED.get());

                        // Xiphactinus
                        output.m_246326_(XIPHACTINUS_SPAWN_EGG.get());
                        output.m_246326_(XIPHACTINUS_DNA.get());
                        output.m_246326_(XIPHACTINUS_EGG.get());
                        output.m_246326_(XIPHACTINUS_BUCKET.get());
                        output.m_246326_(XIPHACTINUS_MEAT.get());
                        output.m_246326_(XIPHACTINUS_COOKED.get());

                        // Shringasaurus
                        output.m_246326_(SHRINGASAURUS_SPAWN_EGG.get());
                        output.m_246326_(SHRINGASAURUS_DNA.get());
                        output.m_246326_(SHRINGASAURUS_EGG.get());
                        output.m_246326_(SHRINGASAURUS_MEAT.get());
                        output.m_246326_(SHRINGASAURUS_COOKED.get());
                        output.m_246326_(SHRINGASAURUS_RIB_CAGE.get());
                        output.m_246326_(SHRINGASAURUS_ARM_BONE.get());
                        output.m_246326_(SHRINGASAURUS_LEG_BONE.get());
                        output.m_246326_(SHRINGASAURUS_TAIL_BONE.get());
                        output.m_246326_(SHRINGASAURUS_SKULL_BONE.get());

                        // Sinosauropteryx
                        output.m_246326_(SINOSAUROPTERYX_SPAWN_EGG.get());
                        output.m_246326_(SINOSAUROPTERYX_DNA.get());
                        output.m_246326_(SINOSAUROPTERYX_EGG.get());
                        output.m_246326_(SINOSAUROPTERYX_MEAT.get());
                        output.m_246326_(SINOSAUROPTERYX_COOKED.get());
                        output.m_246326_(SINOSAUROPTERYX_RIB_CAGE.get());
                        output.m_246326_(SINOSAUROPTERYX_ARM_BONE.get());
                        output.m_246326_(SINOSAUROPTERYX_LEG_BONE.get());
                        output.m_246326_(SINOSAUROPTERYX_TAIL_BONE.get());
                        output.m_246326_(SINOSAUROPTERYX_SKULL_BONE.get());

                        // Atopodentatus
                        output.m_246326_(ATOPODENTATUS_SPAWN_EGG.get());
                        // The first Atopodentatus group ends with its raw meat. Its cooked meat
                        // and bones are listed later under "Atopodentatus extras", after the
                        // mammal groups.
                        output.m_246326_(ATOPODENTATUS_DNA.get());
                        output.m_246326_(ATOPODENTATUS_EGG.get());
                        output.m_246326_(ATOPODENTATUS_BUCKET.get());
                        output.m_246326_(ATOPODENTATUS_MEAT.get());

                        // Styracosaurus
                        output.m_246326_(STYRACOSAURUS_SPAWN_EGG.get());
                        output.m_246326_(STYRACOSAURUS_DNA.get());
                        output.m_246326_(STYRACOSAURUS_EGG.get());
                        output.m_246326_(STYRACOSAURUS_MEAT.get());
                        output.m_246326_(STYRACOSAURUS_COOKED.get());
                        output.m_246326_(STYRACOSAURUS_RIB_CAGE.get());
                        output.m_246326_(STYRACOSAURUS_ARM_BONE.get());
                        output.m_246326_(STYRACOSAURUS_LEG_BONE.get());
                        output.m_246326_(STYRACOSAURUS_TAIL_BONE.get());
                        output.m_246326_(STYRACOSAURUS_SKULL_BONE.get());

                        // Kentrosaurus
                        output.m_246326_(KENTROSAURUS_SPAWN_EGG.get());
                        output.m_246326_(KENTROSAURUS_DNA.get());
                        output.m_246326_(KENTROSAURUS_EGG.get());
                        output.m_246326_(KENTROSAURUS_MEAT.get());
                        output.m_246326_(KENTROSAURUS_COOKED.get());
                        output.m_246326_(KENTROSAURUS_RIB_CAGE.get());
                        output.m_246326_(KENTROSAURUS_ARM_BONE.get());
                        output.m_246326_(KENTROSAURUS_LEG_BONE.get());
                        output.m_246326_(KENTROSAURUS_TAIL_BONE.get());
                        output.m_246326_(KENTROSAURUS_SKULL_BONE.get());

                        // Thylacine
                        output.m_246326_(THYLACINE_SPAWN_EGG.get());
                        output.m_246326_(THYLACINE_DNA.get());
                        output.m_246326_(THYLACINE_SYRINGE.get());
                        output.m_246326_(THYLACINE_MEAT.get());
                        output.m_246326_(THYLACINE_COOKED.get());
                        output.m_246326_(THYLACINE_RIB_CAGE.get());
                        output.m_246326_(THYLACINE_ARM_BONE.get());
                        output.m_246326_(THYLACINE_LEG_BONE.get());
                        output.m_246326_(THYLACINE_TAIL_BONE.get());
                        output.m_246326_(THYLACINE_SKULL_BONE.get());

                        // Andrewsarchus
                        output.m_246326_(ANDREWSARCHUS_SPAWN_EGG.get());
                        output.m_246326_(ANDREWSARCHUS_DNA.get());
                        output.m_246326_(ANDREWSARCHUS_SYRINGE.get());
                        output.m_246326_(ANDREWSARCHUS_MEAT.get());
                        output.m_246326_(ANDREWSARCHUS_COOKED.get());
                        output.m_246326_(ANDREWSARCHUS_RIB_CAGE.get());
                        output.m_246326_(ANDREWSARCHUS_ARM_BONE.get());
                        output.m_246326_(ANDREWSARCHUS_LEG_BONE.get());
                        output.m_246326_(ANDREWSARCHUS_TAIL_BONE.get());
                        output.m_246326_(ANDREWSARCHUS_SKULL_BONE.get());

                        // Leptictidium
                        output.m_246326_(LEPTICTIDIUM_SPAWN_EGG.get());
                        output.m_246326_(LEPTICTIDIUM_DNA.get());
                        output.m_246326_(LEPTICTIDIUM_SYRINGE.get());
                        output.m_246326_(LEPTICTIDIUM_MEAT.get());
                        output.m_246326_(LEPTICTIDIUM_COOKED.get());
                        output.m_246326_(LEPTICTIDIUM_RIB_CAGE.get());
                        output.m_246326_(LEPTICTIDIUM_ARM_BONE.get());
                        output.m_246326_(LEPTICTIDIUM_LEG_BONE.get());
                        output.m_246326_(LEPTICTIDIUM_TAIL_BONE.get());
                        output.m_246326_(LEPTICTIDIUM_SKULL_BONE.get());

                        // Atopodentatus extras
                        output.m_246326_(ATOPODENTATUS_COOKED.get());
                        // These Atopodentatus items appear after Leptictidium's group, not next to
                        // the Atopodentatus spawn egg, egg and bucket listed earlier.
                        output.m_246326_(ATOPODENTATUS_RIB_CAGE.get());
                        output.m_246326_(ATOPODENTATUS_ARM_BONE.get());
                        output.m_246326_(ATOPODENTATUS_LEG_BONE.get());
                        output.m_246326_(ATOPODENTATUS_TAIL_BONE.get());
                        output.m_246326_(ATOPODENTATUS_SKULL_BONE.get());

                        // Supersaurus
                        output.m_246326_(SUPERSAURUS_SPAWN_EGG.get());
                        // Supersaurus's items come from its section and from every shared block;
                        // here they are listed in the usual ten-entry order.
                        output.m_246326_(SUPERSAURUS_DNA.get());
                        output.m_246326_(SUPERSAURUS_EGG.get());
                        output.m_246326_(SUPERSAURUS_MEAT.get());
                        output.m_246326_(SUPERSAURUS_COOKED.get());
                        output.m_246326_(SUPERSAURUS_RIB_CAGE.get());
                        output.m_246326_(SUPERSAURUS_ARM_BONE.get());
                        output.m_246326_(SUPERSAURUS_LEG_BONE.get());
                        output.m_246326_(SUPERSAURUS_TAIL_BONE.get());
                        output.m_246326_(SUPERSAURUS_SKULL_BONE.get());

                        // Camarasaurus
                        output.m_246326_(CAMARASAURUS_SPAWN_EGG.get());
                        output.m_246326_(CAMARASAURUS_DNA.get());
                        output.m_246326_(CAMARASAURUS_EGG.get());
                        output.m_246326_(CAMARASAURUS_MEAT.get());
                        output.m_246326_(CAMARASAURUS_COOKED.get());
                        output.m_246326_(CAMARASAURUS_RIB_CAGE.get());
                        output.m_246326_(CAMARASAURUS_ARM_BONE.get());
                        output.m_246326_(CAMARASAURUS_LEG_BONE.get());
                        output.m_246326_(CAMARASAURUS_TAIL_BONE.get());
                        output.m_246326_(CAMARASAURUS_SKULL_BONE.get());

                        // Acrocanthosaurus
                        output.m_246326_(ACROCANTHOSAURUS_SPAWN_EGG.get());
                        // From Acrocanthosaurus on, most groups list three items: spawn egg, DNA
                        // and egg.
                        output.m_246326_(ACROCANTHOSAURUS_DNA.get());
                        output.m_246326_(ACROCANTHOSAURUS_EGG.get());

                        // Alaskacephale
                        output.m_246326_(ALASKACEPHALE_SPAWN_EGG.get());
                        output.m_246326_(ALASKACEPHALE_DNA.get());
                        output.m_246326_(ALASKACEPHALE_EGG.get());

                        // Allosaurus anax
                        output.m_246326_(ALLOSAURUSANAX_SPAWN_EGG.get());
                        output.m_246326_(ALLOSAURUSANAX_DNA.get());
                        output.m_246326_(ALLOSAURUSANAX_EGG.get());

                        // Baryonyx
                        output.m_246326_(BARYONYX_SPAWN_EGG.get());
                        output.m_246326_(BARYONYX_DNA.get());
                        output.m_246326_(BARYONYX_EGG.get());

                        // Carcharodontosaurus
                        output.m_246326_(CARCHARODONTOSAURUS_SPAWN_EGG.get());
                        output.m_246326_(CARCHARODONTOSAURUS_DNA.get());
                        output.m_246326_(CARCHARODONTOSAURUS_EGG.get());

                        // Dakotaraptor
                        output.m_246326_(DAKOTARAPTOR_SPAWN_EGG.get());
                        output.m_246326_(DAKOTARAPTOR_DNA.get());
                        output.m_246326_(DAKOTARAPTOR_EGG.get());

                        // Dreadnoughtus
                        output.m_246326_(DREADNOUGHTUS_SPAWN_EGG.get());
                        output.m_246326_(DREADNOUGHTUS_DNA.get());
                        output.m_246326_(DREADNOUGHTUS_EGG.get());

                        // Eryops
                        output.m_246326_(ERYOPS_SPAWN_EGG.get());
                        output.m_246326_(ERYOPS_DNA.get());
                        output.m_246326_(ERYOPS_EGG.get());

                        // Haidomyrmex
                        output.m_246326_(HAIDOMYRMEX_SPAWN_EGG.get());
                        output.m_246326_(HAIDOMYRMEX_DNA.get());
                        output.m_246326_(HAIDOMYRMEX_EGG.get());

                        // Ichthyovenator
                        output.m_246326_(ICHTHYOVENATOR_SPAWN_EGG.get());
                        output.m_246326_(ICHTHYOVENATOR_DNA.get());
                        output.m_246326_(ICHTHYOVENATOR_EGG.get());

                        // Indominus rex
                        output.m_246326_(INDOMINUSREX_SPAWN_EGG.get());
                        output.m_246326_(INDOMINUSREX_DNA.get());
                        output.m_246326_(INDOMINUSREX_EGG.get());

                        // Kimmeridgebrachypteraeshnidium
                        output.m_246326_(KIMMERIDGEBRACHYPTERAESHNIDIUM_SPAWN_EGG.get());
                        output.m_246326_(KIMMERIDGEBRACHYPTERAESHNIDIUM_DNA.get());
                        output.m_246326_(KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG.get());

                        // Lisowicia
                        output.m_246326_(LISOWICIA_SPAWN_EGG.get());
                        output.m_246326_(LISOWICIA_DNA.get());
                        output.m_246326_(LISOWICIA_EGG.get());

                        // Machairoceratops
                        output.m_246326_(MACHAIROCERATOPS_SPAWN_EGG.get());
                        output.m_246326_(MACHAIROCERATOPS_DNA.get());
                        output.m_246326_(MACHAIROCERATOPS_EGG.get());

                        // Majungasaurus
                        output.m_246326_(MAJUNGASAURUS_SPAWN_EGG.get());
                        output.m_246326_(MAJUNGASAURUS_DNA.get());
                        output.m_246326_(MAJUNGASAURUS_EGG.get());

                        // Miragaia
                        output.m_246326_(MIRAGAIA_SPAWN_EGG.get());
                        output.m_246326_(MIRAGAIA_DNA.get());
                        output.m_246326_(MIRAGAIA_EGG.get());

                        // Scipionyx
                        output.m_246326_(SCIPIONYX_SPAWN_EGG.get());
                        output.m_246326_(SCIPIONYX_DNA.get());
                        output.m_246326_(SCIPIONYX_EGG.get());

                        // Thalassodromeus
                        output.m_246326_(THALASSODROMEUS_SPAWN_EGG.get());
                        output.m_246326_(THALASSODROMEUS_DNA.get());
                        output.m_246326_(THALASSODROMEUS_EGG.get());

                        // Troodon
                        output.m_246326_(TROODON_DNA.get());
                        // With no spawn egg in this group, Troodon's entries start with DNA, as
                        // the call above shows.
                        output.m_246326_(TROODON_EGG.get());

                        // Zupaysaurus
                        output.m_246326_(ZUPAYSAURUS_SPAWN_EGG.get());
                        output.m_246326_(ZUPAYSAURUS_DNA.get());
                        output.m_246326_(ZUPAYSAURUS_EGG.get());

                        // Hydrodamalis
                        output.m_246326_(HYDRODAMALIS_SPAWN_EGG.get());
                        output.m_246326_(HYDRODAMALIS_DNA.get());
                        output.m_246326_(HYDRODAMALIS_EGG.get());

                        // Pulmonoscorpius
                        output.m_246326_(PULMONOSCORPIUS_SPAWN_EGG.get());
                        output.m_246326_(PULMONOSCORPIUS_DNA.get());
                        output.m_246326_(PULMONOSCORPIUS_EGG.get());

                        // Bison latifrons
                        output.m_246326_(BISONLATIFRONS_SPAWN_EGG.get());
                        output.m_246326_(BISONLATIFRONS_DNA.get());
                        // The syringe groups list spawn egg, DNA and syringe, in the same order as
                        // their fields.
                        output.m_246326_(BISONLATIFRONS_SYRINGE.get());

                        // Cronopio
                        output.m_246326_(CRONOPIO_SPAWN_EGG.get());
                        output.m_246326_(CRONOPIO_DNA.get());
                        output.m_246326_(CRONOPIO_SYRINGE.get());

                        // Discokeryx
                        output.m_246326_(DISCOKERYX_SPAWN_EGG.get());
                        output.m_246326_(DISCOKERYX_DNA.get());
                        output.m_246326_(DISCOKERYX_SYRINGE.get());

                        // Miracinonyx
                        output.m_246326_(MIRACINONYX_SPAWN_EGG.get());
                        output.m_246326_(MIRACINONYX_DNA.get());
                        output.m_246326_(MIRACINONYX_SYRINGE.get());

                        // Paraceratherium
                        output.m_246326_(PARACERATHERIUM_SPAWN_EGG.get());
                        output.m_246326_(PARACERATHERIUM_DNA.get());
                        output.m_246326_(PARACERATHERIUM_SYRINGE.get());

                        // Tylocephalonyx
                        output.m_246326_(TYLOCEPHALONYX_SPAWN_EGG.get());
                        // Tylocephalonyx's group has two entries, the spawn egg and the syringe.
                        output.m_246326_(TYLOCEPHALONYX_SYRINGE.get());

                        // Passenger pigeon
                        output.m_246326_(PASSENGER_PIGEON_SPAWN_EGG.get());
                        output.m_246326_(PASSENGER_PIGEON_EGG.get());
                        // The envelope is listed in the pigeon's group, right after the pigeon egg
                        // item.
                        output.m_246326_(ENVELOPE.get());

                        // DNA hybridizer
                        output.m_246326_(DNA_HYBRIDIZER_ITEM.get());
                        // The bottle is the last item added to the tab.
                        output.m_246326_(BOTTLE_OF_HYBRIDIZATION.get());
                    })
                    .m_257652_());

    /**
     * Runs the mod's setup in a fixed order: the common config first, then the seven register
     * flushes, then the steps that read the flushed holders. Each later registerAll call depends
     * on the ones before it only where a supplier reads another holder, as the comments below
     * show.
     */
    public static void init() {
        // Registering the COMMON config first places it ahead of every supplier that the
        // registerAll calls below run.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AddonFossilConfig.SPEC);
        // Entity types go first. Spawn eggs and buckets keep only the entity holders, but
        // registerAttributes() later calls get() on every entity holder, which needs this flush to
        // have run.
        ENTITY_TYPES.registerAll();
        // Blocks go before items (DNA_HYBRIDIZER_ITEM reads its block) and before block entity
        // types, which name their valid blocks.
        BLOCKS.registerAll();
        // Runs every item supplier, including the calls to rawMeatProperties() and
        // cookedMeatProperties() and DNA_HYBRIDIZER_ITEM's read of DNA_HYBRIDIZER, which the
        // BLOCKS flush above has already filled.
        ITEMS.registerAll();
        // The block entity type's supplier reads DNA_HYBRIDIZER.get(), so this flush must stay
        // after BLOCKS.registerAll().
        BLOCK_ENTITY_TYPES.registerAll();
        // Neither menu supplier reads another holder, so this call's place in the sequence is not
        // fixed by anything in this class.
        MENUS.registerAll();
        // The three Indominus rex sounds are registered here; no other register in this class
        // reads them.
        SOUND_EVENTS.registerAll();
        // Last flush, because the tab's icon and item-list lambdas call get() on item holders.
        CREATIVE_MODE_TABS.registerAll();

        // This reads RegistryObject values, so it stays after the registerAll calls above.
        RaltavexMod.registerAttributes();
        // Placed after every registerAll call, so any holder it reads is already filled.
        AddonFoodMappings.register();
        // Last step of init(). Like the food mappings, it runs only after every register has been
        // flushed.
        MammalSyringeItem.registerPregnancyNetwork();
    }

    /**
     * Gives default attributes to every entity type that needs them. Each species gets its own
     * createAttributes(), then the egg entity types share one set. The displays and the egg
     * projectiles are left out. Any new living species or egg entity needs its own line here.
     */
    private static void registerAttributes() {
        // Each species line calls that species' own static createAttributes() and then m_22265_(),
        // so each living entity type gets its own AttributeSupplier. The get() on the holder
        // relies on ENTITY_TYPES having been flushed, which init() does before calling this
        // method.
        FabricDefaultAttributeRegistry.register(RALTAVEX.get(), Raltavex.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(KRONOSAURUS.get(), Kronosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(SACABAMBASPIS.get(), Sacabambaspis.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(GYRODUS.get(), Gyrodus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(TULLIMONSTRUM.get(), Tullimonstrum.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(HELIOBATIS.get(), Heliobatis.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ORNITHOPRION.get(), Ornithoprion.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(INIOPTERYX.get(), Iniopteryx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(CORYTHOSAURUS.get(), Corythosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(THANATOSDRAKON.get(), Thanatosdrakon.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(CAMEROCERAS.get(), Cameroceras.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ARGENTAVIS.get(), Argentavis.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ARIZONASAURUS.get(), Arizonasaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(COTYLORHYNCHUS.get(), Cotylorhynchus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(MAXIMITE.get(), Maximite.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(PANDERICTHYS.get(), Panderichthys.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(XIPHACTINUS.get(), Xiphactinus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(AEGIROCASSIS.get(), Aegirocassis.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(SUPERSAURUS.get(), Supersaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(CAMARASAURUS.get(), Camarasaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(SHRINGASAURUS.get(), Shringasaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(SINOSAUROPTERYX.get(), Sinosauropteryx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(STYRACOSAURUS.get(), Styracosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(KENTROSAURUS.get(), Kentrosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(THYLACINE.get(), Thylacine.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ANDREWSARCHUS.get(), Andrewsarchus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(LEPTICTIDIUM.get(), Leptictidium.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ATOPODENTATUS.get(), Atopodentatus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ACROCANTHOSAURUS.get(), Acrocanthosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ALASKACEPHALE.get(), Alaskacephale.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ALLOSAURUSANAX.get(), AllosaurusAnax.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(BARYONYX.get(), Baryonyx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(CARCHARODONTOSAURUS.get(), Carcharodontosaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(DAKOTARAPTOR.get(), Dakotaraptor.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(DREADNOUGHTUS.get(), Dreadnoughtus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ERYOPS.get(), Eryops.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(HAIDOMYRMEX.get(), Haidomyrmex.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ICHTHYOVENATOR.get(), Ichthyovenator.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(INDOMINUSREX.get(), IndominusRex.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(KIMMERIDGEBRACHYPTERAESHNIDIUM.get(), Kimmeridgebrachypteraeshnidium.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(LISOWICIA.get(), Lisowicia.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(MACHAIROCERATOPS.get(), Machairoceratops.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(MAJUNGASAURUS.get(), Majungasaurus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(MIRAGAIA.get(), Miragaia.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(SCIPIONYX.get(), Scipionyx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(THALASSODROMEUS.get(), Thalassodromeus.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(TROODON.get(), Troodon.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(ZUPAYSAURUS.get(), Zupaysaurus.createAttributes().m_22265_());
        // The holder is HYDRODAMALIS but the attribute factory comes from HydrodamalisGigas, the
        // class its supplier constructs.
        FabricDefaultAttributeRegistry.register(HYDRODAMALIS.get(), HydrodamalisGigas.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(PULMONOSCORPIUS.get(), Pulmonoscorpius.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(BISONLATIFRONS.get(), BisonLatifrons.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(CRONOPIO.get(), Cronopio.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(DISCOKERYX.get(), Discokeryx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(MIRACINONYX.get(), Miracinonyx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(PARACERATHERIUM.get(), Paraceratherium.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(TYLOCEPHALONYX.get(), Tylocephalonyx.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(PASSENGER_PIGEON.get(), PassengerPigeon.createAttributes().m_22265_());
        FabricDefaultAttributeRegistry.register(DRYO.get(), Dryo.createAttributes().m_22265_());
        // Polycotylus is registered last among the species here although it is declared third in
        // the class. The order of these lines does not follow declaration order, so check by field
        // name when adding a species.
        FabricDefaultAttributeRegistry.register(POLYCOTYLUS.get(), Polycotylus.createAttributes().m_22265_());

        // m_22265_ is called once, and the resulting AttributeSupplier is passed to all the egg
        // types below, so they share one instance.
        AttributeSupplier eggAttributes = DinosaurEgg.createAttributes().m_22265_();
        // The 35 egg entity types in the class each get one line below, all receiving
        // eggAttributes. An egg entity added to the class without a line here gets no default
        // attributes from this method.
        FabricDefaultAttributeRegistry.register(RALTAVEX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(KRONOSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(CORYTHOSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(THANATOSDRAKON_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ARGENTAVIS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ARIZONASAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(COTYLORHYNCHUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(CAMARASAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(SHRINGASAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(SINOSAUROPTERYX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(STYRACOSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(KENTROSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ATOPODENTATUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(SUPERSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(POLYCOTYLUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ACROCANTHOSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ALASKACEPHALE_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ALLOSAURUSANAX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(BARYONYX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(CARCHARODONTOSAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(DAKOTARAPTOR_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(DREADNOUGHTUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ERYOPS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(HAIDOMYRMEX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ICHTHYOVENATOR_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(INDOMINUSREX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(LISOWICIA_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(MACHAIROCERATOPS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(MAJUNGASAURUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(MIRAGAIA_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(SCIPIONYX_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(THALASSODROMEUS_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(TROODON_EGG_ENTITY.get(), eggAttributes);
        FabricDefaultAttributeRegistry.register(ZUPAYSAURUS_EGG_ENTITY.get(), eggAttributes);
    }

    // ── Food property helpers ──

    private static Item.Properties cookedMeatProperties() {
        // Cooked meat passes 8 and 0.8f to FoodProperties.Builder, and raw meat passes 3 and 0.3f.
        // In both, the float is the int divided by ten. Each call returns a new builder, and all
        // 28 cooked items share these values, so changing them changes every cooked meat at once.
        return new Item.Properties()
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(0.8f)
                        .m_38767_());
    }

    /**
     * Called only from item suppliers, so it runs during ITEMS.registerAll(). Each call builds a
     * new Item.Properties and a new FoodProperties.Builder, and its values 3 and 0.3f feed all 29
     * raw meat items, so editing them changes every raw meat at once.
     */
    private static Item.Properties rawMeatProperties() {
        return new Item.Properties()
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(3)
                        .m_38758_(0.3f)
                        .m_38767_());
    }
}
