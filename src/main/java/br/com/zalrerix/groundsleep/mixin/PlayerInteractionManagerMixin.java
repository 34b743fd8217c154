/*
 * Intercepts server-side use of an item on a block, so GroundSleep.tryStart can start ground
 * sleeping instead of the normal interaction.
 */
package br.com.zalrerix.groundsleep.mixin;

import br.com.zalrerix.groundsleep.GroundSleep;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public abstract class PlayerInteractionManagerMixin {

    /**
     * Runs at the start of useItemOn, so no vanilla block or item handling has happened yet.
     */
    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void groundsleep$trySleepOnGround(
            ServerPlayer player,
            Level level,
            ItemStack stack,
            InteractionHand hand,
            BlockHitResult hit,
            CallbackInfoReturnable<InteractionResult> cir) {
        // If tryStart returns false, the callback is left alone and vanilla useItemOn runs as
        // usual.
        if (GroundSleep.tryStart(player, level, stack, hand, hit)) {
            // Setting a return value cancels the rest of useItemOn, and this result goes back to
            // the caller.
            cir.setReturnValue(GroundSleep.successResult());
        }
    }
}
