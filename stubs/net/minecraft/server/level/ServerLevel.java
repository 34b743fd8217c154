// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	public final List<LivingEntity> entities = new ArrayList<>();
	public boolean raining;
	public int sleepingPlayers;

	public boolean isRainingAt(final BlockPos pos) {
		// Rain counts here whenever no block covers the column, ignoring biome precipitation,
		// unlike the game.
		return raining && blocks.keySet().stream().noneMatch(block -> block.x() == pos.x() && block.z() == pos.z() && block.y() >= pos.y());
	}

	public void updateSleepingPlayerList() {
		sleepingPlayers = (int) entities.stream().filter(entity -> entity instanceof Player && entity.isSleeping()).count();
	}

	public <T extends LivingEntity> List<T> getEntitiesOfClass(final Class<T> type, final AABB area, final Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> area.contains(entity.position)).filter(filter).toList();
	}
}
