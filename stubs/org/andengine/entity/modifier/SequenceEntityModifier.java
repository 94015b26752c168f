// AndEngine stand-in: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] entityModifiers;
	private int current;

	/**
	 * Unlike AndEngine's, this sequence takes no modifier listeners; its end shows only through
	 * onModifierFinished.
	 */
	public SequenceEntityModifier(EntityModifier... entityModifiers) {
		super(totalDuration(entityModifiers));
		this.entityModifiers = entityModifiers;
	}

	private static float totalDuration(EntityModifier[] entityModifiers) {
		float duration = 0;
		for (EntityModifier entityModifier : entityModifiers) {
			duration += entityModifier.getDuration();
		}
		return duration;
	}

	@Override
	public boolean isFinished() {
		return current >= entityModifiers.length;
	}

	@Override
	public float onUpdate(float seconds, IEntity item) {
		if (isFinished()) {
			return 0;
		}
		float used = 0;
		while (!isFinished() && used < seconds) {
			used += entityModifiers[current].onUpdate(seconds - used, item);
			if (entityModifiers[current].isFinished()) {
				current++;
			}
		}
		if (isFinished()) {
			onModifierFinished(item);
		}
		return used;
	}
}
