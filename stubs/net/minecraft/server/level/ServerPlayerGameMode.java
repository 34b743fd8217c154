// Stand-in for Minecraft's server game mode.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	// The game's own use of the clicked block, which has none here.
	public InteractionResult useItemOn(final ServerPlayer player, final Level level, final ItemStack stack, final InteractionHand hand, final BlockHitResult hit) {
		return InteractionResult.PASS;
	}
}
