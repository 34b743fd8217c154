/*
 * Lets a sneaking player with an empty main hand lie down on the top face of a non-bed block and
 * sleep there. tryStart first runs the cheap click checks and then validateStart's world checks.
 * Only when both pass does it record the player's UUID in a shared set, start sleeping, zero the
 * sleep counter, take food and refresh the level's sleeper list. isGroundSleeping and
 * consumeGroundSleeping read and clear that set, so a player counts as a ground sleeper from the
 * start until the entry is removed.
 */
package br.com.zalrerix.groundsleep;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class GroundSleep {
	/**
	 * Sleep ticks a ground sleeper needs before the sleep counts as long enough; 160 ticks is 8
	 * seconds at the standard 20 ticks per second.
	 */
	public static final int GROUND_SLEEP_TICKS = 160;

	/**
	 * Length of the Slowness given on waking: 100 ticks, or 5 seconds.
	 */
	private static final int WAKE_SLOWNESS_TICKS = 100;
	/**
	 * Food points removed on lying down; drainFood clamps the result so the food level never goes
	 * below 0.
	 */
	private static final int FOOD_COST = 1;
	// Players that lay down on the ground instead of in a bed.
	private static final Set<UUID> GROUND_SLEEPERS = ConcurrentHashMap.newKeySet();

	private GroundSleep() {
	}

	/**
	 * Returns true only when ground sleep actually began; every rejection returns false, and only
	 * rejections from validateStart show a message.
	 */
	public static boolean tryStart(final ServerPlayer player, final Level level, final ItemStack stack, final InteractionHand hand, final BlockHitResult hit) {
		// Client side, off hand, a held item, not sneaking, spectators and clicks on any face but
		// the top all return quietly.
		if (level.isClientSide() || hand != InteractionHand.MAIN_HAND || !stack.isEmpty() || !player.isShiftKeyDown() || player.isSpectator() || hit.getDirection() != Direction.UP) {
			return false;
		}

		final BlockPos groundPos = hit.getBlockPos();
		final BlockState groundState = level.getBlockState(groundPos);
		// A click on a bed is left to normal bed handling.
		if (groundState.getBlock() instanceof BedBlock) {
			return false;
		}

		// The pattern match checks and casts at once, because validation needs ServerLevel
		// methods.
		if (!(level instanceof final ServerLevel serverLevel)) {
			return false;
		}

		final String problem = validateStart(player, serverLevel, groundPos);
		if (problem != null) {
			show(player, problem);
			return false;
		}

		// Recording the UUID first means isGroundSleeping is already true once startSleeping marks
		// the player asleep.
		GROUND_SLEEPERS.add(player.getUUID());
		player.startSleeping(groundPos);
		((GroundSleepPlayerAccess) player).groundsleep$setSleepCounter(0);
		drainFood(player);
		// Refreshes the level's sleeper list so the new sleeper is counted.
		serverLevel.updateSleepingPlayerList();
		show(player, "Voce se deitou no chao.");
		return true;
	}

	/**
	 * Both conditions are needed, so a stale UUID left in the set does not count once the player
	 * is awake.
	 */
	public static boolean isGroundSleeping(final Player player) {
		return player.isSleeping() && GROUND_SLEEPERS.contains(player.getUUID());
	}

	/**
	 * Returns true only if the player was in the set, and removes them so the caller acts once per
	 * ground sleep.
	 */
	public static boolean consumeGroundSleeping(final Player player) {
		return GROUND_SLEEPERS.remove(player.getUUID());
	}

	/**
	 * True for any sleeping entity whose sleep position holds a block other than a bed, whether or
	 * not it started through tryStart; an absent position gives false.
	 */
	public static boolean isNonBedSleeping(final LivingEntity entity) {
		if (!entity.isSleeping()) {
			return false;
		}

		return entity.getSleepingPos()
				.map(pos -> !(entity.level().getBlockState(pos).getBlock() instanceof BedBlock))
				.orElse(false);
	}

	/**
	 * The result useItemOn gives when ground sleep started, so the clicked block is not used.
	 */
	public static InteractionResult successResult() {
		return InteractionResult.SUCCESS;
	}

	public static void applyWakePenalty(final Player player) {
		// Amplifier 0 is Slowness I; ambient is false, and particles and the icon are shown.
		player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, WAKE_SLOWNESS_TICKS, 0, false, true, true));
	}

	/**
	 * Returns the first failing check's message, or null when all checks pass; only the first
	 * problem is shown, so the order decides which message the player sees.
	 */
	private static String validateStart(final ServerPlayer player, final ServerLevel level, final BlockPos groundPos) {
		if (player.isSleeping() || !player.isAlive() || player.isPassenger()) {
			return "Nao da para dormir agora.";
		}

		// Uses the same bed rule that a bed at the clicked position would be judged by.
		final BedRule bedRule = level.environmentAttributes().getValue(EnvironmentAttributes.BED_RULE, groundPos);
		if (!bedRule.canSleep(level)) {
			return "So da para dormir quando uma cama tambem permitiria.";
		}

		// The sleeping body covers the clicked block and the next one in the facing direction.
		final Direction sleepDirection = player.getDirection();
		// Example: for a player facing north who clicks (0,64,0), the second block is (0,64,-1).
		final BlockPos secondGroundPos = groundPos.relative(sleepDirection);
		if (!hasGroundAndSpace(level, groundPos) || !hasGroundAndSpace(level, secondGroundPos)) {
			return "Precisa de dois blocos firmes e livres para deitar.";
		}

		// Rain is checked at the player's own position and above both ground blocks.
		if (isRainingOn(level, player.blockPosition()) || isRainingOn(level, groundPos.above()) || isRainingOn(level, secondGroundPos.above())) {
			return "Voce esta tomando chuva.";
		}

		// Creative players skip the monster check.
		if (!player.isCreative() && hasRestBlockingMonster(level, groundPos, player)) {
			return "Tem monstros por perto.";
		}

		return null;
	}

	private static boolean hasGroundAndSpace(final Level level, final BlockPos groundPos) {
		final BlockState groundState = level.getBlockState(groundPos);
		// Passes only for non-bed, non-air, fluid-free ground with a sturdy top face and two open
		// blocks above it for the body.
		return !(groundState.getBlock() instanceof BedBlock)
				&& !groundState.isAir()
				&& groundState.getFluidState().isEmpty()
				&& groundState.isFaceSturdy(level, groundPos, Direction.UP)
				&& isOpen(level, groundPos.above())
				&& isOpen(level, groundPos.above().above());
	}

	private static boolean isOpen(final Level level, final BlockPos pos) {
		final BlockState state = level.getBlockState(pos);
		// Open means no fluid, no suffocation and an empty collision shape.
		return state.getFluidState().isEmpty() && !state.isSuffocating(level, pos) && state.getCollisionShape(level, pos).isEmpty();
	}

	private static boolean isRainingOn(final ServerLevel level, final BlockPos pos) {
		return level.isRainingAt(pos);
	}

	private static boolean hasRestBlockingMonster(final ServerLevel level, final BlockPos pos, final Player player) {
		final Vec3 center = Vec3.atBottomCenterOf(pos);
		// The box is 16 blocks wide and 10 tall around the bottom centre of the clicked block; a
		// click at (0,64,0) gives x and z from -7.5 to 8.5 and y from 59 to 69.
		final AABB area = new AABB(center.x - 8.0D, center.y - 5.0D, center.z - 8.0D, center.x + 8.0D, center.y + 5.0D, center.z + 8.0D);
		// Only monsters that report preventing this player's rest count.
		return !level.getEntitiesOfClass(Monster.class, area, monster -> monster.isPreventingPlayerRest(level, player)).isEmpty();
	}

	private static void drainFood(final Player player) {
		if (player.isCreative()) {
			return;
		}

		final FoodData foodData = player.getFoodData();
		// Example: a food level of 20 becomes 19, and 0 stays 0.
		foodData.setFoodLevel(Math.max(0, foodData.getFoodLevel() - FOOD_COST));
		// Exhaustion is added on top of the direct food loss.
		player.causeFoodExhaustion(1.0F);
	}

	private static void show(final Player player, final String message) {
		player.sendOverlayMessage(Component.nullToEmpty(message));
	}
}
