// Stand-in for Minecraft's monster.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Monster extends LivingEntity {
	/**
	 * Minecraft's takes an entity type and level, not a position.
	 */
	public Monster(final Level level, final Vec3 position) {
		super(level, position);
	}

	public boolean isPreventingPlayerRest(final ServerLevel level, final Player player) {
		return true;
	}
}
