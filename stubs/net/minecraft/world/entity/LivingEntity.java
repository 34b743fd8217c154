// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
	public Vec3 position;
	public Direction facing = Direction.NORTH;
	public boolean alive = true, passenger, shiftKeyDown;
	public final List<MobEffectInstance> effects = new ArrayList<>();
	private final UUID uuid = UUID.randomUUID();
	private final Level level;
	private Optional<BlockPos> sleepingPos = Optional.empty();

	public LivingEntity(final Level level, final Vec3 position) {
		this.level = level;
		this.position = position;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
	}

	public Direction getDirection() {
		return facing;
	}

	public boolean isAlive() {
		return alive;
	}

	public boolean isPassenger() {
		return passenger;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public Optional<BlockPos> getSleepingPos() {
		return sleepingPos;
	}

	public boolean isSleeping() {
		return sleepingPos.isPresent();
	}

	/**
	 * Only the sleeping position is set here; the game also sets the sleeping pose, moves the
	 * entity onto the bed and marks a bed occupied.
	 */
	public void startSleeping(final BlockPos pos) {
		sleepingPos = Optional.of(pos);
	}

	public void stopSleeping() {
		sleepingPos = Optional.empty();
	}

	public void addEffect(final MobEffectInstance effect) {
		effects.add(effect);
	}

	// As in the game, a sleeper whose sleeping position holds no bed is woken.
	public void tick() {
		if (isSleeping() && !checkBedExists()) {
			stopSleeping();
		}
	}

	private boolean checkBedExists() {
		return sleepingPos.map(pos -> level.getBlockState(pos).getBlock() instanceof BedBlock).orElse(false);
	}
}
