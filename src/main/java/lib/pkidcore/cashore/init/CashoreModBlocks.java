/*
 * Declares four blocks in the cashore namespace, each queued through the one ore helper with
 * identical properties; the RegistryObject fields resolve only after block registration has fired
 * on the bus that CashoreMod hands to REGISTRY, and reading them earlier throws.
 */
package lib.pkidcore.cashore.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The four money ores: plain stone-material blocks with an ore's hardness.
 */
public class CashoreModBlocks {
	/**
	 * Must stay above the ore fields: static initialisers run top to bottom, and ore() registers
	 * through REGISTRY.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cashore");
	public static final RegistryObject<Block> MONEY_ORE = ore("money_ore");
	public static final RegistryObject<Block> DEEPSLATE_MONEY_ORE = ore("deepslate_money_ore");
	public static final RegistryObject<Block> NETHER_MONEY_ORE = ore("nether_money_ore");
	public static final RegistryObject<Block> END_MONEY_ORE = ore("end_money_ore");

	private static RegistryObject<Block> ore(String name) {
		return REGISTRY.register(name, () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3f, 3f)));
	}
}
