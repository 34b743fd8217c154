// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	public boolean creative, spectator;
	public final List<Component> overlay = new ArrayList<>();
	private final FoodData foodData = new FoodData();
	private int sleepCounter;

	public Player(final Level level, final Vec3 position) {
		super(level, position);
	}

	@Override
	public void tick() {
		super.tick();
		sleepCounter = isSleeping() ? sleepCounter + 1 : 0;
	}

	// A bed sleeper has slept long enough after 100 ticks.
	public boolean isSleepingLongEnough() {
		return isSleeping() && sleepCounter >= 100;
	}

	/**
	 * Both flags are ignored here; the game uses them to reset the sleep counter and update the
	 * level's sleeping count.
	 */
	public void stopSleepInBed(final boolean wakeImmediately, final boolean updateLevelForSleepingPlayers) {
		stopSleeping();
	}

	public boolean isCreative() {
		return creative;
	}

	public boolean isSpectator() {
		return spectator;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public void causeFoodExhaustion(final float exhaustion) {
		foodData.exhaustion += exhaustion;
	}

	public void sendOverlayMessage(final Component message) {
		overlay.add(message);
	}
}
