// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel {
	Level m_6018_();

	BlockState getBlockState(BlockPos pos);

	/**
	 * The game's version also takes update flags and returns a boolean.
	 */
	void setBlock(BlockPos pos, BlockState state);
}
