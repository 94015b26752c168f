// AndEngine stand-in: scales an entity from one scale to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float fromScale;
	private final float toScale;

	public ScaleModifier(float duration, float fromScale, float toScale) {
		super(duration);
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	@Override
	protected void onSetValue(IEntity item, float percentageDone) {
		item.setScale(fromScale + (toScale - fromScale) * percentageDone);
	}
}
