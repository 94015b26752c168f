// AndEngine stand-in: a change of an entity that runs for its duration in seconds;
// onModifierFinished is called when it ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class EntityModifier {
	private final float duration;
	private float secondsElapsed;

	protected EntityModifier(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	public boolean isFinished() {
		return secondsElapsed >= duration;
	}

	/** Runs for at most the given seconds and answers how many of them it used. */
	public float onUpdate(float seconds, IEntity item) {
		if (isFinished()) {
			return 0;
		}
		float used = Math.min(seconds, duration - secondsElapsed);
		secondsElapsed += used;
		onSetValue(item, secondsElapsed / duration);
		if (isFinished()) {
			onModifierFinished(item);
		}
		return used;
	}

	/** Sets the item to the value at the given share (0 to 1) of the duration. */
	protected void onSetValue(IEntity item, float percentageDone) {
	}

	/**
	 * Empty here: AndEngine tells the modifier's listeners at this point.
	 */
	protected void onModifierFinished(IEntity item) {
	}
}
