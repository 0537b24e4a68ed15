// Stand-in for Minecraft: stone, deepslate, netherrack and end stone.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block f_50069_ = rock(), f_152550_ = rock(), f_50134_ = rock(), f_50259_ = rock();

	private static Block rock() {
		return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}
}
