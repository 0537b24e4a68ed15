/*
 * Generates ore made of the DEEPSLATE_MONEY_ORE block. feature() creates the feature instance,
 * then registers a configured feature and a placed feature built on it, and keeps all three in
 * static fields that placedFeature() later hands out. When the world is generated, m_142674_ lets
 * OreFeature place ore only in the one level key held by generate_dimensions. The nested rule test
 * decides which existing blocks the ore may replace, and its type is registered during common
 * setup.
 */
package lib.pkidcore.cashore.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import lib.pkidcore.cashore.init.CashoreModBlocks;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class DeepslateMoneyOreFeature extends OreFeature {
	public static DeepslateMoneyOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new DeepslateMoneyOreFeature();
		// Calls get() on the ore block, so feature() can only run once
		// CashoreModBlocks.DEEPSLATE_MONEY_ORE is registered; 8 is the int argument of
		// OreConfiguration.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("cashore:deepslate_money_ore", FEATURE,
				new OreConfiguration(DeepslateMoneyOreFeatureRuleTest.INSTANCE, CashoreModBlocks.DEEPSLATE_MONEY_ORE.get().m_49966_(), 8));
		// Must come after CONFIGURED_FEATURE is assigned, because it wraps that holder; it passes
		// 2 to CountPlacement and anchors 0 and 32 to HeightRangePlacement.
		PLACED_FEATURE =
				PlacementUtils.m_206509_("cashore:deepslate_money_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(2), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(32))));
		return FEATURE;
	}

	/**
	 * Returns null until feature() has run, so callers must order their calls after it.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds the single level key Level.f_46428_ that m_142674_ checks the generating world
	 * against.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public DeepslateMoneyOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Returns false and places nothing when the key from world.m_6018_().m_46472_() is missing
	 * from generate_dimensions; otherwise OreFeature handles the unchanged context.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_())) {
			return false;
		}
		return super.m_142674_(context);
	}

	/**
	 * Rule test passed to the ore configuration; subscribing to the mod bus makes init run during
	 * common setup.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD) private static class DeepslateMoneyOreFeatureRuleTest extends RuleTest {
		static final DeepslateMoneyOreFeatureRuleTest INSTANCE = new DeepslateMoneyOreFeatureRuleTest();
		/**
		 * Codec.unit stores no data and decodes to the shared INSTANCE every time.
		 */
		private static final Codec<DeepslateMoneyOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<DeepslateMoneyOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ under this id; m_7319_ returns the same
			// object, which ties the test to its registered type.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cashore:deepslate_money_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Builds base_blocks on the first call instead of at construction, ignores random, and
		 * returns true only when blockAt's m_60734_ is Blocks.f_152550_.
		 */
		@Override public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_152550_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		@Override protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
