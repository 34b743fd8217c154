package br.com.zalrerix.groundsleep.mixin;

import br.com.zalrerix.groundsleep.GroundSleep;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerInteractionManager.class)
public abstract class PlayerInteractionManagerMixin {

    /**
     * Runs at HEAD so ground sleep is decided before any vanilla block or item use.
     */
    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void groundsleep$trySleepOnGround(
            ServerPlayerEntity player,
            World level,
            ItemStack stack,
            Hand hand,
            BlockRayTraceResult hit,
            CallbackInfoReturnable<ActionResultType> cir) {
        // A true result cancels vanilla useItemOn and returns successResult, so the clicked block
        // is not activated. False leaves normal interaction untouched.
        if (GroundSleep.tryStart(player, level, stack, hand, hit)) {
            cir.setReturnValue(GroundSleep.successResult());
        }
    }
}
