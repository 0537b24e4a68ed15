/*
 * Generates ore made of the END_MONEY_ORE block. feature() builds the feature, then registers a
 * configured and a placed feature for it, and stores the three in static fields; placedFeature()
 * hands out the placed one. During generation, m_142674_ allows OreFeature to run only in the
 * level key Level.f_46430_. The nested rule test limits replacement to one block, and its type is
 * registered at common setup so the codec can refer to it.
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

public class EndmoneyoreFeature extends OreFeature {
	public static EndmoneyoreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new EndmoneyoreFeature();
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("cashore:end_money_ore", FEATURE,
						new OreConfiguration(EndmoneyoreFeatureRuleTest.INSTANCE, CashoreModBlocks.END_MONEY_ORE.get().m_49966_(), 8));
		// Assigned after CONFIGURED_FEATURE, which it wraps; CountPlacement receives 4 and
		// HeightRangePlacement is anchored at 0 and 128.
		PLACED_FEATURE =
				PlacementUtils.m_206509_("cashore:end_money_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(4), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(128))));
		return FEATURE;
	}

	/**
	 * Gives back null if feature() has not been called yet.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * The one level key, Level.f_46430_, in which m_142674_ allows placement.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46430_);

	public EndmoneyoreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Stops with false, placing nothing, when the world's m_6018_().m_46472_() key is not in
	 * generate_dimensions; otherwise the call passes through to OreFeature.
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
	 * Rule test for this ore's configuration; on the mod event bus, so init fires with
	 * FMLCommonSetupEvent.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD) private static class EndmoneyoreFeatureRuleTest extends RuleTest {
		static final EndmoneyoreFeatureRuleTest INSTANCE = new EndmoneyoreFeatureRuleTest();
		/**
		 * A unit codec, so every decode yields the shared INSTANCE.
		 */
		private static final Codec<EndmoneyoreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<EndmoneyoreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent public static void init(FMLCommonSetupEvent event) {
			// Puts CUSTOM_MATCH into Registry.f_122861_ under this id; m_7319_ returns that same
			// type object.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cashore:end_money_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Fills base_blocks on the first call instead of at construction, does not use random, and
		 * matches only when blockAt's m_60734_ is Blocks.f_50259_.
		 */
		@Override public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_50259_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		@Override protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
