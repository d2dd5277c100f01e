/*
 * Sets up the client side of the Fabric build. When the game calls the client entry point, it
 * installs a custom baked-model factory for the mod's GeckoLib namespace and runs two client
 * helpers. It then registers a settings screen factory and binds a renderer provider to each of
 * the mod's entity types. The entity types come from static holders on RaltavexMod, and get() is
 * called on them right here. Fabric runs client entry points after common ones such as
 * RaltavexFabric, which calls RaltavexMod.init() first. The class keeps no state of its own;
 * everything is handed to outside registries in one pass.
 */
package com.raltavex.fabric;

import com.raltavex.RaltavexMod;
import com.raltavex.client.AddonConfigScreen;
import com.raltavex.client.CreativeTabFilters;
import com.raltavex.client.FreezeWatchdog;
import com.raltavex.client.model.ThinCubeUvModelFactory;
import com.raltavex.client.renderer.AcrocanthosaurusEggRenderer;
import com.raltavex.client.renderer.AcrocanthosaurusRenderer;
import com.raltavex.client.renderer.AegirocassisRenderer;
import com.raltavex.client.renderer.AlaskacephaleEggRenderer;
import com.raltavex.client.renderer.AlaskacephaleRenderer;
import com.raltavex.client.renderer.AllosaurusAnaxEggRenderer;
import com.raltavex.client.renderer.AllosaurusAnaxRenderer;
import com.raltavex.client.renderer.AndrewsarchusRenderer;
import com.raltavex.client.renderer.ArgentavisEggProjectileRenderer;
import com.raltavex.client.renderer.ArgentavisEggRenderer;
import com.raltavex.client.renderer.ArgentavisRenderer;
import com.raltavex.client.renderer.ArizonasaurusEggRenderer;
import com.raltavex.client.renderer.ArizonasaurusRenderer;
import com.raltavex.client.renderer.AtopodentatusEggRenderer;
import com.raltavex.client.renderer.AtopodentatusRenderer;
import com.raltavex.client.renderer.BaryonyxEggRenderer;
import com.raltavex.client.renderer.BaryonyxRenderer;
import com.raltavex.client.renderer.BisonLatifronsRenderer;
import com.raltavex.client.renderer.BoneShardFossilDisplayRenderer;
import com.raltavex.client.renderer.CamarasaurusEggRenderer;
import com.raltavex.client.renderer.CamarasaurusRenderer;
import com.raltavex.client.renderer.CamerocerasRenderer;
import com.raltavex.client.renderer.CarcharodontosaurusEggRenderer;
import com.raltavex.client.renderer.CarcharodontosaurusRenderer;
import com.raltavex.client.renderer.CorythosaurusEggRenderer;
import com.raltavex.client.renderer.CorythosaurusRenderer;
import com.raltavex.client.renderer.CorythosaurusSkeletonDisplayRenderer;
import com.raltavex.client.renderer.CotylorhynchusEggRenderer;
import com.raltavex.client.renderer.CotylorhynchusRenderer;
import com.raltavex.client.renderer.CronopioRenderer;
import com.raltavex.client.renderer.DakotaraptorEggRenderer;
import com.raltavex.client.renderer.DakotaraptorRenderer;
import com.raltavex.client.renderer.DiscokeryxRenderer;
import com.raltavex.client.renderer.DreadnoughtusEggRenderer;
import com.raltavex.client.renderer.DreadnoughtusRenderer;
import com.raltavex.client.renderer.DryoRenderer;
import com.raltavex.client.renderer.EryopsEggRenderer;
import com.raltavex.client.renderer.EryopsRenderer;
import com.raltavex.client.renderer.GyrodusRenderer;
import com.raltavex.client.renderer.HaidomyrmexEggRenderer;
import com.raltavex.client.renderer.HaidomyrmexRenderer;
import com.raltavex.client.renderer.HeliobatisRenderer;
import com.raltavex.client.renderer.HydrodamalisGigasRenderer;
import com.raltavex.client.renderer.IchthyovenatorEggRenderer;
import com.raltavex.client.renderer.IchthyovenatorRenderer;
import com.raltavex.client.renderer.IndominusRexEggRenderer;
import com.raltavex.client.renderer.IndominusRexRenderer;
import com.raltavex.client.renderer.IniopteryxRenderer;
import com.raltavex.client.renderer.KentrosaurusEggRenderer;
import com.raltavex.client.renderer.KentrosaurusRenderer;
import com.raltavex.client.renderer.KimmeridgebrachypteraeshnidiumEggRenderer;
import com.raltavex.client.renderer.KimmeridgebrachypteraeshnidiumRenderer;
import com.raltavex.client.renderer.KronosaurusEggRenderer;
import com.raltavex.client.renderer.KronosaurusRenderer;
import com.raltavex.client.renderer.KronosaurusSkeletonDisplayRenderer;
import com.raltavex.client.renderer.LeptictidiumRenderer;
import com.raltavex.client.renderer.LeptictidiumSkeletonDisplayRenderer;
import com.raltavex.client.renderer.LisowiciaEggRenderer;
import com.raltavex.client.renderer.LisowiciaRenderer;
import com.raltavex.client.renderer.MachairoceratopsEggRenderer;
import com.raltavex.client.renderer.MachairoceratopsRenderer;
import com.raltavex.client.renderer.MajungasaurusEggRenderer;
import com.raltavex.client.renderer.MajungasaurusRenderer;
import com.raltavex.client.renderer.MaximiteRenderer;
import com.raltavex.client.renderer.MiracinonyxRenderer;
import com.raltavex.client.renderer.MiragaiaEggRenderer;
import com.raltavex.client.renderer.MiragaiaRenderer;
import com.raltavex.client.renderer.OrnithoprionRenderer;
import com.raltavex.client.renderer.PanderichthysRenderer;
import com.raltavex.client.renderer.ParaceratheriumRenderer;
import com.raltavex.client.renderer.PassengerPigeonEggProjectileRenderer;
import com.raltavex.client.renderer.PassengerPigeonRenderer;
import com.raltavex.client.renderer.PlantFossilDisplayRenderer;
import com.raltavex.client.renderer.PolycotylusEggRenderer;
import com.raltavex.client.renderer.PolycotylusRenderer;
import com.raltavex.client.renderer.PulmonoscorpiusRenderer;
import com.raltavex.client.renderer.SacabambaspisRenderer;
import com.raltavex.client.renderer.ScipionyxEggRenderer;
import com.raltavex.client.renderer.ScipionyxRenderer;
import com.raltavex.client.renderer.ShringasaurusEggRenderer;
import com.raltavex.client.renderer.ShringasaurusRenderer;
import com.raltavex.client.renderer.SinosauropteryxEggRenderer;
import com.raltavex.client.renderer.SinosauropteryxRenderer;
import com.raltavex.client.renderer.StyracosaurusEggRenderer;
import com.raltavex.client.renderer.StyracosaurusRenderer;
import com.raltavex.client.renderer.SupersaurusEggRenderer;
import com.raltavex.client.renderer.SupersaurusRenderer;
import com.raltavex.client.renderer.RaltavexEggRenderer;
import com.raltavex.client.renderer.RaltavexRenderer;
import com.raltavex.client.renderer.ThalassodromeusEggRenderer;
import com.raltavex.client.renderer.ThalassodromeusRenderer;
import com.raltavex.client.renderer.ThanatosdrakonEggRenderer;
import com.raltavex.client.renderer.ThanatosdrakonRenderer;
import com.raltavex.client.renderer.ThylacineRenderer;
import com.raltavex.client.renderer.TroodonEggRenderer;
import com.raltavex.client.renderer.TroodonRenderer;
import com.raltavex.client.renderer.TullimonstrumRenderer;
import com.raltavex.client.renderer.TylocephalonyxRenderer;
import com.raltavex.client.renderer.XiphactinusRenderer;
import com.raltavex.client.renderer.ZupaysaurusEggRenderer;
import com.raltavex.client.renderer.ZupaysaurusRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Has no fields or constructor logic. The loader creates it and calls its single method.
 */
