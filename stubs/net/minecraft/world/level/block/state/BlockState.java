// Stand-in for Minecraft's block state; a fluid of "" is none.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/**
 * One solid flag here decides sturdiness, suffocation and full-cube collision, while the game
 * reads each block's shape.
 */
public record BlockState(Block getBlock, boolean solid, String getFluidState) {
	public static final BlockState AIR = new BlockState(new Block(), false, "");

	public boolean isAir() {
		return this == AIR;
	}

	public boolean isFaceSturdy(final Level level, final BlockPos pos, final Direction face) {
		return solid;
	}

	public boolean isSuffocating(final Level level, final BlockPos pos) {
		return solid;
	}

	public List<AABB> getCollisionShape(final Level level, final BlockPos pos) {
		return solid ? List.of(new AABB(0, 0, 0, 1, 1, 1)) : List.of();
	}
}
