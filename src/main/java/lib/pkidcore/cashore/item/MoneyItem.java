/*
 * Item class that CashoreModItems registers as "money"; its constructor passes tab f_40753_, 64
 * and Rarity.COMMON through Item.Properties, and m_8105_ returns 0 for every stack.
 */
package lib.pkidcore.cashore.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class MoneyItem extends Item {
	public MoneyItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 0;
	}
}
