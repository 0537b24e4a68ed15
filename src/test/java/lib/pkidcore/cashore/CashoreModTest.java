/*
 * Loads the mod once through Launcher before any test, then checks the static registries and event
 * buses that loading fills: ids and object identity of blocks, items and features, furnace burn
 * times, where ore lands in generated levels, and the match rule test types. No test changes that
 * loaded state; all of them depend on load succeeding.
 */
package lib.pkidcore.cashore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import lib.pkidcore.cashore.init.CashoreModBlocks;
import lib.pkidcore.cashore.init.CashoreModItems;
import lib.pkidcore.cashore.item.MoneyItem;
import lib.pkidcore.cashore.world.features.ores.DeepslateMoneyOreFeature;
import lib.pkidcore.cashore.world.features.ores.EndmoneyoreFeature;
import lib.pkidcore.cashore.world.features.ores.MoneyoreFeature;
import lib.pkidcore.cashore.world.features.ores.NethermoneyoreFeature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** Each job of the mod, loaded by the stand-in launcher as Forge would load it. */
class CashoreModTest {
	/**
	 * The index of each path here is the index of that ore in configured(); the registration and
	 * codec loops pair the two lists by that index.
	 */
	private static final List<String> ORES = List.of("money_ore", "deepslate_money_ore", "nether_money_ore", "end_money_ore");

	@BeforeAll static void load() throws Exception {
		Launcher.load();
	}

	/** Each ore's configured feature, in the order of ORES; filled when the features are registered. */
	private static List<Holder<ConfiguredFeature<OreConfiguration, ?>>> configured() {
		return List.of(MoneyoreFeature.CONFIGURED_FEATURE, DeepslateMoneyOreFeature.CONFIGURED_FEATURE, NethermoneyoreFeature.CONFIGURED_FEATURE, EndmoneyoreFeature.CONFIGURED_FEATURE);
	}

	@Test void registersTheOresTheirItemsMoneyAndTheFeatures() {
		for (int i = 0; i < ORES.size(); i++) {
			ResourceLocation id = new ResourceLocation("cashore", ORES.get(i));
			Block block = assertInstanceOf(Block.class, ForgeRegistries.BLOCKS.get(id));
			assertSame(block, assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.get(id)).getBlock());
			// Identity, not equality: the feature registered under the id must be the very object
			// inside that ore's configured feature.
			assertSame(configured().get(i).value().feature(), ForgeRegistries.FEATURES.get(id));
		}
		assertInstanceOf(MoneyItem.class, ForgeRegistries.ITEMS.get(new ResourceLocation("cashore:money")));
		// Exact sizes of the registries: 4 blocks, 5 items (four block items plus money) and 4
		// features, so any extra or missing entry fails here.
		assertEquals(List.of(4, 5, 4), List.of(ForgeRegistries.BLOCKS.entries().size(), ForgeRegistries.ITEMS.entries().size(), ForgeRegistries.FEATURES.entries().size()));
	}

	@Test void onlyMoneyBurnsInTheFurnace() {
		assertEquals(20, Launcher.burnTime(CashoreModItems.MONEY.get()));
		// -1 is the event's value when no listener sets a burn time, so no listener may give the
		// ore's block item one.
		assertEquals(-1, Launcher.burnTime(CashoreModItems.MONEY_ORE.get()));
	}

	/** Where each ore may stand: a vein reaches one block past the height its feature draws. */
	record Rule(ResourceKey<Level> dimension, Block rock, int lowest, int highest) {}

	@Test void eachOreGeneratesOnlyInItsDimensionOverItsRockWithinItsHeights() {
		// With OreFeature's offset of -1 to 1 on each axis, bounds of -1 and 33 accept veins drawn
		// at heights 0 to 32 and reject any vein centred outside them.
		Map<Block, Rule> rules = Map.of(
				CashoreModBlocks.MONEY_ORE.get(), new Rule(Level.f_46428_, Blocks.f_50069_, -1, 33),
				CashoreModBlocks.DEEPSLATE_MONEY_ORE.get(), new Rule(Level.f_46428_, Blocks.f_152550_, -1, 33),
				CashoreModBlocks.NETHER_MONEY_ORE.get(), new Rule(Level.f_46429_, Blocks.f_50134_, -1, 257),
				CashoreModBlocks.END_MONEY_ORE.get(), new Rule(Level.f_46430_, Blocks.f_50259_, -1, 129));
		Set<Block> seen = new HashSet<>();
		for (long seed = 0; seed < 10; seed++) {
			for (ResourceKey<Level> dimension : Launcher.DIMENSIONS) {
				Level level = Launcher.generate(dimension, seed);
				level.blocks.forEach((pos, state) -> {
					// level.blocks holds only what features wrote; a block that is not one of the
					// four gives a null rule, and the next line then fails with a
					// NullPointerException.
					Rule rule = rules.get(state.m_60734_());
					assertEquals(dimension, rule.dimension());
					// level.rock gives the rock that was at the position before generation, so
					// this checks what the ore replaced; Launcher's overworld rock changes at y 8,
					// splitting the two overworld ores there.
					assertSame(rule.rock(), level.rock.apply(pos).m_60734_());
					assertTrue(pos.y() >= rule.lowest() && pos.y() <= rule.highest(), pos::toString);
					seen.add(state.m_60734_());
				});
			}
		}
		assertEquals(rules.keySet(), seen);

		// The rock is the overworld ore's own rock but the key is the nether, so only a check of
		// the dimension inside the feature can make it refuse.
		Level nether = new Level(Level.f_46429_, pos -> Blocks.f_50069_.m_49966_());
		assertFalse(MoneyoreFeature.FEATURE.m_142674_(new FeaturePlaceContext<>(nether, new Random(0), new BlockPos(0, 16, 0), configured().get(0).value().config())));
		assertTrue(nether.blocks.isEmpty());
	}

	@Test void commonSetupRegistersEachRuleTestTypeWhoseCodecGivesTheFeaturesRuleTest() {
		for (int i = 0; i < ORES.size(); i++) {
			ResourceLocation id = new ResourceLocation("cashore", ORES.get(i) + "_match");
			// The id is the ore path plus _match, for example cashore:money_ore_match; decoding
			// null with that type's codec must return the same RuleTest instance the ore's
			// configuration targets.
			assertSame(configured().get(i).value().config().target, Registry.f_122861_.get(id).codec().decode(null));
		}
	}
}
