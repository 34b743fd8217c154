// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
	public boolean isEmpty() {
		return count == 0;
	}
}
