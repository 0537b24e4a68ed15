// Stand-in for Minecraft: a vein of at most the configured size, within one block of the origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
	public OreFeature(Codec<OreConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		Random random = context.random();
		BlockPos origin = context.origin();
		OreConfiguration config = context.config();
		boolean placed = false;
		for (int i = 0; i < config.size; i++) {
			// Tries land within one block per axis and may repeat, unlike Minecraft's wider veins.
			BlockPos pos = new BlockPos(origin.x() + random.nextInt(3) - 1, origin.y() + random.nextInt(3) - 1, origin.z() + random.nextInt(3) - 1);
			if (config.target.m_7715_(level.getBlockState(pos), random)) {
				level.setBlock(pos, config.state);
				placed = true;
			}
		}
		return placed;
	}
}
