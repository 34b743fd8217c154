// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	/**
	 * Minecraft's constructor takes a server, level and profile, not a position.
	 */
	public ServerPlayer(final Level level, final Vec3 position) {
		super(level, position);
	}
}
