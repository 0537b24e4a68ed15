// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;

public record CountPlacement(int count) implements PlacementModifier {
	public static CountPlacement m_191628_(int count) {
		return new CountPlacement(count);
	}

	@Override
	public Stream<BlockPos> getPositions(Random random, BlockPos pos) {
		// A negative count throws here, where the game gives no positions.
		return Stream.generate(() -> pos).limit(count);
	}
}
