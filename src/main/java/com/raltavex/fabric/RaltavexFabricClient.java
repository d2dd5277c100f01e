package com.raltavex.fabric;

import com.raltavex.RaltavexMod;
import com.raltavex.client.CreativeTabFilters;
import com.raltavex.client.FreezeWatchdog;
import com.raltavex.client.model.ThinCubeUvModelFactory;
import com.raltavex.client.renderer.AegirocassisRenderer;
import com.raltavex.client.renderer.AndrewsarchusRenderer;
import com.raltavex.client.renderer.ArgentavisEggProjectileRenderer;
import com.raltavex.client.renderer.ArgentavisEggRenderer;
import com.raltavex.client.renderer.ArgentavisRenderer;
import com.raltavex.client.renderer.ArizonasaurusEggRenderer;
import com.raltavex.client.renderer.ArizonasaurusRenderer;
import com.raltavex.client.renderer.AtopodentatusEggRenderer;
import com.raltavex.client.renderer.AtopodentatusRenderer;
import com.raltavex.client.renderer.CamarasaurusEggRenderer;
import com.raltavex.client.renderer.CamarasaurusRenderer;
import com.raltavex.client.renderer.CamerocerasRenderer;
import com.raltavex.client.renderer.CorythosaurusEggRenderer;
import com.raltavex.client.renderer.CorythosaurusRenderer;
import com.raltavex.client.renderer.CotylorhynchusEggRenderer;
import com.raltavex.client.renderer.CotylorhynchusRenderer;
import com.raltavex.client.renderer.GyrodusRenderer;
import com.raltavex.client.renderer.HeliobatisRenderer;
import com.raltavex.client.renderer.IniopteryxRenderer;
import com.raltavex.client.renderer.KentrosaurusEggRenderer;
import com.raltavex.client.renderer.KentrosaurusRenderer;
import com.raltavex.client.renderer.KronosaurusEggRenderer;
import com.raltavex.client.renderer.KronosaurusRenderer;
import com.raltavex.client.renderer.LeptictidiumRenderer;
import com.raltavex.client.renderer.MaximiteRenderer;
import com.raltavex.client.renderer.OrnithoprionRenderer;
import com.raltavex.client.renderer.PanderichthysRenderer;
import com.raltavex.client.renderer.PlantFossilDisplayRenderer;
import com.raltavex.client.renderer.PolycotylusEggRenderer;
import com.raltavex.client.renderer.PolycotylusRenderer;
import com.raltavex.client.renderer.SacabambaspisRenderer;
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
import com.raltavex.client.renderer.ThanatosdrakonEggRenderer;
import com.raltavex.client.renderer.ThanatosdrakonRenderer;
import com.raltavex.client.renderer.ThylacineRenderer;
import com.raltavex.client.renderer.TullimonstrumRenderer;
import com.raltavex.client.renderer.XiphactinusRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import software.bernie.geckolib.util.GeckoLibUtil;

public class RaltavexFabricClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// The model factory is tied to the "raltavex" namespace, so it applies only to this
		// mod's GeckoLib models. It is added before any renderer is registered.
		GeckoLibUtil.addCustomBakedModelFactory("raltavex", new ThinCubeUvModelFactory());
		CreativeTabFilters.register();
		FreezeWatchdog.init();
		
		// Each creature is registered together with its egg entity, if it has one. Creatures
		// without an egg type get only their own line. An entity type left out of this list has no
		// renderer on this client.
		EntityRendererRegistry.register(RaltavexMod.RALTAVEX.get(), RaltavexRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.RALTAVEX_EGG_ENTITY.get(), RaltavexEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.KRONOSAURUS.get(), KronosaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.KRONOSAURUS_EGG_ENTITY.get(), KronosaurusEggRenderer::new);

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

		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS.get(), ArgentavisRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS_EGG_ENTITY.get(), ArgentavisEggRenderer::new);
		// Argentavis has a third entity type, the egg projectile, and it needs its own renderer
		// next to the creature and the egg.
		EntityRendererRegistry.register(RaltavexMod.ARGENTAVIS_EGG_PROJECTILE.get(), ArgentavisEggProjectileRenderer::new);
		// The plant fossil display is not a creature but is still an entity type, so it needs a
		// renderer here too.
		EntityRendererRegistry.register(RaltavexMod.PLANT_FOSSIL_DISPLAY.get(), PlantFossilDisplayRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ARIZONASAURUS.get(), ArizonasaurusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ARIZONASAURUS_EGG_ENTITY.get(), ArizonasaurusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.COTYLORHYNCHUS.get(), CotylorhynchusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.COTYLORHYNCHUS_EGG_ENTITY.get(), CotylorhynchusEggRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.MAXIMITE.get(), MaximiteRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.PANDERICTHYS.get(), PanderichthysRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.XIPHACTINUS.get(), XiphactinusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.AEGIROCASSIS.get(), AegirocassisRenderer::new);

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

		EntityRendererRegistry.register(RaltavexMod.THYLACINE.get(), ThylacineRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ANDREWSARCHUS.get(), AndrewsarchusRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.LEPTICTIDIUM.get(), LeptictidiumRenderer::new);

		EntityRendererRegistry.register(RaltavexMod.ATOPODENTATUS.get(), AtopodentatusRenderer::new);
		EntityRendererRegistry.register(RaltavexMod.ATOPODENTATUS_EGG_ENTITY.get(), AtopodentatusEggRenderer::new);

		// The Supersaurus egg is registered here rather than next to SUPERSAURUS. Registration
		// order does not pair renderers; each call is keyed by its own entity type.
		EntityRendererRegistry.register(RaltavexMod.SUPERSAURUS_EGG_ENTITY.get(), SupersaurusEggRenderer::new);
	}
}
