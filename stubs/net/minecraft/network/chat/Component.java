// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

public record Component(String text) {
	public static Component nullToEmpty(final String text) {
		return new Component(text == null ? "" : text);
	}
}
