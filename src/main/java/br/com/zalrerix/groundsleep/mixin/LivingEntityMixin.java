package br.com.zalrerix.groundsleep.mixin;

import br.com.zalrerix.groundsleep.GroundSleep;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
	/**
	 * The game wakes a sleeper whose sleeping position holds no bed, so a ground sleeper passes.
	 */
	@Inject(method = "checkBedExists", at = @At("HEAD"), cancellable = true)
	private void groundsleep$keepGroundSleeper(final CallbackInfoReturnable<Boolean> cir) {
		if (GroundSleep.isNonBedSleeping((LivingEntity) (Object) this)) {
			cir.setReturnValue(true);
		}
	}
}
