// Stand-in for Minecraft: a height drawn uniformly between two anchors, both included.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public record HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) implements PlacementModifier {
	public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) {
		return new HeightRangePlacement(min, max);
	}

	@Override
	public Stream<BlockPos> getPositions(Random random, BlockPos pos) {
		// Throws if max is below min; Minecraft warns and uses min.
		return Stream.of(new BlockPos(pos.x(), min.y() + random.nextInt(max.y() - min.y() + 1), pos.z()));
	}
}
