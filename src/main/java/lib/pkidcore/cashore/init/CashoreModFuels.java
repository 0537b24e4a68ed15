/*
 * Listens on the Forge event bus for furnace fuel lookups and gives a stack whose m_41720_ is the
 * MONEY item a burn time of 20; other stacks keep theirs.
 */
package lib.pkidcore.cashore.init;

import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber public class CashoreModFuels {
	@SubscribeEvent public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		if (event.getItemStack().m_41720_() == CashoreModItems.MONEY.get())
			event.setBurnTime(20);
	}
}
