/*
 * Patches Player so that a ground sleeper needs GROUND_SLEEP_TICKS before the sleep counts as long
 * enough. When sleep stops, it clears the ground-sleep entry and applies the wake Slowness. It
 * also implements GroundSleepPlayerAccess, which lets tryStart reset the private sleep counter.
 */
package br.com.zalrerix.groundsleep.mixin;

import br.com.zalrerix.groundsleep.GroundSleep;
import br.com.zalrerix.groundsleep.GroundSleepPlayerAccess;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin implements GroundSleepPlayerAccess {
	@Shadow
	private int sleepCounter;

	@Override
	public void groundsleep$setSleepCounter(final int value) {
		this.sleepCounter = value;
	}

	/**
	 * Only ground sleepers get the replaced result; bed sleepers fall through to the original
	 * check.
	 */
	@Inject(method = "isSleepingLongEnough", at = @At("HEAD"), cancellable = true)
	private void groundsleep$delayGroundSleep(final CallbackInfoReturnable<Boolean> cir) {
		final Player player = (Player) (Object) this;
		if (GroundSleep.isGroundSleeping(player)) {
			cir.setReturnValue(this.sleepCounter >= GroundSleep.GROUND_SLEEP_TICKS);
		}
	}

	/**
	 * Runs at the start of every stopSleepInBed call; consuming the entry applies the penalty once
	 * and stops the set from keeping the player.
	 */
	@Inject(method = "stopSleepInBed", at = @At("HEAD"))
	private void groundsleep$applyWakePenalty(final boolean wakeImmediately, final boolean updateLevelForSleepingPlayers, final CallbackInfo ci) {
		final Player player = (Player) (Object) this;
		if (GroundSleep.consumeGroundSleeping(player)) {
			GroundSleep.applyWakePenalty(player);
		}
	}
}
