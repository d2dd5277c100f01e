package com.raltavex;

import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.mojang.logging.LogUtils;
import com.raltavex.entity.Aegirocassis;
import com.raltavex.entity.Andrewsarchus;
import com.raltavex.entity.Argentavis;
import com.raltavex.entity.ArgentavisEgg;
import com.raltavex.entity.ArgentavisEggProjectile;
import com.raltavex.entity.Arizonasaurus;
import com.raltavex.entity.ArizonasaurusEgg;
import com.raltavex.entity.Atopodentatus;
import com.raltavex.entity.AtopodentatusEgg;
import com.raltavex.entity.Camarasaurus;
import com.raltavex.entity.CamarasaurusEgg;
import com.raltavex.entity.Cameroceras;
import com.raltavex.entity.Corythosaurus;
import com.raltavex.entity.CorythosaurusEgg;
import com.raltavex.entity.Cotylorhynchus;
import com.raltavex.entity.CotylorhynchusEgg;
import com.raltavex.entity.Gyrodus;
import com.raltavex.entity.Heliobatis;
import com.raltavex.entity.Iniopteryx;
import com.raltavex.entity.Kentrosaurus;
import com.raltavex.entity.KentrosaurusEgg;
import com.raltavex.entity.Kronosaurus;
import com.raltavex.entity.KronosaurusEgg;
import com.raltavex.entity.Leptictidium;
import com.raltavex.entity.Maximite;
import com.raltavex.entity.Ornithoprion;
import com.raltavex.entity.Panderichthys;
import com.raltavex.entity.PlantFossilDisplay;
import com.raltavex.entity.Polycotylus;
import com.raltavex.entity.PolycotylusEgg;
import com.raltavex.entity.Sacabambaspis;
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
import com.raltavex.entity.Thanatosdrakon;
import com.raltavex.entity.ThanatosdrakonEgg;
import com.raltavex.entity.Thylacine;
import com.raltavex.entity.Tullimonstrum;
import com.raltavex.entity.Xiphactinus;
import com.raltavex.item.AegirocassisEggItem;
import com.raltavex.item.AegirocassisSpawnEggItem;
import com.raltavex.item.AndrewsarchusSpawnEggItem;
import com.raltavex.item.AndrewsarchusSyringeItem;
import com.raltavex.item.ArgentavisEggItem;
import com.raltavex.item.ArgentavisSpawnEggItem;
import com.raltavex.item.ArizonasaurusEggItem;
import com.raltavex.item.ArizonasaurusSpawnEggItem;
import com.raltavex.item.AtopodentatusEggItem;
import com.raltavex.item.AtopodentatusSpawnEggItem;
import com.raltavex.item.CamarasaurusEggItem;
import com.raltavex.item.CamarasaurusSpawnEggItem;
import com.raltavex.item.CamerocerasEggItem;
import com.raltavex.item.CamerocerasSpawnEggItem;
import com.raltavex.item.CorythosaurusEggItem;
import com.raltavex.item.CorythosaurusSpawnEggItem;
import com.raltavex.item.CotylorhynchusEggItem;
import com.raltavex.item.CotylorhynchusSpawnEggItem;
import com.raltavex.item.GyrodusEggItem;
import com.raltavex.item.GyrodusSpawnEggItem;
import com.raltavex.item.HeliobatisEggItem;
import com.raltavex.item.HeliobatisSpawnEggItem;
import com.raltavex.item.IniopteryxEggItem;
import com.raltavex.item.IniopteryxSpawnEggItem;
import com.raltavex.item.KentrosaurusEggItem;
import com.raltavex.item.KentrosaurusSpawnEggItem;
import com.raltavex.item.KronosaurusEggItem;
import com.raltavex.item.KronosaurusSpawnEggItem;
import com.raltavex.item.LeptictidiumSpawnEggItem;
import com.raltavex.item.LeptictidiumSyringeItem;
import com.raltavex.item.MaximiteEggItem;
import com.raltavex.item.MaximiteSpawnEggItem;
import com.raltavex.item.OrnithoprionEggItem;
import com.raltavex.item.OrnithoprionSpawnEggItem;
import com.raltavex.item.PanderichthysEggItem;
import com.raltavex.item.PanderichthysSpawnEggItem;
import com.raltavex.item.PlantFossilUseHandler;
import com.raltavex.item.PolycotylusEggItem;
import com.raltavex.item.PolycotylusSpawnEggItem;
import com.raltavex.item.SacabambaspisEggItem;
import com.raltavex.item.SacabambaspisSpawnEggItem;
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
import com.raltavex.item.ThanatosdrakonEggItem;
import com.raltavex.item.ThanatosdrakonSpawnEggItem;
import com.raltavex.item.ThylacineSpawnEggItem;
import com.raltavex.item.ThylacineSyringeItem;
import com.raltavex.item.TullimonstrumEggItem;
import com.raltavex.item.TullimonstrumSpawnEggItem;
import com.raltavex.item.XiphactinusEggItem;
import com.raltavex.item.XiphactinusSpawnEggItem;
import com.raltavex.platform.DeferredRegister;
import com.raltavex.platform.RegistryObject;

import dev.architectury.core.item.ArchitecturyMobBucketItem;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_4174;
import net.minecraft.class_5132;
import net.minecraft.class_7923;

import org.slf4j.Logger;

/**
 * Central registration class for the mod. It declares every entity type, item and creative tab
 * through four DeferredRegister instances, and init() pushes them into the game registries.
 * Because all holders are static fields, loading this class builds every RegistryObject and also
 * runs AnimationCategory.register("call", null) for CALL_CATEGORY. The suppliers passed to
 * register(...) do not run at class load. They run when init() calls registerAll.
 */
public class RaltavexMod {
    /**
     * Every register below is created with this string, so all ids in this file sit under one
     * namespace. Changing it renames every entity and item at once.
     */
    public static final String MODID = "raltavex";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds the entity types. It is the first register flushed in init(), because
     * registerAttributes() and the bucket and spawn egg items all refer to entries in it.
     */
    public static final DeferredRegister<class_1299<?>> ENTITY_TYPES = DeferredRegister.create(class_7923.field_41177,
            RaltavexMod.MODID);
    /**
     * Holds every item in this class, including spawn eggs, DNA, eggs, buckets, meats, bones and
     * syringes. Item ids must be unique within this register, but they may repeat an entity id,
     * because the two registers are separate.
     */
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(class_7923.field_41178,
            RaltavexMod.MODID);
    /**
     * Flushed in init() along with the others. No sound event is declared in this class.
     */
    public static final DeferredRegister<class_3414> SOUND_EVENTS = DeferredRegister.create(class_7923.field_41172,
            RaltavexMod.MODID);
    /**
     * Flushed last in init(), because the tab's display entries call get() on item holders from
     * ITEMS.
     */
    public static final DeferredRegister<class_1761> CREATIVE_MODE_TABS = DeferredRegister
            .create(class_7923.field_44687, RaltavexMod.MODID);

    /**
     * Living species in this class use class_1311.field_6294 or class_1311.field_6300. Egg
     * entities, the plant fossil display and the egg projectile use class_1311.field_17715. The id
     * string given to register and the string given to method_5905 are kept identical for every
     * entity in this file.
     */
    public static final RegistryObject<class_1299<Raltavex>> RALTAVEX = ENTITY_TYPES
            .register("raltavex",
                    () -> class_1299.class_1300
                            .method_5903(Raltavex::new,
                                    class_1311.field_6294)
                            .method_17687(1f, 1.5f)
                            .method_5905("raltavex"));

    /**
     * The spawn egg gets the RegistryObject itself, not a resolved entity type, so the entity does
     * not need to exist when this supplier is written. The supplier is a lambda that names
     * RALTAVEX by simple name, so this field must stay below RALTAVEX. Java rejects a
     * forward reference by simple name inside a static field initializer, including one inside a
     * lambda body. The same ordering rule holds for every spawn egg and bucket field below.
     */
    public static final RegistryObject<class_1792> RALTAVEX_SPAWN_EGG = ITEMS
            .register("raltavex_spawn_egg",
                    () -> new RaltavexSpawnEggItem(RALTAVEX, 0x8B5A2B, 0xD2B48C,
                            new class_1792.class_1793()));

