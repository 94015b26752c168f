// AndEngine stand-in: fades an entity in, alpha 0 to 1, over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends EntityModifier {
	public FadeInModifier(float duration) {
		super(duration);
	}

	@Override
	protected void onSetValue(IEntity item, float percentageDone) {
		item.setAlpha(percentageDone);
	}
}
