// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.attribute.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public BedRule bedRule = BedRule.WHEN_DARK;
	public boolean night = true;

	public boolean isClientSide() {
		// Always server-side here, unlike the game's client levels.
		return false;
	}

	public BlockState getBlockState(final BlockPos pos) {
		return blocks.getOrDefault(pos, BlockState.AIR);
	}

	public Level environmentAttributes() {
		return this;
	}

	public BedRule getValue(final EnvironmentAttributes attribute, final BlockPos pos) {
		return bedRule;
	}
}