public class RaltavexFabricClient implements ClientModInitializer {

	/**
	 * Runs only in the client environment. That is why renderer, model and screen classes are
	 * referenced here and not in RaltavexFabric. Nothing is returned and no instance state
	 * changes; each line only hands something to an outside registry.
	 */
	@Override
	public void onInitializeClient() {
		// The model factory is tied to the "raltavex" namespace, so it applies only to this
		// mod's GeckoLib models. It is added before any renderer is registered.
		GeckoLibUtil.addCustomBakedModelFactory("raltavex", new ThinCubeUvModelFactory());
		// Called after the model factory and before any renderer binding. None of the renderer
		// calls below take its result, so they do not depend on it.
		CreativeTabFilters.register();
		// Initialised once here, next to the other client helpers. Moving it after the renderer
		// block would not change which renderer each type gets, since no call below reads anything
		// from it.
		FreezeWatchdog.init();
		// Supplies the mod's settings screen through Forge's ConfigScreenFactory extension point.
		// The outer supplier builds the factory only when asked. Each time a screen is requested,
		// the inner lambda ignores the Minecraft instance and passes only the parent screen to
		// AddonConfigScreen, so every request gets a new screen object.
		ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
				() -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new AddonConfigScreen(parent)));
		
		// Each call pairs one entity type with a renderer provider. The constructor reference is
		// not invoked now: the registry keeps it, and the game calls it later with a renderer
		// context to build the renderer for that type. Only get() on the holder runs now, during
		// client init.
		EntityRendererRegistry.register(RaltavexMod.RALTAVEX.get(), RaltavexRenderer::new);
		// Egg entities are entity types of their own with their own renderer class. So every
		// creature whose egg is an entity needs a second call like this one, and an egg type left
		// out here gets no renderer from this method.
		EntityRendererRegistry.register(RaltavexMod.RALTAVEX_EGG_ENTITY.get(), RaltavexEggRenderer::new);

		// Kronosaurus also has a skeleton display type, bound further down with the other
		// displays. The adult, the egg and the display are three separate entity types, each with
		// its own renderer.
		EntityRendererRegistry.register(RaltavexMod.KRONOSAURUS.get(), KronosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.KRONOSAURUS_EGG_ENTITY.get(), KronosaurusEggRenderer::new);

		// Gets a single call because no egg entity type is bound for this creature here. The same
		// holds for the other one-line entries below.
		EntityRendererRegistry.register(RaltavexMod.SACABAMBASPIS.get(), SacabambaspisRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.GYRODUS.get(), GyrodusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.TULLIMONSTRUM.get(), TullimonstrumRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.HELIOBATIS.get(), HeliobatisRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ORNITHOPRION.get(), OrnithoprionRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.INIOPTERYX.get(), IniopteryxRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.CORYTHOSAURUS.get(), CorythosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.CORYTHOSAURUS_EGG_ENTITY.get(), CorythosaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.THANATOSDRAKON.get(), ThanatosdrakonRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.THANATOSDRAKON_EGG_ENTITY.get(), ThanatosdrakonEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.CAMEROCERAS.get(), CamerocerasRenderer::new);

		// Argentavis gets three calls: the adult, the placed egg entity and the thrown egg
		// projectile.
		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS.get(), ArgentavisRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS_EGG_ENTITY.get(), ArgentavisEggRenderer::new);
		// The thrown egg is a different entity type from ARGENTAVIS_EGG_ENTITY, so it needs its
		// own renderer even though it belongs to the same creature. The passenger pigeon near the
		// end follows the same projectile pattern.
		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS_EGG_PROJECTILE.get(), ArgentavisEggProjectileRenderer::new);
		// Display entity types for fossils and skeletons are grouped here rather than beside their
		// creatures. The grouping is only for reading, since each call stands on its own.
		EntityRendererRegistry.register(RaltavexMod.PLANT_FOSSIL_DISPLAY.get(), PlantFossilDisplayRenderer::new);
		// The bone shard and skeleton displays are entity types too, each with its own renderer.
		EntityRendererRegistry.register(RaltavexMod.BONE_SHARD_FOSSIL_DISPLAY.get(), BoneShardFossilDisplayRenderer::new);
		// Skeleton displays are bound for Corythosaurus, Kronosaurus and Leptictidium only. Each
		// uses a renderer class separate from the one bound to the living creature elsewhere in
		// this method.
		EntityRendererRegistry.register(RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get(), CorythosaurusSkeletonDisplayRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get(), KronosaurusSkeletonDisplayRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get(), LeptictidiumSkeletonDisplayRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ARIZONASAURUS.get(), ArizonasaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ARIZONASAURUS_EGG_ENTITY.get(), ArizonasaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.COTYLORHYNCHUS.get(), CotylorhynchusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.COTYLORHYNCHUS_EGG_ENTITY.get(), CotylorhynchusEggRenderer::new);

		// Maximite through Aegirocassis have one call each, so only their adult entity type gets a
		// renderer from this method.
		EntityRendererRegistry.register(RaltavexMod.MAXIMITE.get(), MaximiteRenderer::new);

		// The holder is named PANDERICTHYS while the renderer class is PanderichthysRenderer. The
		// holder must be written exactly as it is declared on RaltavexMod for this line to
		// compile.
		EntityRendererRegistry.register(RaltavexMod.PANDERICTHYS.get(), PanderichthysRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.XIPHACTINUS.get(), XiphactinusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.AEGIROCASSIS.get(), AegirocassisRenderer::new);

		// Supersaurus is the one creature whose egg renderer is not bound right beside it; its egg
		// is bound by the last call of this method.
		EntityRendererRegistry.register(RaltavexMod.SUPERSAURUS.get(), SupersaurusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.CAMARASAURUS.get(), CamarasaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.CAMARASAURUS_EGG_ENTITY.get(), CamarasaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.SHRINGASAURUS.get(), ShringasaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.SHRINGASAURUS_EGG_ENTITY.get(), ShringasaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.SINOSAUROPTERYX.get(), SinosauropteryxRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.SINOSAUROPTERYX_EGG_ENTITY.get(), SinosauropteryxEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.POLYCOTYLUS.get(), PolycotylusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.POLYCOTYLUS_EGG_ENTITY.get(), PolycotylusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.STYRACOSAURUS.get(), StyracosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.STYRACOSAURUS_EGG_ENTITY.get(), StyracosaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.KENTROSAURUS.get(), KentrosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.KENTROSAURUS_EGG_ENTITY.get(), KentrosaurusEggRenderer::new);

		// Thylacine, Andrewsarchus and Leptictidium get only an adult renderer here.
		// Leptictidium's skeleton display was already bound above with its own renderer.
		EntityRendererRegistry.register(RaltavexMod.THYLACINE.get(), ThylacineRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ANDREWSARCHUS.get(), AndrewsarchusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.LEPTICTIDIUM.get(), LeptictidiumRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ATOPODENTATUS.get(), AtopodentatusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ATOPODENTATUS_EGG_ENTITY.get(), AtopodentatusEggRenderer::new);

		// From here to Zupaysaurus every creature is bound together with its egg entity, adult
		// first. The order inside a pair carries no meaning for the registry.
		EntityRendererRegistry.register(RaltavexMod.ACROCANTHOSAURUS.get(), AcrocanthosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ACROCANTHOSAURUS_EGG_ENTITY.get(), AcrocanthosaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ALASKACEPHALE.get(), AlaskacephaleRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ALASKACEPHALE_EGG_ENTITY.get(), AlaskacephaleEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ALLOSAURUSANAX.get(), AllosaurusAnaxRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ALLOSAURUSANAX_EGG_ENTITY.get(), AllosaurusAnaxEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.BARYONYX.get(), BaryonyxRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.BARYONYX_EGG_ENTITY.get(), BaryonyxEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.CARCHARODONTOSAURUS.get(), CarcharodontosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.CARCHARODONTOSAURUS_EGG_ENTITY.get(), CarcharodontosaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.DAKOTARAPTOR.get(), DakotaraptorRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.DAKOTARAPTOR_EGG_ENTITY.get(), DakotaraptorEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.DREADNOUGHTUS.get(), DreadnoughtusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.DREADNOUGHTUS_EGG_ENTITY.get(), DreadnoughtusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ERYOPS.get(), EryopsRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ERYOPS_EGG_ENTITY.get(), EryopsEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.HAIDOMYRMEX.get(), HaidomyrmexRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.HAIDOMYRMEX_EGG_ENTITY.get(), HaidomyrmexEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ICHTHYOVENATOR.get(), IchthyovenatorRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ICHTHYOVENATOR_EGG_ENTITY.get(), IchthyovenatorEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.INDOMINUSREX.get(), IndominusRexRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.INDOMINUSREX_EGG_ENTITY.get(), IndominusRexEggRenderer::new);

		// The generic signature of register ties the provider to the entity type passed beside it.
		// If a renderer class is typed to its own entity, putting it on the wrong line is rejected
		// at build time, not at render time.
		EntityRendererRegistry.register(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM.get(), KimmeridgebrachypteraeshnidiumRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG_ENTITY.get(), KimmeridgebrachypteraeshnidiumEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.LISOWICIA.get(), LisowiciaRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.LISOWICIA_EGG_ENTITY.get(), LisowiciaEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.MACHAIROCERATOPS.get(), MachairoceratopsRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.MACHAIROCERATOPS_EGG_ENTITY.get(), MachairoceratopsEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.MAJUNGASAURUS.get(), MajungasaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.MAJUNGASAURUS_EGG_ENTITY.get(), MajungasaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.MIRAGAIA.get(), MiragaiaRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.MIRAGAIA_EGG_ENTITY.get(), MiragaiaEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.SCIPIONYX.get(), ScipionyxRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.SCIPIONYX_EGG_ENTITY.get(), ScipionyxEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.THALASSODROMEUS.get(), ThalassodromeusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.THALASSODROMEUS_EGG_ENTITY.get(), ThalassodromeusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.TROODON.get(), TroodonRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.TROODON_EGG_ENTITY.get(), TroodonEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ZUPAYSAURUS.get(), ZupaysaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ZUPAYSAURUS_EGG_ENTITY.get(), ZupaysaurusEggRenderer::new);

		// From here to the end no egg entity type is bound for these creatures, apart from the
		// pigeon's thrown egg and the Supersaurus egg in the last call.
		EntityRendererRegistry.register(RaltavexMod.HYDRODAMALIS.get(), HydrodamalisGigasRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.PULMONOSCORPIUS.get(), PulmonoscorpiusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.BISONLATIFRONS.get(), BisonLatifronsRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.CRONOPIO.get(), CronopioRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.DISCOKERYX.get(), DiscokeryxRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.MIRACINONYX.get(), MiracinonyxRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.PARACERATHERIUM.get(), ParaceratheriumRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.TYLOCEPHALONYX.get(), TylocephalonyxRenderer::new);

		// The pigeon gets a thrown egg projectile renderer but no egg entity renderer in this
		// method. Argentavis, by contrast, has both.
		EntityRendererRegistry.register(RaltavexMod.PASSENGER_PIGEON.get(), PassengerPigeonRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.PASSENGER_PIGEON_EGG_PROJECTILE.get(), PassengerPigeonEggProjectileRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.DRYO.get(), DryoRenderer::new);

		// Bound apart from SUPERSAURUS above. Its position does not matter, because each call
		// binds one type on its own, so it could sit beside its creature with no change in
		// behaviour. Like every other registration, it must still run inside this method at client
		// init.
		EntityRendererRegistry.register(RaltavexMod.SUPERSAURUS_EGG_ENTITY.get(), SupersaurusEggRenderer::new);
	}
}
