/*
 * Lets outside code set a player's private sleep counter; PlayerMixin implements it.
 */
package br.com.zalrerix.groundsleep;

public interface GroundSleepPlayerAccess {
	void groundsleep$setSleepCounter(int value);
}
