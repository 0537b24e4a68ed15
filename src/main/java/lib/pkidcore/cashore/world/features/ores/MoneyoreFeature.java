/*
 * Generates ore made of the MONEY_ORE block, using the same level key and height range as
 * DeepslateMoneyOreFeature but a different target block and ore. feature() creates the instance
 * and registers a configured and a placed feature that depend on it, keeping all three in static
 * fields for placedFeature(). m_142674_ lets OreFeature place ore only in the one level key held
 * by generate_dimensions. The nested rule test says which blocks may be replaced, and its type is
 * registered during common setup.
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

public class MoneyoreFeature extends OreFeature {
	public static MoneyoreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new MoneyoreFeature();
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("cashore:money_ore", FEATURE,
						new OreConfiguration(MoneyoreFeatureRuleTest.INSTANCE, CashoreModBlocks.MONEY_ORE.get().m_49966_(), 8));
		// Depends on CONFIGURED_FEATURE being set just above; passes 2 to CountPlacement and
		// anchors 0 and 32 to HeightRangePlacement.
		PLACED_FEATURE =
				PlacementUtils.m_206509_("cashore:money_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(2), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(32))));
		return FEATURE;
	}

	/**
	 * Null until feature() has run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Single level key, Level.f_46428_, that m_142674_ requires of the generating world.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public MoneyoreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * If the key from world.m_6018_().m_46472_() is not in generate_dimensions, returns false
	 * without placing anything; otherwise OreFeature does the work.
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
	 * Rule test used by the ore configuration; registered on the mod bus so init runs at common
	 * setup.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD) private static class MoneyoreFeatureRuleTest extends RuleTest {
		static final MoneyoreFeatureRuleTest INSTANCE = new MoneyoreFeatureRuleTest();
		/**
		 * The unit codec encodes nothing and always decodes to INSTANCE.
		 */
		private static final Codec<MoneyoreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<MoneyoreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ under this id; m_7319_ reports the same
			// object as this test's type.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cashore:money_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Sets base_blocks on first use rather than at construction, ignores random, and returns
		 * true only if blockAt's m_60734_ is Blocks.f_50069_.
		 */
		@Override public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_50069_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		@Override protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
