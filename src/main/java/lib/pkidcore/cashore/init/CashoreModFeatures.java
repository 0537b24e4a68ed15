/*
 * Registers one feature per money ore, and on every biome load appends each ore's placed feature
 * to that biome's underground-ore step when the ore accepts the biome. The four ore classes'
 * static feature() suppliers are called only when feature registration fires on the mod bus, while
 * placedFeature() is called again for each biome event. addFeaturesToBiomes is found through the
 * class annotation, whose default bus is Forge's game bus, not the mod bus.
 */
package lib.pkidcore.cashore.init;

import java.util.Set;

import lib.pkidcore.cashore.world.features.ores.DeepslateMoneyOreFeature;
import lib.pkidcore.cashore.world.features.ores.EndmoneyoreFeature;
import lib.pkidcore.cashore.world.features.ores.MoneyoreFeature;
import lib.pkidcore.cashore.world.features.ores.NethermoneyoreFeature;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Adds each ore's placed feature to the biomes its GENERATE_BIOMES names, or to all when null.
 */
@Mod.EventBusSubscriber public class CashoreModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "cashore");
	public static final RegistryObject<Feature<?>> MONEY_ORE = REGISTRY.register("money_ore", MoneyoreFeature::feature);
	public static final RegistryObject<Feature<?>> DEEPSLATE_MONEY_ORE = REGISTRY.register("deepslate_money_ore", DeepslateMoneyOreFeature::feature);
	public static final RegistryObject<Feature<?>> NETHER_MONEY_ORE = REGISTRY.register("nether_money_ore", NethermoneyoreFeature::feature);
	public static final RegistryObject<Feature<?>> END_MONEY_ORE = REGISTRY.register("end_money_ore", EndmoneyoreFeature::feature);

	/**
	 * Runs once per loaded biome; each ore is tested on its own, so one biome may receive any
	 * number of the four features, from none to all.
	 */
	@SubscribeEvent public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		add(event, MoneyoreFeature.GENERATE_BIOMES, MoneyoreFeature.placedFeature());
		add(event, DeepslateMoneyOreFeature.GENERATE_BIOMES, DeepslateMoneyOreFeature.placedFeature());
		add(event, NethermoneyoreFeature.GENERATE_BIOMES, NethermoneyoreFeature.placedFeature());
		add(event, EndmoneyoreFeature.GENERATE_BIOMES, EndmoneyoreFeature.placedFeature());
	}

	private static void add(BiomeLoadingEvent event, Set<ResourceLocation> biomes, Holder<PlacedFeature> feature) {
		// A null set admits every biome; otherwise the biome's full id must be in it, so a set
		// holding only minecraft:nether_wastes lets the feature into that one biome and no other.
		if (biomes == null || biomes.contains(event.getName()))
			event.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).add(feature);
	}
}
