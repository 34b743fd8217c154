/*
 * Changes how the vanilla Player handles ground sleeping. It exposes its private sleep counter
 * through GroundSleepPlayerAccess so GroundSleep code can set it. While GroundSleep reports the
 * player as ground sleeping, it replaces the check for enough rest. When the player leaves sleep,
 * it applies a wake penalty if consumeGroundSleeping returns true.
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
public abstract class PlayerEntityMixin implements GroundSleepPlayerAccess {

    /**
     * Binds to Player's own private sleepCounter, so reads and writes here act on the real field.
     */
    @Shadow
    private int sleepCounter;

    /**
     * Callers reach this setter by casting a Player to GroundSleepPlayerAccess, because the field
     * is private.
     */
    @Override
    public void groundsleep$setSleepCounter(int value) {
        this.sleepCounter = value;
    }

    @Inject(method = "isSleepingLongEnough", at = @At("HEAD"), cancellable = true)
    private void groundsleep$delayGroundSleep(CallbackInfoReturnable<Boolean> cir) {
        // The double cast is needed because the mixin class is not a Player at compile time.
        Player player = (Player) (Object) this;
        // When the player is not ground sleeping, the return value is left unset and the vanilla
        // check runs unchanged.
        if (GroundSleep.isGroundSleeping(player)) {
            // Sleeping on the ground counts as enough rest only after 160 ticks.
            cir.setReturnValue(this.sleepCounter >= GroundSleep.GROUND_SLEEP_TICKS);
        }
    }

    /**
     * This runs before the vanilla wake logic and is not cancellable, so waking always continues.
     */
    @Inject(method = "stopSleepInBed", at = @At("HEAD"))
    private void groundsleep$applyWakePenalty(boolean wakeImmediately, boolean updateLevelForSleepingPlayers, CallbackInfo ci) {
        Player player = (Player) (Object) this;
        if (GroundSleep.consumeGroundSleeping(player)) {
            GroundSleep.applyWakePenalty(player);
        }
    }
}
