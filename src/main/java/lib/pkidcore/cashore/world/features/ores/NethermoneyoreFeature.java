/*
 * Generates ore made of the NETHER_MONEY_ORE block. feature() creates the feature, then registers
 * a configured feature and a placed feature around it, and keeps the three in static fields;
 * placedFeature() returns the placed one. At generation time, m_142674_ lets OreFeature act only
 * in level key Level.f_46429_. The nested rule test restricts which block the ore may replace, and
 * its type is registered at common setup so the codec has a registered type.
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

public class NethermoneyoreFeature extends OreFeature {
	public static NethermoneyoreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new NethermoneyoreFeature();
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("cashore:nether_money_ore", FEATURE,
						new OreConfiguration(NethermoneyoreFeatureRuleTest.INSTANCE, CashoreModBlocks.NETHER_MONEY_ORE.get().m_49966_(), 8));
		// Wraps the CONFIGURED_FEATURE holder, so it has to be assigned second; CountPlacement
		// gets 8 and HeightRangePlacement is anchored at 0 and 256.
		PLACED_FEATURE =
				PlacementUtils.m_206509_("cashore:nether_money_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256))));
		return FEATURE;
	}

	/**
	 * Yields null if called before feature().
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Only level key, Level.f_46429_, where m_142674_ lets ore be placed.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	public NethermoneyoreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Returns false with nothing placed when the world's m_6018_().m_46472_() key is outside
	 * generate_dimensions; otherwise it hands the context to OreFeature.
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
	 * Rule test for this configuration; mod-bus subscription makes init run on
	 * FMLCommonSetupEvent.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD) private static class NethermoneyoreFeatureRuleTest extends RuleTest {
		static final NethermoneyoreFeatureRuleTest INSTANCE = new NethermoneyoreFeatureRuleTest();
		/**
		 * Unit codec: no fields are written, and decoding always gives INSTANCE.
		 */
		private static final Codec<NethermoneyoreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<NethermoneyoreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ under this id; m_7319_ returns the same
			// instance, linking the test to that registration.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cashore:nether_money_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Creates base_blocks on the first call rather than at construction, leaves random unused,
		 * and is true only when blockAt's m_60734_ is Blocks.f_50134_.
		 */
		@Override public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_50134_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		@Override protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