    /**
     * DNA items are plain class_1792 instances with a fresh, default class_1793. Every species in
     * the file follows this pattern, so DNA items carry no behaviour of their own.
     */
    public static final RegistryObject<class_1792> RALTAVEX_DNA = ITEMS.register("raltavex_dna",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * The egg item and the egg entity below share the id "raltavex_egg". This is allowed only
     * because they live in different registers.
     */
    public static final RegistryObject<class_1792> RALTAVEX_EGG = ITEMS.register("raltavex_egg",
            () -> new RaltavexEggItem(new class_1792.class_1793()));

    /**
     * This is the only egg entity whose id lacks the "_egg_entity" suffix used by the other
     * fourteen. Entity ids are written into saved worlds, so renaming it would stop existing eggs
     * from loading as this type. All egg entities except Atopodentatus's use method_17687(0.8f,
     * 0.8f).
     */
    public static final RegistryObject<class_1299<RaltavexEgg>> RALTAVEX_EGG_ENTITY = ENTITY_TYPES
            .register("raltavex_egg",
                    () -> class_1299.class_1300
                            .method_5903(RaltavexEgg::new,
                                    class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("raltavex_egg"));

    // Kronosaurus
    public static final RegistryObject<class_1299<Kronosaurus>> KRONOSAURUS = ENTITY_TYPES
            .register("kronosaurus",
                    () -> class_1299.class_1300
                            .method_5903(Kronosaurus::new, class_1311.field_6300)
                            .method_17687(2.25f, 0.7f)
                            .method_5905("kronosaurus"));

    /**
     * Kronosaurus is one of two species using class_1311.field_6300 without a bucket item; the
     * other is Polycotylus. Its skull, arm, leg, tail and rib cage bones, meat and cooked meat are
     * declared in the shared blocks further down, not in this section.
     */
    public static final RegistryObject<class_1792> KRONOSAURUS_SPAWN_EGG = ITEMS.register("kronosaurus_spawn_egg",
            () -> new KronosaurusSpawnEggItem(KRONOSAURUS, 0x39597A, 0xA8C0CC, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KRONOSAURUS_DNA = ITEMS.register("kronosaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * Kronosaurus has both an egg item and an egg entity. The entity's id is
     * "kronosaurus_egg_entity", and it gets the shared egg attributes in registerAttributes().
     */
    public static final RegistryObject<class_1792> KRONOSAURUS_EGG = ITEMS.register("kronosaurus_egg",
            () -> new KronosaurusEggItem(new class_1792.class_1793()));

    /**
     * Egg entity types have no attribute factory of their own. Each one listed in
     * registerAttributes() receives the single class_5132 built from
     * DinosaurEgg.createAttributes().
     */
    public static final RegistryObject<class_1299<KronosaurusEgg>> KRONOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("kronosaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(KronosaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("kronosaurus_egg_entity"));

    // Polycotylus
    public static final RegistryObject<class_1299<Polycotylus>> POLYCOTYLUS = ENTITY_TYPES
            .register("polycotylus",
                    () -> class_1299.class_1300
                            .method_5903(Polycotylus::new, class_1311.field_6300)
                            .method_17687(1.4f, 0.6f)
                            .method_5905("polycotylus"));

    /**
     * Polycotylus keeps only its spawn egg, DNA, egg item and egg entity here. Its bones, meat and
     * cooked meat are in the shared blocks below, and its egg entity is the last one given
     * attributes.
     */
    public static final RegistryObject<class_1792> POLYCOTYLUS_SPAWN_EGG = ITEMS.register("polycotylus_spawn_egg",
            () -> new PolycotylusSpawnEggItem(POLYCOTYLUS, 0x2E4F4A, 0x6B4A2E, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> POLYCOTYLUS_DNA = ITEMS.register("polycotylus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> POLYCOTYLUS_EGG = ITEMS.register("polycotylus_egg",
            () -> new PolycotylusEggItem(new class_1792.class_1793()));

    /**
     * Adding another egg entity like this one also needs a matching line in registerAttributes(),
     * or the new type gets none of the egg attributes.
     */
    public static final RegistryObject<class_1299<PolycotylusEgg>> POLYCOTYLUS_EGG_ENTITY = ENTITY_TYPES
            .register("polycotylus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(PolycotylusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("polycotylus_egg_entity"));

    // Sacabambaspis
    public static final RegistryObject<class_1299<Sacabambaspis>> SACABAMBASPIS = ENTITY_TYPES
            .register("sacabambaspis",
                    () -> class_1299.class_1300
                            .method_5903(Sacabambaspis::new, class_1311.field_6300)
                            .method_17687(1.3f, 1f)
                            .method_5905("sacabambaspis"));

    /**
     * Sacabambaspis is the first of twelve species with a bucket item. It has an egg item but no
     * egg entity in this class.
     */
    public static final RegistryObject<class_1792> SACABAMBASPIS_SPAWN_EGG = ITEMS.register("sacabambaspis_spawn_egg",
            () -> new SacabambaspisSpawnEggItem(SACABAMBASPIS, 0x8C5A2B, 0xC8C8C8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SACABAMBASPIS_DNA = ITEMS.register("sacabambaspis_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SACABAMBASPIS_EGG = ITEMS.register("sacabambaspis_egg",
            () -> new SacabambaspisEggItem(new class_1792.class_1793()));

    /**
     * The bucket takes the entity holder plus two suppliers, so none of them is read while this
     * field is built. All twelve bucket items pass the same class_3612.field_15910 and
     * class_3417.field_14912. Only bucket items chain method_7889(1); every other item keeps the
     * default class_1793. Every species that has a bucket is registered with
     * class_1311.field_6300.
     */
    public static final RegistryObject<class_1792> SACABAMBASPIS_BUCKET = ITEMS.register("sacabambaspis_bucket",
            () -> new ArchitecturyMobBucketItem(SACABAMBASPIS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // Corythosaurus
    public static final RegistryObject<class_1299<Corythosaurus>> CORYTHOSAURUS = ENTITY_TYPES
            .register("corythosaurus",
                    () -> class_1299.class_1300
                            .method_5903(Corythosaurus::new, class_1311.field_6294)
                            .method_17687(1.3f, 1.7f)
                            .method_5905("corythosaurus"));

    /**
     * Corythosaurus uses class_1311.field_6294 and has an egg entity. Its bones, meat and cooked
     * meat are declared in the shared blocks below.
     */
    public static final RegistryObject<class_1792> CORYTHOSAURUS_SPAWN_EGG = ITEMS.register("corythosaurus_spawn_egg",
            () -> new CorythosaurusSpawnEggItem(CORYTHOSAURUS, 0x6B7D3A, 0xC9B98A, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_DNA = ITEMS.register("corythosaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_EGG = ITEMS.register("corythosaurus_egg",
            () -> new CorythosaurusEggItem(new class_1792.class_1793()));

    /**
     * Like the other "_egg_entity" ids, this string is also the value stored for placed eggs in
     * saved worlds.
     */
    public static final RegistryObject<class_1299<CorythosaurusEgg>> CORYTHOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("corythosaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(CorythosaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("corythosaurus_egg_entity"));

    // Gyrodus
    public static final RegistryObject<class_1299<Gyrodus>> GYRODUS = ENTITY_TYPES
            .register("gyrodus",
                    () -> class_1299.class_1300
                            .method_5903(Gyrodus::new, class_1311.field_6300)
                            .method_17687(1.1f, 0.9f)
                            .method_5905("gyrodus"));

    /**
     * Gyrodus has a spawn egg, DNA, egg item and bucket here. Its meat and cooked meat come from
     * the shared blocks further down, and it has no egg entity in this class.
     */
    public static final RegistryObject<class_1792> GYRODUS_SPAWN_EGG = ITEMS.register("gyrodus_spawn_egg",
            () -> new GyrodusSpawnEggItem(GYRODUS, 0x3A6B5A, 0xB8D8C8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> GYRODUS_DNA = ITEMS.register("gyrodus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> GYRODUS_EGG = ITEMS.register("gyrodus_egg",
            () -> new GyrodusEggItem(new class_1792.class_1793()));

    /**
     * The argument list is the same as SACABAMBASPIS_BUCKET except for the entity holder.
     */
    public static final RegistryObject<class_1792> GYRODUS_BUCKET = ITEMS.register("gyrodus_bucket",
            () -> new ArchitecturyMobBucketItem(GYRODUS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // Tullimonstrum
    public static final RegistryObject<class_1299<Tullimonstrum>> TULLIMONSTRUM = ENTITY_TYPES
            .register("tullimonstrum",
                    () -> class_1299.class_1300
                            .method_5903(Tullimonstrum::new, class_1311.field_6300)
                            .method_17687(0.55f, 0.35f)
                            .method_5905("tullimonstrum"));

    /**
     * Tullimonstrum has the smallest values passed to method_17687 in this file: 0.55f and 0.35f.
     */
    public static final RegistryObject<class_1792> TULLIMONSTRUM_SPAWN_EGG = ITEMS.register("tullimonstrum_spawn_egg",
            () -> new TullimonstrumSpawnEggItem(TULLIMONSTRUM, 0x4A463C, 0xB8B0A0, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> TULLIMONSTRUM_DNA = ITEMS.register("tullimonstrum_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> TULLIMONSTRUM_EGG = ITEMS.register("tullimonstrum_egg",
            () -> new TullimonstrumEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> TULLIMONSTRUM_BUCKET = ITEMS.register("tullimonstrum_bucket",
            () -> new ArchitecturyMobBucketItem(TULLIMONSTRUM, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    /**
     * rawMeatProperties() is called inside the supplier, so it runs at ITEMS.registerAll() and
     * returns a new builder for each item. No two meat items share one mutable class_1793.
     */
    public static final RegistryObject<class_1792> TULLIMONSTRUM_MEAT = ITEMS.register("tullimonstrum_meat",
            () -> new class_1792(rawMeatProperties()));

    /**
     * Cooked item ids put "cooked_" first ("cooked_tullimonstrum"), while the field names put
     * COOKED last. Look items up by the id string, not by the field name.
     */
    public static final RegistryObject<class_1792> TULLIMONSTRUM_COOKED = ITEMS.register("cooked_tullimonstrum",
            () -> new class_1792(cookedMeatProperties()));

    // Heliobatis
    public static final RegistryObject<class_1299<Heliobatis>> HELIOBATIS = ENTITY_TYPES
            .register("heliobatis",
                    () -> class_1299.class_1300
                            .method_5903(Heliobatis::new, class_1311.field_6300)
                            .method_17687(1.2f, 0.5f)
                            .method_5905("heliobatis"));

    /**
     * Heliobatis follows the bucket-species layout: spawn egg, DNA, egg item and bucket here, with
     * meat and cooked meat in the shared blocks.
     */
    public static final RegistryObject<class_1792> HELIOBATIS_SPAWN_EGG = ITEMS.register("heliobatis_spawn_egg",
            () -> new HeliobatisSpawnEggItem(HELIOBATIS, 0xB8A078, 0xE8DCC8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> HELIOBATIS_DNA = ITEMS.register("heliobatis_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> HELIOBATIS_EGG = ITEMS.register("heliobatis_egg",
            () -> new HeliobatisEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> HELIOBATIS_BUCKET = ITEMS.register("heliobatis_bucket",
            () -> new ArchitecturyMobBucketItem(HELIOBATIS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // Ornithoprion
    public static final RegistryObject<class_1299<Ornithoprion>> ORNITHOPRION = ENTITY_TYPES
            .register("ornithoprion",
                    () -> class_1299.class_1300
                            .method_5903(Ornithoprion::new, class_1311.field_6300)
                            .method_17687(1.2f, 0.8f)
                            .method_5905("ornithoprion"));

    /**
     * Ornithoprion follows the same bucket-species layout as Heliobatis.
     */
    public static final RegistryObject<class_1792> ORNITHOPRION_SPAWN_EGG = ITEMS.register("ornithoprion_spawn_egg",
            () -> new OrnithoprionSpawnEggItem(ORNITHOPRION, 0x8A9A6A, 0xD8E0C8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ORNITHOPRION_DNA = ITEMS.register("ornithoprion_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ORNITHOPRION_EGG = ITEMS.register("ornithoprion_egg",
            () -> new OrnithoprionEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ORNITHOPRION_BUCKET = ITEMS.register("ornithoprion_bucket",
            () -> new ArchitecturyMobBucketItem(ORNITHOPRION, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // Iniopteryx
    public static final RegistryObject<class_1299<Iniopteryx>> INIOPTERYX = ENTITY_TYPES
            .register("iniopteryx",
                    () -> class_1299.class_1300
                            .method_5903(Iniopteryx::new, class_1311.field_6300)
                            .method_17687(0.8f, 0.55f)
                            .method_5905("iniopteryx"));

    /**
     * Iniopteryx follows the same bucket-species layout as Heliobatis.
     */
    public static final RegistryObject<class_1792> INIOPTERYX_SPAWN_EGG = ITEMS.register("iniopteryx_spawn_egg",
            () -> new IniopteryxSpawnEggItem(INIOPTERYX, 0x3A3A44, 0xA8B8C8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> INIOPTERYX_DNA = ITEMS.register("iniopteryx_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> INIOPTERYX_EGG = ITEMS.register("iniopteryx_egg",
            () -> new IniopteryxEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> INIOPTERYX_BUCKET = ITEMS.register("iniopteryx_bucket",
            () -> new ArchitecturyMobBucketItem(INIOPTERYX, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // =====================================================================
    // Thanatosdrakon
    // =====================================================================

    public static final RegistryObject<class_1299<Thanatosdrakon>> THANATOSDRAKON = ENTITY_TYPES
            .register("thanatosdrakon",
                    () -> class_1299.class_1300
                            .method_5903(Thanatosdrakon::new, class_1311.field_6294)
                            .method_17687(1.0f, 2.0f)
                            .method_5905("thanatosdrakon"));

    /**
     * Thanatosdrakon uses class_1311.field_6294 and has an egg entity. Its five bones, meat and
     * cooked meat are declared in the shared blocks below.
     */
    public static final RegistryObject<class_1792> THANATOSDRAKON_SPAWN_EGG = ITEMS.register("thanatosdrakon_spawn_egg",
            () -> new ThanatosdrakonSpawnEggItem(THANATOSDRAKON, 0x7A8B99, 0xC8D4DC, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_DNA = ITEMS.register("thanatosdrakon_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_EGG = ITEMS.register("thanatosdrakon_egg",
            () -> new ThanatosdrakonEggItem(new class_1792.class_1793()));

    /**
     * This egg entity is registered directly before the plant fossil display. Both use
     * class_1311.field_17715, but only this one gets egg attributes.
     */
    public static final RegistryObject<class_1299<ThanatosdrakonEgg>> THANATOSDRAKON_EGG_ENTITY = ENTITY_TYPES
            .register("thanatosdrakon_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(ThanatosdrakonEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("thanatosdrakon_egg_entity"));

    // Plant Fossil Display
    public static final RegistryObject<class_1299<PlantFossilDisplay>> PLANT_FOSSIL_DISPLAY = ENTITY_TYPES
            .register("plant_fossil_display",
                    () -> class_1299.class_1300
                            .<PlantFossilDisplay>method_5903(PlantFossilDisplay::new, class_1311.field_17715)
                            .method_17687(0.9f, 0.15f)
                            .method_27299(8)
                            .method_27300(20)
                            .method_5905("plant_fossil_display"));

    // =====================================================================
    // Arizonasaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Arizonasaurus>> ARIZONASAURUS = ENTITY_TYPES
            .register("arizonasaurus",
                    () -> class_1299.class_1300
                            .method_5903(Arizonasaurus::new, class_1311.field_6294)
                            .method_17687(1.0f, 1.3f)
                            .method_5905("arizonasaurus"));

    /**
     * The plant fossil display registered just above has no spawn egg, item or attributes here. It
     * is a non-living entity handled through PlantFossilUseHandler, which is attached in init().
     * Its builder chain uses an explicit type argument on method_5903 and adds method_27299(8) and
     * method_27300(20).
     */
    public static final RegistryObject<class_1792> ARIZONASAURUS_SPAWN_EGG = ITEMS.register("arizonasaurus_spawn_egg",
            () -> new ArizonasaurusSpawnEggItem(ARIZONASAURUS, 0x8B6B3A, 0xD4C4A8, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_DNA = ITEMS.register("arizonasaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_EGG = ITEMS.register("arizonasaurus_egg",
            () -> new ArizonasaurusEggItem(new class_1792.class_1793()));

    /**
     * Arizonasaurus's meat sits in this section. Its bones and cooked meat are in the shared
     * blocks below.
     */
    public static final RegistryObject<class_1299<ArizonasaurusEgg>> ARIZONASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("arizonasaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(ArizonasaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("arizonasaurus_egg_entity"));

    /**
     * This is one of 29 raw meat items that share rawMeatProperties().
     */
    public static final RegistryObject<class_1792> ARIZONASAURUS_MEAT = ITEMS.register("arizonasaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    // =====================================================================
    // Cotylorhynchus
    // =====================================================================

    public static final RegistryObject<class_1299<Cotylorhynchus>> COTYLORHYNCHUS = ENTITY_TYPES
            .register("cotylorhynchus",
                    () -> class_1299.class_1300
                            .method_5903(Cotylorhynchus::new, class_1311.field_6294)
                            .method_17687(2.0f, 1.5f)
                            .method_5905("cotylorhynchus"));

    /**
     * Cotylorhynchus declares its egg entity, meat and all five bones inside its own section. Only
     * its cooked meat is in the shared "Cooked meats" block.
     */
    public static final RegistryObject<class_1792> COTYLORHYNCHUS_SPAWN_EGG = ITEMS.register("cotylorhynchus_spawn_egg",
            () -> new CotylorhynchusSpawnEggItem(COTYLORHYNCHUS, 0x8B5A2B, 0xD8B477, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_DNA = ITEMS.register("cotylorhynchus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_EGG = ITEMS.register("cotylorhynchus_egg",
            () -> new CotylorhynchusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1299<CotylorhynchusEgg>> COTYLORHYNCHUS_EGG_ENTITY = ENTITY_TYPES
            .register("cotylorhynchus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(CotylorhynchusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("cotylorhynchus_egg_entity"));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_MEAT = ITEMS.register("cotylorhynchus_meat",
            () -> new class_1792(rawMeatProperties()));

    /**
     * Bone ids follow "bone_<part>_<species>", with part one of ribcage, arm, leg, tail or skull.
     * This field is RIB_CAGE, but the id uses "ribcage" as one word.
     */
    public static final RegistryObject<class_1792> COTYLORHYNCHUS_RIB_CAGE = ITEMS.register("bone_ribcage_cotylorhynchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_ARM_BONE = ITEMS.register("bone_arm_cotylorhynchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_LEG_BONE = ITEMS.register("bone_leg_cotylorhynchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_TAIL_BONE = ITEMS.register("bone_tail_cotylorhynchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> COTYLORHYNCHUS_SKULL_BONE = ITEMS.register("bone_skull_cotylorhynchus",
            () -> new class_1792(new class_1792.class_1793()));

    // =====================================================================
    // Maximite
    // =====================================================================

    public static final RegistryObject<class_1299<Maximite>> MAXIMITE = ENTITY_TYPES
            .register("maximite",
                    () -> class_1299.class_1300
                            .method_5903(Maximite::new, class_1311.field_6300)
                            .method_17687(0.8f, 0.7f)
                            .method_5905("maximite"));

    /**
     * Maximite is the only species here with raw meat but no cooked item. It is also the only
     * bucket species whose tab group ends on meat.
     */
    public static final RegistryObject<class_1792> MAXIMITE_SPAWN_EGG = ITEMS.register("maximite_spawn_egg",
            () -> new MaximiteSpawnEggItem(MAXIMITE, 0x6A8C9A, 0xC9B16A, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> MAXIMITE_DNA = ITEMS.register("maximite_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> MAXIMITE_EGG = ITEMS.register("maximite_egg",
            () -> new MaximiteEggItem(new class_1792.class_1793()));

    /**
     * This is the same bucket construction as SACABAMBASPIS_BUCKET, with Maximite's holder.
     */
    public static final RegistryObject<class_1792> MAXIMITE_BUCKET = ITEMS.register("maximite_bucket",
            () -> new ArchitecturyMobBucketItem(MAXIMITE, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    public static final RegistryObject<class_1792> MAXIMITE_MEAT = ITEMS.register("maximite_meat",
            () -> new class_1792(rawMeatProperties()));

    // =====================================================================
    // Panderichthys
    // =====================================================================

    public static final RegistryObject<class_1299<Panderichthys>> PANDERICTHYS = ENTITY_TYPES
            .register("panderichthys",
                    () -> class_1299.class_1300
                            .method_5903(Panderichthys::new, class_1311.field_6300)
                            .method_17687(1.7f, 0.4f)
                            .method_5905("panderichthys"));

    /**
     * The field prefix is PANDERICTHYS, but the ids use "panderichthys", matching the
     * Panderichthys class. Use the ids when matching assets or data.
     */
    public static final RegistryObject<class_1792> PANDERICTHYS_SPAWN_EGG = ITEMS.register("panderichthys_spawn_egg",
            () -> new PanderichthysSpawnEggItem(PANDERICTHYS, 0x6A714A, 0xD7B7A1, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> PANDERICTHYS_DNA = ITEMS.register("panderichthys_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> PANDERICTHYS_EGG = ITEMS.register("panderichthys_egg",
            () -> new PanderichthysEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> PANDERICTHYS_BUCKET = ITEMS.register("panderichthys_bucket",
            () -> new ArchitecturyMobBucketItem(PANDERICTHYS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    public static final RegistryObject<class_1792> PANDERICTHYS_MEAT = ITEMS.register("panderichthys_meat",
            () -> new class_1792(rawMeatProperties()));

    /**
     * Panderichthys keeps its cooked item in its own section instead of the shared cooked block.
     */
    public static final RegistryObject<class_1792> PANDERICTHYS_COOKED = ITEMS.register("cooked_panderichthys",
            () -> new class_1792(cookedMeatProperties()));

    // =====================================================================
    // Cameroceras
    // =====================================================================

    public static final RegistryObject<class_1299<Cameroceras>> CAMEROCERAS = ENTITY_TYPES
            .register("cameroceras",
                    () -> class_1299.class_1300
                            .method_5903(Cameroceras::new, class_1311.field_6300)
                            .method_17687(1.4f, 0.7f)
                            .method_5905("cameroceras"));

    /**
     * Cameroceras declares its egg item last in its section, after the meats. Declaration order
     * here does not affect the tab, which lists egg before bucket.
     */
    public static final RegistryObject<class_1792> CAMEROCERAS_SPAWN_EGG = ITEMS.register("cameroceras_spawn_egg",
            () -> new CamerocerasSpawnEggItem(CAMEROCERAS, 0x6B4A2B, 0xC8C0B0, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMEROCERAS_DNA = ITEMS.register("cameroceras_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMEROCERAS_BUCKET = ITEMS.register("cameroceras_bucket",
            () -> new ArchitecturyMobBucketItem(CAMEROCERAS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    public static final RegistryObject<class_1792> CAMEROCERAS_MEAT = ITEMS.register("cameroceras_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> CAMEROCERAS_COOKED = ITEMS.register("cooked_cameroceras",
            () -> new class_1792(cookedMeatProperties()));

    /**
     * Cameroceras has an egg item but no egg entity in this class.
     */
    public static final RegistryObject<class_1792> CAMEROCERAS_EGG = ITEMS.register("cameroceras_egg",
            () -> new CamerocerasEggItem(new class_1792.class_1793()));

    // =====================================================================
    // Argentavis
    // =====================================================================

    public static final RegistryObject<class_1299<Argentavis>> ARGENTAVIS = ENTITY_TYPES
            .register("argentavis",
                    () -> class_1299.class_1300
                            .method_5903(Argentavis::new, class_1311.field_6294)
                            .method_17687(1.0f, 2.0f)
                            .method_5905("argentavis"));

    /**
     * Argentavis has three entity types: the bird, an egg entity and a thrown egg projectile. Only
     * the first two receive attributes.
     */
    public static final RegistryObject<class_1792> ARGENTAVIS_SPAWN_EGG = ITEMS.register("argentavis_spawn_egg",
            () -> new ArgentavisSpawnEggItem(ARGENTAVIS, 0x3A2F25, 0xD8D0C0, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_DNA = ITEMS.register("argentavis_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_EGG = ITEMS.register("argentavis_egg",
            () -> new ArgentavisEggItem(new class_1792.class_1793()));

    /**
     * This is the egg entity that gets the shared egg attributes. It is separate from the
     * projectile below.
     */
    public static final RegistryObject<class_1299<ArgentavisEgg>> ARGENTAVIS_EGG_ENTITY = ENTITY_TYPES
            .register("argentavis_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(ArgentavisEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("argentavis_egg_entity"));

    /**
     * The explicit <ArgentavisEggProjectile> type argument fixes the builder's type at the head of
     * the chain. The later chained calls give Java no target type to infer it from. The projectile
     * passes 10 to method_27300, where the plant fossil display passes 20. It gets no entry in
     * registerAttributes().
     */
    public static final RegistryObject<class_1299<ArgentavisEggProjectile>> ARGENTAVIS_EGG_PROJECTILE = ENTITY_TYPES
            .register("argentavis_egg_projectile",
                    () -> class_1299.class_1300
                            .<ArgentavisEggProjectile>method_5903(ArgentavisEggProjectile::new, class_1311.field_17715)
                            .method_17687(0.3f, 0.3f)
                            .method_27299(8)
                            .method_27300(10)
                            .method_5905("argentavis_egg_projectile"));

    // =====================================================================
    // Aegirocassis
    // =====================================================================

    public static final RegistryObject<class_1299<Aegirocassis>> AEGIROCASSIS = ENTITY_TYPES
            .register("aegirocassis",
                    () -> class_1299.class_1300
                            .method_5903(Aegirocassis::new, class_1311.field_6300)
                            .method_17687(1.8f, 1.2f)
                            .method_5905("aegirocassis"));

    /**
     * Aegirocassis is a bucket species. It keeps its meat and cooked meat in the shared blocks and
     * has no egg entity here.
     */
    public static final RegistryObject<class_1792> AEGIROCASSIS_SPAWN_EGG = ITEMS.register("aegirocassis_spawn_egg",
            () -> new AegirocassisSpawnEggItem(AEGIROCASSIS, 0x1858B8, 0xC89868, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> AEGIROCASSIS_DNA = ITEMS.register("aegirocassis_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> AEGIROCASSIS_EGG = ITEMS.register("aegirocassis_egg",
            () -> new AegirocassisEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> AEGIROCASSIS_BUCKET = ITEMS.register("aegirocassis_bucket",
            () -> new ArchitecturyMobBucketItem(AEGIROCASSIS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // =====================================================================
    // Xiphactinus
    // =====================================================================

    public static final RegistryObject<class_1299<Xiphactinus>> XIPHACTINUS = ENTITY_TYPES
            .register("xiphactinus",
                    () -> class_1299.class_1300
                            .method_5903(Xiphactinus::new, class_1311.field_6300)
                            .method_17687(0.9f, 0.45f)
                            .method_5905("xiphactinus"));

    /**
     * Xiphactinus follows the same bucket-species layout as Aegirocassis.
     */
    public static final RegistryObject<class_1792> XIPHACTINUS_SPAWN_EGG = ITEMS.register("xiphactinus_spawn_egg",
            () -> new XiphactinusSpawnEggItem(XIPHACTINUS, 0x4A4F54, 0xC8D0D4, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> XIPHACTINUS_DNA = ITEMS.register("xiphactinus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> XIPHACTINUS_EGG = ITEMS.register("xiphactinus_egg",
            () -> new XiphactinusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> XIPHACTINUS_BUCKET = ITEMS.register("xiphactinus_bucket",
            () -> new ArchitecturyMobBucketItem(XIPHACTINUS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    // =====================================================================
    // Supersaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Supersaurus>> SUPERSAURUS = ENTITY_TYPES
            .register("supersaurus",
                    () -> class_1299.class_1300
                            .method_5903(Supersaurus::new, class_1311.field_6294)
                            .method_17687(2.0f, 3.0f)
                            .method_5905("supersaurus"));

    /**
     * Supersaurus has the largest method_17687 values in this file: 2.0f and 3.0f. Its five bones,
     * meat and cooked meat are in the shared blocks below.
     */
    public static final RegistryObject<class_1792> SUPERSAURUS_SPAWN_EGG = ITEMS.register("supersaurus_spawn_egg",
            () -> new SupersaurusSpawnEggItem(SUPERSAURUS, 0x6E8490, 0xD7C9B6, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_DNA = ITEMS.register("supersaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_EGG = ITEMS.register("supersaurus_egg",
            () -> new SupersaurusEggItem(new class_1792.class_1793()));

    /**
     * This is the fourteenth of the fifteen egg entities given the shared egg attributes.
     */
    public static final RegistryObject<class_1299<SupersaurusEgg>> SUPERSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("supersaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(SupersaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("supersaurus_egg_entity"));

    // =====================================================================
    // Camarasaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Camarasaurus>> CAMARASAURUS = ENTITY_TYPES
            .register("camarasaurus",
                    () -> class_1299.class_1300
                            .method_5903(Camarasaurus::new, class_1311.field_6294)
                            .method_17687(1.8f, 2.7f)
                            .method_5905("camarasaurus"));

    /**
     * From Camarasaurus on, species declare their meats and all five bones inside their own
     * section instead of the shared blocks.
     */
    public static final RegistryObject<class_1792> CAMARASAURUS_SPAWN_EGG = ITEMS.register("camarasaurus_spawn_egg",
            () -> new CamarasaurusSpawnEggItem(CAMARASAURUS, 0x6B5845, 0xC9B58D, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_DNA = ITEMS.register("camarasaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_EGG = ITEMS.register("camarasaurus_egg",
            () -> new CamarasaurusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_MEAT = ITEMS.register("camarasaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> CAMARASAURUS_COOKED = ITEMS.register("cooked_camarasaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> CAMARASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_camarasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_ARM_BONE = ITEMS.register("bone_arm_camarasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_LEG_BONE = ITEMS.register("bone_leg_camarasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_TAIL_BONE = ITEMS.register("bone_tail_camarasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CAMARASAURUS_SKULL_BONE = ITEMS.register("bone_skull_camarasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * Camarasaurus declares its egg entity after its bones. Registration order within ENTITY_TYPES
     * follows declaration order, not section headings.
     */
    public static final RegistryObject<class_1299<CamarasaurusEgg>> CAMARASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("camarasaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(CamarasaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("camarasaurus_egg_entity"));

    // =====================================================================
    // Shringasaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Shringasaurus>> SHRINGASAURUS = ENTITY_TYPES
            .register("shringasaurus",
                    () -> class_1299.class_1300
                            .method_5903(Shringasaurus::new, class_1311.field_6294)
                            .method_17687(1.4f, 1.0f)
                            .method_5905("shringasaurus"));

    /**
     * Shringasaurus keeps meat, cooked meat, five bones, egg item and egg entity inside its
     * section.
     */
    public static final RegistryObject<class_1792> SHRINGASAURUS_SPAWN_EGG = ITEMS.register("shringasaurus_spawn_egg",
            () -> new ShringasaurusSpawnEggItem(SHRINGASAURUS, 0x6B5948, 0xC9B58D, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_DNA = ITEMS.register("shringasaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_MEAT = ITEMS.register("shringasaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_COOKED = ITEMS.register("cooked_shringasaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_shringasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_ARM_BONE = ITEMS.register("bone_arm_shringasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_LEG_BONE = ITEMS.register("bone_leg_shringasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_TAIL_BONE = ITEMS.register("bone_tail_shringasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_SKULL_BONE = ITEMS.register("bone_skull_shringasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SHRINGASAURUS_EGG = ITEMS.register("shringasaurus_egg",
            () -> new ShringasaurusEggItem(new class_1792.class_1793()));

    /**
     * Like every egg entity here, this one relies on a matching line in registerAttributes().
     */
    public static final RegistryObject<class_1299<ShringasaurusEgg>> SHRINGASAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("shringasaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(ShringasaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("shringasaurus_egg_entity"));

    // =====================================================================
    // Sinosauropteryx
    // =====================================================================

    public static final RegistryObject<class_1299<Sinosauropteryx>> SINOSAUROPTERYX = ENTITY_TYPES
            .register("sinosauropteryx",
                    () -> class_1299.class_1300
                            .method_5903(Sinosauropteryx::new, class_1311.field_6294)
                            .method_17687(1.1f, 0.8f)
                            .method_5905("sinosauropteryx"));

    /**
     * Sinosauropteryx uses the same self-contained layout as Shringasaurus.
     */
    public static final RegistryObject<class_1792> SINOSAUROPTERYX_SPAWN_EGG = ITEMS.register("sinosauropteryx_spawn_egg",
            () -> new SinosauropteryxSpawnEggItem(SINOSAUROPTERYX, 0x9A5B33, 0xE8D5B0, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_DNA = ITEMS.register("sinosauropteryx_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_MEAT = ITEMS.register("sinosauropteryx_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_COOKED = ITEMS.register("cooked_sinosauropteryx",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_RIB_CAGE = ITEMS.register("bone_ribcage_sinosauropteryx",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_ARM_BONE = ITEMS.register("bone_arm_sinosauropteryx",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_LEG_BONE = ITEMS.register("bone_leg_sinosauropteryx",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_TAIL_BONE = ITEMS.register("bone_tail_sinosauropteryx",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_SKULL_BONE = ITEMS.register("bone_skull_sinosauropteryx",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SINOSAUROPTERYX_EGG = ITEMS.register("sinosauropteryx_egg",
            () -> new SinosauropteryxEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1299<SinosauropteryxEgg>> SINOSAUROPTERYX_EGG_ENTITY = ENTITY_TYPES
            .register("sinosauropteryx_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(SinosauropteryxEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("sinosauropteryx_egg_entity"));

    // =====================================================================
    // Thylacine
    // =====================================================================

    public static final RegistryObject<class_1299<Thylacine>> THYLACINE = ENTITY_TYPES
            .register("thylacine",
                    () -> class_1299.class_1300
                            .method_5903(Thylacine::new, class_1311.field_6294)
                            .method_17687(0.9f, 0.9f)
                            .method_5905("thylacine"));

    /**
     * Thylacine has no egg item or egg entity. Its syringe item takes the egg's place in the tab.
     */
    public static final RegistryObject<class_1792> THYLACINE_SPAWN_EGG = ITEMS.register("thylacine_spawn_egg",
            () -> new ThylacineSpawnEggItem(THYLACINE, 0xC19A6B, 0x6B5138, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_DNA = ITEMS.register("thylacine_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_MEAT = ITEMS.register("thylacine_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> THYLACINE_COOKED = ITEMS.register("cooked_thylacine",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> THYLACINE_RIB_CAGE = ITEMS.register("bone_ribcage_thylacine",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_ARM_BONE = ITEMS.register("bone_arm_thylacine",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_LEG_BONE = ITEMS.register("bone_leg_thylacine",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_TAIL_BONE = ITEMS.register("bone_tail_thylacine",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THYLACINE_SKULL_BONE = ITEMS.register("bone_skull_thylacine",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * The syringe is built with a default class_1793. It is listed in the tab right after DNA,
     * where other species list their egg.
     */
    public static final RegistryObject<class_1792> THYLACINE_SYRINGE = ITEMS.register("thylacine_syringe",
            () -> new ThylacineSyringeItem(new class_1792.class_1793()));

    // =====================================================================
    // Andrewsarchus
    // =====================================================================

    public static final RegistryObject<class_1299<Andrewsarchus>> ANDREWSARCHUS = ENTITY_TYPES
            .register("andrewsarchus",
                    () -> class_1299.class_1300
                            .method_5903(Andrewsarchus::new, class_1311.field_6294)
                            .method_17687(1.7f, 1.5f)
                            .method_5905("andrewsarchus"));

    /**
     * Andrewsarchus uses the same syringe layout as Thylacine.
     */
    public static final RegistryObject<class_1792> ANDREWSARCHUS_SPAWN_EGG = ITEMS.register("andrewsarchus_spawn_egg",
            () -> new AndrewsarchusSpawnEggItem(ANDREWSARCHUS, 0xA5764A, 0xE8C9A0, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_DNA = ITEMS.register("andrewsarchus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_MEAT = ITEMS.register("andrewsarchus_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_COOKED = ITEMS.register("cooked_andrewsarchus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_RIB_CAGE = ITEMS.register("bone_ribcage_andrewsarchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_ARM_BONE = ITEMS.register("bone_arm_andrewsarchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_LEG_BONE = ITEMS.register("bone_leg_andrewsarchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_TAIL_BONE = ITEMS.register("bone_tail_andrewsarchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_SKULL_BONE = ITEMS.register("bone_skull_andrewsarchus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ANDREWSARCHUS_SYRINGE = ITEMS.register("andrewsarchus_syringe",
            () -> new AndrewsarchusSyringeItem(new class_1792.class_1793()));

    // =====================================================================
    // Leptictidium
    // =====================================================================

    public static final RegistryObject<class_1299<Leptictidium>> LEPTICTIDIUM = ENTITY_TYPES
            .register("leptictidium",
                    () -> class_1299.class_1300
                            .method_5903(Leptictidium::new, class_1311.field_6294)
                            .method_17687(0.35f, 0.5f)
                            .method_5905("leptictidium"));

    /**
     * Leptictidium uses the same syringe layout as Thylacine and has the narrowest land-species
     * value passed to method_17687, 0.35f.
     */
    public static final RegistryObject<class_1792> LEPTICTIDIUM_SPAWN_EGG = ITEMS.register("leptictidium_spawn_egg",
            () -> new LeptictidiumSpawnEggItem(LEPTICTIDIUM, 0x9A7955, 0xD8C39A,
                    new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_DNA = ITEMS.register("leptictidium_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_MEAT = ITEMS.register("leptictidium_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_COOKED = ITEMS.register("cooked_leptictidium",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_RIB_CAGE = ITEMS.register("bone_ribcage_leptictidium",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_ARM_BONE = ITEMS.register("bone_arm_leptictidium",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_LEG_BONE = ITEMS.register("bone_leg_leptictidium",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_TAIL_BONE = ITEMS.register("bone_tail_leptictidium",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_SKULL_BONE = ITEMS.register("bone_skull_leptictidium",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> LEPTICTIDIUM_SYRINGE = ITEMS.register("leptictidium_syringe",
            () -> new LeptictidiumSyringeItem(new class_1792.class_1793()));

    // =====================================================================
    // Styracosaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Styracosaurus>> STYRACOSAURUS = ENTITY_TYPES
            .register("styracosaurus",
                    () -> class_1299.class_1300
                            .method_5903(Styracosaurus::new, class_1311.field_6294)
                            .method_17687(2.0f, 1.8f)
                            .method_5905("styracosaurus"));

    /**
     * Styracosaurus uses the self-contained layout with an egg item and an egg entity.
     */
    public static final RegistryObject<class_1792> STYRACOSAURUS_SPAWN_EGG = ITEMS.register("styracosaurus_spawn_egg",
            () -> new StyracosaurusSpawnEggItem(STYRACOSAURUS, 0x8A6A4A, 0xD7C39A, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_DNA = ITEMS.register("styracosaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_MEAT = ITEMS.register("styracosaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_COOKED = ITEMS.register("cooked_styracosaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_styracosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_ARM_BONE = ITEMS.register("bone_arm_styracosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_LEG_BONE = ITEMS.register("bone_leg_styracosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_styracosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_styracosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> STYRACOSAURUS_EGG = ITEMS.register("styracosaurus_egg",
            () -> new StyracosaurusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1299<StyracosaurusEgg>> STYRACOSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("styracosaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(StyracosaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("styracosaurus_egg_entity"));

    // =====================================================================
    // Kentrosaurus
    // =====================================================================

    public static final RegistryObject<class_1299<Kentrosaurus>> KENTROSAURUS = ENTITY_TYPES
            .register("kentrosaurus",
                    () -> class_1299.class_1300
                            .method_5903(Kentrosaurus::new, class_1311.field_6294)
                            .method_17687(1.4f, 1.2f)
                            .method_5905("kentrosaurus"));

    /**
     * Kentrosaurus uses the same self-contained layout as Styracosaurus.
     */
    public static final RegistryObject<class_1792> KENTROSAURUS_SPAWN_EGG = ITEMS.register("kentrosaurus_spawn_egg",
            () -> new KentrosaurusSpawnEggItem(KENTROSAURUS, 0x7A5B33, 0xC9AE85, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_DNA = ITEMS.register("kentrosaurus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_MEAT = ITEMS.register("kentrosaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    public static final RegistryObject<class_1792> KENTROSAURUS_COOKED = ITEMS.register("cooked_kentrosaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> KENTROSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_kentrosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_ARM_BONE = ITEMS.register("bone_arm_kentrosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_LEG_BONE = ITEMS.register("bone_leg_kentrosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_TAIL_BONE = ITEMS.register("bone_tail_kentrosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_SKULL_BONE = ITEMS.register("bone_skull_kentrosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KENTROSAURUS_EGG = ITEMS.register("kentrosaurus_egg",
            () -> new KentrosaurusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1299<KentrosaurusEgg>> KENTROSAURUS_EGG_ENTITY = ENTITY_TYPES
            .register("kentrosaurus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(KentrosaurusEgg::new, class_1311.field_17715)
                            .method_17687(0.8f, 0.8f)
                            .method_5905("kentrosaurus_egg_entity"));

    // =====================================================================
    // Atopodentatus
    // =====================================================================

    public static final RegistryObject<class_1299<Atopodentatus>> ATOPODENTATUS = ENTITY_TYPES
            .register("atopodentatus",
                    () -> class_1299.class_1300
                            .method_5903(Atopodentatus::new, class_1311.field_6300)
                            .method_17687(1.5f, 1.0f)
                            .method_5905("atopodentatus"));

    /**
     * Atopodentatus is the only species with both a bucket and an egg entity. Its bones and cooked
     * meat are declared in the shared blocks below.
     */
    public static final RegistryObject<class_1792> ATOPODENTATUS_SPAWN_EGG = ITEMS.register("atopodentatus_spawn_egg",
            () -> new AtopodentatusSpawnEggItem(ATOPODENTATUS, 0xA98B67, 0xE0C99A, new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ATOPODENTATUS_DNA = ITEMS.register("atopodentatus_dna",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ATOPODENTATUS_EGG = ITEMS.register("atopodentatus_egg",
            () -> new AtopodentatusEggItem(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ATOPODENTATUS_BUCKET = ITEMS.register("atopodentatus_bucket",
            () -> new ArchitecturyMobBucketItem(ATOPODENTATUS, () -> class_3612.field_15910, () -> class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    /**
     * This is the one egg entity built with method_17687(0.6f, 0.6f) instead of 0.8f.
     */
    public static final RegistryObject<class_1299<AtopodentatusEgg>> ATOPODENTATUS_EGG_ENTITY = ENTITY_TYPES
            .register("atopodentatus_egg_entity",
                    () -> class_1299.class_1300
                            .method_5903(AtopodentatusEgg::new, class_1311.field_17715)
                            .method_17687(0.6f, 0.6f)
                            .method_5905("atopodentatus_egg_entity"));

    /**
     * Atopodentatus's raw meat sits in its own section, but its cooked meat is in the shared
     * cooked block.
     */
    public static final RegistryObject<class_1792> ATOPODENTATUS_MEAT = ITEMS.register("atopodentatus_meat",
            () -> new class_1792(rawMeatProperties()));

    // =====================================================================
    // Fossil bones
    // =====================================================================

    // Atopodentatus
    public static final RegistryObject<class_1792> ATOPODENTATUS_SKULL_BONE = ITEMS.register("bone_skull_atopodentatus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * Shared bone blocks start here. They cover the species whose sections above do not declare
     * their own bones.
     */
    public static final RegistryObject<class_1792> ATOPODENTATUS_RIB_CAGE = ITEMS.register("bone_ribcage_atopodentatus",
            () -> new class_1792(new class_1792.class_1793()));

    // Kronosaurus
    public static final RegistryObject<class_1792> KRONOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_kronosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> KRONOSAURUS_ARM_BONE = ITEMS.register("bone_arm_kronosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    // Polycotylus
    public static final RegistryObject<class_1792> POLYCOTYLUS_SKULL_BONE = ITEMS.register("bone_skull_polycotylus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> POLYCOTYLUS_ARM_BONE = ITEMS.register("bone_arm_polycotylus",
            () -> new class_1792(new class_1792.class_1793()));

    // Raltavex
    public static final RegistryObject<class_1792> RALTAVEX_SKULL_BONE = ITEMS.register("bone_skull_raltavex",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> RALTAVEX_ARM_BONE = ITEMS.register("bone_arm_raltavex",
            () -> new class_1792(new class_1792.class_1793()));

    // Corythosaurus
    public static final RegistryObject<class_1792> CORYTHOSAURUS_SKULL_BONE = ITEMS.register("bone_skull_corythosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_ARM_BONE = ITEMS.register("bone_arm_corythosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    // Thanatosdrakon
    public static final RegistryObject<class_1792> THANATOSDRAKON_SKULL_BONE = ITEMS.register("bone_skull_thanatosdrakon",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_ARM_BONE = ITEMS.register("bone_arm_thanatosdrakon",
            () -> new class_1792(new class_1792.class_1793()));

    // Argentavis
    public static final RegistryObject<class_1792> ARGENTAVIS_SKULL_BONE = ITEMS.register("bone_skull_argentavis",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_ARM_BONE = ITEMS.register("bone_arm_argentavis",
            () -> new class_1792(new class_1792.class_1793()));

    // Supersaurus
    public static final RegistryObject<class_1792> SUPERSAURUS_SKULL_BONE = ITEMS.register("bone_skull_supersaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_ARM_BONE = ITEMS.register("bone_arm_supersaurus",
            () -> new class_1792(new class_1792.class_1793()));

    // Arizonasaurus
    public static final RegistryObject<class_1792> ARIZONASAURUS_SKULL_BONE = ITEMS.register("bone_skull_arizonasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * Atopodentatus's bones are spread over several blocks: skull and rib cage first, arm here,
     * leg and tail below.
     */
    public static final RegistryObject<class_1792> ARIZONASAURUS_ARM_BONE = ITEMS.register("bone_arm_arizonasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    // Atopodentatus (skeleton bones)
    public static final RegistryObject<class_1792> ATOPODENTATUS_ARM_BONE = ITEMS.register("bone_arm_atopodentatus",
            () -> new class_1792(new class_1792.class_1793()));

    // ── Leg (Femur) Bones ──
    public static final RegistryObject<class_1792> KRONOSAURUS_LEG_BONE = ITEMS.register("bone_leg_kronosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * In the leg block, each id follows "bone_leg_<species>".
     */
    public static final RegistryObject<class_1792> POLYCOTYLUS_LEG_BONE = ITEMS.register("bone_leg_polycotylus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> RALTAVEX_LEG_BONE = ITEMS.register("bone_leg_raltavex",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_LEG_BONE = ITEMS.register("bone_leg_corythosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_LEG_BONE = ITEMS.register("bone_leg_thanatosdrakon",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_LEG_BONE = ITEMS.register("bone_leg_argentavis",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_LEG_BONE = ITEMS.register("bone_leg_supersaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_LEG_BONE = ITEMS.register("bone_leg_arizonasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ATOPODENTATUS_LEG_BONE = ITEMS.register("bone_leg_atopodentatus",
            () -> new class_1792(new class_1792.class_1793()));

    // ── Tail (Caudal Vertebra) Bones ──
    public static final RegistryObject<class_1792> KRONOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_kronosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * In the tail block, each id follows "bone_tail_<species>".
     */
    public static final RegistryObject<class_1792> POLYCOTYLUS_TAIL_BONE = ITEMS.register("bone_tail_polycotylus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> RALTAVEX_TAIL_BONE = ITEMS.register("bone_tail_raltavex",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_TAIL_BONE = ITEMS.register("bone_tail_corythosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_TAIL_BONE = ITEMS.register("bone_tail_thanatosdrakon",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_TAIL_BONE = ITEMS.register("bone_tail_argentavis",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_TAIL_BONE = ITEMS.register("bone_tail_supersaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_TAIL_BONE = ITEMS.register("bone_tail_arizonasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ATOPODENTATUS_TAIL_BONE = ITEMS.register("bone_tail_atopodentatus",
            () -> new class_1792(new class_1792.class_1793()));

    // Raltavex
    public static final RegistryObject<class_1792> RALTAVEX_MEAT = ITEMS.register("raltavex_meat",
            () -> new class_1792(rawMeatProperties()));

    // Aegirocassis
    public static final RegistryObject<class_1792> AEGIROCASSIS_MEAT = ITEMS.register("aegirocassis_meat",
            () -> new class_1792(rawMeatProperties()));

    // Argentavis
    public static final RegistryObject<class_1792> ARGENTAVIS_MEAT = ITEMS.register("argentavis_meat",
            () -> new class_1792(rawMeatProperties()));

    // Thanatosdrakon
    public static final RegistryObject<class_1792> THANATOSDRAKON_MEAT = ITEMS.register("thanatosdrakon_meat",
            () -> new class_1792(rawMeatProperties()));

    // Kronosaurus
    public static final RegistryObject<class_1792> KRONOSAURUS_MEAT = ITEMS.register("kronosaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Polycotylus
    public static final RegistryObject<class_1792> POLYCOTYLUS_MEAT = ITEMS.register("polycotylus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Corythosaurus
    public static final RegistryObject<class_1792> CORYTHOSAURUS_MEAT = ITEMS.register("corythosaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Gyrodus
    public static final RegistryObject<class_1792> GYRODUS_MEAT = ITEMS.register("gyrodus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Iniopteryx
    public static final RegistryObject<class_1792> INIOPTERYX_MEAT = ITEMS.register("iniopteryx_meat",
            () -> new class_1792(rawMeatProperties()));

    // Heliobatis
    public static final RegistryObject<class_1792> HELIOBATIS_MEAT = ITEMS.register("heliobatis_meat",
            () -> new class_1792(rawMeatProperties()));

    // Ornithoprion
    public static final RegistryObject<class_1792> ORNITHOPRION_MEAT = ITEMS.register("ornithoprion_meat",
            () -> new class_1792(rawMeatProperties()));

    // Sacabambaspis
    public static final RegistryObject<class_1792> SACABAMBASPIS_MEAT = ITEMS.register("sacabambaspis_meat",
            () -> new class_1792(rawMeatProperties()));

    // Xiphactinus
    public static final RegistryObject<class_1792> XIPHACTINUS_MEAT = ITEMS.register("xiphactinus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Supersaurus
    public static final RegistryObject<class_1792> SUPERSAURUS_MEAT = ITEMS.register("supersaurus_meat",
            () -> new class_1792(rawMeatProperties()));

    // Cooked meats
    public static final RegistryObject<class_1792> COTYLORHYNCHUS_COOKED = ITEMS.register("cooked_cotylorhynchus",
            () -> new class_1792(cookedMeatProperties()));

    /**
     * Every item in this block uses cookedMeatProperties(), and its id starts with "cooked_".
     */
    public static final RegistryObject<class_1792> RALTAVEX_COOKED = ITEMS.register("cooked_raltavex",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> AEGIROCASSIS_COOKED = ITEMS.register("cooked_aegirocassis",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> ARGENTAVIS_COOKED = ITEMS.register("cooked_argentavis",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_COOKED = ITEMS.register("cooked_thanatosdrakon",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> KRONOSAURUS_COOKED = ITEMS.register("cooked_kronosaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> POLYCOTYLUS_COOKED = ITEMS.register("cooked_polycotylus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_COOKED = ITEMS.register("cooked_corythosaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> GYRODUS_COOKED = ITEMS.register("cooked_gyrodus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> INIOPTERYX_COOKED = ITEMS.register("cooked_iniopteryx",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> HELIOBATIS_COOKED = ITEMS.register("cooked_heliobatis",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> ORNITHOPRION_COOKED = ITEMS.register("cooked_ornithoprion",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> SACABAMBASPIS_COOKED = ITEMS.register("cooked_sacabambaspis",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> XIPHACTINUS_COOKED = ITEMS.register("cooked_xiphactinus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> SUPERSAURUS_COOKED = ITEMS.register("cooked_supersaurus",
            () -> new class_1792(cookedMeatProperties()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_COOKED = ITEMS.register("cooked_arizonasaurus",
            () -> new class_1792(cookedMeatProperties()));

    /**
     * Atopodentatus's cooked meat is listed in the tab under "Atopodentatus extras", not in its
     * first group.
     */
    public static final RegistryObject<class_1792> ATOPODENTATUS_COOKED = ITEMS.register("cooked_atopodentatus",
            () -> new class_1792(cookedMeatProperties()));

    // Rib Cages
    public static final RegistryObject<class_1792> KRONOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_kronosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    /**
     * The shared rib cage block has no Atopodentatus entry. That rib cage is declared with its
     * skull bone above.
     */
    public static final RegistryObject<class_1792> POLYCOTYLUS_RIB_CAGE = ITEMS.register("bone_ribcage_polycotylus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> RALTAVEX_RIB_CAGE = ITEMS.register("bone_ribcage_raltavex",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> CORYTHOSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_corythosaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> THANATOSDRAKON_RIB_CAGE = ITEMS.register("bone_ribcage_thanatosdrakon",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARGENTAVIS_RIB_CAGE = ITEMS.register("bone_ribcage_argentavis",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> SUPERSAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_supersaurus",
            () -> new class_1792(new class_1792.class_1793()));

    public static final RegistryObject<class_1792> ARIZONASAURUS_RIB_CAGE = ITEMS.register("bone_ribcage_arizonasaurus",
            () -> new class_1792(new class_1792.class_1793()));

    // Custom animation categories for call animations
    public static final AnimationCategory CALL_CATEGORY = AnimationCategory.register("call", null);

    /**
     * The tab is declared after every item it names, because its lambdas use them by simple name.
     * The icon and entry lambdas call get(), so they only work once ITEMS.registerAll() has run.
     * The order of the output calls is the order the entries are handed over. Within a species the
     * entries run spawn egg, DNA, egg or syringe, bucket if any, meat, cooked, then rib cage, arm,
     * leg, tail and skull.
     */
    public static final RegistryObject<class_1761> RALTAVEX_TAB = CREATIVE_MODE_TABS.register(
            "raltavex_tab",
            () -> FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.raltavex"))
                    .method_47320(() -> new class_1799(RALTAVEX_SPAWN_EGG.get()))
                    .method_47317((parameters, output) -> {
                        // Raltavex
                        output.method_45421(RALTAVEX_SPAWN_EGG.get());
                        // Each species group starts with its spawn egg on the line above. Removing
                        // an item field means removing its line here, or the tab no longer
                        // compiles.
                        output.method_45421(RALTAVEX_DNA.get());
                        output.method_45421(RALTAVEX_EGG.get());
                        output.method_45421(RALTAVEX_MEAT.get());
                        output.method_45421(RALTAVEX_COOKED.get());
                        output.method_45421(RALTAVEX_RIB_CAGE.get());
                        output.method_45421(RALTAVEX_ARM_BONE.get());
                        output.method_45421(RALTAVEX_LEG_BONE.get());
                        output.method_45421(RALTAVEX_TAIL_BONE.get());
                        output.method_45421(RALTAVEX_SKULL_BONE.get());

                        // Kronosaurus
                        output.method_45421(KRONOSAURUS_SPAWN_EGG.get());
                        output.method_45421(KRONOSAURUS_DNA.get());
                        output.method_45421(KRONOSAURUS_EGG.get());
                        output.method_45421(KRONOSAURUS_MEAT.get());
                        output.method_45421(KRONOSAURUS_COOKED.get());
                        output.method_45421(KRONOSAURUS_RIB_CAGE.get());
                        output.method_45421(KRONOSAURUS_ARM_BONE.get());
                        output.method_45421(KRONOSAURUS_LEG_BONE.get());
                        output.method_45421(KRONOSAURUS_TAIL_BONE.get());
                        output.method_45421(KRONOSAURUS_SKULL_BONE.get());

                        // Polycotylus
                        output.method_45421(POLYCOTYLUS_SPAWN_EGG.get());
                        output.method_45421(POLYCOTYLUS_DNA.get());
                        output.method_45421(POLYCOTYLUS_EGG.get());
                        output.method_45421(POLYCOTYLUS_MEAT.get());
                        output.method_45421(POLYCOTYLUS_COOKED.get());
                        output.method_45421(POLYCOTYLUS_RIB_CAGE.get());
                        output.method_45421(POLYCOTYLUS_ARM_BONE.get());
                        output.method_45421(POLYCOTYLUS_LEG_BONE.get());
                        output.method_45421(POLYCOTYLUS_TAIL_BONE.get());
                        output.method_45421(POLYCOTYLUS_SKULL_BONE.get());

                        // Sacabambaspis
                        output.method_45421(SACABAMBASPIS_SPAWN_EGG.get());
                        output.method_45421(SACABAMBASPIS_DNA.get());
                        output.method_45421(SACABAMBASPIS_EGG.get());
                        // In bucket species the bucket comes before meat. Sacabambaspis, Gyrodus,
                        // Tullimonstrum, Heliobatis, Ornithoprion, Iniopteryx, Panderichthys,
                        // Cameroceras and Xiphactinus all follow spawn egg, DNA, egg, bucket,
                        // meat, cooked.
                        output.method_45421(SACABAMBASPIS_BUCKET.get());
                        output.method_45421(SACABAMBASPIS_MEAT.get());
                        output.method_45421(SACABAMBASPIS_COOKED.get());

                        // Corythosaurus
                        output.method_45421(CORYTHOSAURUS_SPAWN_EGG.get());
                        output.method_45421(CORYTHOSAURUS_DNA.get());
                        output.method_45421(CORYTHOSAURUS_EGG.get());
                        output.method_45421(CORYTHOSAURUS_MEAT.get());
                        output.method_45421(CORYTHOSAURUS_COOKED.get());
                        output.method_45421(CORYTHOSAURUS_RIB_CAGE.get());
                        output.method_45421(CORYTHOSAURUS_ARM_BONE.get());
                        output.method_45421(CORYTHOSAURUS_LEG_BONE.get());
                        output.method_45421(CORYTHOSAURUS_TAIL_BONE.get());
                        output.method_45421(CORYTHOSAURUS_SKULL_BONE.get());

                        // Gyrodus
                        output.method_45421(GYRODUS_SPAWN_EGG.get());
                        output.method_45421(GYRODUS_DNA.get());
                        output.method_45421(GYRODUS_EGG.get());
                        output.method_45421(GYRODUS_BUCKET.get());
                        output.method_45421(GYRODUS_MEAT.get());
                        output.method_45421(GYRODUS_COOKED.get());

                        // Tullimonstrum
                        output.method_45421(TULLIMONSTRUM_SPAWN_EGG.get());
                        output.method_45421(TULLIMONSTRUM_DNA.get());
                        output.method_45421(TULLIMONSTRUM_EGG.get());
                        output.method_45421(TULLIMONSTRUM_BUCKET.get());
                        output.method_45421(TULLIMONSTRUM_MEAT.get());
                        output.method_45421(TULLIMONSTRUM_COOKED.get());

                        // Heliobatis
                        output.method_45421(HELIOBATIS_SPAWN_EGG.get());
                        output.method_45421(HELIOBATIS_DNA.get());
                        output.method_45421(HELIOBATIS_EGG.get());
                        output.method_45421(HELIOBATIS_BUCKET.get());
                        output.method_45421(HELIOBATIS_MEAT.get());
                        output.method_45421(HELIOBATIS_COOKED.get());

                        // Ornithoprion
                        output.method_45421(ORNITHOPRION_SPAWN_EGG.get());
                        output.method_45421(ORNITHOPRION_DNA.get());
                        output.method_45421(ORNITHOPRION_EGG.get());
                        output.method_45421(ORNITHOPRION_BUCKET.get());
                        output.method_45421(ORNITHOPRION_MEAT.get());
                        output.method_45421(ORNITHOPRION_COOKED.get());

                        // Iniopteryx
                        output.method_45421(INIOPTERYX_SPAWN_EGG.get());
                        output.method_45421(INIOPTERYX_DNA.get());
                        output.method_45421(INIOPTERYX_EGG.get());
                        output.method_45421(INIOPTERYX_BUCKET.get());
                        output.method_45421(INIOPTERYX_MEAT.get());
                        output.method_45421(INIOPTERYX_COOKED.get());

                        // Thanatosdrakon
                        output.method_45421(THANATOSDRAKON_SPAWN_EGG.get());
                        output.method_45421(THANATOSDRAKON_DNA.get());
                        output.method_45421(THANATOSDRAKON_EGG.get());
                        output.method_45421(THANATOSDRAKON_MEAT.get());
                        output.method_45421(THANATOSDRAKON_COOKED.get());
                        output.method_45421(THANATOSDRAKON_RIB_CAGE.get());
                        output.method_45421(THANATOSDRAKON_ARM_BONE.get());
                        output.method_45421(THANATOSDRAKON_LEG_BONE.get());
                        output.method_45421(THANATOSDRAKON_TAIL_BONE.get());
                        output.method_45421(THANATOSDRAKON_SKULL_BONE.get());

                        // Panderichthys
                        output.method_45421(PANDERICTHYS_SPAWN_EGG.get());
                        output.method_45421(PANDERICTHYS_DNA.get());
                        output.method_45421(PANDERICTHYS_EGG.get());
                        output.method_45421(PANDERICTHYS_BUCKET.get());
                        output.method_45421(PANDERICTHYS_MEAT.get());
                        output.method_45421(PANDERICTHYS_COOKED.get());

                        // Cameroceras
                        output.method_45421(CAMEROCERAS_SPAWN_EGG.get());
                        output.method_45421(CAMEROCERAS_DNA.get());
                        output.method_45421(CAMEROCERAS_EGG.get());
                        output.method_45421(CAMEROCERAS_BUCKET.get());
                        output.method_45421(CAMEROCERAS_MEAT.get());
                        output.method_45421(CAMEROCERAS_COOKED.get());

                        // Argentavis
                        output.method_45421(ARGENTAVIS_SPAWN_EGG.get());
                        output.method_45421(ARGENTAVIS_DNA.get());
                        output.method_45421(ARGENTAVIS_EGG.get());
                        output.method_45421(ARGENTAVIS_MEAT.get());
                        output.method_45421(ARGENTAVIS_COOKED.get());
                        output.method_45421(ARGENTAVIS_RIB_CAGE.get());
                        output.method_45421(ARGENTAVIS_ARM_BONE.get());
                        output.method_45421(ARGENTAVIS_LEG_BONE.get());
                        output.method_45421(ARGENTAVIS_TAIL_BONE.get());
                        output.method_45421(ARGENTAVIS_SKULL_BONE.get());

                        // Arizonasaurus
                        output.method_45421(ARIZONASAURUS_SPAWN_EGG.get());
                        output.method_45421(ARIZONASAURUS_DNA.get());
                        output.method_45421(ARIZONASAURUS_EGG.get());
                        output.method_45421(ARIZONASAURUS_MEAT.get());
                        output.method_45421(ARIZONASAURUS_COOKED.get());
                        output.method_45421(ARIZONASAURUS_RIB_CAGE.get());
                        output.method_45421(ARIZONASAURUS_ARM_BONE.get());
                        output.method_45421(ARIZONASAURUS_LEG_BONE.get());
                        output.method_45421(ARIZONASAURUS_TAIL_BONE.get());
                        output.method_45421(ARIZONASAURUS_SKULL_BONE.get());

                        // Cotylorhynchus
                        output.method_45421(COTYLORHYNCHUS_SPAWN_EGG.get());
                        output.method_45421(COTYLORHYNCHUS_DNA.get());
                        output.method_45421(COTYLORHYNCHUS_EGG.get());
                        output.method_45421(COTYLORHYNCHUS_MEAT.get());
                        output.method_45421(COTYLORHYNCHUS_COOKED.get());
                        output.method_45421(COTYLORHYNCHUS_RIB_CAGE.get());
                        output.method_45421(COTYLORHYNCHUS_ARM_BONE.get());
                        output.method_45421(COTYLORHYNCHUS_LEG_BONE.get());
                        output.method_45421(COTYLORHYNCHUS_TAIL_BONE.get());
                        output.method_45421(COTYLORHYNCHUS_SKULL_BONE.get());

                        // Maximite
                        output.method_45421(MAXIMITE_SPAWN_EGG.get());
                        output.method_45421(MAXIMITE_DNA.get());
                        output.method_45421(MAXIMITE_EGG.get());
                        output.method_45421(MAXIMITE_BUCKET.get());
                        // Maximite's group stops at meat, because it has no cooked item.
                        output.method_45421(MAXIMITE_MEAT.get());

                        // Aegirocassis
                        output.method_45421(AEGIROCASSIS_SPAWN_EGG.get());
                        output.method_45421(AEGIROCASSIS_DNA.get());
                        output.method_45421(AEGIROCASSIS_EGG.get());
                        output.method_45421(AEGIROCASSIS_BUCKET.get());
                        output.method_45421(AEGIROCASSIS_MEAT.get());
                        output.method_45421(AEGIROCASSIS_COOKED.get());

                        // Xiphactinus
                        output.method_45421(XIPHACTINUS_SPAWN_EGG.get());
                        output.method_45421(XIPHACTINUS_DNA.get());
                        output.method_45421(XIPHACTINUS_EGG.get());
                        output.method_45421(XIPHACTINUS_BUCKET.get());
                        output.method_45421(XIPHACTINUS_MEAT.get());
                        output.method_45421(XIPHACTINUS_COOKED.get());

                        // Shringasaurus
                        output.method_45421(SHRINGASAURUS_SPAWN_EGG.get());
                        output.method_45421(SHRINGASAURUS_DNA.get());
                        output.method_45421(SHRINGASAURUS_EGG.get());
                        output.method_45421(SHRINGASAURUS_MEAT.get());
                        output.method_45421(SHRINGASAURUS_COOKED.get());
                        output.method_45421(SHRINGASAURUS_RIB_CAGE.get());
                        output.method_45421(SHRINGASAURUS_ARM_BONE.get());
                        output.method_45421(SHRINGASAURUS_LEG_BONE.get());
                        output.method_45421(SHRINGASAURUS_TAIL_BONE.get());
                        output.method_45421(SHRINGASAURUS_SKULL_BONE.get());

                        // Sinosauropteryx
                        output.method_45421(SINOSAUROPTERYX_SPAWN_EGG.get());
                        output.method_45421(SINOSAUROPTERYX_DNA.get());
                        output.method_45421(SINOSAUROPTERYX_EGG.get());
                        output.method_45421(SINOSAUROPTERYX_MEAT.get());
                        output.method_45421(SINOSAUROPTERYX_COOKED.get());
                        output.method_45421(SINOSAUROPTERYX_RIB_CAGE.get());
                        output.method_45421(SINOSAUROPTERYX_ARM_BONE.get());
                        output.method_45421(SINOSAUROPTERYX_LEG_BONE.get());
                        output.method_45421(SINOSAUROPTERYX_TAIL_BONE.get());
                        output.method_45421(SINOSAUROPTERYX_SKULL_BONE.get());

                        // Atopodentatus
                        output.method_45421(ATOPODENTATUS_SPAWN_EGG.get());
                        output.method_45421(ATOPODENTATUS_DNA.get());
                        output.method_45421(ATOPODENTATUS_EGG.get());
                        output.method_45421(ATOPODENTATUS_BUCKET.get());
                        // This first Atopodentatus group ends at meat. Its cooked meat and bones
                        // follow after Leptictidium under "Atopodentatus extras".
                        output.method_45421(ATOPODENTATUS_MEAT.get());

                        // Styracosaurus
                        output.method_45421(STYRACOSAURUS_SPAWN_EGG.get());
                        output.method_45421(STYRACOSAURUS_DNA.get());
                        output.method_45421(STYRACOSAURUS_EGG.get());
                        output.method_45421(STYRACOSAURUS_MEAT.get());
                        output.method_45421(STYRACOSAURUS_COOKED.get());
                        output.method_45421(STYRACOSAURUS_RIB_CAGE.get());
                        output.method_45421(STYRACOSAURUS_ARM_BONE.get());
                        output.method_45421(STYRACOSAURUS_LEG_BONE.get());
                        output.method_45421(STYRACOSAURUS_TAIL_BONE.get());
                        output.method_45421(STYRACOSAURUS_SKULL_BONE.get());

                        // Kentrosaurus
                        output.method_45421(KENTROSAURUS_SPAWN_EGG.get());
                        output.method_45421(KENTROSAURUS_DNA.get());
                        output.method_45421(KENTROSAURUS_EGG.get());
                        output.method_45421(KENTROSAURUS_MEAT.get());
                        output.method_45421(KENTROSAURUS_COOKED.get());
                        output.method_45421(KENTROSAURUS_RIB_CAGE.get());
                        output.method_45421(KENTROSAURUS_ARM_BONE.get());
                        output.method_45421(KENTROSAURUS_LEG_BONE.get());
                        output.method_45421(KENTROSAURUS_TAIL_BONE.get());
                        output.method_45421(KENTROSAURUS_SKULL_BONE.get());

                        // Thylacine
                        output.method_45421(THYLACINE_SPAWN_EGG.get());
                        output.method_45421(THYLACINE_DNA.get());
                        // The syringe is in the slot where egg species list their egg item.
                        output.method_45421(THYLACINE_SYRINGE.get());
                        output.method_45421(THYLACINE_MEAT.get());
                        output.method_45421(THYLACINE_COOKED.get());
                        output.method_45421(THYLACINE_RIB_CAGE.get());
                        output.method_45421(THYLACINE_ARM_BONE.get());
                        output.method_45421(THYLACINE_LEG_BONE.get());
                        output.method_45421(THYLACINE_TAIL_BONE.get());
                        output.method_45421(THYLACINE_SKULL_BONE.get());

                        // Andrewsarchus
                        output.method_45421(ANDREWSARCHUS_SPAWN_EGG.get());
                        output.method_45421(ANDREWSARCHUS_DNA.get());
                        // The syringe is in the slot where egg species list their egg item.
                        output.method_45421(ANDREWSARCHUS_SYRINGE.get());
                        output.method_45421(ANDREWSARCHUS_MEAT.get());
                        output.method_45421(ANDREWSARCHUS_COOKED.get());
                        output.method_45421(ANDREWSARCHUS_RIB_CAGE.get());
                        output.method_45421(ANDREWSARCHUS_ARM_BONE.get());
                        output.method_45421(ANDREWSARCHUS_LEG_BONE.get());
                        output.method_45421(ANDREWSARCHUS_TAIL_BONE.get());
                        output.method_45421(ANDREWSARCHUS_SKULL_BONE.get());

                        // Leptictidium
                        output.method_45421(LEPTICTIDIUM_SPAWN_EGG.get());
                        output.method_45421(LEPTICTIDIUM_DNA.get());
                        // The syringe is in the slot where egg species list their egg item.
                        output.method_45421(LEPTICTIDIUM_SYRINGE.get());
                        output.method_45421(LEPTICTIDIUM_MEAT.get());
                        output.method_45421(LEPTICTIDIUM_COOKED.get());
                        output.method_45421(LEPTICTIDIUM_RIB_CAGE.get());
                        output.method_45421(LEPTICTIDIUM_ARM_BONE.get());
                        output.method_45421(LEPTICTIDIUM_LEG_BONE.get());
                        output.method_45421(LEPTICTIDIUM_TAIL_BONE.get());
                        output.method_45421(LEPTICTIDIUM_SKULL_BONE.get());

                        // Atopodentatus extras
                        output.method_45421(ATOPODENTATUS_COOKED.get());
                        // These Atopodentatus entries are placed after Leptictidium, so in the tab
                        // they appear apart from Atopodentatus's first group. Moving them changes
                        // the tab order but not the set of items.
                        output.method_45421(ATOPODENTATUS_RIB_CAGE.get());
                        output.method_45421(ATOPODENTATUS_ARM_BONE.get());
                        output.method_45421(ATOPODENTATUS_LEG_BONE.get());
                        output.method_45421(ATOPODENTATUS_TAIL_BONE.get());
                        output.method_45421(ATOPODENTATUS_SKULL_BONE.get());

                        // Supersaurus
                        output.method_45421(SUPERSAURUS_SPAWN_EGG.get());
                        output.method_45421(SUPERSAURUS_DNA.get());
                        output.method_45421(SUPERSAURUS_EGG.get());
                        output.method_45421(SUPERSAURUS_MEAT.get());
                        output.method_45421(SUPERSAURUS_COOKED.get());
                        output.method_45421(SUPERSAURUS_RIB_CAGE.get());
                        output.method_45421(SUPERSAURUS_ARM_BONE.get());
                        output.method_45421(SUPERSAURUS_LEG_BONE.get());
                        output.method_45421(SUPERSAURUS_TAIL_BONE.get());
                        output.method_45421(SUPERSAURUS_SKULL_BONE.get());

                        // Camarasaurus
                        output.method_45421(CAMARASAURUS_SPAWN_EGG.get());
                        output.method_45421(CAMARASAURUS_DNA.get());
                        output.method_45421(CAMARASAURUS_EGG.get());
                        output.method_45421(CAMARASAURUS_MEAT.get());
                        output.method_45421(CAMARASAURUS_COOKED.get());
                        output.method_45421(CAMARASAURUS_RIB_CAGE.get());
                        output.method_45421(CAMARASAURUS_ARM_BONE.get());
                        output.method_45421(CAMARASAURUS_LEG_BONE.get());
                        output.method_45421(CAMARASAURUS_TAIL_BONE.get());
                        output.method_45421(CAMARASAURUS_SKULL_BONE.get());
                    })
                    .method_47324());

    /**
     * Entry point that registers everything. It flushes entities before items, items before the
     * tab, and runs attribute registration only after the entity register, since that step reads
     * entity holders with get().
     */
    public static void init() {
        // Entities are flushed before items. Spawn egg and bucket items hold entity
        // RegistryObjects, and registerAttributes() resolves them.
        ENTITY_TYPES.registerAll();
        ITEMS.registerAll();
        SOUND_EVENTS.registerAll();
        // The tab is flushed last, because its display lambda reads item holders registered by
        // ITEMS.registerAll().
        CREATIVE_MODE_TABS.registerAll();

        // This reads RegistryObject values, so it stays after the registerAll calls above. The
        // PlantFossilUseHandler listener added next is a new Fabric event registration. A second
        // init() call would add it a second time.
        RaltavexMod.registerAttributes();

        // Handle plant fossil placement on block use
        UseBlockCallback.EVENT.register((PlantFossilUseHandler::onRightClickBlock));
    }

    /**
     * Gives default attributes to every entity type that needs them. There are 29 species, each
     * from its own createAttributes(), then 15 egg entity types that share one set. The plant
     * fossil display and the egg projectile are left out. Any new living species or egg entity
     * needs its own line here.
     */
    private static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(RALTAVEX.get(), Raltavex.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(KRONOSAURUS.get(), Kronosaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(SACABAMBASPIS.get(), Sacabambaspis.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(GYRODUS.get(), Gyrodus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(TULLIMONSTRUM.get(), Tullimonstrum.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(HELIOBATIS.get(), Heliobatis.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ORNITHOPRION.get(), Ornithoprion.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(INIOPTERYX.get(), Iniopteryx.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(CORYTHOSAURUS.get(), Corythosaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(THANATOSDRAKON.get(), Thanatosdrakon.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(CAMEROCERAS.get(), Cameroceras.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ARGENTAVIS.get(), Argentavis.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ARIZONASAURUS.get(), Arizonasaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(COTYLORHYNCHUS.get(), Cotylorhynchus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(MAXIMITE.get(), Maximite.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(PANDERICTHYS.get(), Panderichthys.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(XIPHACTINUS.get(), Xiphactinus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(AEGIROCASSIS.get(), Aegirocassis.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(SUPERSAURUS.get(), Supersaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(CAMARASAURUS.get(), Camarasaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(SHRINGASAURUS.get(), Shringasaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(SINOSAUROPTERYX.get(), Sinosauropteryx.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(STYRACOSAURUS.get(), Styracosaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(KENTROSAURUS.get(), Kentrosaurus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(THYLACINE.get(), Thylacine.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ANDREWSARCHUS.get(), Andrewsarchus.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(LEPTICTIDIUM.get(), Leptictidium.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ATOPODENTATUS.get(), Atopodentatus.createAttributes().method_26866());
        // Polycotylus is listed last among species even though it is declared early. Order in this
        // list has no effect, because each call names its type directly.
        FabricDefaultAttributeRegistry.register(POLYCOTYLUS.get(), Polycotylus.createAttributes().method_26866());

        // method_26866 is called once, and the resulting class_5132 is passed to all fifteen egg
        // types below, so they share one instance.
        class_5132 eggAttributes = DinosaurEgg.createAttributes().method_26866();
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
    }

    // ── Food property helpers ──

    private static class_1792.class_1793 cookedMeatProperties() {
        // Cooked meat passes 8 and 0.8f to the class_4175 builder, and raw meat passes 3 and 0.3f.
        // In both, the float is the int divided by ten. Each call returns a new builder, and all
        // 28 cooked items share these values, so changing them changes every cooked meat at once.
        return new class_1792.class_1793()
                .method_19265(new class_4174.class_4175()
                        .method_19238(8)
                        .method_19237(0.8f)
                        .method_19242());
    }

    /**
     * Raw meat passes 3 and 0.3f, which are 5 and 0.5f below cooked. All 29 raw meat items use
     * this helper through their suppliers, so it runs once per item during ITEMS.registerAll().
     */
    private static class_1792.class_1793 rawMeatProperties() {
        return new class_1792.class_1793()
                .method_19265(new class_4174.class_4175()
                        .method_19238(3)
                        .method_19237(0.3f)
                        .method_19242());
    }
}
