// Stand-in for Minecraft: a dimension's rock, by position, and the blocks written over it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements WorldGenLevel {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = new ResourceKey<>(new ResourceLocation("the_end"));
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Function<BlockPos, BlockState> rock;
	private final ResourceKey<Level> dimension;

	public Level(ResourceKey<Level> dimension, Function<BlockPos, BlockState> rock) {
		this.dimension = dimension;
		this.rock = rock;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public Level m_6018_() {
		return this;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// Unlike Minecraft, no height limit applies here.
		return blocks.getOrDefault(pos, rock.apply(pos));
	}

	@Override
	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}
}
