/*
 * Registers the mod's items in a "cashore" item registry: one BlockItem for each of four ore
 * blocks from CashoreModBlocks, all placed in tab f_40749_, plus MONEY, which is built by
 * MoneyItem.
 */
package lib.pkidcore.cashore.init;

import lib.pkidcore.cashore.item.MoneyItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CashoreModItems {
	/**
	 * Must stay above the other fields, because Java runs static initializers in order and block()
	 * reads REGISTRY; declared lower, it would still be null there.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cashore");
	public static final RegistryObject<Item> MONEY_ORE = block(CashoreModBlocks.MONEY_ORE, CreativeModeTab.f_40749_);
	public static final RegistryObject<Item> DEEPSLATE_MONEY_ORE = block(CashoreModBlocks.DEEPSLATE_MONEY_ORE, CreativeModeTab.f_40749_);
	public static final RegistryObject<Item> NETHER_MONEY_ORE = block(CashoreModBlocks.NETHER_MONEY_ORE, CreativeModeTab.f_40749_);
	public static final RegistryObject<Item> END_MONEY_ORE = block(CashoreModBlocks.END_MONEY_ORE, CreativeModeTab.f_40749_);
	public static final RegistryObject<Item> MONEY = REGISTRY.register("money", () -> new MoneyItem());

	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// The item takes the m_135815_ value of the block's id as its name. block.get() sits
		// inside the supplier, so it runs only when the registry builds items, and by then the
		// block has to be registered.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
