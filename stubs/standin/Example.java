// Plays the game's part: loads the mod, then a player lies down on the ground, rests and wakes.
package standin;

import br.com.zalrerix.groundsleep.fabric.GroundSleepFabric;
import br.com.zalrerix.groundsleep.forge.GroundSleepForge;
import br.com.zalrerix.groundsleep.neoforge.GroundSleepNeoForge;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public final class Example {
	public static final BlockPos GROUND = new BlockPos(0, 0, 0);

	// A sneaking player, facing north above GROUND.
	public static ServerPlayer player(final ServerLevel level) {
		final ServerPlayer player = new ServerPlayer(level, new Vec3(0.5D, 1.0D, 0.5D));
		player.shiftKeyDown = true;
		level.entities.add(player);
		return player;
	}

	// Two stone blocks: GROUND and the one north of it.
	public static void ground(final ServerLevel level) {
		level.blocks.put(GROUND, new BlockState(new Block(), true, ""));
		level.blocks.put(GROUND.relative(Direction.NORTH), new BlockState(new Block(), true, ""));
	}

	// The player right-clicks the top face of GROUND with an empty main hand.
	public static InteractionResult click(final ServerPlayer player) {
		return new ServerPlayerGameMode().useItemOn(player, player.level(), new ItemStack("", 0), InteractionHand.MAIN_HAND, new BlockHitResult(GROUND, Direction.UP));
	}

	public static void tick(final ServerPlayer player, final int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			player.tick();
		}
	}

	public static void main(final String[] args) {
		new GroundSleepForge();
		new GroundSleepNeoForge();
		new GroundSleepFabric().onInitialize();
		final ServerLevel level = new ServerLevel();
		final ServerPlayer player = player(level);
		System.out.println(click(player) + " " + player.overlay);
		ground(level);
		System.out.println(click(player) + " " + player.overlay);
		tick(player, 160);
		System.out.println(player.isSleepingLongEnough() + ", food " + player.getFoodData().getFoodLevel());
		player.stopSleepInBed(false, true);
		System.out.println(player.effects);
	}
}
