/*
 * Drives ground sleeping through the Example helpers. Each case starts from two solid blocks,
 * GROUND and the one north of it, with a sneaking player above GROUND. It then right-clicks
 * GROUND's top face and checks what follows.
 */
package br.com.zalrerix.groundsleep;

import static org.junit.jupiter.api.Assertions.*;
import static standin.Example.*;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GroundSleepTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own level and player.
	 */
	private final ServerLevel level = new ServerLevel();
	private final ServerPlayer player = player(level);

	GroundSleepTest() {
		ground(level);
	}

	// A player asleep in a bed, whom the mod leaves to the game.
	private static ServerPlayer bedSleeper() {
		// Its own instance keeps the bed out of the caller's level, and sleep starts directly,
		// without a click.
		final GroundSleepTest test = new GroundSleepTest();
		test.level.blocks.put(GROUND, new BlockState(new BedBlock(), false, ""));
		test.player.startSleeping(GROUND);
		return test.player;
	}

	@Test
	void liesDownOnTheGround() {
		assertEquals(InteractionResult.SUCCESS, click(player));
		assertEquals(Optional.of(GROUND), player.getSleepingPos());
		// FoodData starts at 20, so lying down costs one food point.
		assertEquals(19, player.getFoodData().getFoodLevel());
		assertEquals(1, level.sleepingPlayers);
		assertEquals(List.of(Component.nullToEmpty("Voce se deitou no chao.")), player.overlay);
	}

	@Test
	void staysAsleepAndRestsFor160TicksOnTheGroundAnd100InABed() {
		click(player);
		// GROUND holds stone, not a bed, so ticking would wake the player unless
		// LivingEntityMixin's checkBedExists hook answers true.
		tick(player, 159);
		assertFalse(player.isSleepingLongEnough());
		// A bed sleeper has rested enough after 100 ticks, but the ground needs 60 more: false at
		// 159, true at 160.
		tick(player, 1);
		assertTrue(player.isSleepingLongEnough());
		final ServerPlayer bedSleeper = bedSleeper();
		tick(bedSleeper, 100);
		assertTrue(bedSleeper.isSleepingLongEnough());
	}

	@Test
	void wakesSlowedOnceFromTheGroundOnly() {
		click(player);
		player.stopSleepInBed(false, true);
		// This second stop comes after the player is already awake, and it must not add another
		// Slowness.
		player.stopSleepInBed(false, true);
		assertEquals(List.of(new MobEffectInstance(MobEffects.SLOWNESS, 100, 0, false, true, true)), player.effects);
		final ServerPlayer bedSleeper = bedSleeper();
		bedSleeper.stopSleepInBed(false, true);
		assertEquals(List.of(), bedSleeper.effects);
	}

	@Test
	void refusesWithAMessageOrLeavesTheClickToTheGame() {
		// Each key is the overlay message expected once its setup breaks one condition; the empty
		// key means no message and a click left to the game.
		final Map<String, Consumer<GroundSleepTest>> cases = Map.of(
				"Precisa de dois blocos firmes e livres para deitar.", test -> test.level.blocks.remove(GROUND.relative(Direction.NORTH)),
				"Voce esta tomando chuva.", test -> test.level.raining = true,
				"Tem monstros por perto.", test -> test.level.entities.add(new Monster(test.level, new Vec3(5.0D, 1.0D, 5.0D))),
				"So da para dormir quando uma cama tambem permitiria.", test -> test.level.night = false,
				"Nao da para dormir agora.", test -> test.player.passenger = true,
				"", test -> test.player.shiftKeyDown = false);
		cases.forEach((message, setup) -> {
			// Map.of has no set order, so each case builds its own instance.
			final GroundSleepTest test = new GroundSleepTest();
			setup.accept(test);
			assertEquals(InteractionResult.PASS, click(test.player), message);
			assertFalse(test.player.isSleeping(), message);
			assertEquals(message.isEmpty() ? List.of() : List.of(Component.nullToEmpty(message)), test.player.overlay);
		});
	}

	@Test
	void creativeSkipsMonstersAndFoodAndFoodStopsAtZero() {
		player.creative = true;
		level.entities.add(new Monster(level, new Vec3(0.5D, 1.0D, 0.5D)));
		assertEquals(InteractionResult.SUCCESS, click(player));
		assertEquals(20, player.getFoodData().getFoodLevel());
		// A fresh instance leaves out the monster and the creative mode set above.
		final ServerPlayer hungry = new GroundSleepTest().player;
		hungry.getFoodData().setFoodLevel(0);
		click(hungry);
		assertEquals(0, hungry.getFoodData().getFoodLevel());
	}
}
