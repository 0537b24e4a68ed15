/*
 * Attaches the block, item and feature deferred registers to the mod event bus when the mod is
 * constructed, so their entries are created only once registration fires on that bus.
 */
package lib.pkidcore.cashore;

import lib.pkidcore.cashore.init.CashoreModBlocks;
import lib.pkidcore.cashore.init.CashoreModFeatures;
import lib.pkidcore.cashore.init.CashoreModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cashore") public class CashoreMod {
	public CashoreMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CashoreModBlocks.REGISTRY.register(bus);
		CashoreModItems.REGISTRY.register(bus);
		CashoreModFeatures.REGISTRY.register(bus);
	}
}
